package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Same result type as getChapterNodeList, but a separate service call.
 */
suspend fun getChapterList(
    parameter: Map<String, Any?>
): BaseModel<List<ChapterNode>> {
    return RetrofitClient.newService.getChapterList(parameter);
}
