/*
 * Forwards the parameter map unchanged to newService.checkWords and returns the CheckWordsData
 * result unread, leaving its interpretation to callers.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun checkWords(parameter: Map<String, Any>): BaseModel<CheckWordsData> {
    return RetrofitClient.newService.checkWords(parameter)
}
