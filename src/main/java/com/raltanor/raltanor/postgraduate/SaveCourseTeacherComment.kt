/*
 * Sends the caller's parameter map to the course teacher comment save call and returns the save
 * result.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCommentSaveData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun saveCourseTeacherCommentRequest(
    parameter: Map<String, Any>
): BaseModel<GSCommentSaveData> {
    // Nothing is retried or caught here, so failures surface to the caller.
    return RetrofitClient.newService.saveCourseTeacherComment(parameter)
}
