/*
 * Wraps calls on RetrofitClient.newService for the mine screens as suspend functions. Each one
 * hands a deferred service call and a caller-supplied MutableLiveData to requestWithFlow, which it
 * inherits from CommonRepository. The class keeps no state of its own. Every method returns Unit,
 * so the LiveData passed in is the only link between caller and response. Callers must run these
 * methods from a coroutine, and the LiveData's BaseModel type decides which payload the caller
 * expects.
 */
package com.raltanor.raltanor.mine

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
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
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyLogListData
import com.raltanor.libs_base.net.UserInfo

/**
 * Adds no fields or overrides; it builds every method on the inherited requestWithFlow.
 */
class MineRepository : CommonRepository() {

    /**
     * The service call sits inside a lambda, so it is not made here; requestWithFlow gets it
     * unevaluated and decides when it runs. The parameter map goes to the service unchanged.
     */
    suspend fun getProblemList(
        data: MutableLiveData<BaseModel<List<ProblemListData>>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.problemList(parameter) }, data)
    }

    /**
     * Shares FeedbackListData with getFeedbackErrorList and getFeedbackReportList, so one observer
     * type can display all three lists.
     */
    suspend fun getFeedbackList(
        data: MutableLiveData<BaseModel<FeedbackListData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.getFeedbackList(parameter) }, data)
    }

    suspend fun getFeedbackDetails(
        data: MutableLiveData<BaseModel<FeedbackItemData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.getFeedbackDetails(parameter) }, data)
    }

    /**
     * Opinion and error submissions both use FeedbackItemData, the same payload type as the
     * feedback detail lookups, not a separate submit result.
     */
    suspend fun submitFeedbackOpinion(
        data: MutableLiveData<BaseModel<FeedbackItemData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.submitFeedbackOpinion(parameter) }, data)
    }

    suspend fun submitFeedbackError(
        data: MutableLiveData<BaseModel<FeedbackItemData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.submitFeedbackError(parameter) }, data)
    }

    /**
     * The error list and error details mirror the plain feedback pair but go through their own
     * service methods.
     */
    suspend fun getFeedbackErrorList(
        data: MutableLiveData<BaseModel<FeedbackListData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.getFeedbackErrorList(parameter) }, data)
    }

    suspend fun getFeedbackErrorDetails(
        data: MutableLiveData<BaseModel<FeedbackItemData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow(
            { RetrofitClient.newService.getFeedbackErrorDetails(parameter) }, data
        )
    }

    /**
     * Only report details use FeedbackReportItemData, while the report list still uses
     * FeedbackListData.
     */
    suspend fun getFeedbackReportDetails(
        data: MutableLiveData<BaseModel<FeedbackReportItemData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow(
            { RetrofitClient.newService.getFeedbackReportDetails(parameter) }, data
        )
    }

    suspend fun getFeedbackReportList(
        data: MutableLiveData<BaseModel<FeedbackListData>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow({ RetrofitClient.newService.getFeedbackReportList(parameter) }, data)
    }

    /**
     * destroyCode and destroyUserApply both expect a List<String> payload rather than a typed
     * object.
     */
    suspend fun destroyCode(data: MutableLiveData<BaseModel<List<String>>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.destroyCode(parameter) }, data)
    }

    suspend fun destroyUserApply(data: MutableLiveData<BaseModel<List<String>>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.destroyUserApply(parameter) }, data)
    }

    /**
     * getStudyLog expects List<String>, while getStudyLogInfo uses StudyLogListData, so the two
     * cannot share one LiveData.
     */
    suspend fun getStudyLog(data: MutableLiveData<BaseModel<List<String>>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getStudyLog(parameter) }, data)
    }

    suspend fun getStudyLogInfo(data: MutableLiveData<BaseModel<StudyLogListData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getStudyLogInfo(parameter) }, data)
    }

    /**
     * Only this method takes Map<String, Any?>, so null values can go into the map and reach
     * updateUserInfo as they are. The other methods' maps do not allow null values at compile
     * time.
     */
    suspend fun updateUserInfo(data: MutableLiveData<BaseModel<UserInfo>>, parameter: Map<String, Any?>) {
        return requestWithFlow({ RetrofitClient.newService.updateUserInfo(parameter) }, data)
    }

    suspend fun getSystemMsgList(data: MutableLiveData<BaseModel<MsgSystemData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getSystemMsgList(parameter) }, data)
    }

    /**
     * The general and community unread counts come from two separate service calls but share
     * MsgUnReadData, so both can feed the same kind of observer.
     */
    suspend fun getMsgUnReadCount(data: MutableLiveData<BaseModel<MsgUnReadData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getMsgUnReadCount(parameter) }, data)
    }

    suspend fun getCommunityMsgUnReadCount(data: MutableLiveData<BaseModel<MsgUnReadData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getCommunityMsgUnReadCount(parameter) }, data)
    }

    /**
     * BaseModel<Any> leaves the payload untyped; setChangePswRead does the same.
     */
    suspend fun setAllMsgRead(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.setAllMsgRead(parameter) }, data)
    }

    /**
     * Order types come back as a list, while the coupon and community message calls each wrap
     * their results in a single data object.
     */
    suspend fun getOrderListType(data: MutableLiveData<BaseModel<List<OrderTypeData>>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getOrderListType(parameter) }, data)
    }

    suspend fun getCommunityMessages(data: MutableLiveData<BaseModel<MsgCommunityData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getCommunityMessages(parameter) }, data)
    }

    suspend fun getMyCouponsList(data: MutableLiveData<BaseModel<MyCouponsListData>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.getMyCouponsList(parameter) }, data)
    }

    suspend fun setChangePswRead(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any>) {
        return requestWithFlow({ RetrofitClient.newService.setChangePswRead(parameter) }, data)
    }


}
