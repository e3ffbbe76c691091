/*
 * Passes the parameter map unchanged to newService.addGSStudyLog and returns its BaseModel of
 * GSStudyLogItem without inspecting it.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.RetrofitClient

suspend fun addGSStudyLog(parameter: Map<String, Any>): BaseModel<GSStudyLogItem> {
    return RetrofitClient.newService.addGSStudyLog(parameter)
}
