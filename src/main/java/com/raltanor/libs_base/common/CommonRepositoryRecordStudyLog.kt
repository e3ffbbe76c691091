/*
 * Forwards the map unchanged to newService.recordStudyLog; the BaseModel<GivePointData> it yields
 * is returned as is.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun recordStudyLog(parameter: Map<String, Any>): BaseModel<GivePointData> =
    RetrofitClient.newService.recordStudyLog(parameter)
