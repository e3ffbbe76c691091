/*
 * Singleton factory that creates a new HomeFragment through newInstance on every invoke.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.home.HomeFragment

private object HomeFragmentFactory : Function0<HomeFragment> {
    override fun invoke(): HomeFragment {
        return HomeFragment.newInstance()
    }
}
