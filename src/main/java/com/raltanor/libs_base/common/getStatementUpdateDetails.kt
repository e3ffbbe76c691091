/*
 * Wraps the service's getStatementDetails call under this name; the forwarded map may carry null
 * values.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StatementData

suspend fun getStatementUpdateDetails(parameter: Map<String, Any?>):BaseModel<StatementData> = RetrofitClient.newService.getStatementDetails(parameter)
