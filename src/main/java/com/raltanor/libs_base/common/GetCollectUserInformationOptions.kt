/*
 * Must be called from a coroutine; it passes the parameter map straight to
 * newService.getCollectUserInformationOptions, and any exception thrown there reaches the caller.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CollectUserInformationOptions
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCollectUserInformationOptions(
    parameter: Map<String, Any>
): BaseModel<CollectUserInformationOptions> {
    return RetrofitClient.newService.getCollectUserInformationOptions(parameter)
}
