/*
 * Sends the parameter map, converted by asBody, to signIn and returns SignInData in BaseModel.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SignInData

suspend fun signInRequest(parameter: Map<String, *>): BaseModel<SignInData> =
    RetrofitClient.newService.signIn(parameter.asBody())
