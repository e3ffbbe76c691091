/*
 * Creates a new inner ViewPagerPagerAdapter of the activity on each call.
 */
package com.raltanor.raltanor.postgraduate.course

internal class ViewPagerAdapterFactory(private val activity: GSCourseActivity) : () -> GSCourseActivity.ViewPagerPagerAdapter {
    override fun invoke() = activity.ViewPagerPagerAdapter()
}
