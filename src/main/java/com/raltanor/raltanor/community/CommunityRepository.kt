/*
 * Forwards community requests for posts, feeds, likes, collections, follows, comments, circles and
 * topics to RetrofitClient.newService, one method per remote call. Each method wraps its service
 * call in a lambda and passes it, with a caller-supplied MutableLiveData, to requestWithFlow
 * inherited from CommonRepository, so results come back through that LiveData rather than as a
 * return value. The repository keeps no state of its own. Because every method suspends, callers
 * must start them from a coroutine.
 */
package com.raltanor.raltanor.community

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityFollowerListData
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.net.CommunityUserData
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * All methods have the same shape. The parameter map goes to the service unchanged, so its keys
 * and values, nulls included, are the caller's responsibility. The lambda is only handed over
 * here, not invoked, so requestWithFlow decides when the network call runs.
 */
class CommunityRepository : CommonRepository() {
    /**
     * Answers with GivePointData, the same payload type as editCommunityLike, so one observer type
     * can handle both results.
     */
    suspend fun addCommunityPost(data: MutableLiveData<BaseModel<GivePointData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.addCommunityPost(parameter) }, data)
    }

    /**
     * This and the five list methods below it, plus getCommunityListByTopic, all fill
     * BaseModel<CommunityListData>. If one LiveData is passed to two of them, its observers cannot
     * tell which request produced a given value.
     */
    suspend fun getAllCommunityList(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getAllCommunityList(parameter) }, data)
    }

    suspend fun getAttentionCommunityList(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getAttentionCommunityList(parameter) }, data)
    }

    suspend fun getCircleCommunityListByTagId(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCircleCommunityListByTagId(parameter) }, data)
    }

    suspend fun getMyCommunityList(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getMyCommunityList(parameter) }, data)
    }

    suspend fun getUserCommunityList(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getUserCommunityList(parameter) }, data)
    }

    suspend fun getUserCollectCommunityList(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getUserCollectCommunityList(parameter) }, data)
    }

    /**
     * The only method typed to a single CommunityItemData rather than a list wrapper.
     */
    suspend fun getCommunityDetails(data: MutableLiveData<BaseModel<CommunityItemData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunityDetails(parameter) }, data)
    }

    suspend fun editCommunityLike(data: MutableLiveData<BaseModel<GivePointData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.editCommunityLike(parameter) }, data)
    }

    /**
     * Declared with BaseModel<Any>, as are editFollowUser, deleteUserCommunityData,
     * editCommunityCommentLike, updateCommunityCircle and deleteCommunityComment. Observers
     * therefore get no typed payload and must cast anything they read from it.
     */
    suspend fun editCommunityCollect(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.editCommunityCollect(parameter) }, data)
    }

    suspend fun editFollowUser(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.editFollowUser(parameter) }, data)
    }

    suspend fun deleteUserCommunityData(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.deleteUserCommunityData(parameter) }, data)
    }

    /**
     * Fills CommunityUserData, which is separate from the post lists returned by
     * getUserCommunityList.
     */
    suspend fun getUserCommunityData(data: MutableLiveData<BaseModel<CommunityUserData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getUserCommunityData(parameter) }, data)
    }

    /**
     * First-level comments. getCommunitySecondCommentList and addCommunityComment fill the same
     * CommunityCommentListData type, so a screen can pass one LiveData shape to both reading and
     * posting.
     */
    suspend fun getCommunityCommentList(data: MutableLiveData<BaseModel<CommunityCommentListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunityCommentList(parameter) }, data)
    }

    suspend fun getCommunitySecondCommentList(data: MutableLiveData<BaseModel<CommunityCommentListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunitySecondCommentList(parameter) }, data)
    }

    suspend fun editCommunityCommentLike(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.editCommunityCommentLike(parameter) }, data)
    }

    suspend fun addCommunityComment(data: MutableLiveData<BaseModel<CommunityCommentListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.addCommunityComment(parameter) }, data)
    }

    /**
     * getFansList and searchUser also fill CommunityFollowerListData, so one user-list adapter can
     * take results from all three calls.
     */
    suspend fun getFollowList(data: MutableLiveData<BaseModel<CommunityFollowerListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getFollowList(parameter) }, data)
    }

    suspend fun getFansList(data: MutableLiveData<BaseModel<CommunityFollowerListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getFansList(parameter) }, data)
    }

    suspend fun searchUser(data: MutableLiveData<BaseModel<CommunityFollowerListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.searchUser(parameter) }, data)
    }

    /**
     * Reads circle data as CommunityCircleData, while updateCommunityCircle below it returns only
     * an untyped BaseModel.
     */
    suspend fun getCommunityCircle(data: MutableLiveData<BaseModel<CommunityCircleData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunityCircle(parameter) }, data)
    }

    suspend fun updateCommunityCircle(data:MutableLiveData<BaseModel<Any>> , parameter:Map<String,Any?>){
        requestWithFlow({ RetrofitClient.newService.updateCommunityCircle(parameter) }, data)
    }

    suspend fun deleteCommunityComment(data: MutableLiveData<BaseModel<Any>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.deleteCommunityComment(parameter) }, data)
    }

    /**
     * Topic lists use their own CommunityTopicListData type, while posts under a topic come from
     * getCommunityListByTopic as CommunityListData.
     */
    suspend fun getCommunityTopicList(data: MutableLiveData<BaseModel<CommunityTopicListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunityTopicList(parameter) }, data)
    }

    suspend fun getCommunityListByTopic(data: MutableLiveData<BaseModel<CommunityListData>>, parameter: Map<String, Any?>) {
        requestWithFlow({ RetrofitClient.newService.getCommunityListByTopic(parameter) }, data)
    }
}
