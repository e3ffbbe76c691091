/*
 * Singleton no-argument function that builds a new CommonwealFragment through newInstance on every
 * invoke.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.commonweal.CommonwealFragment

private object CommonwealFragmentFactory : Function0<CommonwealFragment> {
    override fun invoke(): CommonwealFragment {
        return CommonwealFragment.newInstance()
    }
}
