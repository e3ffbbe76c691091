/*
 * Suspends on newService.getMyAddressList with the asBody form of the parameter map, returning the
 * BaseModel that wraps a LocationItemData list.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getMyAddressListRequest(parameter: Map<String, *>): BaseModel<List<LocationItemData>> =
    RetrofitClient.newService.getMyAddressList(parameter.asBody())
