package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Suspending forwarder; a failing call throws straight to the caller.
 */
suspend fun getCourseGoodsScore(   parameter: Map<String, Any>): BaseModel<ChapterScoreData> =
    RetrofitClient.newService.getCourseGoodsScore(parameter)
