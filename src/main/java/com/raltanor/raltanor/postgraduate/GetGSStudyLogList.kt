package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.net.RetrofitClient

// 获取学习记录列表
suspend fun getGSStudyLogList( parameter: Map<String, Any>):
        BaseModel<GSStudyLogList> =
    RetrofitClient.getNewService().getGSStudyLogList(parameter)
