/*
 * Forwards the parameter map to RetrofitClient.newService's visitorLogin call and returns the
 * LoginData response; because the function is suspend, callers must run it inside a coroutine.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.RetrofitClient

internal suspend fun visitorLogin(parameters: Map<String, Any>): BaseModel<LoginData> {
    return RetrofitClient.newService.visitorLogin(parameters)
}
