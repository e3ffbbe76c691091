package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyCourseListData
import com.raltanor.libs_base.net.MyBuyCourseData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.SignInCalendarData
import com.raltanor.libs_base.net.SignInData
import com.raltanor.libs_base.net.SignInTotalInfoData
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file is an excerpt of the class StudyViewModel. It holds the functions that
// start study repository requests on the IO dispatcher and deliver each result to its
// own LiveData. The listed members below are declared in other parts of the class:
//   fun getChapterTestDoneQuestionLiveData(): SingleLiveEvent<BaseModel<PracticeData>>
//   fun getPutChapterQuestionLiveData(): SingleLiveEvent<BaseModel<PutAnswerData>>
//   fun getResetChapterQuestionLiveData(): SingleLiveEvent<BaseModel<Any>>
//   fun getMonthRankLiveData(): SingleLiveEvent<BaseModel<StudyRankData>>
//   fun getSignInLiveData(): SingleLiveEvent<BaseModel<SignInData>>
//   fun getSignInTotalInfoLiveData(): SingleLiveEvent<BaseModel<SignInTotalInfoData>>
//   fun getSignInCalendarLiveData(): SingleLiveEvent<BaseModel<SignInCalendarData>>
//   fun getBuyCourseLiveData(): SingleLiveEvent<BaseModel<BuyCourseListData>>
//   fun getMyBuyDataLiveCourseData(): SingleLiveEvent<BaseModel<MyBuyCourseData>>
class StudyViewModel : CommonViewModel() {

    /**
     * One repository per ViewModel instance. Every request below goes through it.
     */
    private val repository = StudyRepository()

   /**
    * Each request type has its own LiveData, so observers of one result never receive another
    * request's data.
    */
   private  val chapterTestDoneQuestionLiveData: SingleLiveEvent<BaseModel<PracticeData>> = SingleLiveEvent()

   private val putChapterQuestionLiveData: SingleLiveEvent<BaseModel<PutAnswerData>> = SingleLiveEvent()

   private val resetChapterQuestionLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()

   private val monthRankLiveData : SingleLiveEvent<BaseModel<StudyRankData>> = SingleLiveEvent()

   private val signInLiveData: SingleLiveEvent<BaseModel<SignInData>> = SingleLiveEvent()

   private val signInTotalInfoLiveData: SingleLiveEvent<BaseModel<SignInTotalInfoData>> = SingleLiveEvent()

   private val signInCalendarLiveData: SingleLiveEvent<BaseModel<SignInCalendarData>> = SingleLiveEvent()

   private val buyCourseLiveData: SingleLiveEvent<BaseModel<BuyCourseListData>> = SingleLiveEvent()

   private val myBuyDataLiveCourseData: SingleLiveEvent<BaseModel<MyBuyCourseData>> = SingleLiveEvent()
    //获取本章习题已经做过的题
    fun getChapterTestDoneQuestion(parameter: Map<String, Any>){
        // Runs on the IO dispatcher so the request stays off the main thread. viewModelScope
        // cancels the coroutine when this ViewModel is cleared, so a result that arrives after
        // that is never delivered.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterTestDoneQuestion(getChapterTestDoneQuestionLiveData(),parameter)
        }
    }

    //提交答案
    fun putChapterQuestion(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            // Each call starts its own coroutine and nothing is deduplicated. Two quick submits
            // send two requests, and their results reach the LiveData in whatever order they
            // finish.
            repository.putChapterQuestion(getPutChapterQuestionLiveData(), parameter)
        }
    }


    //重置章节问题
    fun resetChapterQuestion(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.resetChapterQuestion(getResetChapterQuestionLiveData(), parameter)
        }
    }

    //获取用户月积分排名
    fun getMonthRankList(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMonthRankList(getMonthRankLiveData(), parameter)
        }
    }

    //签到
    fun signIn(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            // Repeated taps start parallel sign-in requests, because no job is kept or checked
            // here.
            repository.signIn(getSignInLiveData(), parameter)
        }

    }

    //获取用户签到总信息
    fun getSignInTotalInfo(parameter: Map<String, SignInTotalInfoData>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSignInTotalInfo(getSignInTotalInfoLiveData(), parameter)
        }
    }


    //获取签到日历
    fun getSignCalendar(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSignCalendar(getSignInCalendarLiveData(), parameter)
        }
    }

    //课程购买列表
    fun getMyBuyList(parameter: Map<String, Any>){
       viewModelScope.launch(Dispatchers.IO) {
           repository.getMyBuyList(getMyBuyDataLiveCourseData(), parameter)
       }
    }

    /**
     * Results go to buyCourseLiveData, which is separate from the list that getMyBuyList fills.
     */
    fun getBuyCourseList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyCourseList(getBuyCourseLiveData(), parameter)
        }
    }
}
