/*
 * Returns whatever RetrofitClient.newService.getLoginCode yields for the given map, which is a
 * list of strings wrapped in BaseModel.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getLoginCode(parameter: Map<String, Any>): BaseModel<List<String>> {
    return RetrofitClient.newService.getLoginCode(parameter)
}
