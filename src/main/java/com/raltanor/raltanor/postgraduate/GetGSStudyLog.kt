package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.RetrofitClient

// 学习记录数据
suspend fun getGSStudyLogRequest(parameter: Map<String, Any>):
        BaseModel<GSCourseLiveTableData> =
    RetrofitClient.newService.getGSStudyLog(parameter)
