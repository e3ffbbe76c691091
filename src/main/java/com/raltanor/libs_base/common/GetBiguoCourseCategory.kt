/*
 * Sends the parameter map unchanged to newService.getBiguoCourseCategory and returns its BaseModel
 * of BiGuoCourseSiftData; must be called from a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoCourseSiftData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getBiguoCourseCategory(parameter: Map<String, Any>): BaseModel<BiGuoCourseSiftData>
        = RetrofitClient.newService.getBiguoCourseCategory(parameter)
