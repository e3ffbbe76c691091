package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Nothing is caught here; network or parsing errors reach the caller directly.
 */
suspend fun getChapterComments(
    parameter: Map<String, Any?>
): BaseModel<LiveCommentListData> {
    return RetrofitClient.newService.getChapterComments(parameter);
}
