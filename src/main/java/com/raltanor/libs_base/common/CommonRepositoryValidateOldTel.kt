/*
 * Hands the parameter map to RetrofitClient.newService's validateOldTel call and returns its
 * BaseModel list of strings without changes.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

internal suspend fun validateOldTel(parameters: Map<String, Any>): BaseModel<List<String>> {
    return RetrofitClient.newService.validateOldTel(parameters)
}
