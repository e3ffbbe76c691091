package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCommentSaveData
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSQuestionBankData
import com.raltanor.libs_base.net.GSQuestionBankDetailsData
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.GSVideoFileData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request runs in viewModelScope, so any call still in flight is cancelled when this
 * ViewModel is cleared.
 */
class GSViewModel : CommonViewModel() {

    private val repository = GSRepository()

    val gsSaveCourseTeacherCommentLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData?>>()

    val gsVideoFileDataLiveData = SingleLiveEvent<BaseModel<GSVideoFileData?>>()

    /**
     * The three sift lists share GSSiftCourseData but use separate events, so course, chapter and
     * lesson observers never receive each other's responses.
     */
    val gsSiftCourseListDataLiveData =
        SingleLiveEvent<BaseModel<GSSiftCourseData?>>()

    val gsSiftCourseChapterListDataLiveData =
        SingleLiveEvent<BaseModel<GSSiftCourseData?>>()

    val gsSiftCourseTimesListDataLiveData =
        SingleLiveEvent<BaseModel<GSSiftCourseData?>>()

    val questionBankListDataLiveData =
        SingleLiveEvent<BaseModel<GSQuestionBankData?>>()

    val questionBankDetailsDataLiveData =
        SingleLiveEvent<BaseModel<GSQuestionBankDetailsData?>>()

    val gsChapterExerciseListLiveData = SingleLiveEvent<BaseModel<GSCourseChapterExerciseData?>>()

    /**
     * 保存课程老师评论
     */
    fun saveCourseTeacherComment(parameter: Map<String, Any>){
        // Work runs on Dispatchers.IO, so the repository is handed the event and updates it from a
        // background thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveCourseTeacherComment(gsSaveCourseTeacherCommentLiveData,parameter)
        }
    }

    /**
     * 根据id获取视频
     */
    fun getVideoById(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getVideoById(gsVideoFileDataLiveData,parameter)
        }
    }

    /**
     * 获取课程筛选列表
     */
    fun getSiftCourseList(parameter: Map<String, Any>){
        // Calls are not deduplicated. Two quick calls start two requests, and both may report to
        // the same event in completion order rather than call order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSiftCourseList(gsSiftCourseListDataLiveData,parameter)
        }
    }

    /**
     * 获取课程筛选章节列表
     */
    fun getSiftCourseChapterList(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSiftCourseChapterList(gsSiftCourseChapterListDataLiveData,parameter)
        }
    }

    /**
     * 获取课程筛选课时列表
     */
    fun getSiftCourseTimesList(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSiftCourseTimesList(gsSiftCourseTimesListDataLiveData,parameter)
        }
    }

    /**
     * 获取题库列表
     */
    fun getQuestionBankList(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionBankList(questionBankListDataLiveData,parameter)
        }
    }

    /**
     * 获取题库详情
     */
    fun getQuestionBankDetails(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionBankDetails(questionBankDetailsDataLiveData,parameter)
        }
    }

    /**
     * 获取章节练习列表
     */
    fun getChapterExerciseList(parameter: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterExerciseList(gsChapterExerciseListLiveData,parameter)
        }
    }
}
