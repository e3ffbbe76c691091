package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SignInData

/**
 * Exceptions from newService are not handled here; callers must catch them.
 */
suspend fun signIn(
parameter: Map<String, Any>
): BaseModel<SignInData> {
    return RetrofitClient.newService.signIn(parameter)
}
