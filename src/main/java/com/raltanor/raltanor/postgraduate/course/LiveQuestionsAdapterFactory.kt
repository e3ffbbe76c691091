/*
 * Creates a new inner LiveQuestionsAdapter of the given activity per call.
 */
package com.raltanor.raltanor.postgraduate.course

internal class LiveQuestionsAdapterFactory(private val activity: GSCourseActivity) : () -> GSCourseActivity.LiveQuestionsAdapter {
    override fun invoke() = activity.LiveQuestionsAdapter()
}
