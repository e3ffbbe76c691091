/*
 * Forwards the parameter map to the service's video-by-id call and returns the video file data
 * response.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSVideoFileData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getVideoByIdRequest(parameter: Map<String, Any>
): BaseModel<GSVideoFileData> {
    return RetrofitClient.newService.getVideoById(parameter)
}
