/*
 * Forwards a non-null-valued map to the service's system message details call, suspending until it
 * returns.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getSystemMsgDetails(parameter: Map<String, Any>):BaseModel<MsgSystemItemData> = RetrofitClient.newService.getSystemMsgDetails(parameter)
