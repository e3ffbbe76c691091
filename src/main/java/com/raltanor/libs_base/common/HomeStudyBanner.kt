/*
 * Hands the parameter map straight to RetrofitClient.newService.getHomeStudyBanner and returns its
 * BaseModel; nothing here catches exceptions.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyBannerItemData

suspend fun getHomeStudyBanner(parameter: Map<String, Any>): BaseModel<List<StudyBannerItemData>> {
    return RetrofitClient.newService.getHomeStudyBanner(parameter)
}
