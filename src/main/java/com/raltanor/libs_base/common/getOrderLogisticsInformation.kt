/*
 * Passes a map of non-null values to the shared service's logistics call, suspending until its
 * wrapped result returns.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LogisticsInformationItemData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getOrderLogisticsInformation(parameter: Map<String, Any>):BaseModel<LogisticsInformationItemData> = RetrofitClient.newService.getOrderLogisticsInformation(parameter)
