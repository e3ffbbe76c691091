package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadFilesData
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.net.LogisticsInformationItemData
import com.raltanor.libs_base.net.StudyBannerItemData
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each request runs its repository call on the IO dispatcher and posts the result to its live data.
open class CommonViewModel : BaseViewModel() {

    /**
     * This is private, so subclasses reach the repository only through these request methods.
     */
    private val repository = CommonRepository()
    val detectSensitiveWordsLiveData = SingleLiveEvent<BaseModel<Any?>>()
    val userShareLiveData = SingleLiveEvent<BaseModel<Any?>>()
    val dayRankLiveData = SingleLiveEvent<BaseModel<StudyRankData?>>()
    val dataIsReadLiveData = SingleLiveEvent<BaseModel<IsReadData?>>()
    val uploadHeartLiveData = SingleLiveEvent<BaseModel<Any?>>()
    val fileDownloadUrlLiveData = SingleLiveEvent<BaseModel<DownloadFilesData?>>()
    val logisticsInformationLiveData = SingleLiveEvent<BaseModel<LogisticsInformationItemData?>>()
    val homeStudyBannerLiveData = SingleLiveEvent<BaseModel<List<StudyBannerItemData>?>>()

    fun detectSensitiveWords(parameter: Map<String, Any>) {
        // The coroutine belongs to viewModelScope, so it is cancelled when this view model is
        // cleared. A second call before the first finishes starts a separate request, and both
        // results go to the same live data in the order they complete.
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so the repository has to update the live data with
            // postValue, because setValue throws off the main thread.
            repository.detectSensitiveWords(detectSensitiveWordsLiveData, parameter)
        }
    }

    fun saveUserShare(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveUserShare(userShareLiveData, parameter)
        }
    }

    fun getDayRankList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getDayRankList(dayRankLiveData, parameter)
        }
    }

    fun getDataIsRead(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getDataIsRead(dataIsReadLiveData, parameter)
        }
    }

    fun uploadHeart(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.uploadHeart(uploadHeartLiveData, parameter)
        }
    }

    fun getFileDownloadUrl(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFileDownloadUrl(fileDownloadUrlLiveData, parameter)
        }
    }

    fun getOrderLogisticsInformation(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderLogisticsInformation(logisticsInformationLiveData, parameter)
        }
    }

    fun getHomeStudyBanner(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyBanner(homeStudyBannerLiveData, parameter)
        }
    }
}
