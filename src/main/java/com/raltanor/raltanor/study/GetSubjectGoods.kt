/*
 * Loads a subject's goods list from newService using the parameter map converted by asBody.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The wrapped result is returned as it comes back.
 */
suspend fun getSubjectGoodsRequest(parameter: Map<String, *>): BaseModel<CourseGoodsListData> =
    RetrofitClient.newService.getSubjectGoods(parameter.asBody())
