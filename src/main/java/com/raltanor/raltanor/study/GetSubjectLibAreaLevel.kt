/*
 * Requests subject-library region and level data from newService, with the map passed through
 * asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectLibRegionAndLevelData

/**
 * Nothing is caught here, so failures propagate.
 */
suspend fun getSubjectLibAreaLevelRequest(parameter: Map<String, *>): BaseModel<SubjectLibRegionAndLevelData> =
    RetrofitClient.newService.getSubjectLibAreaLevel(parameter.asBody())
