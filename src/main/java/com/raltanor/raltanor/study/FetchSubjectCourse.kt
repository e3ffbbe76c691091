/*
 * Suspending call that hands the asBody form of the parameter map to getSubjectCourse and returns
 * BaseModel-wrapped SubjectCourseInfo entries.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectCourseInfo

suspend fun getSubjectCourseRequest(parameter: Map<String, *>): BaseModel<List<SubjectCourseInfo>> =
    RetrofitClient.newService.getSubjectCourse(parameter.asBody())
