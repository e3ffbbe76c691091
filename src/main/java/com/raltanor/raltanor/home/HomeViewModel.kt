/*
 * Connects home-screen requests to HomeRepository and exposes one observable event per request
 * type. Each public method starts a coroutine in viewModelScope on Dispatchers.IO. It hands the
 * repository the caller's parameter map unchanged, together with the event field for that request.
 * Observers subscribe to the event fields, and nothing here reads or transforms responses. Because
 * the coroutines live in viewModelScope, any still running are cancelled when the view model is
 * cleared.
 */
package com.raltanor.raltanor.home

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.AllCourseListData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.HomeCommunitiesData
import com.raltanor.libs_base.net.HotCommunityListData
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsCommentsData
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsData
import com.raltanor.libs_base.net.StudentAnswerQuestionsData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel : CommonViewModel() {
    /**
     * A single repository instance serves every request this view model starts.
     */
    private val repository = HomeRepository()
    val allCourseGoodsListLiveData = SingleLiveEvent<BaseModel<AllCourseListData>>()

    val homeCommunitiesListLiveData = SingleLiveEvent<BaseModel<HomeCommunitiesData>>()


    val hotCommunityListLiveData = SingleLiveEvent<BaseModel<HotCommunityListData>>()


    val studentAnswerQuestionsLiveData =
        SingleLiveEvent<BaseModel<StudentAnswerQuestionsData>>()

    /**
     * The payload is typed as Any, so observers get the response wrapper without a typed body.
     */
    val addStudentAnswerQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()


    val studentAnswerQuestionDetailsLiveData = SingleLiveEvent<BaseModel<StudentAnswerQuestionDetailsData>>()

    val studentAnswerQuestionResolveLiveData = SingleLiveEvent<BaseModel<Any>>()

    val additionStudentAnswerQuestionLiveData =
        SingleLiveEvent<BaseModel<StudentAnswerQuestionDetailsCommentsData>>()


    /**
     * Each call launches a new coroutine without cancelling earlier ones, so two quick calls can
     * both reach the same event in either order; the same holds for every method below.
     */
    fun getAllCourseGoodsList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAllCourseGoodsList(allCourseGoodsListLiveData, parameter)
        }
    }


    fun getHomeCommunities(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeCommunities(homeCommunitiesListLiveData, parameter)
        }
    }


    fun getHotCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHotCommunityList(hotCommunityListLiveData, parameter)
        }
    }


    fun getStudentAnswerQuestions(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStudentAnswerQuestions(studentAnswerQuestionsLiveData, parameter)
        }
    }


    fun addStudentAnswerQuestion(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addStudentAnswerQuestion(addStudentAnswerQuestionLiveData, parameter)
        }
    }


    /**
     * Details, resolve and addition requests each use their own event, so a screen observing
     * details does not receive resolve or addition responses through it.
     */
    fun getStudentAnswerQuestionDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStudentAnswerQuestionDetails(
                studentAnswerQuestionDetailsLiveData,
                parameter
            )
        }
    }


    fun setStudentAnswerQuestionResolve(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setStudentAnswerQuestionResolve(
                studentAnswerQuestionResolveLiveData,
                parameter
            )
        }
    }


    /**
     * This event carries StudentAnswerQuestionDetailsCommentsData, unlike the resolve and add
     * events, which are typed as Any.
     */
    fun additionStudentAnswerQuestion(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.additionStudentAnswerQuestion(
                additionStudentAnswerQuestionLiveData,
                parameter
            )
        }
    }


}
