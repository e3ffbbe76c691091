/*
 * A thin coroutine wrapper over newService.getGuideList; the map and the
 * BaseModel<ComponentListData> pass through unchanged.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getGuideList(
    parameter: Map<String, Any>
): BaseModel<ComponentListData> {
    return RetrofitClient.newService.getGuideList(parameter)
}
