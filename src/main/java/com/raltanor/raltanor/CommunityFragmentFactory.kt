/*
 * Singleton no-argument function that builds a new CommunityFragment through newInstance on every
 * invoke.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.community.CommunityFragment

private object CommunityFragmentFactory : Function0<CommunityFragment> {
    override fun invoke(): CommunityFragment {
        return CommunityFragment.newInstance()
    }
}
