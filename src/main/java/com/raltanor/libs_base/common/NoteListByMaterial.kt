/*
 * Same shape as the curriculum variant, but it calls
 * RetrofitClient.newService.getNoteListByMaterial with the caller's map.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getNoteListByMaterial(parameter: Map<String, Any>): BaseModel<NoteListData> {
    return RetrofitClient.newService.getNoteListByMaterial(parameter)
}
