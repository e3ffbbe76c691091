/*
 * Wraps newService.getConfig: the map goes through untouched, and the BaseModel<ConfigData> comes
 * back without any checks.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ConfigData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getConfig(
    parameter: Map<String, Any>
): BaseModel<ConfigData> {
    return RetrofitClient.newService.getConfig(parameter)
}
