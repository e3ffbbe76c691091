package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectCourseInfo

/**
 * Suspending pass-through: callers handle exceptions and read the BaseModel themselves.
 */
internal suspend fun fetchSubjectCourse(parameter: Map<String, Any>): BaseModel<List<SubjectCourseInfo>> {
    return RetrofitClient.newService.getSubjectCourse(parameter)
}
