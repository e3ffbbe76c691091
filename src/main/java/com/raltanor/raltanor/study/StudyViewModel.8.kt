package com.raltanor.raltanor.study

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.CourseGoodsBeforeOrder
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.TeacherHeadScoresData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the ViewModel
 * is cleared. Results are not returned; each call hands its event field to the repository, and
 * observers read them from there.
 */
class StudyViewModel : CommonViewModel() {
    private val repository = StudyRepository()
    //章节评分数据
    private val courseGoodsScoreDataLiveData =
        SingleLiveEvent<BaseModel<ChapterScoreData?>?>()

    /**
     * Unlike the other events, this one carries a nullable BaseModel, so observers must handle a
     * null emission.
     */
    fun getCourseGoodsScoreDataLiveData(): SingleLiveEvent<BaseModel<ChapterScoreData?>?> {
        return courseGoodsScoreDataLiveData
    }

    fun getCourseGoodsScore(parameter: Map<String, Any>) {
        // Every call starts a separate coroutine with no de-duplication, so overlapping calls for
        // the same event may deliver results in any order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsScore(courseGoodsScoreDataLiveData, parameter)
        }
    }

    //课程评论列表数据
    private val courseGoodsCommentsDataLiveData =
        SingleLiveEvent<BaseModel<LiveCommentListData?>>()

    fun getCourseGoodsCommentsDataLiveData(): SingleLiveEvent<BaseModel<LiveCommentListData?>> {
        return courseGoodsCommentsDataLiveData
    }

    fun getCourseGoodsComments(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsComments(courseGoodsCommentsDataLiveData, parameter)
        }
    }
    //课程评论我的评论数据
    private val courseGoodsCommentInfoDataLiveData =
        SingleLiveEvent<BaseModel<LiveCommentListData?>>()

    fun getCourseGoodsCommentInfoDataLiveData(): SingleLiveEvent<BaseModel<LiveCommentListData?>> {
        return courseGoodsCommentInfoDataLiveData
    }

    fun getCourseGoodsCommentInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsCommentInfo(courseGoodsCommentInfoDataLiveData, parameter)
        }
    }

    //添加课程评论
    private val courseGoodsAddCommentDataLiveData =
        SingleLiveEvent<BaseModel<LiveCommentListData?>>()

    fun getCourseGoodsAddCommentDataLiveData(): SingleLiveEvent<BaseModel<LiveCommentListData?>> {
        return courseGoodsAddCommentDataLiveData
    }

    fun addCourseGoodsComment(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCourseGoodsComment(courseGoodsAddCommentDataLiveData, parameter)
        }
    }

    //修改课程评论
    private val courseGoodsEditCommentDataLiveData =
        SingleLiveEvent<BaseModel<LiveCommentListData?>>()

    fun getCourseGoodsEditCommentDataLiveData(): SingleLiveEvent<BaseModel<LiveCommentListData?>> {
        return courseGoodsEditCommentDataLiveData
    }

    fun editCourseGoodsComment(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editCourseGoodsComment(courseGoodsEditCommentDataLiveData, parameter)
        }
    }

    //课程订单预下单
    private val courseGoodsBeforeOrderLiveData =
        SingleLiveEvent<BaseModel<CourseGoodsBeforeOrder?>>()

    fun getCourseGoodsBeforeOrderLiveData(): SingleLiveEvent<BaseModel<CourseGoodsBeforeOrder?>> {
        return courseGoodsBeforeOrderLiveData
    }

    /**
     * The parameter map is passed to the repository unchanged; its keys and values are not checked
     * here.
     */
    fun beforeCourseGoodsOrder(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.beforeCourseGoodsOrder(courseGoodsBeforeOrderLiveData, parameter)
        }
    }
    //课程创建订单
    private val courseGoodsOrderCreateLiveData =
        SingleLiveEvent<BaseModel<CourseGoodsOrderCreate?>>()

    fun getCourseGoodsOrderCreateLiveData(): SingleLiveEvent<BaseModel<CourseGoodsOrderCreate?>> {
        return courseGoodsOrderCreateLiveData
    }

    /**
     * The result arrives only through getCourseGoodsOrderCreateLiveData(), so observe that event
     * before calling this.
     */
    fun courseGoodsOrderCreate(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.courseGoodsOrderCreate(courseGoodsOrderCreateLiveData, parameter)
        }
    }
    //老师课程评分
    private val teacherHeadScoresDataLiveData =
        SingleLiveEvent<BaseModel<TeacherHeadScoresData?>>()

    fun getTeacherHeadScoresDataLiveData(): SingleLiveEvent<BaseModel<TeacherHeadScoresData?>> {
        return teacherHeadScoresDataLiveData
    }

    /**
     * Teacher scores go to their own event, separate from the chapter scores above, so the two
     * observers never see each other's results.
     */
    fun getTeacherHeadScores(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTeacherHeadScores(teacherHeadScoresDataLiveData, parameter)
        }
    }
}
