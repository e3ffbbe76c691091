/*
 * Suspends while the parameter map, passed through asBody, goes to
 * newService.getCourseGoodsByTagId; returns that call's BaseModel of CourseGoodsListData directly.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsByTagIdRequest(parameter: Map<String, *>): BaseModel<CourseGoodsListData> =
    RetrofitClient.newService.getCourseGoodsByTagId(parameter.asBody())
