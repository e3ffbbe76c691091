/*
 * Suspending wrapper that passes the parameter map straight to newService.deleteNote and returns
 * its result.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun deleteNote(parameter: Map<String, Any>): BaseModel<Any>
        = RetrofitClient.newService.deleteNote(parameter)
