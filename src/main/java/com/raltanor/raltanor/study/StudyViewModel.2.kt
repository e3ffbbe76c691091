package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.SubjectCentreList
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.SubjectCourseInfo
import com.raltanor.libs_base.net.SubjectDetailsData
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Study-related requests: each function takes a parameter map and runs the
// matching repository call on the IO dispatcher, writing into its live data.
class StudyViewModel : CommonViewModel() {
    /**
     * Each ViewModel instance creates and keeps its own repository.
     */
    private val repository = StudyRepository()

    val subjectCourseListLiveData = SingleLiveEvent<BaseModel<List<SubjectCourseInfo>>>()
    val subjectDetailsLiveData = SingleLiveEvent<BaseModel<SubjectDetailsData>>()
    val subjectCentreListLiveData = SingleLiveEvent<BaseModel<List<SubjectCentreList>>>()
    val subjectListLiveData = SingleLiveEvent<BaseModel<List<SubjectListData>>>()
    val subjectCourseDetailsLiveData = SingleLiveEvent<BaseModel<SubjectCourseDetails>>()
    /**
     * The payload is typed as Any, so observers get no typed body from this result.
     */
    val signCentreLiveData = SingleLiveEvent<BaseModel<Any>>()
    val practiceLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    /**
     * Practice and wrong-test submissions each have their own live data, so an observer can tell
     * which kind of submission a result belongs to.
     */
    val putPracticeLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val putWrongTestLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    
    fun getSubjectCourse(parameter: Map<String, Any>) {
        // The coroutine runs in viewModelScope, so it is cancelled when this ViewModel is cleared
        // and a late response is then not delivered. Calls are not deduplicated: two overlapping
        // calls both write to the same live data, and the one that finishes last sets the final
        // value.
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCourse(subjectCourseListLiveData, parameter) }
    }

    fun getSubjectDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectDetails(subjectDetailsLiveData, parameter) }
    }
    fun getSubjectCentreList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCentreList(subjectCentreListLiveData, parameter) }
    }
    fun getSubjectList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectList(subjectListLiveData, parameter) }
    }

    fun getSubjectCourseDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCourseDetails(subjectCourseDetailsLiveData, parameter) }
    }

    fun signCentre(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.signCentre(signCentreLiveData, parameter) }
    }

    fun getPractice(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getPractice(practiceLiveData, parameter) }
    }

    fun putPracticeAnswer(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.putPracticeAnswer(putPracticeLiveData, parameter) }
    }

    fun putWrongTestAnswer(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) { repository.putWrongTestAnswer(putWrongTestLiveData, parameter) }
    }
}
