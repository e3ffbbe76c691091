/*
 * Handles the course details request for GSCourseActivity: a non-null payload goes to
 * setCourseData, a null one is ignored, and any error shows a toast and then closes the activity.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.utils.toast

internal class CourseDetailsObserver(
    private val courseActivity: GSCourseActivity
) : IStateObserver<GSCourseDetailsData>(courseActivity) {

    override fun onSuccess(data: BaseModel<GSCourseDetailsData>?) {
        super.onSuccess(data)
        data?.data?.let { courseActivity.setCourseData(it) }
    }

    override fun onError(e: Throwable?) {
        courseActivity.toast("数据获取失败,请稍后再试")
        courseActivity.finish()
    }
}
