/*
 * Fetches subject course details from newService after passing the parameter map through asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectCourseDetails

/**
 * Suspends until the call returns, and errors are not caught here.
 */
suspend fun getSubjectCourseDetailsRequest(parameter: Map<String, *>): BaseModel<SubjectCourseDetails> =
    RetrofitClient.newService.getSubjectCourseDetails(parameter.asBody())
