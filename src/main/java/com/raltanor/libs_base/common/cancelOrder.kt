/*
 * Hands the parameter map to newService.cancelOrder and returns its BaseModel of
 * OrderPayCancelData; any exception from the call reaches the caller.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderPayCancelData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun cancelOrder(parameter: Map<String, Any>): BaseModel<OrderPayCancelData> {
    return RetrofitClient.newService.cancelOrder(parameter)
}
