/*
 * Top-level suspend functions, each a thin wrapper over one RetrofitClient.newService endpoint, so
 * callers must run them inside a coroutine. Each returns the service's BaseModel typed for its
 * endpoint and adds no error handling, so a network or parsing failure reaches the calling
 * coroutine. The parameter maps are Map<String, Any>, so unlike the study requests they cannot
 * carry null values.
 */
package com.raltanor.raltanor.postgraduate

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAgreementData
import com.raltanor.libs_base.net.GSCommentQuestionnaireData
import com.raltanor.libs_base.net.GSCommentSaveData
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSCourseCollectData
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseHomeData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSLiveTokenData
import com.raltanor.libs_base.net.GSQuestionAddCollectData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.GSTeacherCommentData
import com.raltanor.libs_base.net.GSTeacherScoreData
import com.raltanor.libs_base.net.RetrofitClient

// The GSRepository requests that had no one-function file: each passes the map unchanged to the
// NewApiService call of the same name.

suspend fun getGSCourseHomeRequest(parameter: Map<String, Any>): BaseModel<GSCourseHomeData> =
    RetrofitClient.newService.getGSCourseHome(parameter)

/**
 * Course details are fetched separately from the home data, each with its own result type.
 */
suspend fun getGSCourseDetailsRequest(parameter: Map<String, Any>): BaseModel<GSCourseDetailsData> =
    RetrofitClient.newService.getGSCourseDetails(parameter)

/**
 * The live token has its own request and its own GSLiveTokenData type.
 */
suspend fun getGSCourseLiveTokenRequest(parameter: Map<String, Any>): BaseModel<GSLiveTokenData> =
    RetrofitClient.newService.getGSCourseLiveToken(parameter)

/**
 * The teacher comment list and the score info are different requests with different result types.
 */
suspend fun getGSCourseTeacherCommentListRequest(parameter: Map<String, Any>): BaseModel<GSTeacherCommentData> =
    RetrofitClient.newService.getGSCourseTeacherCommentList(parameter)

suspend fun getGSCourseTeacherCommentInfoRequest(parameter: Map<String, Any>): BaseModel<GSTeacherScoreData> =
    RetrofitClient.newService.getGSCourseTeacherCommentInfo(parameter)

/**
 * The user's own comment comes back as GSCommentSaveData, the same type used for a saved comment.
 */
suspend fun getGSCourseTeacherMyCommentInfoRequest(parameter: Map<String, Any>): BaseModel<GSCommentSaveData> =
    RetrofitClient.newService.getGSCourseTeacherMyCommentInfo(parameter)

suspend fun getGSCourseTeacherQuestionnairesRequest(parameter: Map<String, Any>): BaseModel<GSCommentQuestionnaireData> =
    RetrofitClient.newService.getGSCourseTeacherQuestionnaires(parameter)

suspend fun getChapterExerciseListRequest(parameter: Map<String, Any>): BaseModel<GSCourseChapterExerciseData> =
    RetrofitClient.newService.getChapterExerciseList(parameter)

/**
 * Single-question submit, test submit and wrong-exercise submit all return one
 * GSQuestionMultiViewItem.
 */
suspend fun gSQuestionSubmitRequest(parameter: Map<String, Any>): BaseModel<GSQuestionMultiViewItem> =
    RetrofitClient.newService.gSQuestionSubmit(parameter)

suspend fun gSQuestionCollectRequest(parameter: Map<String, Any>): BaseModel<GSQuestionAddCollectData> =
    RetrofitClient.newService.gSQuestionCollect(parameter)

suspend fun gSQuestionTestSubmitRequest(parameter: Map<String, Any>): BaseModel<GSQuestionMultiViewItem> =
    RetrofitClient.newService.gSQuestionTestSubmit(parameter)

/**
 * Submitting a whole test returns GSCourseQuestionSubmitData rather than a single question item.
 */
suspend fun gSQuestionTestSubmitAllRequest(parameter: Map<String, Any>): BaseModel<GSCourseQuestionSubmitData> =
    RetrofitClient.newService.gSQuestionTestSubmitAll(parameter)

/**
 * This answer sheet and the course task sheet share the GSCourseSmartAnswerSheetsData type.
 */
suspend fun getGSAnswerSheetsRequest(parameter: Map<String, Any>): BaseModel<GSCourseSmartAnswerSheetsData> =
    RetrofitClient.newService.getGSAnswerSheets(parameter)

suspend fun getGSCollectCourseListRequest(parameter: Map<String, Any>): BaseModel<GSCourseCollectData> =
    RetrofitClient.newService.getGSCollectCourseList(parameter)

/**
 * Collected questions come as ids from one request and as item data from another.
 */
suspend fun getGSCollectQuestionItemRequest(parameter: Map<String, Any>): BaseModel<GSQuestionMultiViewData> =
    RetrofitClient.newService.getGSCollectQuestionItem(parameter)

suspend fun getGSCollectQuestionIdsRequest(parameter: Map<String, Any>): BaseModel<GSQuestionIdsData> =
    RetrofitClient.newService.getGSCollectQuestionIds(parameter)

/**
 * Uses the same per-question return type as the other submit requests.
 */
suspend fun gSWrongExerciseSubmitRequest(parameter: Map<String, Any>): BaseModel<GSQuestionMultiViewItem> =
    RetrofitClient.newService.gSWrongExerciseSubmit(parameter)

/**
 * The result is BaseModel<Any>, so the body is not parsed into a typed object.
 */
suspend fun deleteGSNoteRequest(parameter: Map<String, Any>): BaseModel<Any> =
    RetrofitClient.newService.deleteGSNote(parameter)

suspend fun getCourseTaskAnswerSheetsRequest(parameter: Map<String, Any>): BaseModel<GSCourseSmartAnswerSheetsData> =
    RetrofitClient.newService.getCourseTaskAnswerSheets(parameter)

/**
 * The agreement has its own endpoint and GSAgreementData type.
 */
suspend fun getGSAgreementRequest(parameter: Map<String, Any>): BaseModel<GSAgreementData> =
    RetrofitClient.newService.getGSAgreement(parameter)
