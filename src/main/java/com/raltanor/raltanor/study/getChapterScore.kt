/*
 * Converts the parameter map via asBody(), calls newService.getChapterScore and suspends until the
 * BaseModel-wrapped ChapterScoreData arrives.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterScoreRequest(parameter: Map<String, *>): BaseModel<ChapterScoreData> =
    RetrofitClient.newService.getChapterScore(parameter.asBody())
