/*
 * Returns List<ChapterNode> like getChapterListRequest, but routes the asBody() form of the
 * parameters to newService.getChapterNodeList instead.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterNodeListRequest(parameter: Map<String, *>): BaseModel<List<ChapterNode>> =
    RetrofitClient.newService.getChapterNodeList(parameter.asBody())
