/*
 * Forwards the parameter map to RetrofitClient.newService.getMyBaseData; the caller receives the
 * BaseModel, or any exception, untouched.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MyFollowAndFansData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getMyBaseData(parameter: Map<String, Any>): BaseModel<MyFollowAndFansData> {
    return RetrofitClient.newService.getMyBaseData(parameter)
}
