/*
 * Forwards the map to newService.setRegistrationId and returns its BaseModel, which holds a list
 * of strings.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun setRegistrationId(parameter: Map<String, Any>): BaseModel<List<String>> =
    RetrofitClient.newService.setRegistrationId(parameter)
