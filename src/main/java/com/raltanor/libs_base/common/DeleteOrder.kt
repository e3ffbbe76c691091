/*
 * Suspending call that hands the parameter map unchanged to newService.deleteOrder, returning its
 * BaseModel.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun deleteOrder(parameter: Map<String, Any>): BaseModel<Any>
        = RetrofitClient.newService.deleteOrder(parameter)
