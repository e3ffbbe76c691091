/*
 * Hands the parameter map straight to newService.addCommunityReport and returns the untyped
 * BaseModel it yields.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun addCommunityReport(parameter: Map<String, Any>): BaseModel<Any> {
    return RetrofitClient.newService.addCommunityReport(parameter)
}
