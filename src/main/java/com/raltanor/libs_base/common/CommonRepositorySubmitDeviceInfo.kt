/*
 * Sends the map unchanged through newService.submitDeviceInfo, returning its BaseModel<Any> as is.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun submitDeviceInfo(parameter: Map<String, Any>): BaseModel<Any> =
    RetrofitClient.newService.submitDeviceInfo(parameter)
