/*
 * Suspends while passing the parameter map to newService.deleteCollectQuestion, then returns the
 * untyped BaseModel it yields.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun deleteCollectQuestion(parameter: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.deleteCollectQuestion(parameter)
}
