/*
 * Bridges this module's screens to GSRepository for its requests: course pages, live tokens and
 * schedules, course ratings, question banks, tests, wrong exercises, notes, work and study logs.
 * Each public method takes a parameter map and launches a coroutine on the IO dispatcher in
 * viewModelScope. Inside it, entries with null values are dropped and the repository method of the
 * same name is called with the cleaned map and the one public event field paired with that method.
 * Screens observe those fields for BaseModel responses. The repository and the fields are the only
 * shared state, and no call order is enforced, so any method may be called at any time and any
 * number of times.
 */
package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAgreementData
import com.raltanor.libs_base.net.GSCommentQuestionnaireData
import com.raltanor.libs_base.net.GSCommentSaveData
import com.raltanor.libs_base.net.GSCourseChangeData
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseHomeData
import com.raltanor.libs_base.net.GSCourseLiveListData
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.GSCourseMaterialData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSCourseSmartChapterTypeData
import com.raltanor.libs_base.net.GSLiveTokenData
import com.raltanor.libs_base.net.GSMockTestData
import com.raltanor.libs_base.net.GSMyTestItemData
import com.raltanor.libs_base.net.GSMyTestListData
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.net.GSMyWorkListData
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.GSNoteListData
import com.raltanor.libs_base.net.GSQuestionAddCollectData
import com.raltanor.libs_base.net.GSQuestionBankData
import com.raltanor.libs_base.net.GSQuestionBankDetailsData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.GSSmartHistoryData
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.net.GSTeacherCommentData
import com.raltanor.libs_base.net.GSTeacherScoreData
import com.raltanor.libs_base.net.GSVideoFileData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so coroutines still running when this ViewModel is cleared
 * are cancelled along with that scope.
 */
class GSViewModel : CommonViewModel() {
    /**
     * Created with the ViewModel and used by every request method, so all calls made through one
     * instance of this ViewModel go through the same repository object.
     */
    private val repository = GSRepository()
    /**
     * Each event field below is passed to exactly one request method of this class, the one named
     * after it, and is public so screens can observe it. Fields that carry the same payload type
     * are still kept apart, so through this class an observer of one field never receives another
     * request's response.
     */
    val gsCourseHomeLiveData = SingleLiveEvent<BaseModel<GSCourseHomeData>>()
    val gsCourseDetailsLiveData = SingleLiveEvent<BaseModel<GSCourseDetailsData>>()
    val gsCourseLiveTokenLiveData = SingleLiveEvent<BaseModel<GSLiveTokenData>>()
    val gsCourseTeacherCommentListLiveData = SingleLiveEvent<BaseModel<GSTeacherCommentData>>()
    val gsCourseTeacherCommentInfoLiveData = SingleLiveEvent<BaseModel<GSTeacherScoreData>>()
    /**
     * Has the same payload type as gsSaveCourseTeacherCommentLiveData. Reading the rating and
     * saving it return the same shape but arrive on different fields.
     */
    val gsCourseTeacherMyCommentInfoLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData>>()
    val gsCourseTeacherQuestionnairesLiveData =
        SingleLiveEvent<BaseModel<GSCommentQuestionnaireData>>()
    val gsSaveCourseTeacherCommentLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData>>()
    val gsVideoFileDataLiveData = SingleLiveEvent<BaseModel<GSVideoFileData>>()
    /**
     * The course, chapter and times lists all carry GSSiftCourseData. Three fields let a screen
     * hold all three at once without telling the responses apart by their content.
     */
    val gsSiftCourseListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val gsSiftCourseChapterListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val gsSiftCourseTimesListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val questionBankListDataLiveData = SingleLiveEvent<BaseModel<GSQuestionBankData>>()
    val questionBankDetailsDataLiveData = SingleLiveEvent<BaseModel<GSQuestionBankDetailsData>>()
    /**
     * Shares GSCourseChapterExerciseData with smartAssembleChapterListLiveData, but the two fields
     * are filled by different requests.
     */
    val gsChapterExerciseListLiveData = SingleLiveEvent<BaseModel<GSCourseChapterExerciseData>>()
    val gsMockTestListLiveData = SingleLiveEvent<BaseModel<GSMockTestData>>()
    val gsMaterialListLiveData = SingleLiveEvent<BaseModel<GSCourseMaterialData>>()
    /**
     * getGSQuestionItem and getGSQuestionDetailsItem share this payload type. The matching ID
     * requests likewise use two separate fields.
     */
    val gsQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsQuestionDetailsItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsQuestionDetailsIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    /**
     * A single-answer submit returns one GSQuestionMultiViewItem. The whole-sheet submit uses
     * gsQuestionTestSubmitAllLiveData, which carries GSCourseQuestionSubmitData.
     */
    val gsQuestionSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    val gsQuestionCollectLiveData = SingleLiveEvent<BaseModel<GSQuestionAddCollectData>>()
    val smartAssembleChapterListLiveData =
        SingleLiveEvent<BaseModel<GSCourseChapterExerciseData>>()
    val smartAssembleChapterTypeLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartChapterTypeData>>()
    /**
     * This is one of six fields typed GSCourseSmartAnswerSheetsData. Each answer sheet request has
     * its own field, so sheets from different requests never overwrite each other here.
     */
    val smartAssembleAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val mockTestAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val testQuestionsLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsQuestionTestSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    /**
     * Shares GSCourseQuestionSubmitData with gsQuestionResultLiveData. The whole-sheet submit and
     * the result lookup return the same shape on separate fields.
     */
    val gsQuestionTestSubmitAllLiveData =
        SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    val gsSmartHistoryLiveData = SingleLiveEvent<BaseModel<GSSmartHistoryData>>()
    val gsAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    /**
     * gsCollectCourseLiveData, gsWrongExerciseLiveData and gsWrongExerciseHistoryLiveData all
     * carry GSCourseCollectData, and each is fed by its own list request.
     */
    val gsCollectCourseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    val gsCollectQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsCollectQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsCourseLiveTableLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    val gsCourseLiveListLiveData = SingleLiveEvent<BaseModel<GSCourseLiveListData>>()
    val gsQuestionResultLiveData = SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    val gsWrongExerciseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    val gsWrongExerciseHistoryLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    /**
     * The wrong-exercise details come in a current and a history variant, each with its own ID
     * field and its own item field. Both views can therefore load at the same time without mixing
     * results.
     */
    val gsWrongExerciseDetailsIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsWrongExerciseDetailsHistoryIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsWrongExerciseDetailsItemsLiveData =
        SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsWrongExerciseDetailsHistoryItemsLiveData =
        SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsWrongExerciseSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    val gsMyCourseListLiveData = SingleLiveEvent<BaseModel<GSCourseChangeData>>()
    val gsMyNoteListLiveData = SingleLiveEvent<BaseModel<GSNoteListData>>()
    val gsSaveNoteLiveData = SingleLiveEvent<BaseModel<GSNoteItemData>>()
    /**
     * Typed BaseModel<Any>, so the payload has no fixed type and observers can only read it with a
     * cast. submitMyFileWorkLiveData is typed the same way.
     */
    val gsDeleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsMyTestListLiveData = SingleLiveEvent<BaseModel<GSMyTestListData>>()
    val gsMyTestDetailsLiveData = SingleLiveEvent<BaseModel<GSMyTestItemData>>()
    val gsMyTestDetailsAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val gsCourseTaskAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    /**
     * Test counts and work counts share GSMyTestNumberData but arrive on separate fields.
     */
    val gsMyTestNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()
    val gsMyWorkNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()
    val gsMyWorkListLiveData = SingleLiveEvent<BaseModel<GSMyWorkListData>>()
    val gsMyWorkDetailsLiveData = SingleLiveEvent<BaseModel<GSMyWorkListItem>>()
    val gsMyWorkAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val submitMyFileWorkLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsAgreementListLiveData = SingleLiveEvent<BaseModel<GSAgreementData>>()
    /**
     * Carries GSCourseLiveTableData, the same type as gsCourseLiveTableLiveData, but it is filled
     * only by getGSStudyLog.
     */
    val gsStudyLogLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    val gsStudyLogListLiveData = SingleLiveEvent<BaseModel<GSStudyLogList>>()

    /**
     * 研究生课程页面
     */
    fun getGSCourseHome(parameter: Map<String, Any?>) {
        // The Job returned by launch is not kept, so one request cannot be cancelled on its own.
        // Calling the method again while a request is running starts a second coroutine aimed at
        // the same field, and which answer lands last depends on completion order. Every method
        // below follows this pattern.
        viewModelScope.launch(Dispatchers.IO) {
            // The nulls are filtered inside the coroutine on the IO thread, not at call time, so a
            // mutable map must not change after it is handed in. The filter maps each entry to a
            // pair only when the value is non-null, then rebuilds the map. For example, {"page"=1,
            // "type"=null} becomes {"page"=1}.
            repository.getGSCourseHome(gsCourseHomeLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程主页-课程详情
     */
    fun getGSCourseDetails(parameter: Map<String, Any?>) {
        // Returns at once. The details arrive later on gsCourseDetailsLiveData, not as a return
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCourseDetails(gsCourseDetailsLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程-直播token
     */
    fun getGSCourseLiveToken(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // A screen that needs the token before it can go on must wait for
            // gsCourseLiveTokenLiveData to deliver. The token is not ready right after this call
            // returns.
            repository.getGSCourseLiveToken(gsCourseLiveTokenLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程评课系统-课程列表
     */
    fun getGSCourseTeacherCommentList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // toMap builds an insertion-ordered map, so the repository sees the caller's keys in
            // their original order, minus any that were dropped.
            repository.getGSCourseTeacherCommentList(gsCourseTeacherCommentListLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程评课系统-老师打分详情-课程的详情分数
     */
    fun getGSCourseTeacherCommentInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only top-level null values are removed. A list or map value that itself holds nulls
            // is passed on unchanged.
            repository.getGSCourseTeacherCommentInfo(gsCourseTeacherCommentInfoLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程评课系统-登录者对应的课程打分详情
     */
    fun getGSCourseTeacherMyCommentInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Separate from getGSCourseTeacherCommentInfo, which fills a different field with a
            // different payload type, GSTeacherScoreData.
            repository.getGSCourseTeacherMyCommentInfo(gsCourseTeacherMyCommentInfoLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 研究生课程评课系统-评课系统问卷详情
     */
    fun getGSCourseTeacherQuestionnaires(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty map, or one whose values are all null, still launches the request. The
            // repository then receives an empty map.
            repository.getGSCourseTeacherQuestionnaires(gsCourseTeacherQuestionnairesLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 保存课程老师评论
     */
    fun saveCourseTeacherComment(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            // A null value is dropped rather than sent. A save therefore cannot set a field to
            // null, and leaving a key out sends the same request as setting it to null.
            repository.saveCourseTeacherComment(gsSaveCourseTeacherCommentLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 根据id获取视频
     */
    fun getVideoById(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            // A null ID in the map is dropped, so the repository is called without that key rather
            // than with a null.
            repository.getVideoById(gsVideoFileDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取课程筛选列表
     */
    fun getSiftCourseList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing here chains the course, chapter and times requests. Any key taken from an
            // earlier response must be put into the map by the caller.
            repository.getSiftCourseList(gsSiftCourseListDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取课程筛选章节列表
     */
    fun getSiftCourseChapterList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSiftCourseChapterList(gsSiftCourseChapterListDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取课程筛选课时列表
     */
    fun getSiftCourseTimesList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSiftCourseTimesList(gsSiftCourseTimesListDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取题库列表
     */
    fun getQuestionBankList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionBankList(questionBankListDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取题库详情
     */
    fun getQuestionBankDetails(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionBankDetails(questionBankDetailsDataLiveData,parameter.withoutNulls())
        }
    }

    /**
     * 获取章节练习列表
     */
    fun getChapterExerciseList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to gsChapterExerciseListLiveData, not to smartAssembleChapterListLiveData,
            // even though both carry the same type.
            repository.getChapterExerciseList(gsChapterExerciseListLiveData,parameter.withoutNulls())
        }
    }

    // ===== Requests, run on the IO dispatcher; results are posted to the live data above =====
    fun getMockTestList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMockTestList(gsMockTestListLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMaterialList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMaterialList(gsMaterialListLiveData, parameter.withoutNulls())
        }
    }

    fun getGSQuestionItem(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The item and ID requests are independent launches. A screen that needs both must
            // wait on each field itself, because nothing here orders them.
            repository.getGSQuestionItem(gsQuestionItemLiveData, parameter.withoutNulls())
        }
    }

    fun getGSQuestionDetailsItem(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionDetailsItem(gsQuestionDetailsItemLiveData, parameter.withoutNulls())
        }
    }

    fun getGSQuestionIds(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionIds(gsQuestionIdsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSQuestionDetailsIds(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSQuestionDetailsIds(gsQuestionDetailsIdsLiveData, parameter.withoutNulls())
        }
    }

    fun gSQuestionSubmit(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // As with the save calls, a null answer value is dropped before the repository sees
            // it.
            repository.gSQuestionSubmit(gsQuestionSubmitLiveData, parameter.withoutNulls())
        }
    }

    fun gSQuestionCollect(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Two quick calls start two independent coroutines. Both responses land on
            // gsQuestionCollectLiveData in whichever order they finish.
            repository.gSQuestionCollect(gsQuestionCollectLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 智能组卷获取章节列表
     */
    fun getSmartAssembleVolumesChapterList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The chapter list, question types and answer sheet of the smart assembly are three
            // independent launches. Keys one request needs from another must be supplied in the
            // map by the caller.
            repository.getSmartAssembleVolumesChapterList(smartAssembleChapterListLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 智能组卷获取题型列表
     */
    fun getSmartAssembleVolumesChapterType(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSmartAssembleVolumesChapterType(smartAssembleChapterTypeLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 智能组卷获取答题卡
     */
    fun getSmartAssembleVolumesAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSmartAssembleVolumesAnswerSheets(smartAssembleAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 获取考研测试答题卡
     */
    fun getMockTestAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills mockTestAnswerSheetsLiveData, which is separate from
            // smartAssembleAnswerSheetsLiveData even though both carry
            // GSCourseSmartAnswerSheetsData.
            repository.getMockTestAnswerSheets(mockTestAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 获取测试题
     */
    fun getTestQuestions(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestQuestions(testQuestionsLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 考研题目提交
     */
    fun gSQuestionTestSubmit(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call submits through its own coroutine. Several answers sent in a row may have
            // their responses delivered out of order.
            repository.gSQuestionTestSubmit(gsQuestionTestSubmitLiveData, parameter.withoutNulls())
        }
    }

    /**
     * 考研整张答题卡提交
     */
    fun gSQuestionTestSubmitAll(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs independently of any single-answer submit still in flight. This class does not
            // wait for those submits to finish before sending the whole sheet.
            repository.gSQuestionTestSubmitAll(gsQuestionTestSubmitAllLiveData, parameter.withoutNulls())
        }
    }

    /**
     * GS 获取历史记录
     */
    fun getGSSmartHistory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Goes to gsSmartHistoryLiveData, the only field that carries GSSmartHistoryData.
            repository.getGSSmartHistory(gsSmartHistoryLiveData, parameter.withoutNulls())
        }
    }

    fun getGSAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSAnswerSheets(gsAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSCollectCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCollectCourseList(gsCollectCourseLiveData, parameter.withoutNulls())
        }
    }

    fun getGSCollectQuestionItem(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The collected items and collected IDs go to two separate fields, with no ordering
            // between the two requests.
            repository.getGSCollectQuestionItem(gsCollectQuestionItemLiveData, parameter.withoutNulls())
        }
    }

    fun getGSCollectQuestionIds(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCollectQuestionIds(gsCollectQuestionIdsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSLiveCourseTable(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The schedule and the live list use different payload types, GSCourseLiveTableData
            // and GSCourseLiveListData, on separate fields.
            repository.getGSLiveCourseTable(gsCourseLiveTableLiveData, parameter.withoutNulls())
        }
    }

    fun getGSLiveCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSLiveCourseList(gsCourseLiveListLiveData, parameter.withoutNulls())
        }
    }

    fun getQuestionTestResult(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills gsQuestionResultLiveData, not gsQuestionTestSubmitAllLiveData, even though
            // both carry GSCourseQuestionSubmitData.
            repository.getQuestionTestResult(gsQuestionResultLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseList(gsWrongExerciseLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseHistoryList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseHistoryList(gsWrongExerciseHistoryLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseDetailsIds(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseDetailsIds(gsWrongExerciseDetailsIdsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseHistoryDetailsIds(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to the history ID field, so results from the current-variant ID request are
            // never overwritten by it.
            repository.getGSWrongExerciseHistoryDetailsIds(gsWrongExerciseDetailsHistoryIdsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseDetailsItem(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSWrongExerciseDetailsItem(gsWrongExerciseDetailsItemsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSWrongExerciseHistoryDetailsItem(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills the history item field. getGSWrongExerciseDetailsItem fills the
            // current-variant field.
            repository.getGSWrongExerciseHistoryDetailsItem(gsWrongExerciseDetailsHistoryItemsLiveData, parameter.withoutNulls())
        }
    }

    fun gSWrongExerciseSubmit(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // gsWrongExerciseSubmitLiveData is one of three fields carrying
            // GSQuestionMultiViewItem, next to gsQuestionSubmitLiveData and
            // gsQuestionTestSubmitLiveData, and each is fed by its own submit method.
            repository.gSWrongExerciseSubmit(gsWrongExerciseSubmitLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Goes to gsMyCourseListLiveData, the only field typed GSCourseChangeData.
            repository.getGSMyCourseList(gsMyCourseListLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyNoteList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyNoteList(gsMyNoteListLiveData, parameter.withoutNulls())
        }
    }

    fun saveGSMyNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository is handed only gsSaveNoteLiveData, so this call does not update
            // gsMyNoteListLiveData. A screen that shows the list must call getGSMyNoteList again
            // to see the change.
            repository.saveGSMyNote(gsSaveNoteLiveData, parameter.withoutNulls())
        }
    }

    fun deleteGSNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result is typed Any and the note list field is not touched. Refreshing the list
            // is up to the caller.
            repository.deleteGSNote(gsDeleteNoteLiveData, parameter.withoutNulls())
        }
    }

    fun getMyTestList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyTestList(gsMyTestListLiveData, parameter.withoutNulls())
        }
    }

    fun getMyTestDetailsList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyTestDetailsList(gsMyTestDetailsLiveData, parameter.withoutNulls())
        }
    }

    fun getMyTestDetailsAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Answer sheets for a test in the user's list arrive on their own field, apart from
            // the smart assembly and mock test sheets.
            repository.getMyTestDetailsAnswerSheets(gsMyTestDetailsAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    fun getCourseTaskAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Course task sheets have their own field too, so they never share one with the test
            // or work answer sheets.
            repository.getCourseTaskAnswerSheets(gsCourseTaskAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyTestNumber(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyTestNumber(gsMyTestNumberLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyWorkNumber(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Work counts use the same request shape as getGSMyTestNumber but are delivered to
            // gsMyWorkNumberLiveData.
            repository.getGSMyWorkNumber(gsMyWorkNumberLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyWorkList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkList(gsMyWorkListLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyWorkDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSMyWorkDetails(gsMyWorkDetailsLiveData, parameter.withoutNulls())
        }
    }

    fun getGSMyWorkAnswerSheets(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills gsMyWorkAnswerSheetsLiveData, the sixth field that carries
            // GSCourseSmartAnswerSheetsData.
            repository.getGSMyWorkAnswerSheets(gsMyWorkAnswerSheetsLiveData, parameter.withoutNulls())
        }
    }

    fun submitGSMyFileWork(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Null entries are dropped before submission, and the result is typed Any, like the
            // note delete.
            repository.submitGSMyFileWork(submitMyFileWorkLiveData, parameter.withoutNulls())
        }
    }

    fun getGSAgreement(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSAgreement(gsAgreementListLiveData, parameter.withoutNulls())
        }
    }

    fun getGSStudyLog(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Delivers a GSCourseLiveTableData payload on gsStudyLogLiveData, not on the live
            // schedule field.
            repository.getGSStudyLog(gsStudyLogLiveData, parameter.withoutNulls())
        }
    }

    fun getGSStudyLogList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The list form of the study log uses a different payload type, GSStudyLogList, on its
            // own field.
            repository.getGSStudyLogList(gsStudyLogListLiveData, parameter.withoutNulls())
        }
    }

    /**
     * Screens build their maps from nullable fields. A null value is left out here, as the JSON
     * body would leave it out anyway.
     */
    private fun Map<String, Any?>.withoutNulls(): Map<String, Any> =
        entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
