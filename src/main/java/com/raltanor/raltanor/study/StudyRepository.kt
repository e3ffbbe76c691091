/*
 * Collects the study feature's requests for subjects and centres, practice and mock exams,
 * wrong-question review, chapter and course-goods comments and scores, sign-in, purchased courses
 * and live sessions, course-goods orders, delivery addresses and question search behind one
 * CommonRepository subclass. A coroutine caller supplies a MutableLiveData typed to the BaseModel
 * payload it expects, plus a parameter map. The method pairs the request function named after it
 * with that LiveData in a call to the inherited requestWithFlow. The class declares no fields, so
 * instances carry nothing from one call to the next, and no method here requires another to have
 * run first.
 */
package com.raltanor.raltanor.study

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.AddOrEditTeacherHeadComment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BuyCourseListData
import com.raltanor.libs_base.net.BuyLiveListData
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.CourseGoodsBeforeOrder
import com.raltanor.libs_base.net.CourseGoodsDetailsData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.CourseTagData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.net.MyBuyCourseData
import com.raltanor.libs_base.net.ParseDetailsData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.net.QuestionTestHistory
import com.raltanor.libs_base.net.ReviewQuestionList
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.net.SearchTestCenterData
import com.raltanor.libs_base.net.SiftMyBuyLiveSubjectListData
import com.raltanor.libs_base.net.SignInCalendarData
import com.raltanor.libs_base.net.SignInData
import com.raltanor.libs_base.net.SignInTotalInfoData
import com.raltanor.libs_base.net.StudyHomeBiGuoListData
import com.raltanor.libs_base.net.StudyHomeMyData
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.net.SubjectCentreList
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.SubjectCourseInfo
import com.raltanor.libs_base.net.SubjectDetailsData
import com.raltanor.libs_base.net.SubjectLibMajorData
import com.raltanor.libs_base.net.SubjectLibRegionAndLevelData
import com.raltanor.libs_base.net.SubjectListData
import com.raltanor.libs_base.net.SubjectiveDetailsData
import com.raltanor.libs_base.net.TeacherHeadScoresData
import com.raltanor.libs_base.net.TestInfoData
import com.raltanor.libs_base.net.TestResultData
import com.raltanor.libs_base.net.WeakNessData
import com.raltanor.libs_base.net.WrongTestHistory

/**
 * Every method here has the same shape. The parameter map goes unchanged to the matching top-level
 * xRequest function, whose call is wrapped in a lambda and passed to requestWithFlow together with
 * the caller's LiveData. No key is checked, added or defaulted here, and Map<String, *> allows null
 * values, so whatever the caller puts in reaches the request function as is. The methods return Unit, so callers can
 * only read an outcome from the LiveData they pass in. Each one is suspend and must be called from
 * a coroutine.
 */
class StudyRepository : CommonRepository() {

    /**
     * The payload is a list, so only a LiveData declared as BaseModel<List<SubjectCourseInfo>>
     * compiles here; a LiveData for a single SubjectCourseInfo is rejected at compile time.
     */
    suspend fun getSubjectCourse(
        data: MutableLiveData<BaseModel<List<SubjectCourseInfo>>>,
        parameter: Map<String, *>
    ) {
        // The braces build a lambda: getSubjectCourseRequest is not invoked on this line, only
        // handed over, so whether and when the request runs is decided inside requestWithFlow.
        requestWithFlow({ getSubjectCourseRequest(parameter) }, data)
    }

    /**
     * This is the single-object counterpart of getSubjectCourse: the payload is one
     * SubjectDetailsData rather than a list, so the two methods cannot share a LiveData.
     */
    suspend fun getSubjectDetails(
        data: MutableLiveData<BaseModel<SubjectDetailsData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getSubjectDetailsRequest(parameter) }, data)
    }


    /**
     * Like getSubjectCourse, this method takes a list payload, so an empty result arrives as an
     * empty List inside the BaseModel rather than as a separate type.
     */
    suspend fun getSubjectCentreList(
        data: MutableLiveData<BaseModel<List<SubjectCentreList>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getSubjectCentreListRequest(parameter) }, data)
    }


    suspend fun getSubjectList(
        data: MutableLiveData<BaseModel<List<SubjectListData>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getSubjectListRequest(parameter) }, data)
    }

    /**
     * SubjectCourseDetails is a different type from the SubjectCourseInfo elements of
     * getSubjectCourse, so a detail screen needs its own LiveData.
     */
    suspend fun getSubjectCourseDetails(
        data: MutableLiveData<BaseModel<SubjectCourseDetails>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getSubjectCourseDetailsRequest(parameter) }, data)
    }

    /**
     * The payload is typed Any, so observers get no compile-time payload shape and must work only
     * with the BaseModel wrapper or cast.
     */
    suspend fun signCentre(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ signCentreRequest(parameter) }, data)
    }

    /**
     * 获取随机题
     */
    suspend fun getPractice(
        data: MutableLiveData<BaseModel<List<PracticeData>>>,
        parameter: Map<String, *>
    ) {
        // List<PracticeData> is also the payload of getPracticeHistory, getQuestionReview,
        // getTestExamination and getTestHistoryDetails, so one LiveData instance could be passed
        // to several of these; an observer then cannot tell from the type which call produced a
        // value.
        requestWithFlow({ getPracticeRequest(parameter) }, data)
    }
    /**
     * 随机题提交问题
     */
    suspend fun putPracticeAnswer(
        data: MutableLiveData<BaseModel<PutAnswerData>>,
        parameter: Map<String, *>
    ) {
        // PutAnswerData is shared with putWrongTestAnswer, putWeaknessAnswer and
        // putChapterQuestion; any change to that type affects all four submission paths.
        requestWithFlow({ putPracticeAnswerRequest(parameter) }, data)
    }

    /**
     * 错题提交答案
     */
    suspend fun putWrongTestAnswer(
        data: MutableLiveData<BaseModel<PutAnswerData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ putWrongTestAnswerRequest(parameter) }, data)
    }

    /**
     * 获取考试前预览参数
     */
    suspend fun getTestInfo(
        data: MutableLiveData<BaseModel<TestInfoData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getTestInfoRequest(parameter) }, data)
    }

    /**
     * 获取考试结果
     */
    suspend fun getTestResult(
        data: MutableLiveData<BaseModel<TestResultData>>,
        parameter: Map<String, *>
    ) {
        // TestResultData is also what putTestExamination delivers, so the result screen can
        // observe the same type whether the result was fetched or just submitted.
        requestWithFlow({ getTestResultRequest(parameter) }, data)
    }

    /**
     * 获取考试历史题记录
     */
    suspend fun getPracticeHistory(
        data: MutableLiveData<BaseModel<List<PracticeData>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getPracticeHistoryRequest(parameter) }, data)
    }

    /**
     * 历史记录简答
     */
    suspend fun getSubjectiveDetails(
        data: MutableLiveData<BaseModel<SubjectiveDetailsData>>,
        parameter: Map<String, *>
    ) {
        // Subjective history yields one SubjectiveDetailsData object, while the choice-question
        // variant below yields a list of ParseDetailsData; callers pick the method by question
        // kind, and nothing here checks that choice.
        requestWithFlow({ getSubjectiveDetailsRequest(parameter) }, data)
    }

    /**
     * 历史记录选择题
     */
    suspend fun getParseDetailsData(
        data: MutableLiveData<BaseModel<List<ParseDetailsData>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getParseDetailsDataRequest(parameter) }, data)
    }

    /**
     * 点评主观题
     */
    suspend fun setSubjectiveReview(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, *>
    ) {
        // The payload is typed Any like signCentre's; only the wrapper carries meaningful shape
        // for the caller.
        requestWithFlow({ setSubjectiveReviewRequest(parameter) }, data)
    }

    /**
     * 错题本获取练习题
     */
    suspend fun getQuestionReview(
        data: MutableLiveData<BaseModel<List<PracticeData>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getQuestionReviewRequest(parameter) }, data)
    }

    /**
     * 获取错题本历史记录
     */
    suspend fun getReviewHistory(
        data: MutableLiveData<BaseModel<WrongTestHistory>>,
        parameter: Map<String, *>
    ) {
        // The review history uses WrongTestHistory, while getTestRecord uses QuestionTestHistory;
        // despite similar purposes, the two are separate types and not interchangeable LiveData
        // targets.
        requestWithFlow({ getReviewHistoryRequest(parameter) }, data)
    }

    /**
     * 获取测试记录
     */
    suspend fun getTestRecord(
        data: MutableLiveData<BaseModel<QuestionTestHistory>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getTestRecordRequest(parameter) }, data)
    }

    /**
     * 模拟考试获取题
     */
    suspend fun getTestExamination(
        data: MutableLiveData<BaseModel<List<PracticeData>>>,
        parameter: Map<String, *>
    ) {
        // This method has the same payload type as getPractice, so exam and random-practice
        // screens can reuse the same list handling.
        requestWithFlow({ getTestExaminationRequest(parameter) }, data)
    }

    /**
     * 提交考试
     */
    suspend fun putTestExamination(
        data: MutableLiveData<BaseModel<TestResultData>>,
        parameter: Map<String, *>
    ) {
        // Submission and retrieval meet on TestResultData; nothing here links this call to a later
        // getTestResult, so any ordering is left to the caller.
        requestWithFlow({ putTestExaminationRequest(parameter) }, data)
    }

    /**
     * 获取考试历史详情数据
     */
    suspend fun getTestHistoryDetails(
        data: MutableLiveData<BaseModel<List<PracticeData>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getTestHistoryDetailsRequest(parameter) }, data)
    }

    /**
     * 获取薄弱知识点列表
     */
    suspend fun getWeaknessNotes(
        data: MutableLiveData<BaseModel<WeakNessData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getWeaknessNotesRequest(parameter) }, data)
    }

    /**
     * 获取ks答题
     */
    suspend fun getWeaknessInfo(
        data: MutableLiveData<BaseModel<PracticeData>>,
        parameter: Map<String, *>
    ) {
        // Unlike getPractice, this method delivers a single PracticeData rather than a list, so a
        // LiveData typed for the list form does not fit here.
        requestWithFlow({ getWeaknessInfoRequest(parameter) }, data)
    }

    /**
     * 提交ks答题
     */
    suspend fun putWeaknessAnswer(
        data: MutableLiveData<BaseModel<PutAnswerData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ putWeaknessAnswerRequest(parameter) }, data)
    }

    /**
     * 获取题乱序列表
     */
    suspend fun getReviewQuestionList(
        data: MutableLiveData<BaseModel<ReviewQuestionList>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getReviewQuestionListRequest(parameter) }, data)
    }

    /**
     * 获取章节评分
     */
    suspend fun getChapterScore(
        data: MutableLiveData<BaseModel<ChapterScoreData>>,
        parameter: Map<String, *>
    ) {
        // ChapterScoreData is reused by getCourseGoodsScore, so changing its fields changes what
        // both chapter and course-goods scoring screens receive.
        requestWithFlow({ getChapterScoreRequest(parameter) }, data)
    }

    /**
     * 获取评论列表
     */
    suspend fun getChapterComments(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, *>
    ) {
        // This method, getChapterCommentInfo, addChapterComment and editChapterComment all target
        // BaseModel<LiveCommentListData>, so list, info, add and edit results share one payload
        // shape.
        requestWithFlow({ getChapterCommentsRequest(parameter) }, data)
    }


    /**
     * 获取评论信息
     */
    suspend fun getChapterCommentInfo(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getChapterCommentInfoRequest(parameter) }, data)
    }

    /**
     * 添加评论
     */
    suspend fun addChapterComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, *>
    ) {
        // An add call delivers a LiveCommentListData, not a single comment type; observers handle
        // the response with the same model as the list fetch.
        requestWithFlow({ addChapterCommentRequest(parameter) }, data)
    }

    /**
     * 编辑评论
     */
    suspend fun editChapterComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ editChapterCommentRequest(parameter) }, data)
    }

    /**
     * 章节评分问卷配置表
     */
    suspend fun getChapterCommentQuestionnaire(
        data: MutableLiveData<BaseModel<List<CommentQuestionnaireData>>>,
        parameter: Map<String, *>
    ) {
        // The questionnaire configuration arrives as a list; an empty list is still wrapped in a
        // BaseModel, and no check for emptiness happens here.
        requestWithFlow({ getChapterCommentQuestionnaireRequest(parameter) }, data)
    }

    /**
     * 获取章节列表
     */
    suspend fun getChapterList(
        data: MutableLiveData<BaseModel<List<ChapterNode>>>,
        parameter: Map<String, *>
    ) {
        // Chapters and their nodes (getChapterNodeList below) both arrive as List<ChapterNode>, so
        // the same tree-handling code can consume either response.
        requestWithFlow({ getChapterListRequest(parameter) }, data)
    }

    /**
     * 获取节列表
     */
    suspend fun getChapterNodeList(
        data: MutableLiveData<BaseModel<List<ChapterNode>>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getChapterNodeListRequest(parameter) }, data)
    }

    /**
     * 获取题目列表
     */
    suspend fun getChapterTestQuestion(
        data: MutableLiveData<BaseModel<PracticeData>>,
        parameter: Map<String, *>
    ) {
        // Both chapter question fetches deliver a single PracticeData, not the list form used by
        // getPractice.
        requestWithFlow({ getChapterTestQuestionRequest(parameter) }, data)
    }

    /**
     * 获取做题试卷
     */
    suspend fun getChapterTestDoneQuestion(
        data: MutableLiveData<BaseModel<PracticeData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getChapterTestDoneQuestionRequest(parameter) }, data)
    }

    /**
     * 提交章节练习/考试答案
     */
    suspend fun putChapterQuestion(
        data: MutableLiveData<BaseModel<PutAnswerData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ putChapterQuestionRequest(parameter) }, data)
    }

    /**
     * 章节练习重置
     */
    suspend fun resetChapterQuestion(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, *>
    ) {
        // The reset result is typed Any, so callers can act only on the wrapper.
        requestWithFlow({ resetChapterQuestionRequest(parameter) }, data)
    }


    /**
     * 获取当月排行榜
     */
    suspend fun getMonthRankList(
        data: MutableLiveData<BaseModel<StudyRankData>>,
        parameter: Map<String, *>
    ) {
        requestWithFlow({ getMonthRankListRequest(parameter) }, data)
    }


    /**
     * 签到
     */
    suspend fun signIn(
        data: MutableLiveData<BaseModel<SignInData>>
        , parameter: Map<String, *>
    ) {
        // Sign-in, its totals and its calendar use three distinct payload types, so each needs its
        // own LiveData; no call here triggers the others.
        requestWithFlow({ signInRequest(parameter) }, data)
    }

    /**
     * 获取签到统计数据
     */
    suspend fun getSignInTotalInfo(
        data: MutableLiveData<BaseModel<SignInTotalInfoData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getSignInTotalInfoRequest(parameter) }, data)
    }


    /**
     * 获取签到日历
     */
    suspend fun getSignCalendar(
        data: MutableLiveData<BaseModel<SignInCalendarData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getSignCalendarRequest(parameter) }, data)
    }

    /**
     * 获取筛选我的课程项目大类
     */
    suspend fun getMyBuyList(
        data: MutableLiveData<BaseModel<MyBuyCourseData>>
        , parameter: Map<String, *>
    ) {
        // MyBuyCourseData backs the category filter, while getBuyCourseList and getBuyLiveList
        // deliver the actual course and live entries under separate types.
        requestWithFlow({ getMyBuyListRequest(parameter) }, data)
    }

    /**
     * 获取我的课程
     */
    suspend fun getBuyCourseList(
        data: MutableLiveData<BaseModel<BuyCourseListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getBuyCourseListRequest(parameter) }, data)
    }

    /**
     * 获取我的直播
     */
    suspend fun getBuyLiveList(
        data: MutableLiveData<BaseModel<BuyLiveListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getBuyLiveListRequest(parameter) }, data)
    }

    /**
     * 获取我的课商品标签
     */
    suspend fun getCourseGoodsTag(
        data: MutableLiveData<BaseModel<List<CourseTagData>>>
        , parameter: Map<String, *>
    ) {
        // The tags arrive as a list; an id taken from them would be passed back through the
        // parameter map of getCourseGoodsByTagId, whose keys this class does not check.
        requestWithFlow({ getCourseGoodsTagRequest(parameter) }, data)
    }

    /**
     * 获取商品列表
     */
    suspend fun getCourseGoodsByTagId(
        data: MutableLiveData<BaseModel<CourseGoodsListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getCourseGoodsByTagIdRequest(parameter) }, data)
    }

    /**
     * 获取科目商品列表
     */
    suspend fun getSubjectGoods(
        data: MutableLiveData<BaseModel<CourseGoodsListData>>
        , parameter: Map<String, *>
    ) {
        // This method shares CourseGoodsListData with getCourseGoodsByTagId, so one goods-list
        // adapter can show either result.
        requestWithFlow({ getSubjectGoodsRequest(parameter) }, data)
    }

    /**
     * 科目详情大区
     */
    suspend fun getSubjectLibAreaLevel(
        data: MutableLiveData<BaseModel<SubjectLibRegionAndLevelData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getSubjectLibAreaLevelRequest(parameter) }, data)
    }

    /**
     * 科目详情专业课目
     */
    suspend fun getSubjectLibMajor(
        data: MutableLiveData<BaseModel<List<SubjectLibMajorData>>>
        , parameter: Map<String, *>
    ) {
        // Region and level come as one SubjectLibRegionAndLevelData object, but majors come as a
        // list, so the two subject-library calls need differently typed LiveData.
        requestWithFlow({ getSubjectLibMajorRequest(parameter) }, data)
    }

    /**
     * 获取学习首页数据
     */
    suspend fun getHomeStudyData(
        data: MutableLiveData<BaseModel<StudyHomeMyData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getHomeStudyDataRequest(parameter) }, data)
    }

    /**
     * 获取课商品详情
     */
    suspend fun getCourseGoodsDetailsData(
        data: MutableLiveData<BaseModel<CourseGoodsDetailsData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getCourseGoodsDetailsDataRequest(parameter) }, data)
    }


    /**
     * 获取商品评分
     */
    suspend fun getCourseGoodsScore(
        data: MutableLiveData<BaseModel<ChapterScoreData>>
        , parameter: Map<String, *>
    ) {
        // The goods score reuses ChapterScoreData from the chapter screens rather than a
        // goods-specific type.
        requestWithFlow({ getCourseGoodsScoreRequest(parameter) }, data)
    }

    /**
     * 获取商品评论列表
     */
    suspend fun getCourseGoodsComments(
        data: MutableLiveData<BaseModel<LiveCommentListData>>
        , parameter: Map<String, *>
    ) {
        // The four goods comment methods mirror the chapter comment methods, with the same
        // LiveCommentListData payload.
        requestWithFlow({ getCourseGoodsCommentsRequest(parameter) }, data)
    }


    /**
     * 获取商品评论信息
     */
    suspend fun getCourseGoodsCommentInfo(
        data: MutableLiveData<BaseModel<LiveCommentListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getCourseGoodsCommentInfoRequest(parameter) }, data)
    }

    /**
     * 商品添加评论
     */
    suspend fun addCourseGoodsComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ addCourseGoodsCommentRequest(parameter) }, data)
    }

    /**
     * 商品编辑评论
     */
    suspend fun editCourseGoodsComment(
        data: MutableLiveData<BaseModel<LiveCommentListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ editCourseGoodsCommentRequest(parameter) }, data)
    }

    /**
     *创建订单前计算优惠价格
     */
    suspend fun beforeCourseGoodsOrder(
        data: MutableLiveData<BaseModel<CourseGoodsBeforeOrder>>
        , parameter: Map<String, *>
    ) {
        // The discount calculation and order creation are independent calls here; any values from
        // CourseGoodsBeforeOrder reach courseGoodsOrderCreate only if the caller copies them into
        // its parameter map.
        requestWithFlow({ beforeCourseGoodsOrderRequest(parameter) }, data)
    }

    /**
     *创建课商品订单
     */
    suspend fun courseGoodsOrderCreate(
        data: MutableLiveData<BaseModel<CourseGoodsOrderCreate>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ courseGoodsOrderCreateRequest(parameter) }, data)
    }

    /**
     *获取课商品导师成绩列表
     */
    suspend fun getTeacherHeadScores(
        data: MutableLiveData<BaseModel<TeacherHeadScoresData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ getTeacherHeadScoresRequest(parameter) }, data)
    }

    /**
     *学生对导师点评、评分
     */
    suspend fun addOrEditTeacherComment(
        data: MutableLiveData<BaseModel<AddOrEditTeacherHeadComment>>
        , parameter: Map<String, *>
    ) {
        // One method serves both add and edit; whatever distinguishes them must travel in the
        // parameter map, since no branch exists in this method.
        requestWithFlow({ addOrEditTeacherCommentRequest(parameter) }, data)
    }

    /**
     *  获取收货地址列表
     */
    suspend fun getMyAddressList(
        data: MutableLiveData<BaseModel<List<LocationItemData>>>
        , parameter: Map<String, *>
    ) {
        // The list fetch delivers List<LocationItemData>, while add and edit below each deliver a
        // single LocationItemData.
        requestWithFlow({ getMyAddressListRequest(parameter) }, data)
    }


    /**
     * 新增收货地址
     */
    suspend fun addMyNewAddress(
        data: MutableLiveData<BaseModel<LocationItemData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ addMyNewAddressRequest(parameter) }, data)
    }

    /**
     * 编辑收货地址
     */
    suspend fun editMyAddress(
        data: MutableLiveData<BaseModel<LocationItemData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ editMyAddressRequest(parameter) }, data)
    }

    /**
     * 搜索题目
     */
    suspend fun searchQuestions(
        data: MutableLiveData<BaseModel<SearchQuestionsData>>
        , parameter: Map<String, *>
    ) {
        // Search results and the exam-notice lookup use separate payload types despite their
        // similar names.
        requestWithFlow({ searchQuestionsRequest(parameter) }, data)
    }

    /**
     * 获取 考试须知
     */
    suspend fun searchTestCenter(
        data: MutableLiveData<BaseModel<SearchTestCenterData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ searchTestCenterRequest(parameter) }, data)
    }

    /**
     * 获取筛选直播项目大类
     */
    suspend fun siftLiveBySubject(
        data: MutableLiveData<BaseModel<SiftMyBuyLiveSubjectListData>>
        , parameter: Map<String, *>
    ) {
        requestWithFlow({ siftLiveBySubjectRequest(parameter) }, data)
    }

    /**
     *获取最新购买碧果课
     */
    suspend fun getBuyBiguoCourseList(
        data: MutableLiveData<BaseModel<StudyHomeBiGuoListData>>
        , parameter: Map<String, *>
    ) {
        // Like every method above, this one returns Unit; StudyHomeBiGuoListData reaches the
        // caller only through the LiveData passed in.
        requestWithFlow({ getBuyBiguoCourseListRequest(parameter) }, data)
    }
}
