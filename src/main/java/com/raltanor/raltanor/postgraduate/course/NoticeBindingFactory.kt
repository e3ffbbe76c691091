/*
 * Inflates a fresh ViewLiveNoticeBinding with the activity's layout inflater each time it is
 * invoked.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.databinding.ViewLiveNoticeBinding

internal class NoticeBindingFactory(private val activity: GSCourseActivity) : () -> ViewLiveNoticeBinding {
    override fun invoke() = ViewLiveNoticeBinding.inflate(activity.layoutInflater)
}
