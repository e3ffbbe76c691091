/*
 * Suspending wrapper that forwards a parameter map to the shared Retrofit service's
 * getGSLiveCourseTable call.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * The map goes through unchanged, and the BaseModel comes back unchanged, with no extra checks.
 */
suspend fun getGSLiveCourseTableRequest(parameter: Map<String, Any>): BaseModel<GSCourseLiveTableData> {
    return RetrofitClient.newService.getGSLiveCourseTable(parameter)
}
