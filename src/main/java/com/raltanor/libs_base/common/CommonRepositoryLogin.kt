/*
 * Delegates to newService.login with the caller's map and returns the BaseModel<LoginData> without
 * inspecting it.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun login(parameter: Map<String, Any>): BaseModel<LoginData> =
    RetrofitClient.newService.login(parameter)
