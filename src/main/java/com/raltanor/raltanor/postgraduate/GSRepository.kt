package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Thin suspend wrappers over RetrofitClient.newService; any exception thrown by the network call
 * reaches the caller.
 */
object GSRepository {
    /**
     * 保存研究生笔记
     */
    suspend fun saveGSMyNote(parameter: Map<String, Any>): BaseModel<GSNoteItemData> =
        RetrofitClient.newService.saveGSMyNote(parameter)

    /**
     * 提交作业
     */
    suspend fun submitGSMyFileWork(parameter: Map<String, Any>): BaseModel<Any> =
        RetrofitClient.newService.submitGSMyFileWork(parameter)
}
