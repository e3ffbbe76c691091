/*
 * Forwards the map, nullable values allowed, to the service's upload token call and returns its
 * result.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.UploadFileData

suspend fun getUploadToken(parameter: Map<String, Any?>):BaseModel<UploadFileData> = RetrofitClient.newService.getUploadToken(parameter)
