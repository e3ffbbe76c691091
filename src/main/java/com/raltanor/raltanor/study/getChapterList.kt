/*
 * Suspends on newService.getChapterList with the parameter map passed through asBody(), returning
 * a BaseModel that holds a List of ChapterNode.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterListRequest(parameter: Map<String, *>): BaseModel<List<ChapterNode>> =
    RetrofitClient.newService.getChapterList(parameter.asBody())
