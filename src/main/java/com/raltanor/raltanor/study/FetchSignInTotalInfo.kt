/*
 * Suspends while getSignInTotalInfo handles the asBody-converted parameter map, then returns the
 * BaseModel-wrapped SignInTotalInfoData object.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SignInTotalInfoData

suspend fun getSignInTotalInfoRequest(parameter: Map<String, *>): BaseModel<SignInTotalInfoData> =
    RetrofitClient.newService.getSignInTotalInfo(parameter.asBody())
