package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ParseDetailsData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.QuestionTestHistory
import com.raltanor.libs_base.net.SubjectiveDetailsData
import com.raltanor.libs_base.net.TestInfoData
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.net.WrongTestHistory
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each public method starts one request through the repository and returns at once; results arrive
 * later through the matching live-data getter, never as a return value.
 */
class StudyViewModel : CommonViewModel() {

    private val repository = StudyRepository()

    /**
     * There is one event holder per request type, so results of different calls are never
     * delivered to the same observer.
     */
    private val testInfoLiveData = SingleLiveEvent<BaseModel<TestInfoData>>()
    private val testResultLiveData = SingleLiveEvent<BaseModel<TestResultData>>()
    private val practiceHistoryLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    private val subjectiveDetailsLiveData = SingleLiveEvent<BaseModel<SubjectiveDetailsData>>()
    private val parseDetailsDataLiveData = SingleLiveEvent<BaseModel<List<ParseDetailsData>>>()
    private val setSubjectiveReviewLiveData = SingleLiveEvent<BaseModel<Any>>()
    private val questionReviewLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    private val reviewHistoryLiveData = SingleLiveEvent<BaseModel<WrongTestHistory>>()
    private val questionTestHistoryLiveData = SingleLiveEvent<BaseModel<QuestionTestHistory>>()

    fun getTestInfo(parameter: Map<String, Any?>) {
        // The request runs on the IO dispatcher, off the main thread. viewModelScope cancels it
        // when the ViewModel is cleared, so a reply still in flight then is dropped. Calling twice
        // starts two independent requests; nothing here cancels the first or orders their results.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestInfo(getTestInfoLiveData(), parameter)
        }
    }

    fun getTestResult(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestResult(getTestResultLiveData(), parameter)
        }
    }

    fun getPracticeHistory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPracticeHistory(getPracticeHistoryLiveData(), parameter)
        }
    }

    fun getSubjectiveDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectiveDetails(getSubjectiveDetailsLiveData(), parameter)
        }
    }

    fun getParseDetailsData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getParseDetailsData(getParseDetailsDataLiveData(), parameter)
        }
    }

    fun setSubjectiveReview(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setSubjectiveReview(getSetSubjectiveReviewLiveData(), parameter)
        }
    }

    fun getQuestionReview(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionReview(getQuestionReviewLiveData(), parameter)
        }
    }

    fun getReviewHistory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getReviewHistory(getReviewHistoryLiveData(), parameter)
        }
    }

    fun getTestRecord(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestRecord(getQuestionTestHistoryLiveData(), parameter)
        }
    }
}
