package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAgreementData
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.net.GSMyWorkListData
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each launcher passes its request parameters to the repository on the IO dispatcher;
// the repository posts the result into the matching LiveData.
class GSViewModel : CommonViewModel() {
    private val repository = GSRepository()
    /**
     * Each request type has its own event field. Observers must watch the field that matches the
     * method they call.
     */
    val gsMyWorkNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()
    val gsMyWorkListLiveData = SingleLiveEvent<BaseModel<GSMyWorkListData>>()
    val gsMyWorkDetailsLiveData = SingleLiveEvent<BaseModel<GSMyWorkListItem>>()
    val gsMyWorkAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val submitMyFileWorkLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsAgreementListLiveData = SingleLiveEvent<BaseModel<GSAgreementData>>()
    val gsStudyLogLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    val gsStudyLogListLiveData = SingleLiveEvent<BaseModel<GSStudyLogList>>()

    fun getGSMyWorkNumber(parameter: Map<String, Any>) {
        // Every call starts its own coroutine with no de-duplication, so overlapping requests can
        // finish out of order and the last one to complete sets the LiveData. viewModelScope
        // cancels any request still running when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkNumber(gsMyWorkNumberLiveData, parameter)
        }
    }

    fun getGSMyWorkList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkList(gsMyWorkListLiveData, parameter)
        }
    }

    fun getGSMyWorkDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkDetails(gsMyWorkDetailsLiveData, parameter)
        }
    }

    fun getGSMyWorkAnswerSheets(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkAnswerSheets(gsMyWorkAnswerSheetsLiveData, parameter)
        }
    }

    fun submitGSMyFileWork(parameter: Map<String, Any>) {
        // Calling this again sends another submission. Nothing here blocks a second submit while
        // the first is still in flight.
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitGSMyFileWork(submitMyFileWorkLiveData, parameter)
        }
    }

    fun getGSAgreement(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSAgreement(gsAgreementListLiveData, parameter)
        }
    }

    fun getGSStudyLog(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSStudyLog(gsStudyLogLiveData, parameter)
        }
    }

    fun getGSStudyLogList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSStudyLogList(gsStudyLogListLiveData, parameter)
        }
    }
}
