/*
 * Gathers the live-stream network calls in one place. Each suspend method wraps one call on
 * RetrofitClient.newService in a lambda, passing the caller's parameter map unchanged. It hands
 * that lambda, with the caller's MutableLiveData, to the inherited requestWithFlow. The class
 * keeps no state, so callers own the LiveData they observe and the keys in each map, and the
 * methods can be called in any order.
 */
package com.raltanor.raltanor.live

import androidx.lifecycle.MutableLiveData

import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.GoodsLiveListData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.LiveListItemData
import com.raltanor.libs_base.net.LiveQuestionListData
import com.raltanor.libs_base.net.RetrofitClient

class LiveRepository :CommonRepository() {

    /**
     * The service call sits inside a lambda, so it is not made here; requestWithFlow receives it
     * unrun.
     */
    suspend fun getGoodsLiveList(
        data: MutableLiveData<BaseModel<GoodsLiveListData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getGoodsLiveList(parameter) }, data)

    suspend fun getGoodsLiveDetails(
        data: MutableLiveData<BaseModel<LiveListItemData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getGoodsLiveDetails(parameter) }, data)

    suspend fun getLiveComments(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getLiveComments(parameter) }, data)

    /**
     * Info, add and edit use the same LiveCommentListData model as getLiveComments, so one
     * LiveData instance can be passed to any of these four.
     */
    suspend fun getLiveCommentInfo(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getLiveCommentInfo(parameter) }, data)

    suspend fun addLiveComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.addLiveComment(parameter) }, data)

    suspend fun editLiveComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.editLiveComment(parameter) }, data)

    suspend fun getLiveCommentQuestionnaire(
        data: MutableLiveData<BaseModel<List<CommentQuestionnaireData>>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getLiveCommentQuestionnaire(parameter) }, data)

    /**
     * The payload is typed as Any, so callers get no typed fields from this response.
     */
    suspend fun addLiveViewRecord(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.addLiveViewRecord(parameter) }, data)

    /**
     * The payload is a list of lists, passed through as typed without flattening.
     */
    suspend fun getLiveQuestionList(
        data: MutableLiveData<BaseModel<List<List<LiveQuestionListData>>>>,
        parameter: Map<String, Any?>
    ) = requestWithFlow({ RetrofitClient.newService.getLiveQuestionList(parameter) }, data)
}
