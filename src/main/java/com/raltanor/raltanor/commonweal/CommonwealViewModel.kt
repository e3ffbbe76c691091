/*
 * Loads the public-welfare information list off the main thread: the caller's parameter map is
 * passed to the repository together with the public event holder, which screens can observe for
 * the result.
 */
package com.raltanor.raltanor.commonweal

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PublicWelfareInformationListData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonwealViewModel : CommonViewModel() {
    private val repository = CommonwealRepository()

    val publicWelfareInfoListLiveData=SingleLiveEvent<BaseModel<PublicWelfareInformationListData>>()

    //获取所有
    fun getPublicWelfareInfoList(parameter: Map<String, Any?>){
        // viewModelScope cancels this work when the model is cleared, and Dispatchers.IO keeps the
        // request off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPublicWelfareInfoList(publicWelfareInfoListLiveData,parameter)
        }
    }
}
