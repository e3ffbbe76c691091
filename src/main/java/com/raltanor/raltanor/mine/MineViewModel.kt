/*
 * Connects screens to MineRepository. Most public methods take a parameter map and start a
 * coroutine in viewModelScope on Dispatchers.IO. Each coroutine passes that map and one dedicated
 * SingleLiveEvent field to the matching repository call. The view model keeps no result and
 * returns nothing, so observers read outcomes from the event fields, each wrapped in BaseModel.
 * Calls need no order among themselves, and since each call launches its own coroutine, repeated
 * calls run concurrently and can finish in any order, while all of them end with viewModelScope
 * when the view model is cleared.
 */
package com.raltanor.raltanor.mine

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.FeedbackItemData
import com.raltanor.libs_base.net.FeedbackListData
import com.raltanor.libs_base.net.FeedbackReportItemData
import com.raltanor.libs_base.net.MsgCommunityData
import com.raltanor.libs_base.net.MsgSystemData
import com.raltanor.libs_base.net.MsgUnReadData
import com.raltanor.libs_base.net.MyCouponsListData
import com.raltanor.libs_base.net.OrderTypeData
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.StudyLogListData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The no-argument constructor builds its own repository, so each MineViewModel instance talks to a
 * separate MineRepository.
 */
class MineViewModel() : CommonViewModel() {
    /**
     * Used only inside this class; every repository method here receives the holder it should fill
     * alongside the request parameters.
     */
    private val repository : MineRepository = MineRepository()
    val problemListLiveData: SingleLiveEvent<BaseModel<List<ProblemListData>>> =
        SingleLiveEvent<BaseModel<List<ProblemListData>>>()
    /**
     * feedbackListLiveData, feedbackErrorData and feedbackReportListData all carry
     * FeedbackListData, but they stay separate holders so an observer of one list never receives
     * another list's result.
     */
    val feedbackListLiveData: SingleLiveEvent<BaseModel<FeedbackListData>> =
        SingleLiveEvent<BaseModel<FeedbackListData>>()
    val feedbackDetailsLiveData: SingleLiveEvent<BaseModel<FeedbackItemData>> =
        SingleLiveEvent<BaseModel<FeedbackItemData>>()
    /**
     * Opinion submission, error submission and both detail lookups share the FeedbackItemData
     * payload type; the holder a result lands in is the only way to tell which request produced
     * it.
     */
    val submitFeedbackOpinionLiveData: SingleLiveEvent<BaseModel<FeedbackItemData>> =
        SingleLiveEvent<BaseModel<FeedbackItemData>>()
    val submitFeedbackErrorData: SingleLiveEvent<BaseModel<FeedbackItemData>> =
        SingleLiveEvent<BaseModel<FeedbackItemData>>()
    val feedbackErrorData: SingleLiveEvent<BaseModel<FeedbackListData>> =
        SingleLiveEvent<BaseModel<FeedbackListData>>()
    val feedbackErrorDetailsData: SingleLiveEvent<BaseModel<FeedbackItemData>> =
        SingleLiveEvent<BaseModel<FeedbackItemData>>()
    val feedbackReportDetailsData: SingleLiveEvent<BaseModel<FeedbackReportItemData>> =
        SingleLiveEvent<BaseModel<FeedbackReportItemData>>()
    val feedbackReportListData: SingleLiveEvent<BaseModel<FeedbackListData>> =
        SingleLiveEvent<BaseModel<FeedbackListData>>()
    /**
     * These three holders carry plain string lists, so an observer gets no typed fields and must
     * interpret the strings itself.
     */
    val destroyCodeLiveData: SingleLiveEvent<BaseModel<List<String>>> =
        SingleLiveEvent<BaseModel<List<String>>>()
    val destroyApplyLiveData: SingleLiveEvent<BaseModel<List<String>>> =
        SingleLiveEvent<BaseModel<List<String>>>()
    val studyLogLiveData: SingleLiveEvent<BaseModel<List<String>>> =
        SingleLiveEvent<BaseModel<List<String>>>()
    val studyLogInfoLiveData: SingleLiveEvent<BaseModel<StudyLogListData>> =
        SingleLiveEvent<BaseModel<StudyLogListData>>()
    val updateUserImgLiveData: SingleLiveEvent<BaseModel<UserInfo>> =
        SingleLiveEvent<BaseModel<UserInfo>>()
    val msgListLiveData:  SingleLiveEvent<BaseModel<MsgSystemData>> =
        SingleLiveEvent<BaseModel<MsgSystemData>>()
    /**
     * Both unread holders use MsgUnReadData, and keeping them apart lets a badge for system
     * messages and one for community messages update independently.
     */
    val msgUnReadLiveData:  SingleLiveEvent<BaseModel<MsgUnReadData>> =
        SingleLiveEvent<BaseModel<MsgUnReadData>>()
    val communityMsgUnReadLiveData:  SingleLiveEvent<BaseModel<MsgUnReadData>> =
        SingleLiveEvent<BaseModel<MsgUnReadData>>()
    /**
     * The payload type is Any, so observers of this holder can rely only on the BaseModel wrapper
     * and not on a body shape.
     */
    val setMsgReadLiveData:  SingleLiveEvent<BaseModel<Any>> =
        SingleLiveEvent<BaseModel<Any>>()
    val orderListTypeLiveData:  SingleLiveEvent<BaseModel<List<OrderTypeData>>> =
        SingleLiveEvent<BaseModel<List<OrderTypeData>>>()
    val communityMessagesLiveData: SingleLiveEvent<BaseModel<MsgCommunityData>> =
        SingleLiveEvent<BaseModel<MsgCommunityData>>()
    val myCouponsListLiveData: SingleLiveEvent<BaseModel<MyCouponsListData>> =
        SingleLiveEvent<BaseModel<MyCouponsListData>>()
    val changePswTipReadListLiveData: SingleLiveEvent<BaseModel<Any>> =
        SingleLiveEvent<BaseModel<Any>>()

    fun getProblemList(
        parameter: Map<String, Any>
    ) {
        // Dispatchers.IO keeps the repository call off the main thread, and a second call before
        // the first finishes starts another coroutine, so two results can reach
        // problemListLiveData in either order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getProblemList(problemListLiveData, parameter)
        }
    }

    fun getFeedbackList(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackList(
                feedbackListLiveData,
                parameter
            )
        }
    }

    fun getFeedbackDetails(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackDetails(
                feedbackDetailsLiveData,
                parameter
            )
        }
    }

    fun submitFeedbackOpinion(
        parameter: Map<String, Any>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitFeedbackOpinion(
                submitFeedbackOpinionLiveData,
                parameter
            )
        }
    }

    /**
     * The submission goes to submitFeedbackErrorData, not feedbackErrorData, so a list screen
     * observing errors does not see submission replies.
     */
    fun submitFeedbackError(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitFeedbackError(
                submitFeedbackErrorData,
                parameter
            )
        }
    }

    fun getFeedbackErrorList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackErrorList(
                feedbackErrorData,
                parameter
            )
        }
    }

    fun getFeedbackErrorDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackErrorDetails(
                feedbackErrorDetailsData,
                parameter
            )
        }
    }

    fun getFeedbackReportDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackReportDetails(
                feedbackReportDetailsData,
                parameter
            )
        }
    }

    fun getFeedbackReportList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFeedbackReportList(feedbackReportListData,parameter)
        }
    }

    /**
     * The code request and the apply request below report to different holders, so one screen can
     * observe the code step and the apply step separately.
     */
    fun destroyCode(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.destroyCode(destroyCodeLiveData,parameter)
        }
    }

    fun destroyUserApply(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.destroyUserApply(destroyApplyLiveData,parameter)
        }
    }

    fun getStudyLog(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStudyLog(studyLogLiveData,parameter)
        }
    }

    fun getStudyLogInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStudyLogInfo(studyLogInfoLiveData,parameter)
        }
    }

    /**
     * Unlike every other method here, the map allows null values, and they are passed to
     * repository.updateUserInfo unchanged.
     */
    fun updateUserHeadImg(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            // The result lands in updateUserImgLiveData as a UserInfo, so the observer gets the
            // user record and not only an image reference.
            repository.updateUserInfo(updateUserImgLiveData,parameter)
        }
    }

    fun getSystemMsgList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSystemMsgList(msgListLiveData,parameter)
        }
    }

    /** One message by id (notificationMessage/info, which also marks it read); the result arrives on msgDetailsLiveData. */
    fun getMessageDetails(id: String) {
        getSystemMsgDetails(mapOf("id" to id))
    }

    /**
     * Only msgUnReadLiveData is filled here; the community count needs its own call to
     * getCommunityMsgUnReadCount.
     */
    fun getMsgUnReadCount(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMsgUnReadCount(msgUnReadLiveData,parameter)
        }
    }

    fun getCommunityMsgUnReadCount(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityMsgUnReadCount(communityMsgUnReadLiveData,parameter)
        }
    }

    /**
     * This touches only setMsgReadLiveData, so the unread holders keep their last value until a
     * count method is called again.
     */
    fun setAllMsgRead(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setAllMsgRead(setMsgReadLiveData,parameter)
        }
    }

    fun getOrderListType(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderListType(orderListTypeLiveData,parameter)
        }
    }

    fun getCommunityMessages(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityMessages(communityMessagesLiveData,parameter)
        }
    }

    /**
     * The coupon page data arrives as one MyCouponsListData in myCouponsListLiveData, with the
     * same map-in, holder-out pattern as the rest.
     */
    fun getMyCouponsList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyCouponsList(myCouponsListLiveData,parameter)
        }
    }

    /**
     * The reply lands in changePswTipReadListLiveData with an Any payload, so observers can react
     * to completion but should not read a typed body.
     */
    fun setChangePswRead(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setChangePswRead(changePswTipReadListLiveData,parameter)
        }
    }
}
