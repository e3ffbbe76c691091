/*
 * Suspends on newService.getDataIsRead with the caller's map; no keys are added, checked or
 * defaulted here.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getDataIsRead(
    parameter: Map<String, Any>
): BaseModel<IsReadData> {
    return RetrofitClient.newService.getDataIsRead(parameter)
}
