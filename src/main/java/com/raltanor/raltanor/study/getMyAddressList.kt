package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Suspending forwarder; failures from newService reach the caller unhandled.
 */
suspend fun getMyAddressList(   parameter: Map<String, Any>): BaseModel<List<LocationItemData>> =
    RetrofitClient.newService.getMyAddressList(parameter)
