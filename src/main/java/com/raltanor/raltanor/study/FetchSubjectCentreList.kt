package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectCentreList

/**
 * The result is a list, and the parameter map is forwarded unchanged.
 */
internal suspend fun fetchSubjectCentreList(parameter: Map<String, Any>): BaseModel<List<SubjectCentreList>> {
    return RetrofitClient.newService.getSubjectCentreList(parameter)
}
