/*
 * Forwards the parameter map unchanged to newService.getUserInfo and returns its
 * BaseModel<UserInfo> with no error handling.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.UserInfo

suspend fun getUserInfo(parameter: Map<String, Any>): BaseModel<UserInfo> =
    RetrofitClient.newService.getUserInfo(parameter)
