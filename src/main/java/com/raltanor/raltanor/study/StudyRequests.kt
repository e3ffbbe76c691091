/*
 * Each function takes Map<String, *>, so view models may put null values in the map. It converts
 * the map with asBody, an unchecked cast with no copy, and calls the NewApiService endpoint of the
 * same name. The result type is the one that endpoint declares in BaseModel. Callers must run
 * these inside a coroutine.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.AddOrEditTeacherHeadComment
import com.raltanor.libs_base.net.CourseGoodsBeforeOrder
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.QuestionTestHistory
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyHomeBiGuoListData
import com.raltanor.libs_base.net.TestInfoData
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.net.WeakNessData

/**
 * The study requests that had no function of their own. Like the others, each suspends until the
 * service answers and lets its errors reach the caller.
 */
suspend fun putPracticeAnswerRequest(parameter: Map<String, *>): BaseModel<PutAnswerData> =
    RetrofitClient.newService.putPracticeAnswer(parameter.asBody())

/**
 * Wrong-test, practice, weakness and chapter answers all return PutAnswerData.
 */
suspend fun putWrongTestAnswerRequest(parameter: Map<String, *>): BaseModel<PutAnswerData> =
    RetrofitClient.newService.putWrongTestAnswer(parameter.asBody())

/**
 * Test info and test result are separate requests with separate types.
 */
suspend fun getTestInfoRequest(parameter: Map<String, *>): BaseModel<TestInfoData> =
    RetrofitClient.newService.getTestInfo(parameter.asBody())

suspend fun getTestResultRequest(parameter: Map<String, *>): BaseModel<TestResultData> =
    RetrofitClient.newService.getTestResult(parameter.asBody())

/**
 * The test record comes back as QuestionTestHistory.
 */
suspend fun getTestRecordRequest(parameter: Map<String, *>): BaseModel<QuestionTestHistory> =
    RetrofitClient.newService.getTestRecord(parameter.asBody())

/**
 * Submitting an examination returns TestResultData, the same type that getTestResultRequest
 * returns.
 */
suspend fun putTestExaminationRequest(parameter: Map<String, *>): BaseModel<TestResultData> =
    RetrofitClient.newService.putTestExamination(parameter.asBody())

/**
 * The weakness notes and the weakness info use different types: WeakNessData and PracticeData.
 */
suspend fun getWeaknessNotesRequest(parameter: Map<String, *>): BaseModel<WeakNessData> =
    RetrofitClient.newService.getWeaknessNotes(parameter.asBody())

suspend fun getWeaknessInfoRequest(parameter: Map<String, *>): BaseModel<PracticeData> =
    RetrofitClient.newService.getWeaknessInfo(parameter.asBody())

suspend fun putWeaknessAnswerRequest(parameter: Map<String, *>): BaseModel<PutAnswerData> =
    RetrofitClient.newService.putWeaknessAnswer(parameter.asBody())

/**
 * Adding and editing a chapter comment both return LiveCommentListData.
 */
suspend fun addChapterCommentRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.addChapterComment(parameter.asBody())

suspend fun editChapterCommentRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.editChapterComment(parameter.asBody())

/**
 * A chapter question answer shares PutAnswerData with the other answer submissions.
 */
suspend fun putChapterQuestionRequest(parameter: Map<String, *>): BaseModel<PutAnswerData> =
    RetrofitClient.newService.putChapterQuestion(parameter.asBody())

/**
 * Course-goods comments also return LiveCommentListData, for both add and edit.
 */
suspend fun addCourseGoodsCommentRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.addCourseGoodsComment(parameter.asBody())

suspend fun editCourseGoodsCommentRequest(parameter: Map<String, *>): BaseModel<LiveCommentListData> =
    RetrofitClient.newService.editCourseGoodsComment(parameter.asBody())

/**
 * The pre-order data and the created order have distinct types: CourseGoodsBeforeOrder and
 * CourseGoodsOrderCreate.
 */
suspend fun beforeCourseGoodsOrderRequest(parameter: Map<String, *>): BaseModel<CourseGoodsBeforeOrder> =
    RetrofitClient.newService.beforeCourseGoodsOrder(parameter.asBody())

suspend fun courseGoodsOrderCreateRequest(parameter: Map<String, *>): BaseModel<CourseGoodsOrderCreate> =
    RetrofitClient.newService.courseGoodsOrderCreate(parameter.asBody())

/**
 * One request covers both adding and editing a teacher comment.
 */
suspend fun addOrEditTeacherCommentRequest(parameter: Map<String, *>): BaseModel<AddOrEditTeacherHeadComment> =
    RetrofitClient.newService.addOrEditTeacherComment(parameter.asBody())

/**
 * Adding and editing an address both return LocationItemData.
 */
suspend fun addMyNewAddressRequest(parameter: Map<String, *>): BaseModel<LocationItemData> =
    RetrofitClient.newService.addMyNewAddress(parameter.asBody())

suspend fun editMyAddressRequest(parameter: Map<String, *>): BaseModel<LocationItemData> =
    RetrofitClient.newService.editMyAddress(parameter.asBody())

/**
 * The purchased course list comes back as StudyHomeBiGuoListData.
 */
suspend fun getBuyBiguoCourseListRequest(parameter: Map<String, *>): BaseModel<StudyHomeBiGuoListData> =
    RetrofitClient.newService.getBuyBiguoCourseList(parameter.asBody())
