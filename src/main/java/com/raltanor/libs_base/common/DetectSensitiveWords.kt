/*
 * Forwards the map to newService.detectSensitiveWords from a coroutine, returning whatever
 * BaseModel it yields.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun detectSensitiveWords(parameter: Map<String, Any>): BaseModel<Any>
        = RetrofitClient.newService.detectSensitiveWords(parameter)
