/*
 * Forwards the map to RetrofitClient.newService.getNoteListByCurriculum and returns a NoteListData
 * BaseModel, the same type the by-material lookup returns.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getNoteListByCurriculum(parameter: Map<String, Any>): BaseModel<NoteListData> {
    return RetrofitClient.newService.getNoteListByCurriculum(parameter)
}
