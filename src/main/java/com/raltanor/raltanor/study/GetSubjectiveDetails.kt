/*
 * Requests subjective details from newService, with the parameter map sent through asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectiveDetailsData

/**
 * Exceptions from the service call are not caught here.
 */
suspend fun getSubjectiveDetailsRequest(parameter: Map<String, *>): BaseModel<SubjectiveDetailsData> =
    RetrofitClient.newService.getSubjectiveDetails(parameter.asBody())
