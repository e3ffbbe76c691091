/*
 * Supplies a GSCourseLiveFragment from its newInstance factory each time the provider is invoked.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseLiveFragment

internal object CourseLiveFragmentProvider : () -> GSCourseLiveFragment {
    override fun invoke(): GSCourseLiveFragment = GSCourseLiveFragment.newInstance()
}
