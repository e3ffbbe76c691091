/*
 * Calls signCentre with the parameter map converted by asBody; data is typed Any.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient

suspend fun signCentreRequest(parameter: Map<String, *>): BaseModel<Any> =
    RetrofitClient.newService.signCentre(parameter.asBody())
