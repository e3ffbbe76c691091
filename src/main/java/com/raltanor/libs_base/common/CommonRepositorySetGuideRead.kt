/*
 * Calls newService.setGuideRead with the caller's map, returning the BaseModel<Any> without
 * checking it.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun setGuideRead(parameter: Map<String, Any>): BaseModel<Any> =
    RetrofitClient.newService.setGuideRead(parameter)
