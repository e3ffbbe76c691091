/*
 * Converts a parameter map with asBody and returns the service's getParseDetailsData result, a
 * BaseModel-wrapped list.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ParseDetailsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getParseDetailsDataRequest(parameter: Map<String, *>): BaseModel<List<ParseDetailsData>> =
    RetrofitClient.newService.getParseDetailsData(parameter.asBody())
