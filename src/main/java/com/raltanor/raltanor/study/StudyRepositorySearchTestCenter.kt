/*
 * Converts the parameter map with asBody for searchTestCenter and returns that call's
 * SearchTestCenterData wrapped in BaseModel.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SearchTestCenterData

suspend fun searchTestCenterRequest(parameter: Map<String, *>): BaseModel<SearchTestCenterData> =
    RetrofitClient.newService.searchTestCenter(parameter.asBody())
