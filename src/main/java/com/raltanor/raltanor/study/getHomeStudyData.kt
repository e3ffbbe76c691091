/*
 * From a coroutine, forwards the asBody form of the parameter map to newService.getHomeStudyData
 * and returns its StudyHomeMyData model.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyHomeMyData

suspend fun getHomeStudyDataRequest(parameter: Map<String, *>): BaseModel<StudyHomeMyData> =
    RetrofitClient.newService.getHomeStudyData(parameter.asBody())
