/*
 * Suspending call that sends the parameter map, through asBody, to
 * newService.getCourseGoodsDetailsData and yields that call's CourseGoodsDetailsData model
 * directly.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsDetailsData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsDetailsDataRequest(parameter: Map<String, *>): BaseModel<CourseGoodsDetailsData> =
    RetrofitClient.newService.getCourseGoodsDetailsData(parameter.asBody())
