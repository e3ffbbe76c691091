/*
 * Requests subject details from newService, sending the parameter map through asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectDetailsData

/**
 * Call from a coroutine, since exceptions pass straight to the caller.
 */
suspend fun getSubjectDetailsRequest(parameter: Map<String, *>): BaseModel<SubjectDetailsData> =
    RetrofitClient.newService.getSubjectDetails(parameter.asBody())
