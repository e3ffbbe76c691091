/*
 * Runs newService.getCourseGoodsScore with the parameter map converted by asBody, returning its
 * ChapterScoreData wrapper directly to the coroutine caller.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsScoreRequest(parameter: Map<String, *>): BaseModel<ChapterScoreData> =
    RetrofitClient.newService.getCourseGoodsScore(parameter.asBody())
