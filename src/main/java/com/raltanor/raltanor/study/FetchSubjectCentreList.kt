/*
 * Converts the parameter map with asBody and returns getSubjectCentreList's reply, a BaseModel
 * holding a list of SubjectCentreList.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectCentreList

suspend fun getSubjectCentreListRequest(parameter: Map<String, *>): BaseModel<List<SubjectCentreList>> =
    RetrofitClient.newService.getSubjectCentreList(parameter.asBody())
