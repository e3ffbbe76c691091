/*
 * Delegates to newService.getDayRankList and returns its BaseModel<StudyRankData>; failures are
 * not caught, so callers must handle them.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyRankData

suspend fun getDayRankList(
    parameter: Map<String, Any>
): BaseModel<StudyRankData> {
    return RetrofitClient.newService.getDayRankList(parameter)
}
