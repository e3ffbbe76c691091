package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope

import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.AddOrEditTeacherHeadComment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.net.SearchTestCenterData
import com.raltanor.libs_base.net.SiftMyBuyLiveSubjectListData
import com.raltanor.libs_base.net.StudyHomeBiGuoListData
import com.raltanor.libs_base.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Launches the study-related repository requests on the IO dispatcher and pushes
// their results into live data.
class StudyViewModel : CommonViewModel() {

    /**
     * One repository serves all requests made through this ViewModel instance.
     */
    private val repository = StudyRepository()

    /**
     * Every request has its own event holder, so add-address and edit-address answers stay apart
     * even though both carry LocationItemData.
     */
    val addOrEditTeacherHeadCommentLiveData = SingleLiveEvent<BaseModel<AddOrEditTeacherHeadComment>>()
    val myAddressListLiveData = SingleLiveEvent<BaseModel<List<LocationItemData>>>()
    val addAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val editAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val searchQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()
    val searchTestCenterLiveData = SingleLiveEvent<BaseModel<SearchTestCenterData>>()
    val siftMyBuyLiveBySubjectLiveData = SingleLiveEvent<BaseModel<SiftMyBuyLiveSubjectListData>>()
    val buyBiguoCourseListLiveData = SingleLiveEvent<BaseModel<StudyHomeBiGuoListData>>()

    //添加或修改老师点评头像
    fun addOrEditTeacherComment(parameter: Map<String, Any?>) {
        // Runs on the IO dispatcher so the request never blocks the main thread, and
        // viewModelScope cancels it when this ViewModel is cleared. Every method below follows the
        // same pattern.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addOrEditTeacherComment(
                addOrEditTeacherHeadCommentLiveData,
                parameter
            )
        }
    }

    //读取地址列表
    fun getMyAddressList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyAddressList(
                myAddressListLiveData,
                parameter
            )
        }
    }

    //添加新地址
    fun addMyNewAddress(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addMyNewAddress(
                addAddressLiveData,
                parameter
            )
        }
    }

    //修改地址
    fun editMyAddress(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editMyAddress(
                editAddressLiveData,
                parameter
            )
        }
    }

    //搜索刷题
    fun searchQuestions(parameter: Map<String, Any?>) {
        // Each call launches a new coroutine and earlier ones are never cancelled, so an older
        // search can answer after a newer one and its result reaches the observer last.
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchQuestions(
                searchQuestionsLiveData,
                parameter
            )
        }
    }

    //搜索考场
    fun searchTestCenter(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchTestCenter(
                searchTestCenterLiveData,
                parameter
            )
        }
    }

    // 按科目筛选已购直播
    fun siftLiveBySubject(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.siftLiveBySubject(
                siftMyBuyLiveBySubjectLiveData,
                parameter
            )
        }
    }

    //购买课程列表
    fun getBuyBiguoCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyBiguoCourseList(
                buyBiguoCourseListLiveData,
                parameter
            )
        }
    }
}
