/*
 * Forwards the parameter map to newService.addNote and returns the resulting BaseModel of Any.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun addNote(parameter: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.addNote(parameter)
}
