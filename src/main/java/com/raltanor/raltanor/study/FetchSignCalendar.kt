/*
 * Passes the parameter map through asBody to getSignCalendar, suspending until the service yields
 * a BaseModel-wrapped SignInCalendarData.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.SignInCalendarData

suspend fun getSignCalendarRequest(parameter: Map<String, *>): BaseModel<SignInCalendarData> =
    RetrofitClient.newService.getSignCalendar(parameter.asBody())
