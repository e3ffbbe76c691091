/*
 * Forwards a non-null-valued map to the service's sensitive word call and returns the wrapped
 * data, suspending meanwhile.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SensitiveWordData

suspend fun getSensitiveWord(parameter: Map<String, Any>):BaseModel<SensitiveWordData> = RetrofitClient.newService.getSensitiveWord(parameter)
