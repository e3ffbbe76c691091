/*
 * Wraps the service's statementList call, passing a non-null-valued map and returning a wrapped
 * list of statements.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StatementData

suspend fun getStatementList(parameter: Map<String, Any>):BaseModel<List<StatementData>> = RetrofitClient.newService.statementList(parameter)
