/*
 * Supplies a GSCourseInfoFragment from its newInstance factory each time the provider is invoked.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseInfoFragment

internal object CourseInfoFragmentProvider : () -> GSCourseInfoFragment {
    override fun invoke(): GSCourseInfoFragment = GSCourseInfoFragment.newInstance()
}
