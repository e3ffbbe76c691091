/*
 * Wraps the postgraduate-course endpoints in suspend functions. Each one passes a deferred request
 * lambda and a caller-owned MutableLiveData to requestWithFlow, which it inherits from
 * CommonRepository. No method returns data or keeps state of its own. The response, wrapped in
 * BaseModel, reaches callers only through the LiveData they pass in, so a caller must observe that
 * LiveData and call these methods from a coroutine. The parameter map is forwarded untouched, with
 * no checks or defaults, so an empty or partial map reaches the request as is. Two request
 * functions, for saving a note and submitting homework, sit at the end of the file and call
 * RetrofitClient.newService directly.
 */
package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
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
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Declares no fields, so one instance carries nothing between calls. Every method relies only on
 * requestWithFlow and the request function it names.
 */
class GSRepository : CommonRepository() {
    /**
     * Loads GSCourseHomeData. The LiveData's type argument is the BaseModel payload that the
     * observing screen will receive.
     */
    suspend fun getGSCourseHome(
        loginLiveData: MutableLiveData<BaseModel<GSCourseHomeData>>,
        parameter: Map<String, Any>
    ) {
        // The request is passed as a lambda, not as its result, so nothing is sent while this line
        // is built. requestWithFlow decides when to run it.
        requestWithFlow(
            { getGSCourseHomeRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Follows the same pattern as the home call; only the endpoint and the payload type change.
     */
    suspend fun getGSCourseDetails(
        loginLiveData: MutableLiveData<BaseModel<GSCourseDetailsData>>,
        parameter: Map<String, Any>
    ) {
        // The lambda captures parameter, so a map that the caller changes before requestWithFlow
        // runs the lambda is sent in its changed state.
        requestWithFlow(
            { getGSCourseDetailsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSLiveTokenData through the caller's LiveData and returns nothing itself.
     */
    suspend fun getGSCourseLiveToken(
        loginLiveData: MutableLiveData<BaseModel<GSLiveTokenData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCourseLiveTokenRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The list call delivers GSTeacherCommentData. The info call below uses a different type,
     * GSTeacherScoreData, so the two need separate LiveData objects.
     */
    suspend fun getGSCourseTeacherCommentList(
        loginLiveData: MutableLiveData<BaseModel<GSTeacherCommentData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCourseTeacherCommentListRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSCourseTeacherCommentInfo(
        loginLiveData: MutableLiveData<BaseModel<GSTeacherScoreData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCourseTeacherCommentInfoRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Shares GSCommentSaveData with saveCourseTeacherComment, so one observer type can show either
     * the fetched comment or the reply to a save.
     */
    suspend fun getGSCourseTeacherMyCommentInfo(
        loginLiveData: MutableLiveData<BaseModel<GSCommentSaveData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCourseTeacherMyCommentInfoRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Loads GSCommentQuestionnaireData, the only method here that uses this type.
     */
    suspend fun getGSCourseTeacherQuestionnaires(
        loginLiveData: MutableLiveData<BaseModel<GSCommentQuestionnaireData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCourseTeacherQuestionnairesRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Sends the comment through the map with no field checks here; any missing fields reach the
     * request as is.
     */
    suspend fun saveCourseTeacherComment(
        loginLiveData: MutableLiveData<BaseModel<GSCommentSaveData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { saveCourseTeacherCommentRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSVideoFileData for the id-bearing map the caller supplies.
     */
    suspend fun getVideoById(
        loginLiveData: MutableLiveData<BaseModel<GSVideoFileData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getVideoByIdRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The list, chapter and times calls all deliver GSSiftCourseData. The payload type alone does
     * not tell an observer which of the three ran.
     */
    suspend fun getSiftCourseList(
        loginLiveData: MutableLiveData<BaseModel<GSSiftCourseData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSiftCourseListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Same payload type as getSiftCourseList; only the request lambda differs.
     */
    suspend fun getSiftCourseChapterList(
        loginLiveData: MutableLiveData<BaseModel<GSSiftCourseData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSiftCourseChapterListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The third GSSiftCourseData call in this group.
     */
    suspend fun getSiftCourseTimesList(
        loginLiveData: MutableLiveData<BaseModel<GSSiftCourseData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSiftCourseTimesListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The bank list and the bank details below use different payload types, GSQuestionBankData and
     * GSQuestionBankDetailsData.
     */
    suspend fun getQuestionBankList(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionBankData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getQuestionBankListRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getQuestionBankDetails(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionBankDetailsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getQuestionBankDetailsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Shares GSCourseChapterExerciseData with getSmartAssembleVolumesChapterList, so both chapter
     * lists can reuse one observer type.
     */
    suspend fun getChapterExerciseList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseChapterExerciseData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getChapterExerciseListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSMockTestData.
     */
    suspend fun getMockTestList(
        loginLiveData: MutableLiveData<BaseModel<GSMockTestData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getMockTestListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSCourseMaterialData.
     */
    suspend fun getGSMaterialList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseMaterialData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMaterialListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * One of several calls that deliver GSQuestionMultiViewData, together with the question
     * details, test, collect and wrong-exercise item calls.
     */
    suspend fun getGSQuestionItem(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSQuestionItemRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSQuestionDetailsItem(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSQuestionDetailsItemRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * One of several calls that deliver GSQuestionIdsData, together with the details, collect and
     * wrong-exercise id calls.
     */
    suspend fun getGSQuestionIds(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionIdsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSQuestionIdsRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSQuestionDetailsIds(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionIdsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSQuestionDetailsIdsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Submits one answer and receives a single GSQuestionMultiViewItem, the same type as the test
     * and wrong-exercise submits.
     */
    suspend fun gSQuestionSubmit(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewItem>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { gSQuestionSubmitRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSQuestionAddCollectData for the collect request.
     */
    suspend fun gSQuestionCollect(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionAddCollectData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { gSQuestionCollectRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Same payload type as getChapterExerciseList; only the endpoint differs.
     */
    suspend fun getSmartAssembleVolumesChapterList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseChapterExerciseData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSmartAssembleVolumesChapterListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSCourseSmartChapterTypeData.
     */
    suspend fun getSmartAssembleVolumesChapterType(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartChapterTypeData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSmartAssembleVolumesChapterTypeRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * One of six answer-sheet calls that deliver GSCourseSmartAnswerSheetsData. The others are
     * mock test, general, my-test details, course task and my-work.
     */
    suspend fun getSmartAssembleVolumesAnswerSheets(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getSmartAssembleVolumesAnswerSheetsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Same answer-sheet payload type as the smart-assemble call above.
     */
    suspend fun getMockTestAnswerSheets(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getMockTestAnswerSheetsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSQuestionMultiViewData, like getGSQuestionItem.
     */
    suspend fun getTestQuestions(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getTestQuestionsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Sends one test answer and receives a GSQuestionMultiViewItem.
     */
    suspend fun gSQuestionTestSubmit(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewItem>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { gSQuestionTestSubmitRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Shares GSCourseQuestionSubmitData with getQuestionTestResult, so the reply to submitting
     * everything and a later result fetch look the same to an observer.
     */
    suspend fun gSQuestionTestSubmitAll(
        loginLiveData: MutableLiveData<BaseModel<GSCourseQuestionSubmitData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { gSQuestionTestSubmitAllRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSSmartHistoryData.
     */
    suspend fun getGSSmartHistory(
        loginLiveData: MutableLiveData<BaseModel<GSSmartHistoryData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSSmartHistoryRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSAnswerSheets(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSAnswerSheetsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Shares GSCourseCollectData with both wrong-exercise list calls, so all three lists can reuse
     * one observer type.
     */
    suspend fun getGSCollectCourseList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseCollectData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCollectCourseListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The ids call below pairs with this item call for collected questions; each delivers its own
     * payload type.
     */
    suspend fun getGSCollectQuestionItem(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCollectQuestionItemRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSCollectQuestionIds(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionIdsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSCollectQuestionIdsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Shares GSCourseLiveTableData with getGSStudyLog further down.
     */
    suspend fun getGSLiveCourseTable(
        loginLiveData: MutableLiveData<BaseModel<GSCourseLiveTableData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSLiveCourseTableRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSCourseLiveListData.
     */
    suspend fun getGSLiveCourseList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseLiveListData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSLiveCourseListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Same payload type as gSQuestionTestSubmitAll.
     */
    suspend fun getQuestionTestResult(
        loginLiveData: MutableLiveData<BaseModel<GSCourseQuestionSubmitData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getQuestionTestResultRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The wrong-exercise list and history list share GSCourseCollectData; only the request lambda
     * tells them apart.
     */
    suspend fun getGSWrongExerciseList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseCollectData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseListRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSWrongExerciseHistoryList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseCollectData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseHistoryListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The current and history id calls both deliver GSQuestionIdsData.
     */
    suspend fun getGSWrongExerciseDetailsIds(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionIdsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseDetailsIdsRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSWrongExerciseHistoryDetailsIds(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionIdsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseHistoryDetailsIdsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The current and history item calls both deliver GSQuestionMultiViewData.
     */
    suspend fun getGSWrongExerciseDetailsItem(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseDetailsItemRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getGSWrongExerciseHistoryDetailsItem(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSWrongExerciseHistoryDetailsItemRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Submits an answer from the wrong-exercise flow and receives a single
     * GSQuestionMultiViewItem.
     */
    suspend fun gSWrongExerciseSubmit(
        loginLiveData: MutableLiveData<BaseModel<GSQuestionMultiViewItem>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { gSWrongExerciseSubmitRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Delivers GSCourseChangeData for the user's course list.
     */
    suspend fun getGSMyCourseList(
        loginLiveData: MutableLiveData<BaseModel<GSCourseChangeData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyCourseListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The list call delivers GSNoteListData. saveGSMyNote delivers a single GSNoteItemData.
     */
    suspend fun getGSMyNoteList(
        loginLiveData: MutableLiveData<BaseModel<GSNoteListData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyNoteListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Runs saveGSMyNoteRequest, shown at the end of this file, which calls
     * RetrofitClient.newService.saveGSMyNote with the same map.
     */
    suspend fun saveGSMyNote(
        loginLiveData: MutableLiveData<BaseModel<GSNoteItemData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { saveGSMyNoteRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The payload is typed Any, so observers get no typed data beyond the BaseModel wrapper.
     */
    suspend fun deleteGSNote(
        loginLiveData: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { deleteGSNoteRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * The list call delivers GSMyTestListData. The details call below delivers GSMyTestItemData.
     */
    suspend fun getMyTestList(
        loginLiveData: MutableLiveData<BaseModel<GSMyTestListData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getMyTestListRequest(parameter) },
            loginLiveData
        )
    }

    suspend fun getMyTestDetailsList(
        loginLiveData: MutableLiveData<BaseModel<GSMyTestItemData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getMyTestDetailsListRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Answer sheets for my-test details, using the shared GSCourseSmartAnswerSheetsData type.
     */
    suspend fun getMyTestDetailsAnswerSheets(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getMyTestDetailsAnswerSheetsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * Answer sheets for a course task, also using GSCourseSmartAnswerSheetsData.
     */
    suspend fun getCourseTaskAnswerSheets(
        loginLiveData: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getCourseTaskAnswerSheetsRequest(parameter) },
            loginLiveData
        )
    }

    /**
     * From here on the LiveData parameter is named data; it plays the same role as loginLiveData
     * above.
     */
    suspend fun getGSMyTestNumber(
        data: MutableLiveData<BaseModel<GSMyTestNumberData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyTestNumberRequest(parameter) },
            data
        )
    }

    /**
     * Shares GSMyTestNumberData with getGSMyTestNumber, so test and work counts can reuse one
     * observer type.
     */
    suspend fun getGSMyWorkNumber(
        data: MutableLiveData<BaseModel<GSMyTestNumberData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyWorkNumberRequest(parameter) },
            data
        )
    }

    /**
     * The work list delivers GSMyWorkListData. The details call delivers one GSMyWorkListItem.
     */
    suspend fun getGSMyWorkList(
        data: MutableLiveData<BaseModel<GSMyWorkListData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyWorkListRequest(parameter) },
            data
        )
    }

    suspend fun getGSMyWorkDetails(
        data: MutableLiveData<BaseModel<GSMyWorkListItem>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyWorkDetailsRequest(parameter) },
            data
        )
    }

    /**
     * Answer sheets for a work item, in the shared answer-sheet type.
     */
    suspend fun getGSMyWorkAnswerSheets(
        data: MutableLiveData<BaseModel<GSCourseSmartAnswerSheetsData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSMyWorkAnswerSheetsRequest(parameter) },
            data
        )
    }

    /**
     * Runs submitGSMyFileWorkRequest, shown below, which calls
     * RetrofitClient.newService.submitGSMyFileWork. The reply payload is typed Any.
     */
    suspend fun submitGSMyFileWork(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { submitGSMyFileWorkRequest(parameter) },
            data
        )
    }

    /**
     * Delivers GSAgreementData. GSAgreementListActivity requests it with a course_id entry.
     */
    suspend fun getGSAgreement(
        data: MutableLiveData<BaseModel<GSAgreementData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSAgreementRequest(parameter) },
            data
        )
    }

    /**
     * Delivers GSCourseLiveTableData, the same type as getGSLiveCourseTable, so an observer of
     * that type can take either result.
     */
    suspend fun getGSStudyLog(
        data: MutableLiveData<BaseModel<GSCourseLiveTableData>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSStudyLogRequest(parameter) },
            data
        )
    }

    /**
     * Delivers GSStudyLogList.
     */
    suspend fun getGSStudyLogList(
        data: MutableLiveData<BaseModel<GSStudyLogList>>,
        parameter: Map<String, Any>
    ) {
        requestWithFlow(
            { getGSStudyLogListRequest(parameter) },
            data
        )
    }
}

/**
 * 保存研究生笔记
 */
suspend fun saveGSMyNoteRequest(parameter: Map<String, Any>): BaseModel<GSNoteItemData> =
    RetrofitClient.newService.saveGSMyNote(parameter)

/**
 * 提交作业
 */
suspend fun submitGSMyFileWorkRequest(parameter: Map<String, Any>): BaseModel<Any> =
    RetrofitClient.newService.submitGSMyFileWork(parameter)
