package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.net.RetrofitClient

// 获取学习记录列表
suspend fun getGSStudyLogListRequest( parameter: Map<String, Any>):
        BaseModel<GSStudyLogList> =
    RetrofitClient.newService.getGSStudyLogList(parameter)
