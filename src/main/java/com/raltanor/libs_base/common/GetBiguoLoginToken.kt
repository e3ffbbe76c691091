/*
 * Suspending pass-through handing the parameter map to newService.getBiguoLoginToken and returning
 * its BaseModel of BiGuoTokenData.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoTokenData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getBiguoLoginToken(parameter: Map<String, Any>): BaseModel<BiGuoTokenData>
        = RetrofitClient.newService.getBiguoLoginToken(parameter)
