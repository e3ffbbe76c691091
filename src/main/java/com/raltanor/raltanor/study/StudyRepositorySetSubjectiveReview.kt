/*
 * Forwards the asBody-converted parameter map to setSubjectiveReview; the returned data is typed
 * Any.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun setSubjectiveReviewRequest(parameter: Map<String, *>): BaseModel<Any> =
    RetrofitClient.newService.setSubjectiveReview(parameter.asBody())
