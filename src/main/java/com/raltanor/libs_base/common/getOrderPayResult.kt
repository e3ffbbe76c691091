/*
 * Forwards a non-null-valued map to the service's pay result call, returning its wrapped result
 * unchanged.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getOrderPayResult(parameter: Map<String, Any>):BaseModel<OrderPayResultData> = RetrofitClient.newService.getOrderPayResult(parameter)
