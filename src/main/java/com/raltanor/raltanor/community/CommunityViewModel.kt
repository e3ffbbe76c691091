/*
 * Exposes the community screens' network actions as methods that return immediately, each paired
 * with its own SingleLiveEvent field. A caller observes an event field, then calls the matching
 * method with a parameter map. That method launches a coroutine in viewModelScope on
 * Dispatchers.IO and passes the map and the event to one CommunityRepository call, which decides
 * what is delivered. The shared repository instance is the only state the methods have in common,
 * and no call needs another to have run first. Each call launches its own coroutine, so repeated
 * calls can overlap and their results may arrive in any order.
 */
package com.raltanor.raltanor.community

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.net.CommunityCommentListData
import com.raltanor.libs_base.net.CommunityFollowerListData
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.CommunityListData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.net.CommunityUserData
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All work runs in viewModelScope, so any request still running when the ViewModel is cleared is
 * cancelled at its next suspension point.
 */
class CommunityViewModel : CommonViewModel() {

    /**
     * One repository instance serves every method and lives exactly as long as this ViewModel.
     */
    private val repository = CommunityRepository()

    /**
     * Nothing in this class writes to this event; the repository receives it as an argument and
     * supplies the value.
     */
    val addCommunityPostLiveData = SingleLiveEvent<BaseModel<GivePointData>>()

    fun addCommunityPost(parameter: Map<String, Any?>) {
        // Dispatchers.IO keeps the repository call off the main thread, so the caller returns at
        // once without waiting for the request to finish.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCommunityPost(addCommunityPostLiveData, parameter)
        }
    }

    /**
     * The feeds below all carry CommunityListData, but each has its own event, so an observer of
     * one feed never receives the result of another feed's request.
     */
    val communityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    fun getAllCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAllCommunityList(communityListLiveData, parameter)
        }
    }

    val attentionCommunityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    fun getAttentionCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAttentionCommunityList(attentionCommunityListLiveData, parameter)
        }
    }

    val circleCommunityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    /**
     * The parameter map goes to the repository unchanged and no key is checked here, so whatever
     * keys the request needs must already be in the map.
     */
    fun getCircleCommunityListByTagId(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCircleCommunityListByTagId(circleCommunityListLiveData, parameter)
        }
    }

    val myCommunityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    fun getMyCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyCommunityList(myCommunityListLiveData, parameter)
        }
    }

    val userCommunityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    fun getUserCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserCommunityList(userCommunityListLiveData, parameter)
        }
    }

    val userCollectCommunityListLiveData = SingleLiveEvent<BaseModel<CommunityListData>>()

    fun getUserCollectCommunityList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserCollectCommunityList(userCollectCommunityListLiveData, parameter)
        }
    }

    /**
     * Unlike the feed events, this one carries a single CommunityItemData rather than a list.
     */
    val communityDetailsLiveData = SingleLiveEvent<BaseModel<CommunityItemData>>()

    fun getCommunityDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityDetails(communityDetailsLiveData, parameter)
        }
    }

    val editCommunityLikeLiveData = SingleLiveEvent<BaseModel<GivePointData>>()

    fun editCommunityLike(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editCommunityLike(editCommunityLikeLiveData, parameter)
        }
    }

    /**
     * The body is typed only as Any, so an observer that needs specific fields from the response
     * must cast it.
     */
    val editCommunityCollectLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun editCommunityCollect(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editCommunityCollect(editCommunityCollectLiveData, parameter)
        }
    }

    val editFollowUserLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun editFollowUser(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editFollowUser(editFollowUserLiveData, parameter)
        }
    }

    val deleteCommunityDataLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun deleteUserCommunityData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteUserCommunityData(deleteCommunityDataLiveData, parameter)
        }
    }

    val communityUserDataLiveData = SingleLiveEvent<BaseModel<CommunityUserData>>()

    fun getUserCommunityData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserCommunityData(communityUserDataLiveData, parameter)
        }
    }

    /**
     * Top-level and second-level comment lists share CommunityCommentListData but use separate
     * events, so loading one level does not reach observers of the other.
     */
    val communityCommentListLiveData =
        SingleLiveEvent<BaseModel<CommunityCommentListData>>()

    fun getCommunityCommentList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityCommentList(communityCommentListLiveData, parameter)
        }
    }

    val communitySecondCommentListLiveData =
        SingleLiveEvent<BaseModel<CommunityCommentListData>>()

    fun getCommunitySecondCommentList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunitySecondCommentList(
                communitySecondCommentListLiveData,
                parameter)
        }
    }

    val editCommunityCommentLikeLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun editCommunityCommentLike(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editCommunityCommentLike(editCommunityCommentLikeLiveData, parameter)
        }
    }

    /**
     * Adding a comment reports its result as CommunityCommentListData, the same type the comment
     * lists use, rather than as Any.
     */
    val addCommunityCommentLiveData =
        SingleLiveEvent<BaseModel<CommunityCommentListData>>()

    fun addCommunityComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCommunityComment(addCommunityCommentLiveData, parameter)
        }
    }

    /**
     * Followers, fans and user search all carry CommunityFollowerListData, each through its own
     * event, so one list screen can observe all three without mixing their results.
     */
    val followerListLiveData =
        SingleLiveEvent<BaseModel<CommunityFollowerListData>>()

    fun getFollowList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFollowList(followerListLiveData, parameter)
        }
    }

    val fansListLiveData =
        SingleLiveEvent<BaseModel<CommunityFollowerListData>>()

    fun getFansList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFansList(fansListLiveData, parameter)
        }
    }

    val searchUserListLiveData =
        SingleLiveEvent<BaseModel<CommunityFollowerListData>>()

    fun searchUser(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchUser(searchUserListLiveData, parameter)
        }
    }

    /**
     * The circle data is read through this event, while updateCommunityCircle below reports on a
     * separate untyped event, so a read and an update never share an observer.
     */
    val communityCircleLiveData =
        SingleLiveEvent<BaseModel<CommunityCircleData>>()

    fun getCommunityCircle(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityCircle(communityCircleLiveData, parameter)
        }
    }

    val updateCommunityCircleLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun updateCommunityCircle(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateCommunityCircle(updateCommunityCircleLiveData, parameter)
        }
    }

    /**
     * Deleting a comment and deleting a post report on different events, so a screen showing both
     * can tell which deletion finished.
     */
    val deleteCommunityCommentLiveData = SingleLiveEvent<BaseModel<Any>>()

    fun deleteCommunityComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCommunityComment(deleteCommunityCommentLiveData, parameter)
        }
    }

    /**
     * Topics are fetched as CommunityTopicListData, and the posts for a chosen topic come back
     * through communityListByTopicLiveData.
     */
    val communityTopicListLiveData =
        SingleLiveEvent<BaseModel<CommunityTopicListData>>()

    fun getCommunityTopicList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityTopicList(communityTopicListLiveData, parameter)
        }
    }

    val communityListByTopicLiveData =
        SingleLiveEvent<BaseModel<CommunityListData>>()

    /**
     * Two quick calls with different topics launch two independent coroutines, and the later
     * response may arrive first. Nothing here orders the results, so an observer that cares must
     * check the response against the topic it last asked for.
     */
    fun getCommunityListByTopic(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCommunityListByTopic(communityListByTopicLiveData, parameter)
        }
    }
}
