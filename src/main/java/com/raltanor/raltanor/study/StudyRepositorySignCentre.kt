package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

/**
 * No keys are added or validated here; the caller builds the whole map.
 */
suspend fun signCentre(
parameter: Map<String, Any>
): BaseModel<Any> {
    return RetrofitClient.newService.signCentre(parameter)
}
