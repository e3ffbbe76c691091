package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoCourseSiftData
import com.raltanor.libs_base.net.BiGuoTokenData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.GSFileDownloadData
import com.raltanor.libs_base.net.GSQuestionPointsData
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Launchers that pass request parameters to the repository on the IO dispatcher
// and deliver the results into live events.
open class CommonViewModel : BaseViewModel() {
    private val repository = CommonRepository()

    val gsFileDownloadData = SingleLiveEvent<BaseModel<GSFileDownloadData>>()

    val gsTestCenterInfoData = SingleLiveEvent<BaseModel<GSQuestionPointsData>>()

    val addGsStudyLogLiveData = SingleLiveEvent<BaseModel<GSStudyLogItem>>()

    val submitGSErrorCorrectLiveData = SingleLiveEvent<BaseModel<Any>>()

    val biguoTokenLiveData = SingleLiveEvent<BaseModel<BiGuoTokenData>>()

    val submitDeviceInfoLiveData = SingleLiveEvent<BaseModel<Any>>()

    val biguoCourseCategoryLiveData = SingleLiveEvent<BaseModel<BiGuoCourseSiftData>>()

    val biguoCourseListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()

    /**
     * The request runs on the IO dispatcher inside viewModelScope, so it is cancelled when this
     * ViewModel is cleared, and a cancelled request delivers nothing. Results are produced off the
     * main thread, so the repository must publish them in a way that is valid from a background
     * thread.
     */
    fun getGSFileUrl(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSFileUrl(gsFileDownloadData, parameter)
        }
    }

    /**
     * Calls are not deduplicated. Two quick calls start two requests, and their results reach the
     * same event in the order they complete, not the order they were made.
     */
    fun getGSTestCenterInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSTestCenterInfo(gsTestCenterInfoData, parameter)
        }
    }

    fun addGSStudyLog(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addGSStudyLog(addGsStudyLogLiveData, parameter)
        }
    }

    fun submitGSErrorCorrect(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitGSErrorCorrect(submitGSErrorCorrectLiveData, parameter)
        }
    }

    /**
     * Each call fetches a fresh token. When calls overlap, the last one to finish reaches the
     * event last.
     */
    fun getBiguoLoginToken(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBiguoLoginToken(
                biguoTokenLiveData, parameter
            )
        }
    }

    fun submitDeviceInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitDeviceInfo(submitDeviceInfoLiveData, parameter)
        }
    }

    fun getBiguoCourseCategory(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBiguoCourseCategory(biguoCourseCategoryLiveData, parameter)
        }
    }

    fun getBiguoCourseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBiguoCourseList(biguoCourseListLiveData, parameter)
        }
    }
}
