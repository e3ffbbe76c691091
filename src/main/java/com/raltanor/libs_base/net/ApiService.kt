/*
 * Declares the app's server endpoints for Retrofit as suspend functions: login and account-removal
 * codes, user profile and avatar, majors, subjects and courses, practice and exam questions with
 * their answers and history, weakness and review records, feedback, and study logs. Every call is
 * a POST. Calls with arguments are form-encoded, with each @Field sent under its quoted name and
 * Int values written as decimal text, while the avatar upload sends a list of multipart parts.
 * Each call returns its payload wrapped in BaseResp and parsed by the converter that the Retrofit
 * instance is built with.
 */
package com.raltanor.libs_base.net

import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService
{
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("users/loginCode")
    suspend fun getLoginCode(@Field("tel")tel:String): BaseResp<List<String>>
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("users/login")
    suspend fun login(@Field("tel")tel:String,@Field("code")code:String): BaseResp<LoginData>

    /**
     * 注销账号验证码
     */
    @FormUrlEncoded
    @POST("users/destroyCode")
    suspend fun destroyCode(@Field("tel")tel:String): BaseResp<List<String>>

    /**
     * 用户注销申请
     */
    @FormUrlEncoded
    @POST("users/destroyUserApply")
    suspend fun destroyUserApply(@Field("tel")tel:String,@Field("code")code:String,@Field("purpose")purpose:String): BaseResp<List<String>>

    /**
     * 用户信息
     */
    @POST("users/info")
    suspend fun getUserInfo(): BaseResp<UserInfo>

    /**
     * 专业列表
     */
    @FormUrlEncoded
    @POST("/userMajor")
    suspend fun getUserMajor(@Field("region")region:String): BaseResp<List<MajorInfo>>

    /**
     * 专业对应科目列表
     */
    @FormUrlEncoded
    @POST("course/user_subject_list")
    suspend fun getSubjectList(@Field("layer")layer:String): BaseResp<List<SubjectListData>>

    /**
     * 课程中心列表
     */
    @FormUrlEncoded
    @POST("course/curriculum_test_list")
    suspend fun getSubjectCentreList(@Field("curriculum_id")curriculum_id:String,@Field("major_id")major_id:String,@Field("subject_id")subject_id:String): BaseResp<List<SubjectCentreList>>

    /**
     * 课程中心报名
     */
    @FormUrlEncoded
    @POST("course/courseStart")
    suspend fun signCentre(@Field("curriculum_id")curriculum_id:String,@Field("major_id")major_id:String,@Field("subject_id")subject_id:String): BaseResp<List<String>>

    /**
     * 获取课程
     */
    @FormUrlEncoded
    @POST("course/new_subject_course")
    suspend fun getSubjectCourse(@Field("major_id")major_id:String,@Field("subject_id")subject_id:String,@Field("region")region:String): BaseResp<List<SubjectCourseInfo>>

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("course/user_course_subject")
    suspend fun getSubjectCourseDetails(@Field("major_id")major_id:String,@Field("subject_id")subject_id:String,@Field("region")region:String): BaseResp<SubjectCourseDetails>

    /**
     * 课程纠错
     */
    @FormUrlEncoded
    @POST("course/putCorrect")
    suspend fun putCorrect(@Field("content")content:String,@Field("type")type:String,@Field("type_id")type_id:String,@Field("about_id")about_id:String): BaseResp<List<String>>

    /**
     * 章节测试测试信息
     */
    @FormUrlEncoded
    @POST("course/testInfo")
    suspend fun getTestInfo(@Field("test_id")test_id:String): BaseResp<TestInfoData>

    /**
     * 每日一练
     */
    @FormUrlEncoded
    @POST("question/getPractice")
    suspend fun getPractice(@Field("curriculum_id")curriculum_id:String): BaseResp<List<PracticeData>>


    /**
     * 提交每日一练
     */
    @FormUrlEncoded
    @POST("question/putPractice")
    suspend fun getTestResult(@Field("subject_id")subject_id:String,@Field("curriculum_id")curriculum_id:String,
                              @Field("questions")questions:String,@Field("answers_type")answers_type:String,
                              @Field("answers")answers:String,@Field("answers_sel")answers_sel:String,
                              @Field("corrects")corrects:String,@Field("times")times:String,
                              @Field("start_time")start_time:String): BaseResp<TestResultData>

    /**
     * 每日一练答题
     */
    @FormUrlEncoded
    @POST("question/practiceAnswer")
    suspend fun putPracticeAnswer(@Field("subject_id")subject_id:String,@Field("questions_id")questions_id:String,
                                  @Field("answers")answers:String,@Field("answers_sel")answers_sel:String
    ): BaseResp<PutAnswerData>

    /**
     * 获取每日一练历史
     */
    @FormUrlEncoded
    @POST("question/practiceResult")
    suspend fun getPracticeHistory(@Field("subject_id")subject_id:String,@Field("curriculum_id")curriculum_id:String): BaseResp<List<PracticeData>>

    /**
     * 获取复习中心数据
     */
    @FormUrlEncoded
    @POST("question/getReview")
    suspend fun getQuestionReview(@Field("major_id")major_id:String,@Field("subject_id")subject_id:String,
                                  @Field("type")type:String,@Field("pageSize")pageSize:Int): BaseResp<List<PracticeData>>

    /**
     * 获取复习中心历史
     */
    @FormUrlEncoded
    @POST("users_consolidate_practice/reviewHistoryMistake")
    suspend fun getReviewHistory(@Field("subject_id")subject_id:String,
                                  @Field("page")page:Int,@Field("pageSize")pageSize:Int): BaseResp<WrongTestHistory>

    /**
     * 获取试题
     */
    @FormUrlEncoded
    @POST("question/getExamination")
    suspend fun getTestExamination(@Field("subject_id")subject_id:String,@Field("type")type:Int): BaseResp<List<PracticeData>>

    /**
     * 提交试题答案
     */
    @FormUrlEncoded
    @POST("question/putExamination")
    suspend fun putTestExamination(@Field("subject_id")subject_id:String,@Field("type")type:Int,
                                   @Field("questions")questions:String,@Field("start_time")start_time:String,
                                   @Field("answers")answers:String,@Field("times")times:String,
                                   @Field("answers_sel")answers_sel:String,@Field("real_question_time")real_question_time:String): BaseResp<TestResultData>

    /**
     * 获取弱点试题
     */
    @FormUrlEncoded
    @POST("question/getWeaknessInfo")
    suspend fun getWeaknessInfo(@Field("test_id")test_id:String): BaseResp<PracticeData>

    /**
     * 提交弱点试题答案
     */
    @FormUrlEncoded
    @POST("question/weaknessAnswer")
    suspend fun putWeaknessAnswer(@Field("subject_id")subject_id:String,@Field("questions_id")questions_id:String,
                                  @Field("answers")answers:String,@Field("answers_sel")answers_sel:String
                                  ,@Field("start_time")start_time:String): BaseResp<PutAnswerData>

    /**
     * 获取试题历史
     */
    @FormUrlEncoded
    @POST("custom/getTestRecord")
    suspend fun getTestRecord(@Field("subject_id")subject_id:String,@Field("type")type:Int,@Field("page")page:Int,@Field("pageSize")pageSize:Int): BaseResp<QuestionTestHistory>

    /**
     * 获取历史回顾试题
     */
    @FormUrlEncoded
    @POST("custom/backtrack")
    suspend fun getTestHistoryDetails(@Field("record_id")record_id:String): BaseResp<List<PracticeData>>

    /**
     * 获取弱点记录
     */
    @FormUrlEncoded
    @POST("custom/getWeakness")
    suspend fun getWeaknessNotes(@Field("subject_id")subject_id:String,@Field("page")page:Int,@Field("pageSize")pageSize:Int): BaseResp<WeakNessData>

    /**
     * 更换用户头像
     */
    @Multipart
    @POST("users/updateUser")
    suspend fun updateUserHeadImg(@Part partList:List<MultipartBody.Part>): BaseResp<UserInfo>

    /**
     * 获取主观题列表
     */
    @FormUrlEncoded
    @POST("question/subjective_list")
    suspend fun getReviewQuestionList(@Field("subject_id")subject_id:String,@Field("major_id")major_id:String,@Field("region")region:String,
                                      @Field("page")page:Int,@Field("pageSize")pageSize:Int): BaseResp<ReviewQuestionList>

    /**
     * 主观题详情
     */
    @FormUrlEncoded
    @POST("Question/subjective_info")
    suspend fun getSubjectiveDetails(@Field("subject_id")subject_id:String,
                                     @Field("subjective_id")curriculum_id:String,
                                     @Field("start_time")start_time:String=""
    ): BaseResp<SubjectiveDetailsData>


    /**
     * 获取意见反馈类型
     */
    @POST("index/get_feedback_type")
    suspend fun feedbackList():BaseResp<List<FeedbackListData>>

    /**
     * 意见反馈提交
     */
    @FormUrlEncoded
    @POST("index/userFeedback")
    suspend fun submitFeedback(@Field("content")content:String,@Field("feedback_id")feedback_id:String):BaseResp<List<String>>

    /**
     * 获取问题列表
     */
    @POST("statistics/problem")
    suspend fun problemList():BaseResp<List<ProblemListData>>

    /**
     * 获取声明列表
     */
    @POST("statistics/statement")
    suspend fun statementList():BaseResp<List<ProblemListData>>

    /**
     * 统计学习日志
     */
    @FormUrlEncoded
    @POST("custom/recordStudyLog")
    suspend fun recordStudyLog(@Field("subject_id")subject_id:String,@Field("curriculum_id")curriculum_id:String,
        @Field("study_time")study_time:String,@Field("question_number")question_number:String,
        @Field("chapter_number")chapter_number:String):BaseResp<List<String>>

    /**
     * 获取学习日志详情
     */
    @FormUrlEncoded
    @POST("custom/studyLogInfo")
    suspend fun getStudyLogInfo(@Field("year")year:String,@Field("month")month:String,
                                  @Field("day")day:String,@Field("page")page:Int,@Field("pageSize")pageSize:Int):BaseResp<StudyLogListData>

    /**
     * 获取学习日志
     */
    @FormUrlEncoded
    @POST("custom/studyLog")
    suspend fun getStudyLog(@Field("year")year:String):BaseResp<List<String>>
    /**
     * 获取今日学习统计信息
     */
    @POST("custom/todayStudyStatistics")
    suspend fun getTodayStudyInfo():BaseResp<TodayStudyInfo>
}
