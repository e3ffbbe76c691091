/*
 * Suspending pass-through to RetrofitClient.newService.getNewVersion: the parameter map goes in as
 * given and the BaseModel comes back unchanged.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getNewVersion(parameter: Map<String, Any>): BaseModel<NewVersionData> {
    return RetrofitClient.newService.getNewVersion(parameter)
}
