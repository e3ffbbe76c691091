/*
 * Fetches the subject list from newService, converting the parameter map through asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectListData

/**
 * Must be called from a coroutine.
 */
suspend fun getSubjectListRequest(parameter: Map<String, *>): BaseModel<List<SubjectListData>> =
    RetrofitClient.newService.getSubjectList(parameter.asBody())
