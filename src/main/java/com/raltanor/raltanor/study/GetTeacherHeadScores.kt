/*
 * Fetches teacher head-score data from newService, passing the map through asBody first.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.TeacherHeadScoresData

/**
 * Suspends, and the caller handles any failure.
 */
suspend fun getTeacherHeadScoresRequest(parameter: Map<String, *>): BaseModel<TeacherHeadScoresData> =
    RetrofitClient.newService.getTeacherHeadScores(parameter.asBody())
