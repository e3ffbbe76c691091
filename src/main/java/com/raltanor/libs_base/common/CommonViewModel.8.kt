package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.CheckVideoData
import com.raltanor.libs_base.net.CheckVideoResultData
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.CollectUserInformationOptions
import com.raltanor.libs_base.net.GSStudyHomeCardData
import com.raltanor.libs_base.net.GSStudyHomeMyData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Request-launching methods that pass parameters to the repository on the IO
// dispatcher and deliver results through live events.
open class CommonViewModel : BaseViewModel() {
    /**
     * One repository per ViewModel, shared by every request method here.
     */
    private val repository = CommonRepository()

    /**
     * 收集用户资料选项
     */
    val collectUserInformationOptions = SingleLiveEvent<BaseModel<CollectUserInformationOptions>>()


    fun getCollectUserInformationOptions(parameter: Map<String, Any>) {
        // Work runs on the IO dispatcher inside viewModelScope, so it is cancelled when this
        // ViewModel is cleared and no result reaches the event afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCollectUserInformationOptions(
                collectUserInformationOptions,
                parameter
            )
        }
    }


    /**
     * 收集用户资料
     */
    val collectUserInformation = SingleLiveEvent<BaseModel<Any>>()

    fun collectUserInformation(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.collectUserInformation(collectUserInformation, parameter)
        }
    }


    /**
     * 鉴黄
     */
    private val checkWordsDataMap =
        mutableMapOf<String, SingleLiveEvent<BaseModel<CheckWordsData>>>()

    fun checkWords(parameter: Map<String, Any>, requestId :String) {

        // 鉴黄区分每次请求
        val singleLiveEvent = SingleLiveEvent<BaseModel<CheckWordsData>>()
        // A new event per call keeps results apart per request; a repeated requestId replaces the
        // earlier map entry, but that earlier request still posts to its own event.
        checkWordsDataMap[requestId] = singleLiveEvent

        viewModelScope.launch(Dispatchers.IO) {
            repository.checkWords(singleLiveEvent, parameter)
        }
    }

    /**
     * 图片鉴黄
     */
    private val checkImageDataMap =
        mutableMapOf<String, SingleLiveEvent<BaseModel<CheckImageData>>>()

    fun checkImage(parameter: Map<String, Any>, requestId :String) {

        // 鉴黄区分每次请求
        val singleLiveEvent = SingleLiveEvent<BaseModel<CheckImageData>>()
        // Same per-request rule as checkWords: each requestId maps to its own event, and a
        // repeated id replaces the stored one.
        checkImageDataMap[requestId] = singleLiveEvent

        viewModelScope.launch(Dispatchers.IO) {
            repository.checkImage(singleLiveEvent, parameter)
        }
    }

    /**
     * 视频鉴黄
     */
    val checkVideoData = SingleLiveEvent<BaseModel<CheckVideoData>>()

    /**
     * All checkVideo calls share one event, so overlapping requests arrive on it in the order they
     * finish, not the order they were sent.
     */
    fun checkVideo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkVideo(checkVideoData, parameter)
        }
    }


    /**
     * 视频鉴黄结果查询
     */
    val checkVideoResultData = SingleLiveEvent<BaseModel<CheckVideoResultData>>()

    fun getCheckVideoResult(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCheckVideoResult(checkVideoResultData, parameter)
        }
    }


    /**
     * 首页我要学习
     */
    val homeStudyAllDataResultData = SingleLiveEvent<BaseModel<GSStudyHomeMyData>>()

    fun getHomeStudyAllData(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyAllData(homeStudyAllDataResultData, parameter)
        }
    }


    /**
     * 首页我要学习-卡片栏
     */
    val homeStudyCardDataLiveData = SingleLiveEvent<BaseModel<GSStudyHomeCardData>>()

    fun getHomeStudyCardData(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyCardData(homeStudyCardDataLiveData, parameter)
        }
    }

}
