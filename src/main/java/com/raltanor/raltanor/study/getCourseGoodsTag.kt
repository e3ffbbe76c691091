/*
 * Converts the parameter map with asBody, calls newService.getCourseGoodsTag, and returns the
 * resulting BaseModel holding a list of CourseTagData.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseTagData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getCourseGoodsTagRequest(parameter: Map<String, *>): BaseModel<List<CourseTagData>> =
    RetrofitClient.newService.getCourseGoodsTag(parameter.asBody())
