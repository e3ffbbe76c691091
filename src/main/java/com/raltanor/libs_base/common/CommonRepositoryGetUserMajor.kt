/*
 * Passes the map as is to newService.getUserMajor and returns its BaseModel list of MajorInfo.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getUserMajor(parameter: Map<String, Any>): BaseModel<List<MajorInfo>> =
    RetrofitClient.newService.getUserMajor(parameter)
