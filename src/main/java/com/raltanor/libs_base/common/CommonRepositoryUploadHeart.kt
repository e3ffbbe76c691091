/*
 * Sends the parameter map through RetrofitClient.newService's uploadHeart call and returns the
 * untyped BaseModel response as received.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

internal suspend fun uploadHeart(parameters: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.uploadHeart(parameters)
}
