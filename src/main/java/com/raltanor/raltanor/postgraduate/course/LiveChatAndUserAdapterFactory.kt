/*
 * Builds a new inner LiveChatAndUserPagerAdapter bound to the given activity each time it is
 * invoked.
 */
package com.raltanor.raltanor.postgraduate.course

internal class LiveChatAndUserAdapterFactory(private val activity: GSCourseActivity) : () -> GSCourseActivity.LiveChatAndUserPagerAdapter {
    override fun invoke() = activity.LiveChatAndUserPagerAdapter()
}
