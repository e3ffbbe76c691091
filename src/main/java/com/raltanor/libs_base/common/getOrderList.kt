/*
 * Suspends while the shared service fetches order list data, passing the map unchanged, nullable
 * values included.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getOrderList(parameter: Map<String, Any?>):BaseModel<OrderListData> = RetrofitClient.newService.getOrderList(parameter)
