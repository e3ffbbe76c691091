package com.raltanor.raltanor.postgraduate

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

/**
 * Each request kind has its own event, and many events share a payload type. An observer must
 * subscribe to the field for the request it made, not to any field of the matching type.
 */
class GSViewModel : CommonViewModel() {
    /**
     * Each GSViewModel builds its own GSRepository. The field is private, so screens reach it only
     * through this class's events.
     */
    private val repository = GSRepository()
    val gsCourseHomeLiveData = SingleLiveEvent<BaseModel<GSCourseHomeData>>()
    val gsCourseDetailsLiveData = SingleLiveEvent<BaseModel<GSCourseDetailsData>>()
    val gsCourseLiveTokenLiveData = SingleLiveEvent<BaseModel<GSLiveTokenData>>()
    val gsCourseTeacherCommentListLiveData = SingleLiveEvent<BaseModel<GSTeacherCommentData>>()
    val gsCourseTeacherCommentInfoLiveData = SingleLiveEvent<BaseModel<GSTeacherScoreData>>()
    /**
     * This shares GSCommentSaveData with gsSaveCourseTeacherCommentLiveData. Two events keep the
     * two replies apart.
     */
    val gsCourseTeacherMyCommentInfoLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData>>()
    val gsCourseTeacherQuestionnairesLiveData =
        SingleLiveEvent<BaseModel<GSCommentQuestionnaireData>>()
    val gsSaveCourseTeacherCommentLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData>>()
    val gsVideoFileDataLiveData = SingleLiveEvent<BaseModel<GSVideoFileData>>()
    /**
     * Course, chapter and times lists all carry GSSiftCourseData. Keeping three events stops one
     * list's reply from reaching an observer of another.
     */
    val gsSiftCourseListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val gsSiftCourseChapterListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val gsSiftCourseTimesListDataLiveData = SingleLiveEvent<BaseModel<GSSiftCourseData>>()
    val questionBankListDataLiveData = SingleLiveEvent<BaseModel<GSQuestionBankData>>()
    val questionBankDetailsDataLiveData = SingleLiveEvent<BaseModel<GSQuestionBankDetailsData>>()
    val gsChapterExerciseListLiveData = SingleLiveEvent<BaseModel<GSCourseChapterExerciseData>>()
    val gsMockTestListLiveData = SingleLiveEvent<BaseModel<GSMockTestData>>()
    val gsMaterialListLiveData = SingleLiveEvent<BaseModel<GSCourseMaterialData>>()
    val gsQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsQuestionDetailsItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    /**
     * Question ids and question items arrive as separate events (GSQuestionIdsData and
     * GSQuestionMultiViewData). The same split recurs for details, collected and wrong-exercise
     * questions.
     */
    val gsQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsQuestionDetailsIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsQuestionSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    val gsQuestionCollectLiveData = SingleLiveEvent<BaseModel<GSQuestionAddCollectData>>()
    val smartAssembleChapterListLiveData =
        SingleLiveEvent<BaseModel<GSCourseChapterExerciseData>>()
    val smartAssembleChapterTypeLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartChapterTypeData>>()
    /**
     * Six events carry GSCourseSmartAnswerSheetsData: smart assemble, mock test, general, my test,
     * course task and my work. Each screen has to read its own.
     */
    val smartAssembleAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val mockTestAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val testQuestionsLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsQuestionTestSubmitLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewItem>>()
    val gsQuestionTestSubmitAllLiveData =
        SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    val gsSmartHistoryLiveData = SingleLiveEvent<BaseModel<GSSmartHistoryData>>()
    val gsAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val gsCollectCourseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    val gsCollectQuestionItemLiveData = SingleLiveEvent<BaseModel<GSQuestionMultiViewData>>()
    val gsCollectQuestionIdsLiveData = SingleLiveEvent<BaseModel<GSQuestionIdsData>>()
    val gsCourseLiveTableLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    val gsCourseLiveListLiveData = SingleLiveEvent<BaseModel<GSCourseLiveListData>>()
    val gsQuestionResultLiveData = SingleLiveEvent<BaseModel<GSCourseQuestionSubmitData>>()
    /**
     * Wrong exercises and their history reuse GSCourseCollectData, the same type as
     * gsCollectCourseLiveData.
     */
    val gsWrongExerciseLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
    val gsWrongExerciseHistoryLiveData = SingleLiveEvent<BaseModel<GSCourseCollectData>>()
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
     * The payload is typed Any, so this class fixes no shape for the data. Only the BaseModel
     * outcome is typed.
     */
    val gsDeleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsMyTestListLiveData = SingleLiveEvent<BaseModel<GSMyTestListData>>()
    val gsMyTestDetailsLiveData = SingleLiveEvent<BaseModel<GSMyTestItemData>>()
    val gsMyTestDetailsAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    val gsCourseTaskAnswerSheetsLiveData =
        SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    /**
     * Test and work counts share GSMyTestNumberData, so each keeps its own event.
     */
    val gsMyTestNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()
    val gsMyWorkNumberLiveData = SingleLiveEvent<BaseModel<GSMyTestNumberData>>()
    val gsMyWorkListLiveData = SingleLiveEvent<BaseModel<GSMyWorkListData>>()
    val gsMyWorkDetailsLiveData = SingleLiveEvent<BaseModel<GSMyWorkListItem>>()
    val gsMyWorkAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    /**
     * The payload is typed Any, like gsDeleteNoteLiveData, so the data has no fixed shape here.
     */
    val submitMyFileWorkLiveData = SingleLiveEvent<BaseModel<Any>>()
    val gsAgreementListLiveData = SingleLiveEvent<BaseModel<GSAgreementData>>()
    /**
     * This shares GSCourseLiveTableData with gsCourseLiveTableLiveData. A separate event keeps
     * study-log replies apart from the live table.
     */
    val gsStudyLogLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    val gsStudyLogListLiveData = SingleLiveEvent<BaseModel<GSStudyLogList>>()
}
