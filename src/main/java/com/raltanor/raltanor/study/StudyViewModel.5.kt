package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the repository and the live-data fields used to load chapter comments,
// chapter lists and chapter test questions, and the functions that start those
// loads on the IO dispatcher.
class StudyViewModel : CommonViewModel() {

    private val repository = StudyRepository()
    /**
     * Each request posts to its own field, so results from one load never reach the observers of
     * another.
     */
    private val chapterCommentsDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    private val chapterCommentInfoDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    /**
     * Add and edit share a result type but use separate fields, so an observer can tell which
     * action finished.
     */
    private val addCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    private val editCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    private val chapterCommentQuestionnaireLiveData = SingleLiveEvent<BaseModel<List<CommentQuestionnaireData>>>()
    private val chapterDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    private val chapterNodeDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    private val chapterTestQuestionLiveData = SingleLiveEvent<BaseModel<PracticeData>>()

    fun getChapterComments(parameter: Map<String, Any>) {
        // viewModelScope cancels this request when the ViewModel is cleared, and Dispatchers.IO
        // keeps the call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterComments(
                getChapterCommentsDataLiveData(), parameter)
        }
    }

    
    /**
     * Each call starts a new coroutine without cancelling an earlier one, so repeated calls run
     * side by side and may finish in either order.
     */
    fun getChapterCommentInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterCommentInfo(
                getChapterCommentInfoDataLiveData(), parameter)
        }
    }


    fun addChapterComment(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addChapterComment(
                getAddCommentDataLiveData(), parameter)
        }
    }


    fun editChapterComment(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editChapterComment(
                getEditCommentDataLiveData(), parameter)
        }
    }

    fun getChapterCommentQuestionnaire(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterCommentQuestionnaire(
                getChapterCommentQuestionnaireLiveData(), parameter)
        }
    }


    fun getChapterList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterList(
                getChapterDataLiveData(), parameter)
        }
    }

    
    /**
     * This returns List<ChapterNode> like getChapterList, but it posts to a separate field.
     */
    fun getChapterNodeList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterNodeList(
                getChapterNodeDataLiveData(), parameter)
        }
    }


    fun getChapterTestQuestion(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterTestQuestion(
                getChapterTestQuestionLiveData(), parameter)
        }
    }
}
