/*
 * Suspending pass-through that sends the parameter map to newService.editNote and returns a
 * BaseModel wrapping NoteItemData.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun editNote(parameter: Map<String, Any>): BaseModel<NoteItemData>
        = RetrofitClient.newService.editNote(parameter)
