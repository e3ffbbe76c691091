/*
 * Sends the parameter map unchanged to newService.getBiguoCourseList and returns its BaseModel of
 * CourseGoodsListData; must be called from a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getBiguoCourseList(parameter: Map<String, Any>): BaseModel<CourseGoodsListData>
        = RetrofitClient.newService.getBiguoCourseList(parameter)
