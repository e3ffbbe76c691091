/*
 * Passes the map to newService.saveUserShare and returns its untyped BaseModel<Any> result
 * directly.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun saveUserShare(parameter: Map<String, Any>): BaseModel<Any> =
    RetrofitClient.newService.saveUserShare(parameter)
