package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The result is returned untouched; callers must check the BaseModel themselves.
 */
suspend fun setSubjectiveReview(
parameter: Map<String, Any>
): BaseModel<Any> {
    return RetrofitClient.newService.setSubjectiveReview(parameter)
}
