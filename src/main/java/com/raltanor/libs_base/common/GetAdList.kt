/*
 * Passes the parameter map unchanged to newService.getAdList and returns its BaseModel holding a
 * list of AdItemData.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getAdList(parameter: Map<String, Any>): BaseModel<List<AdItemData>>
        = RetrofitClient.newService.getAdList(parameter)
