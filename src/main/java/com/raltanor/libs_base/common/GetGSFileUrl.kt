/*
 * Suspends on newService.getGSFileUrl; an empty map is forwarded like any other, with no local
 * validation.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSFileDownloadData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGSFileUrl(
    parameter: Map<String, Any>
): BaseModel<GSFileDownloadData> {
    return RetrofitClient.newService.getGSFileUrl(parameter)
}
