/*
 * Fetches a list of subject-library majors from newService, sending the map through asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectLibMajorData

/**
 * Any error or empty result is left for the caller to handle.
 */
suspend fun getSubjectLibMajorRequest(parameter: Map<String, *>): BaseModel<List<SubjectLibMajorData>> =
    RetrofitClient.newService.getSubjectLibMajor(parameter.asBody())
