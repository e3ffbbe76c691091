package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.ReviewQuestionList
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.net.WeakNessData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request launches its own coroutine in viewModelScope, so requests still running are
 * cancelled when this ViewModel is cleared.
 */
class StudyViewModel : CommonViewModel() {
    private val repository = StudyRepository()

    /**
     * The repository fills these holders rather than returning results, so screens observe a field
     * instead of awaiting a call.
     */
    val questionTestDataLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val testHistoryDetailsLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val putQuestionTestDataLiveData = SingleLiveEvent<BaseModel<TestResultData>>()
    val weakNessDataLiveData = SingleLiveEvent<BaseModel<WeakNessData>>()
    val weakNessInfoLiveData = SingleLiveEvent<BaseModel<PracticeData>>()
    val putWeakNessLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val reviewQuestionListLiveData = SingleLiveEvent<BaseModel<ReviewQuestionList>>()
    val chapterScoreDataLiveData = SingleLiveEvent<BaseModel<ChapterScoreData>>()


    fun getTestExamination(
        parameter: Map<String, Any>
    ) {
        // Work runs on Dispatchers.IO, not the main thread. Calling this twice starts two requests
        // that both write to questionTestDataLiveData, and whichever finishes last is the one left
        // there.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestExamination(questionTestDataLiveData, parameter = parameter)
        }
    }


    fun putTestExamination(
        parameter: Map<String, Any>
    ) {
        // The parameter map goes to the repository unchanged, so any required keys must be set by
        // the caller.
        viewModelScope.launch(Dispatchers.IO) {
            repository.putTestExamination(
                putQuestionTestDataLiveData,
                parameter = parameter
            )
        }
    }



    fun getTestHistoryDetails(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestHistoryDetails(testHistoryDetailsLiveData, parameter = parameter)
        }
    }

    fun getWeaknessNotes(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWeaknessNotes(weakNessDataLiveData, parameter = parameter)
        }
    }

    fun getWeaknessInfo(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWeaknessInfo(weakNessInfoLiveData, parameter = parameter)
        }
    }

    fun putWeaknessAnswer(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.putWeaknessAnswer(putWeakNessLiveData, parameter = parameter)
        }
    }

    fun getReviewQuestionList(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getReviewQuestionList(
                reviewQuestionListLiveData,
                parameter = parameter
            )
        }
    }

    fun getChapterScore(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterScore(
                chapterScoreDataLiveData,
                parameter = parameter
            )
        }
    }
}
