/*
 * Supplies a fresh LiveChatFragment from its newInstance method on every call and holds no state.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.live.liveDetails.fragment.LiveChatFragment

internal object LivePlaybackChatFragmentFactory : () -> LiveChatFragment {
    override fun invoke(): LiveChatFragment = LiveChatFragment.newInstance()
}
