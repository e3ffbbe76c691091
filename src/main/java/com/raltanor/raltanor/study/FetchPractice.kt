/*
 * Suspending call that passes a parameter map through asBody to getPractice and returns the
 * wrapped PracticeData list.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getPracticeRequest(parameter: Map<String, *>): BaseModel<List<PracticeData>> =
    RetrofitClient.newService.getPractice(parameter.asBody())
