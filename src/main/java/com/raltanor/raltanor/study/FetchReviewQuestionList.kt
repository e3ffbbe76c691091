/*
 * Suspending request that converts the parameter map with asBody and returns one BaseModel-wrapped
 * ReviewQuestionList from getReviewQuestionList.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.ReviewQuestionList

suspend fun getReviewQuestionListRequest(parameter: Map<String, *>): BaseModel<ReviewQuestionList> =
    RetrofitClient.newService.getReviewQuestionList(parameter.asBody())
