/*
 * Forwards the parameter map to newService.getChangePhoneCode and returns its BaseModel wrapping a
 * list of strings.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChangePhoneCode(parameter: Map<String, Any>): BaseModel<List<String>>
        = RetrofitClient.newService.getChangePhoneCode(parameter)
