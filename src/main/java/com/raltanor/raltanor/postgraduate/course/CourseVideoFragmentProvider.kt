/*
 * Supplies a GSCourseVideoFragment from its newInstance factory each time the provider is invoked.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseVideoFragment

internal object CourseVideoFragmentProvider : () -> GSCourseVideoFragment {
    override fun invoke(): GSCourseVideoFragment = GSCourseVideoFragment.newInstance()
}
