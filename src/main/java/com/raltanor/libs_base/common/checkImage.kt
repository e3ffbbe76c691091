/*
 * Forwards the parameter map unchanged to newService.checkImage and returns the CheckImageData
 * result unread, leaving its interpretation to callers.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun checkImage(parameter: Map<String, Any>): BaseModel<CheckImageData> {
    return RetrofitClient.newService.checkImage(parameter)
}
