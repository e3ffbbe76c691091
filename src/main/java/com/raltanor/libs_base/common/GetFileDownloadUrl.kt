/*
 * Passes the map to newService.getFileDownloadUrl and returns the BaseModel<DownloadFilesData>
 * exactly as the service yields it.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadFilesData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getFileDownloadUrl(
    parameter: Map<String, Any>
): BaseModel<DownloadFilesData> {
    return RetrofitClient.newService.getFileDownloadUrl(parameter)
}
