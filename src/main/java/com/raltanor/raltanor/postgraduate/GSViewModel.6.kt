package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSCourseLiveListData
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads postgraduate course, question and answer data on the IO dispatcher
// and posts the results to the matching live data.
class GSViewModel : CommonViewModel() {

    /**
     * One repository per view model; every request below passes it the live data to fill, so
     * nothing is returned here.
     */
    private val repository: GSRepository = GSRepository()

    /**
     * Each request type has its own holder, so an observer of one never sees another's result.
     */
    private val gsAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    private val gsCollectCourseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    private val gsCollectQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    private val gsCollectQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()

    private val gsCourseLiveTableLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    private val gsCourseLiveListLiveData = SingleLiveEvent<BaseModel<GSCourseLiveListData>>()
    private val gsQuestionResultLiveData = SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    /**
     * Same payload type as gsCollectCourseLiveData but kept apart so wrong-exercise results and
     * collected courses never overwrite each other.
     */
    private val gsWrongExerciseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()

    fun getGSAnswerSheets(parameter: Map<String, Any>) {
        // The coroutine is cancelled with viewModelScope, so a reply after the view model is
        // cleared is dropped. Each call starts a new coroutine; two quick calls run concurrently
        // and may deliver out of order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSAnswerSheets(getGsAnswerSheetsLiveData(), parameter)
        }
    }

    fun getGSCollectCourseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCollectCourseList(getGsCollectCourseLiveData(), parameter)
        }
    }

    fun getGSCollectQuestionItem(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCollectQuestionItem(getGsCollectQuestionItemLiveData(), parameter)
        }
    }

    fun getGSCollectQuestionIds(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCollectQuestionIds(getGsCollectQuestionIdsLiveData(), parameter)
        }
    }

    fun getGSLiveCourseTable(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSLiveCourseTable(getGsCourseLiveTableLiveData(), parameter)
        }
    }

    fun getGSLiveCourseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSLiveCourseList(getGsCourseLiveListLiveData(), parameter)
        }
    }

    fun getQuestionTestResult(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionTestResult(getGsQuestionResultLiveData(), parameter)
        }
    }

    fun getGSWrongExerciseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseList(getGsWrongExerciseLiveData(), parameter)
        }
    }

}
