/*
 * Fetches the public welfare information list through the shared Retrofit service.
 * CommonRepository's requestWithFlow runs the call and delivers the result into the LiveData
 * passed in by the caller.
 */
package com.raltanor.raltanor.commonweal

import androidx.lifecycle.MutableLiveData

import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PublicWelfareInformationListData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Description：Commonweal Repository
 */
class CommonwealRepository : CommonRepository() {

    /**
     * Get Public-welfare-information-list-data.
     */
    suspend fun getPublicWelfareInfoList(
        loginLiveData: MutableLiveData<BaseModel<PublicWelfareInformationListData>>,
        parameter: Map<String, Any?>
    ) {
        requestWithFlow({
            RetrofitClient.newService
                .getPublicWelfareInfoList(parameter)
        }, loginLiveData)
    }
}
