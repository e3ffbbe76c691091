/*
 * Forwards the map, whose values may be null, to the shared service's order pay info call.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getOrderPayInfo(parameter: Map<String, Any?>):BaseModel<CourseGoodsOrderCreate> = RetrofitClient.newService.getOrderPayInfo(parameter)
