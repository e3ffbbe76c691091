/*
 * Hands the map straight to newService.isOpenSmsValidate; nothing here catches failures, so
 * exceptions reach the calling coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SmsValidateData

suspend fun isOpenSmsValidate(parameter: Map<String, Any>): BaseModel<SmsValidateData> =
    RetrofitClient.newService.isOpenSmsValidate(parameter)
