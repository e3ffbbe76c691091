/*
 * Builds a new inner LivePlaybackChatAndUserPagerAdapter bound to the given activity on every
 * invocation.
 */
package com.raltanor.raltanor.postgraduate.course

internal class LivePlaybackChatAndUserAdapterFactory(private val activity: GSCourseActivity) : () -> GSCourseActivity.LivePlaybackChatAndUserPagerAdapter {
    override fun invoke() = activity.LivePlaybackChatAndUserPagerAdapter()
}
