/*
 * Sends the parameter map through RetrofitClient.newService's submitGSErrorCorrect call and
 * returns the response as received, with no checks or mapping.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

internal suspend fun submitGSErrorCorrect(parameters: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.submitGSErrorCorrect(parameters)
}
