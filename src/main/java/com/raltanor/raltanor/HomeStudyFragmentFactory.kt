/*
 * Singleton factory that creates a new HomeStudyFragment through newInstance each time it is
 * invoked.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.study.HomeStudyFragment

private object HomeStudyFragmentFactory : Function0<HomeStudyFragment> {
    override fun invoke(): HomeStudyFragment {
        return HomeStudyFragment.newInstance()
    }
}
