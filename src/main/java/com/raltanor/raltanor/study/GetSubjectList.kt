package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SubjectListData

/**
 * Does no paging or filtering here; whatever keys the caller puts in the map are sent.
 */
suspend fun getSubjectList(parameter: Map<String, Any>): BaseModel<List<SubjectListData>> {
    return RetrofitClient.newService.getSubjectList(parameter)
}
