package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SignInTotalInfoData

/**
 * Returns one SignInTotalInfoData. Failures thrown by the service aren't handled.
 */
internal suspend fun fetchSignInTotalInfo(parameter: Map<String, Any>): BaseModel<SignInTotalInfoData> {
    return RetrofitClient.newService.getSignInTotalInfo(parameter)
}
