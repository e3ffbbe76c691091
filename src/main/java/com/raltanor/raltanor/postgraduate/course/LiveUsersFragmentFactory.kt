/*
 * Returns a new LiveUsersFragment from newInstance on each invocation and stores no state.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.live.liveDetails.fragment.LiveUsersFragment

internal object LiveUsersFragmentFactory : () -> LiveUsersFragment {
    override fun invoke(): LiveUsersFragment = LiveUsersFragment.newInstance()
}
