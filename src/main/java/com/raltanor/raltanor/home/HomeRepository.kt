/*
 * Wraps eight remote calls for course goods, home communities, hot communities and student
 * question threads. Each method hands an uncalled Retrofit service call and a LiveData owned by
 * the caller to the inherited requestWithFlow. None of them returns a value, so callers must
 * observe the LiveData they passed in. The class holds no state of its own, so nothing here ties
 * one call to another.
 */
package com.raltanor.raltanor.home

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.AllCourseListData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.HomeCommunitiesData
import com.raltanor.libs_base.net.HotCommunityListData
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsCommentsData
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsData
import com.raltanor.libs_base.net.StudentAnswerQuestionsData

/**
 * Every method is a suspend function and must run inside a coroutine. Each parameter map is
 * forwarded to the service exactly as given, nullable values included.
 */
class HomeRepository : CommonRepository() {

    suspend fun getAllCourseGoodsList(
        data: MutableLiveData<BaseModel<AllCourseListData>>,
        parameter: Map<String, Any?>,
    ) {
        // The lambda is not invoked here, so requestWithFlow decides when the service call runs.
        // The same pattern repeats in every method below.
        requestWithFlow(
            { RetrofitClient.newService.getAllCourseGoodsList(parameter) },
            data
        )
    }

    suspend fun getHomeCommunities(
        data: MutableLiveData<BaseModel<HomeCommunitiesData>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.getHomeCommunities(parameter) },
            data
        )
    }

    suspend fun getHotCommunityList(
        data: MutableLiveData<BaseModel<HotCommunityListData>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.getHotCommunityList(parameter) },
            data
        )
    }

    suspend fun getStudentAnswerQuestions(
        data: MutableLiveData<BaseModel<StudentAnswerQuestionsData>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.getStudentAnswerQuestions(parameter) },
            data
        )
    }

    /**
     * Typed as BaseModel<Any>, so the response body is not mapped to a specific data class.
     */
    suspend fun addStudentAnswerQuestion(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.addStudentAnswerQuestion(parameter) },
            data
        )
    }

    suspend fun getStudentAnswerQuestionDetails(
        data: MutableLiveData<BaseModel<StudentAnswerQuestionDetailsData>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.getStudentAnswerQuestionDetails(parameter) },
            data
        )
    }
    /**
     * Has the same untyped Any result as addStudentAnswerQuestion.
     */
    suspend fun setStudentAnswerQuestionResolve(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.setStudentAnswerQuestionResolve(parameter) },
            data
        )
    }
    /**
     * Unlike addStudentAnswerQuestion, this call yields comment data typed as
     * StudentAnswerQuestionDetailsCommentsData.
     */
    suspend fun additionStudentAnswerQuestion(
        data: MutableLiveData<BaseModel<StudentAnswerQuestionDetailsCommentsData>>,
        parameter: Map<String, Any?>,
    ) {
        requestWithFlow(
            { RetrofitClient.newService.additionStudentAnswerQuestion(parameter) },
            data
        )
    }
}
