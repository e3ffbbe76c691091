package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseMaterialData
import com.raltanor.libs_base.net.GSMockTestData
import com.raltanor.libs_base.net.GSQuestionAddCollectData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every request takes a caller-built parameter map and passes it on unchanged.
 */
class GSViewModel : CommonViewModel() {
    private val repository = GSRepository()

    // live data
    val gsMockTestListLiveData = SingleLiveEvent<BaseModel<GSMockTestData>>()

    // 资料列表
    val gsMaterialListLiveData = SingleLiveEvent<BaseModel<GSCourseMaterialData>>()

    val gsQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()

    /**
     * Shares its type with the item live data but is a separate instance, so list and details
     * observers never see each other's results.
     */
    val gsQuestionDetailsItemLiveData =
        SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()

    val gsQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsQuestionDetailsIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsQuestionSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    val gsQuestionCollectLiveData = SingleLiveEvent<BaseModel<GSQuestionAddCollectData>>()

    // ===== Requests, run on the IO dispatcher; results are posted to the live data above =====
    fun getMockTestList(parameter: Map<String, Any>) {
        // This runs on an IO thread, so the repository's write to the live data must be safe off
        // the main thread. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMockTestList(gsMockTestListLiveData, parameter)
        }
    }

    fun getGSMaterialList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMaterialList(gsMaterialListLiveData, parameter)
        }
    }

    fun getGSQuestionItem(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionItem(gsQuestionItemLiveData, parameter)
        }
    }

    fun getGSQuestionDetailsItem(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionDetailsItem(gsQuestionDetailsItemLiveData, parameter)
        }
    }

    fun getGSQuestionIds(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionIds(gsQuestionIdsLiveData, parameter)
        }
    }

    fun getGSQuestionDetailsIds(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionDetailsIds(gsQuestionDetailsIdsLiveData, parameter)
        }
    }

    /**
     * Each call starts its own coroutine with no cancelling or de-duplication, so a double tap
     * sends two submits.
     */
    fun gSQuestionSubmit(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.gSQuestionSubmit(gsQuestionSubmitLiveData, parameter)
        }
    }

    fun gSQuestionCollect(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.gSQuestionCollect(gsQuestionCollectLiveData, parameter)
        }
    }
}
