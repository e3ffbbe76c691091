/*
 * Exposes the live-broadcast requests as fire-and-forget calls. Each public method starts a
 * coroutine on the IO dispatcher inside viewModelScope and hands its parameter map, together with
 * its own SingleLiveEvent field, to one shared LiveRepository. Callers read results by observing
 * those fields, not through return values. The calls can be made in any order, and work still
 * running is cancelled when viewModelScope ends with the ViewModel.
 */
package com.raltanor.raltanor.live

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.GoodsLiveListData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.LiveListItemData
import com.raltanor.libs_base.net.LiveQuestionListData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveViewModel : CommonViewModel() {
    /**
     * One repository instance serves every request made through this ViewModel.
     */
    private val repository: LiveRepository = LiveRepository()

    val goodsLiveListLiveData: SingleLiveEvent<BaseModel<GoodsLiveListData>> =
        SingleLiveEvent<BaseModel<GoodsLiveListData>>()
    val goodsLiveDetailsLiveData: SingleLiveEvent<BaseModel<LiveListItemData>> =
        SingleLiveEvent<BaseModel<LiveListItemData>>()

    //具体直播讨论区的评论列表
    val liveCommentsLiveData: SingleLiveEvent<BaseModel<LiveCommentListData>> =
        SingleLiveEvent<BaseModel<LiveCommentListData>>()
    //增加直播评论
    val addLiveCommentLiveData: SingleLiveEvent<BaseModel<LiveCommentListData>> =
        SingleLiveEvent<BaseModel<LiveCommentListData>>()
    //编辑直播评论
    val editLiveCommentLiveData: SingleLiveEvent<BaseModel<LiveCommentListData>> =
        SingleLiveEvent<BaseModel<LiveCommentListData>>()
    //具体直播讨论区对应的问卷
    val liveCommentQuestionnaireLiveData: SingleLiveEvent<BaseModel<List<CommentQuestionnaireData>>> =
        SingleLiveEvent<BaseModel<List<CommentQuestionnaireData>>>()
    //具体直播讨论区对应评论的信息
    val liveCommentInfoLiveData: SingleLiveEvent<BaseModel<LiveCommentListData>> =
        SingleLiveEvent<BaseModel<LiveCommentListData>>()

    //增加直播查看记录
    val addLiveViewRecordLiveData: SingleLiveEvent<BaseModel<Any>> =
        SingleLiveEvent<BaseModel<Any>>()

    /**
     * Holds a list of lists of questions. getLiveQuestionList and both helpers below pass this
     * same event, so an observer cannot tell from the event which call produced a value.
     */
    val liveQuestionListLiveData: SingleLiveEvent<BaseModel<List<List<LiveQuestionListData>>>> =
        SingleLiveEvent<BaseModel<List<List<LiveQuestionListData>>>>()


    /**
     * Every request method follows this pattern: it returns nothing and does not serialize calls.
     * Two quick calls run concurrently, and both target the same event in either order.
     */
    fun getGoodsLiveList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGoodsLiveList(goodsLiveListLiveData, parameter)
        }
    }

    /**
     * Details use their own goodsLiveDetailsLiveData event, so a details reply is handed to a
     * different event than the list reply.
     */
    fun getGoodsLiveDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGoodsLiveDetails(goodsLiveDetailsLiveData, parameter)
        }
    }

    fun getLiveComments(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLiveComments(liveCommentsLiveData, parameter)
        }
    }

    fun getLiveCommentInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLiveCommentInfo(liveCommentInfoLiveData, parameter)
        }
    }

    fun addLiveComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addLiveComment(addLiveCommentLiveData, parameter)
        }
    }

    fun editLiveComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editLiveComment(editLiveCommentLiveData, parameter)
        }
    }

    fun getLiveCommentQuestionnaire(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLiveCommentQuestionnaire(liveCommentQuestionnaireLiveData, parameter)
        }
    }

    /**
     * The event is typed BaseModel<Any>, so observers get no specific payload type from it.
     */
    fun addLiveViewRecord(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addLiveViewRecord(addLiveViewRecordLiveData, parameter)
        }
    }

    fun getLiveQuestionList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLiveQuestionList(liveQuestionListLiveData, parameter)
        }
    }

    /**
     * The questions set on one replay record; the answer reaches liveQuestionListLiveData.
     */
    fun getLiveQuestionAnswersList(id: Long) {
        // Wraps the id in a one-entry map, so id 42 becomes {live_broadcasts_record_id=42}.
        getLiveQuestionList(mapOf("live_broadcasts_record_id" to id))
    }

    /**
     * The same list after the viewer skipped the question at a pause point; the parameters
     * (live_broadcasts_record_id, pause_id) go to the same endpoint unchanged.
     */
    fun getLiveQuestionHasSkipAnswersList(parameter: Map<String, Any?>) {
        getLiveQuestionList(parameter)
    }
}
