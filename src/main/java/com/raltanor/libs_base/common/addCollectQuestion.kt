/*
 * Suspends while passing the parameter map unchanged to newService.addCollectQuestion, then
 * returns its untyped BaseModel.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun addCollectQuestion(parameter: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.addCollectQuestion(parameter)
}
