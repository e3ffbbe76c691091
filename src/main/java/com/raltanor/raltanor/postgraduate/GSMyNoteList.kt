/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSMyNoteList call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSNoteListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The map is passed unchanged, and nothing is caught, so failures propagate.
 */
suspend fun getGSMyNoteListRequest(parameter: Map<String, Any>): BaseModel<GSNoteListData> {
    return RetrofitClient.newService.getGSMyNoteList(parameter)
}
