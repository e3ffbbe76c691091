/*
 * Delegates to RetrofitClient.newService.getImgCode with the caller's map and returns that result;
 * it must run inside a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ImageCodeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getImgCode(parameter: Map<String, Any>): BaseModel<ImageCodeData> {
    return RetrofitClient.newService.getImgCode(parameter)
}
