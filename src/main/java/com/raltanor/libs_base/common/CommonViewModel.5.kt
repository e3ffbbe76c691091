package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.MyFollowAndFansData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.SensitiveWordData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for screens that share these common requests. Each request posts its result into its own
 * live data field, which the screen observes.
 */
open class CommonViewModel : BaseViewModel() {

    /**
     * One repository per view model instance; subclasses reach it only through the methods below.
     */
    private val repository: CommonRepository = CommonRepository()

    val myBaseDataLiveData = SingleLiveEvent<BaseModel<MyFollowAndFansData>>()

    val sensitiveWordLiveData = SingleLiveEvent<BaseModel<SensitiveWordData>>()

    val addCommunityReportLiveData = SingleLiveEvent<BaseModel<Any>>()

    val orderPayInfoLiveData = SingleLiveEvent<BaseModel<CourseGoodsOrderCreate>>()

    val guideListDataLiveData = SingleLiveEvent<BaseModel<ComponentListData>>()

    val guideReadDataLiveData = SingleLiveEvent<BaseModel<Any?>>()

    val objectiveQuestionsLiveData = SingleLiveEvent<BaseModel<PracticeData>>()

    val addNoteLiveData = SingleLiveEvent<BaseModel<Any?>>()

    fun getMyBaseData(parameter: Map<String, Any>) {
        // Runs on the IO dispatcher and is cancelled when the view model is cleared. Each call
        // launches separately, so repeated calls run concurrently and their results may arrive out
        // of order. The repository touches the live data off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyBaseData(myBaseDataLiveData, parameter)
        }
    }

    fun getSensitiveWord(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSensitiveWord(sensitiveWordLiveData, parameter)
        }
    }

    fun addCommunityReport(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCommunityReport(addCommunityReportLiveData, parameter)
        }
    }

    fun getOrderPayInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderPayInfo(orderPayInfoLiveData, parameter)
        }
    }

    fun getGuideList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGuideList(guideListDataLiveData, parameter)
        }
    }

    fun setGuideRead(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setGuideRead(guideReadDataLiveData, parameter)
        }
    }

    fun getObjectiveQuestions(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getObjectiveQuestions(objectiveQuestionsLiveData, parameter)
        }
    }

    fun addNote(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addNote(addNoteLiveData, parameter)
        }
    }
}
