/*
 * Forwards the parameter map unchanged to newService.checkVideo and returns the CheckVideoData
 * result unread, leaving its interpretation to callers.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckVideoData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun checkVideo(parameter: Map<String, Any>): BaseModel<CheckVideoData> {
    return RetrofitClient.newService.checkVideo(parameter)
}
