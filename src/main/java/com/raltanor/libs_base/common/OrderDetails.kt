/*
 * Passes the map to RetrofitClient.newService.getOrderDetails and returns its BaseModel; failures
 * propagate to the caller uncaught.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderDetailsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getOrderDetails(parameter: Map<String, Any>): BaseModel<OrderDetailsData> {
    return RetrofitClient.newService.getOrderDetails(parameter)
}
