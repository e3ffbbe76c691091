package com.raltanor.libs_base.net

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kotlin writes a parameter such as Map<String, Any?> into the JVM signature as Map<String, ?
 * extends Object>, because Map's value type is declared out. Putting this annotation on the
 * interface removes those wildcards from every member, so the types Retrofit reads by reflection
 * for the body converter and for the response type are exact, for example Map<String, Object>.
 * Without it, a JSON converter may not find an adapter for the wildcard type, or may pick a
 * different one, and the request or the parsing of the reply fails at runtime.
 */
@JvmSuppressWildcards
interface NewApiService {
    //===============================partner=====================================

    /**代理登录*/
    @POST("/api/v1/biguo_new/user/login")
    suspend fun getBiguoLoginToken(@Body parameter: Map<String, Any?>): BaseModel<BiGuoTokenData>

    /**课程分类筛选数据*/
    @POST("/marketing/api/v1/beegoProduct/category")
    suspend fun getBiguoCourseCategory(@Body parameter: Map<String, Any?>): BaseModel<BiGuoCourseSiftData>

    /**课程购买列表*/
    @POST("/marketing/api/v1/beegoProduct/list")
    suspend fun getBiguoCourseList(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsListData>

    /**课程已购买列表*/
    @POST("/marketing/api/v1/beegoProduct/userList")
    suspend fun getBuyBiguoCourseList(@Body parameter: Map<String, Any?>): BaseModel<StudyHomeBiGuoListData>

    //================================公共数据================================
    /**新版app配置信息*/
    @POST("/api/v1/course/getSwitchConfigNew")
    suspend fun getConfig(@Body parameter: Map<String, Any?>): BaseModel<ConfigData>

    /**敏感词列表*/
    @POST("social/api/v1/config/sensitiveNew")
    suspend fun getSensitiveWord(@Body parameter: Map<String, Any?>): BaseModel<SensitiveWordData>

    /**敏感词提交记录*/
    @POST("social/api/v1/prohibited/log")
    suspend fun detectSensitiveWords(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**图片审核 接口*/
    @POST("scm/api/v1/checkImage")
    suspend fun checkImage(@Body parameter: Map<String, Any?>): BaseModel<CheckImageData>

    /**视频审核 接口*/
    @POST("scm/api/v1/checkVideo")
    suspend fun checkVideo(@Body parameter: Map<String, Any?>): BaseModel<CheckVideoData>

    /**视频审核结果 接口*/
    @POST("scm/api/v1/getVideoResult")
    suspend fun getCheckVideoResult(@Body parameter: Map<String, Any?>): BaseModel<CheckVideoResultData>

    /**文字审核 接口*/
    @POST("scm/api/v1/checkWords")
    suspend fun checkWords(@Body parameter: Map<String, Any?>): BaseModel<CheckWordsData>

    //===============================Course Goods=====================================

    /**购课进度列表*/
    @POST("marketing/api/v1/smallClass/list")
    suspend fun getBuyCourseList(@Body parameter: Map<String, Any?>): BaseModel<BuyCourseListData>

    /**讲座进度列表*/
    @POST("marketing/api/v1/liveBroad/list")
    suspend fun getBuyLiveList(@Body parameter: Map<String, Any?>): BaseModel<BuyLiveListData>

    /**所有大课 接口*/
    @POST("marketing/api/v1/productCate/list")
    suspend fun getAllCourseGoodsList(@Body parameter: Map<String, Any?>): BaseModel<AllCourseListData>

    /**小课所有的分类标签 接口*/
    @POST("marketing/api/v1/productCate/tag")
    suspend fun getCourseGoodsTag(@Body parameter: Map<String, Any?>): BaseModel<List<CourseTagData>>

    /**根据标签id获取小课数据*/
    @POST("marketing/api/v1/productCate/listByProductCateId")
    suspend fun getCourseGoodsByTagId(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsListData>

    /**购买大课界面数据 接口*/
    @POST("marketing/api/v1/smallClass/index")
    suspend fun getCourseGoodsDetailsData(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsDetailsData>

    /**购买大课前置 接口*/
    @POST("marketing/api/v1/order/before")
    suspend fun beforeCourseGoodsOrder(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsBeforeOrder>

    /**购买课程 接口*/
    @POST("marketing/api/v1/order/add")
    suspend fun courseGoodsOrderCreate(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsOrderCreate>

    /**课程评论信息 接口*/
    @POST("marketing/api/v1/smallClassComment/info")
    suspend fun getCourseGoodsCommentInfo(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**课程评论列表 接口*/
    @POST("marketing/api/v1/smallClassComment/index")
    suspend fun getCourseGoodsComments(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**课程评论修改 接口*/
    @POST("marketing/api/v1/smallClassComment/edit")
    suspend fun editCourseGoodsComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**课程评论添加 接口*/
    @POST("marketing/api/v1/smallClassComment/add")
    suspend fun addCourseGoodsComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**获取评分人数 接口*/
    @POST("marketing/api/v1/smallClassComment/average")
    suspend fun getCourseGoodsScore(@Body parameter: Map<String, Any?>): BaseModel<ChapterScoreData>

    /**订单列表 接口*/
    @POST("marketing/api/v1/order/list")
    suspend fun getOrderList(@Body parameter: Map<String, Any?>): BaseModel<OrderListData>

    /**订单详情 接口*/
    @POST("marketing/api/v1/order/info")
    suspend fun getOrderDetails(@Body parameter: Map<String, Any?>): BaseModel<OrderDetailsData>

    /**订单取消 接口*/
    @POST("marketing/api/v1/order/close")
    suspend fun cancelOrder(@Body parameter: Map<String, Any?>): BaseModel<OrderPayCancelData>

    /**订单支付信息 接口*/
    @POST("marketing/api/v1/order/payInfo")
    suspend fun getOrderPayInfo(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsOrderCreate>

    /**订单支付结果 接口*/
    @POST("marketing/api/v1/order/orderResult")
    suspend fun getOrderPayResult(@Body parameter: Map<String, Any?>): BaseModel<OrderPayResultData>

    /**订单类型 接口*/
    @POST("marketing/api/v1/order/type")
    suspend fun getOrderListType(@Body parameter: Map<String, Any?>): BaseModel<List<OrderTypeData>>

    /**订单物流信息 接口*/
    @POST("marketing/api/v1/order/expressTrack")
    suspend fun getOrderLogisticsInformation(@Body parameter: Map<String, Any?>): BaseModel<LogisticsInformationItemData>

    /**订单删除 接口*/
    @POST("marketing/api/v1/order/del")
    suspend fun deleteOrder(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**我的收货地址列表 接口*/
    @POST("marketing/api/v1/addres/index")
    suspend fun getMyAddressList(@Body parameter: Map<String, Any?>): BaseModel<List<LocationItemData>>

    /**添加收货地址 接口*/
    @POST("marketing/api/v1/addres/add")
    suspend fun addMyNewAddress(@Body parameter: Map<String, Any?>): BaseModel<LocationItemData>

    /**修改收货地址 接口*/
    @POST("marketing/api/v1/addres/update")
    suspend fun editMyAddress(@Body parameter: Map<String, Any?>): BaseModel<LocationItemData>

    /**我的优惠券列表 接口*/
    @POST("marketing/api/v1/coupons/list")
    suspend fun getMyCouponsList(@Body parameter: Map<String, Any?>): BaseModel<MyCouponsListData>

    //===============================Home Study=====================================

    /**学习首页轮播头图 接口*/
    @POST("marketing/api/v1/banner/list")
    suspend fun getHomeStudyBanner(@Body parameter: Map<String, Any?>): BaseModel<List<StudyBannerItemData>>

    /**学习首页学习数据 接口*/
    @POST("/api/v1/studyCard/list")
    suspend fun getHomeStudyData(@Body parameter: Map<String, Any?>): BaseModel<StudyHomeMyData>

    /**获取学习首页我的内容数据 接口*/
    @POST("marketing/api/v1/subject/list")
    suspend fun getUserStudySubject(@Body parameter: Map<String, Any?>): BaseModel<StudyHomeSubjectListData>

    /**我的学习 接口*/
    @POST("marketing/api/v1/product/courseList")
    suspend fun getMyBuyList(@Body parameter: Map<String, Any?>): BaseModel<MyBuyCourseData>

    //===============================公益讲座=====================================

    /**公益讲座列表 接口*/
    @POST("marketing/api/v1/publicWelfare/list")
    suspend fun getPublicWelfareInfoList(@Body parameter: Map<String, Any?>): BaseModel<PublicWelfareInformationListData>

    //===============================live data=====================================

    /**根据标签id获取直播数据 接口*/
    @POST("marketing/api/v1/product/liveBroadProductNew")
    suspend fun getGoodsLiveList(@Body parameter: Map<String, Any?>): BaseModel<GoodsLiveListData>

    /**直播详情 接口*/
    @POST("marketing/api/v1/liveBroad/info")
    suspend fun getGoodsLiveDetails(@Body parameter: Map<String, Any?>): BaseModel<LiveListItemData>

    /**根据名字获取科目数据 接口*/
    @POST("marketing/api/v1/major/list")
    suspend fun getSubjectLibMajor(@Body parameter: Map<String, Any?>): BaseModel<List<SubjectLibMajorData>>

    /**根据名字获取区域和级别 接口*/
    @POST("marketing/api/v1/major/areaLevel")
    suspend fun getSubjectLibAreaLevel(@Body parameter: Map<String, Any?>): BaseModel<SubjectLibRegionAndLevelData>

    /**科目库获取商品数据 接口*/
    @POST("marketing/api/v1/product/subjectProduct")
    suspend fun getSubjectGoods(@Body parameter: Map<String, Any?>): BaseModel<CourseGoodsListData>

    /**根据科目筛选直播 接口*/
    @POST("marketing/api/v1/liveBroad/subjectOption")
    suspend fun siftLiveBySubject(@Body parameter: Map<String, Any?>): BaseModel<SiftMyBuyLiveSubjectListData>

    //===============================guide====================================

    /**公告指引列表 接口*/
    @POST("marketing/api/v1/guide/list")
    suspend fun getGuideList(@Body parameter: Map<String, Any?>): BaseModel<ComponentListData>

    /**公告指引阅读 接口*/
    @POST("marketing/api/v1/guide/complete")
    suspend fun setGuideRead(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**保存用户分享 接口*/
    @POST("marketing/api/v1/userShare/add")
    suspend fun saveUserShare(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================App广告====================================

    /**app广告 接口*/
    @POST("marketing/api/v1/adv/list")
    suspend fun getAdList(@Body parameter: Map<String, Any?>): BaseModel<List<AdItemData>>

    //===============================公用协议====================================

    /**协议列表 接口*/
    @POST("/api/v1/serveClause/indexNew")
    suspend fun statementList(@Body parameter: Map<String, Any?>): BaseModel<List<StatementData>>

    /**协议详情 接口*/
    @POST("/api/v1/serveClause/info")
    suspend fun getStatementDetails(@Body parameter: Map<String, Any?>): BaseModel<StatementData>

    //===============================学习制定====================================

    /**是否已读 接口*/
    @POST("/api/v1/course/isRead")
    suspend fun getDataIsRead(@Body parameter: Map<String, Any?>): BaseModel<IsReadData>

    /**获取已完成学习内容数量 接口*/
    @POST("/api/v1/course/curriculumTestList")
    suspend fun getSubjectCentreList(@Body parameter: Map<String, Any?>): BaseModel<List<SubjectCentreList>>

    /**我的科目 接口*/
    @POST("/api/v1/course/userSubjectList")
    suspend fun getSubjectList(@Body parameter: Map<String, Any?>): BaseModel<List<SubjectListData>>

    /**科目课程 接口*/
    @POST("/api/v1/course/newSubjectCourse")
    suspend fun getSubjectCourse(@Body parameter: Map<String, Any?>): BaseModel<List<SubjectCourseInfo>>

    /**用户科目课程详情 接口*/
    @POST("/api/v1/course/userCourseSubject")
    suspend fun getSubjectCourseDetails(@Body parameter: Map<String, Any?>): BaseModel<SubjectCourseDetails>

    /**商品科目详情 接口*/
    @POST("/api/v1/course/productSubjectDetail")
    suspend fun getSubjectDetails(@Body parameter: Map<String, Any?>): BaseModel<SubjectDetailsData>

    /**开始学习 接口*/
    @POST("/api/v1/course/courseStart")
    suspend fun signCentre(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取班级老师的评分信息 接口*/
    @POST("api/v1/studyCard/teacherHeadScores")
    suspend fun getTeacherHeadScores(@Body parameter: Map<String, Any?>): BaseModel<TeacherHeadScoresData>

    /**添加评论 编辑评论 接口*/
    @POST("/api/v1/studyCard/add")
    suspend fun addOrEditTeacherComment(@Body parameter: Map<String, Any?>): BaseModel<AddOrEditTeacherHeadComment>

    //===============================doubt zone====================================

    /**获取评论展示 接口*/
    @POST("/api/v1/chapterScore/index")
    suspend fun getChapterComments(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**获取评论信息 接口*/
    @POST("/api/v1/chapterScore/info")
    suspend fun getChapterCommentInfo(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**评论问卷 接口*/
    @POST("/api/v1/chapterScore/questionnaire")
    suspend fun getChapterCommentQuestionnaire(@Body parameter: Map<String, Any?>): BaseModel<List<CommentQuestionnaireData>>

    /**评论添加 接口*/
    @POST("/api/v1/chapterScore/add")
    suspend fun addChapterComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**评论编辑 接口*/
    @POST("api/v1/chapterScore/edit")
    suspend fun editChapterComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**获取评分人数 接口*/
    @POST("/api/v1/chapterScore/average")
    suspend fun getChapterScore(@Body parameter: Map<String, Any?>): BaseModel<ChapterScoreData>

    /**学生答疑列表 接口*/
    @POST("social/api/v1/answeringQuestion/list")
    suspend fun getStudentAnswerQuestions(@Body parameter: Map<String, Any?>): BaseModel<StudentAnswerQuestionsData>

    /**学生答疑添加 接口*/
    @POST("social/api/v1/answeringQuestion/add")
    suspend fun addStudentAnswerQuestion(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**学生答疑补充 接口*/
    @POST("social/api/v1/answeringQuestion/probe")
    suspend fun additionStudentAnswerQuestion(@Body parameter: Map<String, Any?>): BaseModel<StudentAnswerQuestionDetailsCommentsData>

    /**学生答疑详情 接口*/
    @POST("social/api/v1/answeringQuestion/info")
    suspend fun getStudentAnswerQuestionDetails(@Body parameter: Map<String, Any?>): BaseModel<StudentAnswerQuestionDetailsData>

    /**学生答疑解决 接口*/
    @POST("social/api/v1/answeringQuestion/solve")
    suspend fun setStudentAnswerQuestionResolve(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================live====================================

    /**直播评论信息 接口*/
    @POST("/api/v1/liveBroadcastScore/info")
    suspend fun getLiveCommentInfo(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**直播评论列表 接口*/
    @POST("/api/v1/liveBroadcastScore/index")
    suspend fun getLiveComments(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**直播评论添加 接口*/
    @POST("/api/v1/liveBroadcastScore/add")
    suspend fun addLiveComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**直播评论修改 接口*/
    @POST("/api/v1/liveBroadcastScore/edit")
    suspend fun editLiveComment(@Body parameter: Map<String, Any?>): BaseModel<LiveCommentListData>

    /**直播评论问卷 接口*/
    @POST("/api/v1/liveBroadcastScore/questionnaire")
    suspend fun getLiveCommentQuestionnaire(@Body parameter: Map<String, Any?>): BaseModel<List<CommentQuestionnaireData>>

    /**直播答疑列表 接口*/
    @POST("/api/v1/liveBroadcastQuestionAnswer/index")
    suspend fun getLiveQuestionList(@Body parameter: Map<String, Any?>): BaseModel<List<List<LiveQuestionListData>>>

    /**直播观看记录 接口*/
    @POST("/api/v1/liveBroadcastRecord/add")
    suspend fun addLiveViewRecord(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取社区评论列表 接口*/
    @POST("social/api/v1/cardComment/list")
    suspend fun getCommunityCommentList(@Body parameter: Map<String, Any?>): BaseModel<CommunityCommentListData>

    //===============================Study tasks====================================

    /**学习内容测试数据 接口*/
    @POST("/api/v1/course/testInfo")
    suspend fun getTestInfo(@Body parameter: Map<String, Any?>): BaseModel<TestInfoData>

    //===============================aside====================================

    /**获取文件下载地址 接口*/
    @POST("/api/v1/file/getFileUrl")
    suspend fun getFileDownloadUrl(@Body parameter: Map<String, Any?>): BaseModel<DownloadFilesData>

    /**获取笔记列表数据 接口*/
    @POST("/api/v1/note/listByCurriculum")
    suspend fun getNoteListByCurriculum(@Body parameter: Map<String, Any?>): BaseModel<NoteListData>

    /**获取笔记列表数据 接口*/
    @POST("/api/v1/note/listByMaterial")
    suspend fun getNoteListByMaterial(@Body parameter: Map<String, Any?>): BaseModel<NoteListData>

    /**修改笔记信息 接口*/
    @POST("/api/v1/note/update")
    suspend fun editNote(@Body parameter: Map<String, Any?>): BaseModel<NoteItemData>

    /**删除笔记信息 接口*/
    @POST("/api/v1/note/delete")
    suspend fun deleteNote(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**添加笔记信息 接口*/
    @POST("/api/v1/note/add")
    suspend fun addNote(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================chapter====================================

    /**获取大纲 接口*/
    @POST("/api/v1/chapter/nodeList")
    suspend fun getChapterNodeList(@Body parameter: Map<String, Any?>): BaseModel<List<ChapterNode>>

    /**获取章节列表 接口*/
    @POST("/api/v1/chapter/chapterList")
    suspend fun getChapterList(@Body parameter: Map<String, Any?>): BaseModel<List<ChapterNode>>

    //===============================objective test====================================

    /**所有章节选项测试的题目数据接口*/
    @POST("/api/v1/question/examination")
    suspend fun getObjectiveQuestions(@Body parameter: Map<String, Any?>): BaseModel<PracticeData>

    /**试题解析数据接口*/
    @POST("/api/v1/question/examinationAnalysis")
    suspend fun getParseDetailsData(@Body parameter: Map<String, Any?>): BaseModel<List<ParseDetailsData>>

    /**章节选项测试的开始测试获取数据接口*/
    @POST("/api/v1/question/getPractice")
    suspend fun getPractice(@Body parameter: Map<String, Any?>): BaseModel<List<PracticeData>>

    /**章节选项测试日志测试历史数据接口*/
    @POST("/api/v1/question/practiceResult")
    suspend fun getPracticeHistory(@Body parameter: Map<String, Any?>): BaseModel<List<PracticeData>>

    /**章节选项测试的开始测试答题接口*/
    @POST("/api/v1/question/practiceAnswer")
    suspend fun putPracticeAnswer(@Body parameter: Map<String, Any?>): BaseModel<PutAnswerData>

    /**章节选项测试的试题回顾接口*/
    @POST("/api/v1/question/getReview")
    suspend fun getQuestionReview(@Body parameter: Map<String, Any?>): BaseModel<List<PracticeData>>

    /**章节练习未做的题目接口*/
    @POST("/api/v1/chapter/getNoQuestion")
    suspend fun getChapterTestQuestion(@Body parameter: Map<String, Any?>): BaseModel<PracticeData>

    /**章节练习已做的题目接口*/
    @POST("/api/v1/chapter/getQuestion")
    suspend fun getChapterTestDoneQuestion(@Body parameter: Map<String, Any?>): BaseModel<PracticeData>

    /**章节练习的答题接口*/
    @POST("/api/v1/chapter/putQuestion")
    suspend fun putChapterQuestion(@Body parameter: Map<String, Any?>): BaseModel<PutAnswerData>

    /**重置章节练习的接口*/
    @POST("/api/v1/chapter/resetting")
    suspend fun resetChapterQuestion(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================subjective test====================================

    /**主观题列表数据接口*/
    @POST("/api/v1/question/subjectiveList")
    suspend fun getReviewQuestionList(@Body parameter: Map<String, Any?>): BaseModel<ReviewQuestionList>

    /**主观题详情数据接口*/
    @POST("/api/v1/question/subjectiveInfo")
    suspend fun getSubjectiveDetails(@Body parameter: Map<String, Any?>): BaseModel<SubjectiveDetailsData>

    /**历史做错题答题接口*/
    @POST("/api/v1/question/putAnswer")
    suspend fun putWrongTestAnswer(@Body parameter: Map<String, Any?>): BaseModel<PutAnswerData>

    /**自定义章节历史测试的开始测试答题进度信息接口*/
    @POST("/api/v1/custom/putExamination")
    suspend fun putTestExamination(@Body parameter: Map<String, Any?>): BaseModel<TestResultData>

    /**自定义章节历史测试的答题信息接口*/
    @POST("/api/v1/custom/getExamination")
    suspend fun getTestExamination(@Body parameter: Map<String, Any?>): BaseModel<List<PracticeData>>

    /**我的自定义测试历史解析接口*/
    @POST("/api/v1/custom/backtrack")
    suspend fun getTestHistoryDetails(@Body parameter: Map<String, Any?>): BaseModel<List<PracticeData>>

    /**我的自定义测试记录接口*/
    @POST("/api/v1/custom/getTestRecord")
    suspend fun getTestRecord(@Body parameter: Map<String, Any?>): BaseModel<QuestionTestHistory>

    /**主观题的开始测试答题进度信息接口*/
    @POST("/api/v1/question/putPractice")
    suspend fun getTestResult(@Body parameter: Map<String, Any?>): BaseModel<TestResultData>

    /**历史做错题历史做题日志数据接口*/
    @POST("/api/v1/question/reviewHistoryMistake")
    suspend fun getReviewHistory(@Body parameter: Map<String, Any?>): BaseModel<WrongTestHistory>

    /**薄弱点练习的答题接口*/
    @POST("/api/v1/weak/weaknessAnswer")
    suspend fun putWeaknessAnswer(@Body parameter: Map<String, Any?>): BaseModel<PutAnswerData>

    /**薄弱点练习的题目数据接口*/
    @POST("/api/v1/weak/getWeaknessInfo")
    suspend fun getWeaknessInfo(@Body parameter: Map<String, Any?>): BaseModel<PracticeData>

    /**薄弱点练习的薄弱点信息接口*/
    @POST("/api/v1/weak/getWeakness")
    suspend fun getWeaknessNotes(@Body parameter: Map<String, Any?>): BaseModel<WeakNessData>

    /**主观题的提交答案接口*/
    @POST("/api/v1/question/subjectiveReview")
    suspend fun setSubjectiveReview(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================msg center====================================

    /**关注列表 接口*/
    @POST("social/api/v1/user/regardList")
    suspend fun getFollowList(@Body parameter: Map<String, Any?>): BaseModel<CommunityFollowerListData>

    /**粉丝列表 接口*/
    @POST("social/api/v1/user/fansList")
    suspend fun getFansList(@Body parameter: Map<String, Any?>): BaseModel<CommunityFollowerListData>

    /**社区用户搜索 接口*/
    @POST("social/api/v1/user/search")
    suspend fun searchUser(@Body parameter: Map<String, Any?>): BaseModel<CommunityFollowerListData>

    /**系统消息列表 接口*/
    @POST("/api/v1/notificationMessage/index")
    suspend fun getSystemMsgList(@Body parameter: Map<String, Any?>): BaseModel<MsgSystemData>

    /**系统消息详情 接口*/
    @POST("/api/v1/notificationMessage/info")
    suspend fun getSystemMsgDetails(@Body parameter: Map<String, Any?>): BaseModel<MsgSystemItemData>

    /**系统消息未读数量 接口*/
    @POST("/api/v1/notificationMessage/number")
    suspend fun getMsgUnReadCount(@Body parameter: Map<String, Any?>): BaseModel<MsgUnReadData>

    /**系统消息全部已读 接口*/
    @POST("/api/v1/notificationMessage/allRead")
    suspend fun setAllMsgRead(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================problem====================================

    /**题目详情接口*/
    @POST("/api/v1/statistics/problemDetail")
    suspend fun problemDetails(@Body parameter: Map<String, Any?>): BaseModel<ProblemListData>

    /**薄弱点练习的题目列表数据接口*/
    @POST("/api/v1/statistics/problem")
    suspend fun problemList(@Body parameter: Map<String, Any?>): BaseModel<List<ProblemListData>>

    //===============================study log====================================

    /**记录学习日志 接口*/
    @POST("/api/v1/custom/recordStudyLog")
    suspend fun recordStudyLog(@Body parameter: Map<String, Any?>): BaseModel<GivePointData>

    /**学习日志详情 接口*/
    @POST("/api/v1/custom/studyLogInfo")
    suspend fun getStudyLogInfo(@Body parameter: Map<String, Any?>): BaseModel<StudyLogListData>

    /**学习日志列表 接口*/
    @POST("/api/v1/custom/studyLog")
    suspend fun getStudyLog(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    //===============================sign in====================================

    /**签到总信息 接口*/
    @POST("/api/v1/sign/info")
    suspend fun getSignInTotalInfo(@Body parameter: Map<String, Any?>): BaseModel<SignInTotalInfoData>

    /**签到 接口*/
    @POST("/api/v1/sign/add")
    suspend fun signIn(@Body parameter: Map<String, Any?>): BaseModel<SignInData>

    /**签到日历获取 接口*/
    @POST("/api/v1/sign/calendar")
    suspend fun getSignCalendar(@Body parameter: Map<String, Any?>): BaseModel<SignInCalendarData>

    //===============================search====================================

    /**试题搜索 接口*/
    @POST("/api/v1/question/keywords")
    suspend fun searchQuestions(@Body parameter: Map<String, Any?>): BaseModel<SearchQuestionsData>

    /**测试中心搜索 接口*/
    @POST("/api/v1/course/keywords")
    suspend fun searchTestCenter(@Body parameter: Map<String, Any?>): BaseModel<SearchTestCenterData>

    //===============================ranking====================================

    /**日榜*/
    @POST("/api/v1/ranking/dayList")
    suspend fun getDayRankList(@Body parameter: Map<String, Any?>): BaseModel<StudyRankData>

    /**月榜*/
    @POST("/api/v1/ranking/monthList")
    suspend fun getMonthRankList(@Body parameter: Map<String, Any?>): BaseModel<StudyRankData>

    //===============================version====================================

    /**获取android最新版本信息 接口*/
    @POST("/api/v1/versions/new/android")
    suspend fun getNewVersion(@Body parameter: Map<String, Any?>): BaseModel<NewVersionData>

    //===============================user====================================

    /**用户信息 接口*/
    @POST("/api/v1/user/info")
    suspend fun getUserInfo(@Body parameter: Map<String, Any?>): BaseModel<UserInfo>

    /**获取注册验证码 接口*/
    @POST("/api/v1/user/registerCode")
    suspend fun getRegisterCode(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**注册账号 接口*/
    @POST("/api/v1/user/register")
    suspend fun registerAccount(@Body parameter: Map<String, Any?>): BaseModel<LoginData>

    /**获取专业 接口*/
    @POST("/api/v1/course/getMajorListByUser")
    suspend fun getUserMajor(@Body parameter: Map<String, Any?>): BaseModel<List<MajorInfo>>

    /**用户信息修改 接口*/
    @POST("/api/v1/user/updateUser")
    suspend fun updateUserInfo(@Body parameter: Map<String, Any?>): BaseModel<UserInfo>

    /**设置注册初始密码 接口*/
    @POST("/api/v1/user/setInitPwd")
    suspend fun setRegisterPassword(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**推送注册id设置 接口*/
    @POST("/api/v1/user/setRegistrationId")
    suspend fun setRegistrationId(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**获取验证码 接口*/
    @POST("/api/v1/user/loginCode")
    suspend fun getLoginCode(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**登录 接口*/
    @POST("/api/v1/user/loginNew")
    suspend fun login(@Body parameter: Map<String, Any?>): BaseModel<LoginData>

    /**获取图片验证码 接口*/
    @POST("/api/v1/captcha/store")
    suspend fun getImgCode(@Body parameter: Map<String, Any?>): BaseModel<ImageCodeData>

    /**登录时是否开启验证 接口*/
    @POST("/api/v1/config/sms_validate_config")
    suspend fun isOpenSmsValidate(@Body parameter: Map<String, Any?>): BaseModel<SmsValidateData>

    /**游客登录 接口*/
    @POST("/api/v1/user/tourist")
    suspend fun visitorLogin(@Body parameter: Map<String, Any?>): BaseModel<LoginData>

    /**修改密码验证码 接口*/
    @POST("/api/v1/user/savePwdCode")
    suspend fun getChangePasswordCode(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**修改密码 接口*/
    @POST("/api/v1/user/savePwd")
    suspend fun changePassword(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取验证码 接口*/
    @POST("/api/v1/user/changeCode")
    suspend fun getChangePhoneCode(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**修改密码日期修改 接口*/
    @POST("/api/v1/user/updatePasswordTime")
    suspend fun setChangePswRead(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**验证码验证 接口*/
    @POST("/api/v1/user/validateOldTel")
    suspend fun validateOldTel(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**手机号修改 接口*/
    @POST("/api/v1/user/updateTel")
    suspend fun updateTel(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**获取注销验证码 接口*/
    @POST("/api/v1/user/destroyCode")
    suspend fun destroyCode(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    /**申请注销 接口*/
    @POST("/api/v1/user/destroyUserApply")
    suspend fun destroyUserApply(@Body parameter: Map<String, Any?>): BaseModel<List<String>>

    //===============================IM====================================

    /**IM 对方已加入的群 接口*/
    @POST("/api/v1/im/userGroups")
    suspend fun getIMUserAddGroup(@Body parameter: Map<String, Any?>): BaseModel<IMUserAddGroupList>

    /**IM 按标签筛选学生 接口*/
    @POST("/api/v1/im/usersByTag")
    suspend fun getIMUserByTag(@Body parameter: Map<String, Any?>): BaseModel<IMUserList>

    /**IM 全部学生标签 接口*/
    @POST("/api/v1/im/allTags")
    suspend fun getIMUserAllTags(@Body parameter: Map<String, Any?>): BaseModel<IMUserAllTagsList>

    /**IM 登录签名 userSig 接口*/
    @POST("/api/v1/im/userSig")
    suspend fun getIMUserSig(@Body parameter: Map<String, Any?>): BaseModel<IMUserSig>

    //===============================feedback====================================

    /**获取反馈详情 接口*/
    @POST("/api/v1/userFeedback/info")
    suspend fun getFeedbackDetails(@Body parameter: Map<String, Any?>): BaseModel<FeedbackItemData>

    /**获取反馈内容列表 接口*/
    @POST("/api/v1/userFeedback/index")
    suspend fun getFeedbackList(@Body parameter: Map<String, Any?>): BaseModel<FeedbackListData>

    /**提交反馈意见 接口*/
    @POST("/api/v1/userFeedback")
    suspend fun submitFeedbackOpinion(@Body parameter: Map<String, Any?>): BaseModel<FeedbackItemData>

    /**提交反馈错题 接口*/
    @POST("/api/v1/course/putCorrect")
    suspend fun submitFeedbackError(@Body parameter: Map<String, Any?>): BaseModel<FeedbackItemData>

    /**获取反馈错题详情 接口*/
    @POST("/api/v1/course/putCorrect/info")
    suspend fun getFeedbackErrorDetails(@Body parameter: Map<String, Any?>): BaseModel<FeedbackItemData>

    /**获取反馈错题内容列表 接口*/
    @POST("/api/v1/course/putCorrect/index")
    suspend fun getFeedbackErrorList(@Body parameter: Map<String, Any?>): BaseModel<FeedbackListData>

    /**采集用户信息 接口*/
    @POST("/api/v1/collectInformation/user")
    suspend fun collectUserInformation(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取采集用户信息选项 接口*/
    @POST("api/v1/collectInformation/options")
    suspend fun getCollectUserInformationOptions(@Body parameter: Map<String, Any?>): BaseModel<CollectUserInformationOptions>

    //===============================collect====================================

    /**收藏试题列表 接口*/
    @POST("/api/v1/collect/list")
    suspend fun getCollectQuestions(@Body parameter: Map<String, Any?>): BaseModel<SearchQuestionsData>

    /**取消收藏 接口*/
    @POST("/api/v1/collect/cancellation")
    suspend fun deleteCollectQuestion(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**收藏设置 接口*/
    @POST("/api/v1/collect/add")
    suspend fun addCollectQuestion(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================home compose====================================

    /**智能组卷-历史记录 接口*/
    @POST("micro/study/api/v1/course/question/intelligent/history")
    suspend fun getGSSmartHistory(@Body parameter: Map<String, Any?>): BaseModel<GSSmartHistoryData>

    /**获取课程详情 接口*/
    @POST("micro/study/api/v1/course/user")
    suspend fun getGSCourseDetails(@Body parameter: Map<String, Any?>): BaseModel<GSCourseDetailsData>

    /**智能组卷-科目列表  接口*/
    @POST("micro/study/api/v1/course_common/course_base_list")
    suspend fun getSiftCourseList(@Body parameter: Map<String, Any?>): BaseModel<GSSiftCourseData>

    /**智能组卷-课程轮次列表  接口*/
    @POST("micro/study/api/v1/course_common/course_frequency_list")
    suspend fun getSiftCourseTimesList(@Body parameter: Map<String, Any?>): BaseModel<GSSiftCourseData>

    /**智能组卷-科目章节列表  接口*/
    @POST("micro/study/api/v1/course_common/course_unit_list")
    suspend fun getSiftCourseChapterList(@Body parameter: Map<String, Any?>): BaseModel<GSSiftCourseData>

    /**智能组卷-获取试卷数量  接口*/
    @POST("micro/study/api/v1/course/question/chapter/question_total")
    suspend fun getSmartAssembleVolumesChapterType(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartChapterTypeData>

    /**智能组卷-章节列表  接口*/
    @POST("micro/study/api/v1/course/question/chapter/tree")
    suspend fun getSmartAssembleVolumesChapterList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseChapterExerciseData>

    /**智能组卷-生成智能试卷  接口*/
    @POST("micro/study/api/v1/course/question/intelligent/add")
    suspend fun getSmartAssembleVolumesAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    //===============================video====================================
    /**根据id获取视频信息 接口*/
    @POST("micro/study/api/v1/file/fileInfo")
    suspend fun getVideoById(@Body parameter: Map<String, Any?>): BaseModel<GSVideoFileData>

    //===============================subject====================================

    /**获取我的课程列表 接口*/
    @POST("micro/study/api/v1/study_index/postgraduate_course_list")
    suspend fun getGSMyCourseList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseChangeData>

    /**学习记录列表 接口*/
    @POST("micro/study/api/v1/study_record/get_study_record_list")
    suspend fun getGSStudyLogList(@Body parameter: Map<String, Any?>): BaseModel<GSStudyLogList>

    /**获取学习日历 接口*/
    @POST("micro/study/api/v1/study_record/get_calendedr_list")
    suspend fun getGSStudyLog(@Body parameter: Map<String, Any?>): BaseModel<GSCourseLiveTableData>

    /**学习记录提交 接口*/
    @POST("micro/study/api/v1/study_record/study_record_add")
    suspend fun addGSStudyLog(@Body parameter: Map<String, Any?>): BaseModel<GSStudyLogItem>

    /**题目收藏接口*/
    @POST("micro/study/api/v1/course_collection/collection_question_update")
    suspend fun gSQuestionCollect(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionAddCollectData>

    /**章节练习章节树数据接口*/
    @POST("micro/study/api/v1/course/question/chapter_tree")
    suspend fun getChapterExerciseList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseChapterExerciseData>

    /**课程详情单选题列表数据id接口*/
    @POST("micro/study/api/v1/course/question/chapter_question_list")
    suspend fun getGSQuestionIds(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionIdsData>

    /**课程详情单选题列表数据接口*/
    @POST("micro/study/api/v1/course/question/chapter_question_info")
    suspend fun getGSQuestionItem(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    /**单选题提交答案*/
    @POST("micro/study/api/v1/course/question/chapter_question_submit")
    suspend fun gSQuestionSubmit(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewItem>

    /**考点信息接口*/
    @POST("micro/study/api/v1/course/question/get_test_point_info")
    suspend fun getGSTestCenterInfo(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionPointsData>

    /**提交设备信息*/
    @POST("/micro/study/api/v1/log/device")
    suspend fun submitDeviceInfo(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**课程详情题库章节*/
    @POST("micro/study/api/v1/course/question/question_section")
    suspend fun getQuestionBankDetails(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionBankDetailsData>

    /**课程详情题库列表*/
    @POST("micro/study/api/v1/course/question/question_bank_list")
    suspend fun getQuestionBankList(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionBankData>

    //===============================home header====================================

    /**获取学习首页我的内容数据 接口*/
    @POST("micro/study/api/v1/study_index/study_cards")
    suspend fun getHomeStudyCardData(@Body parameter: Map<String, Any?>): BaseModel<GSStudyHomeCardData>

    /**获取学习首页考点统计数据 接口*/
    @POST("micro/study/api/v1/study_index/study_index_statistics")
    suspend fun getHomeStudyAllData(@Body parameter: Map<String, Any?>): BaseModel<GSStudyHomeMyData>

    //===============================course home====================================

    /**获取课程协议接口*/
    @POST("micro/study/api/v1/study_index/postgraduate_service_contract")
    suspend fun getGSAgreement(@Body parameter: Map<String, Any?>): BaseModel<GSAgreementData>

    /**课程-课程详情页 接口*/
    @POST("micro/study/api/v1/study_index/postgraduate_course_info")
    suspend fun getGSCourseHome(@Body parameter: Map<String, Any?>): BaseModel<GSCourseHomeData>

    /**直播课表 接口*/
    @POST("micro/study/api/v1/study_index/postgraduate_lesson_schedule")
    suspend fun getGSLiveCourseTable(@Body parameter: Map<String, Any?>): BaseModel<GSCourseLiveTableData>

    /**可回看课列表 接口*/
    @POST("micro/study/api/v1/study_index/postgraduate_live_list")
    suspend fun getGSLiveCourseList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseLiveListData>

    /**获取课程评论列表 接口*/
    @POST("micro/study/api/v1/course_comment/list")
    suspend fun getGSCourseTeacherCommentList(@Body parameter: Map<String, Any?>): BaseModel<GSTeacherCommentData>

    /**获取评分人数 接口*/
    @POST("micro/study/api/v1/course_comment/statistics")
    suspend fun getGSCourseTeacherCommentInfo(@Body parameter: Map<String, Any?>): BaseModel<GSTeacherScoreData>

    /**小课详情的评分内容 接口*/
    @POST("micro/study/api/v1/course_comment/questionnaires")
    suspend fun getGSCourseTeacherQuestionnaires(@Body parameter: Map<String, Any?>): BaseModel<GSCommentQuestionnaireData>

    /**获取小课详情用户评论详情 接口*/
    @POST("micro/study/api/v1/course_comment/detail")
    suspend fun getGSCourseTeacherMyCommentInfo(@Body parameter: Map<String, Any?>): BaseModel<GSCommentSaveData>

    /**保存评论接口*/
    @POST("micro/study/api/v1/course_comment/saveCourseComment")
    suspend fun saveCourseTeacherComment(@Body parameter: Map<String, Any?>): BaseModel<GSCommentSaveData>

    /**获取资料列表 接口*/
    @POST("micro/study/api/v1/course_resource/list")
    suspend fun getGSMaterialList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseMaterialData>

    /**获取文件下载地址 接口*/
    @POST("micro/study/api/v1/course_resource/url")
    suspend fun getGSFileUrl(@Body parameter: Map<String, Any?>): BaseModel<GSFileDownloadData>

    /**获取直播token 接口*/
    @POST("micro/study/api/v1/live/token")
    suspend fun getGSCourseLiveToken(@Body parameter: Map<String, Any?>): BaseModel<GSLiveTokenData>

    //===============================my course====================================

    /**笔记列表 接口*/
    @POST("micro/study/api/v1/note/note_list")
    suspend fun getGSMyNoteList(@Body parameter: Map<String, Any?>): BaseModel<GSNoteListData>

    /**添加笔记 接口*/
    @POST("micro/study/api/v1/note/note_save")
    suspend fun saveGSMyNote(@Body parameter: Map<String, Any?>): BaseModel<GSNoteItemData>

    /**删除笔记 接口*/
    @POST("micro/study/api/v1/note/note_del")
    suspend fun deleteGSNote(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**错题解析列表数据id接口*/
    @POST("micro/study/api/v1/course/question/user_chapter_analysis_list")
    suspend fun getGSQuestionDetailsIds(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionIdsData>

    /**错题解析列表数据接口*/
    @POST("micro/study/api/v1/course/question/user_chapter_analysis_infos")
    suspend fun getGSQuestionDetailsItem(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    /**答题记录详情接口*/
    @POST("micro/study/api/v1/course/question/answer_record/detail")
    suspend fun getGSAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    /**我的收藏列表目录自定义数据接口*/
    @POST("micro/study/api/v1/course_collection/get_collection_list")
    suspend fun getGSCollectCourseList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseCollectData>

    /**我的收藏收藏问题id列表数据接口*/
    @POST("micro/study/api/v1/course_collection/get_collection_question_list")
    suspend fun getGSCollectQuestionIds(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionIdsData>

    /**我的收藏收藏问题信息列表数据接口*/
    @POST("micro/study/api/v1/course_collection/get_collection_question_infos")
    suspend fun getGSCollectQuestionItem(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    /**错题本章节列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_question/section_list")
    suspend fun getGSWrongExerciseList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseCollectData>

    /**错题本问题id列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_question/list")
    suspend fun getGSWrongExerciseDetailsIds(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionIdsData>

    /**错题本问题信息列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_question/detail_list")
    suspend fun getGSWrongExerciseDetailsItem(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    /**错题本提交答案接口*/
    @POST("micro/study/api/v1/course/question/error_question/submit")
    suspend fun gSWrongExerciseSubmit(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewItem>

    /**历史错题章节列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_history_question/section_list")
    suspend fun getGSWrongExerciseHistoryList(@Body parameter: Map<String, Any?>): BaseModel<GSCourseCollectData>

    /**历史错题问题id列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_history_question/list")
    suspend fun getGSWrongExerciseHistoryDetailsIds(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionIdsData>

    /**历史错题问题信息列表数据接口*/
    @POST("micro/study/api/v1/course/question/error_history_question/detail_list")
    suspend fun getGSWrongExerciseHistoryDetailsItem(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    /**我的作业列表数据接口*/
    @POST("micro/study/api/v1/course_resource/homework/list")
    suspend fun getGSMyWorkList(@Body parameter: Map<String, Any?>): BaseModel<GSMyWorkListData>

    /**我的作业统计数据接口*/
    @POST("micro/study/api/v1/course_resource/homework/statistics")
    suspend fun getGSMyWorkNumber(@Body parameter: Map<String, Any?>): BaseModel<GSMyTestNumberData>

    /**我的作业 点击上传文件数据接口*/
    @POST("micro/study/api/v1/course_resource/homework/file/submit")
    suspend fun submitGSMyFileWork(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**我的作业 点击文件作业详情接口*/
    @POST("micro/study/api/v1/course_resource/homework/detail")
    suspend fun getGSMyWorkDetails(@Body parameter: Map<String, Any?>): BaseModel<GSMyWorkListItem>

    /**我的作业,在线测试作业 点击文件作业详情接口*/
    @POST("micro/study/api/v1/course_resource/homework/test/start")
    suspend fun getGSMyWorkAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    /**我的考试数据接口*/
    @POST("micro/study/api/v1/course/question/exam/statistics")
    suspend fun getGSMyTestNumber(@Body parameter: Map<String, Any?>): BaseModel<GSMyTestNumberData>

    /**我的考试-开始考试或继续考试接口*/
    @POST("micro/study/api/v1/course/question/exam/start")
    suspend fun getMyTestDetailsAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    /**我的考试列表数据接口*/
    @POST("micro/study/api/v1/course/question/exam/list")
    suspend fun getMyTestList(@Body parameter: Map<String, Any?>): BaseModel<GSMyTestListData>

    /**我的考试列表数据接口详情*/
    @POST("micro/study/api/v1/course/question/exam/detail")
    suspend fun getMyTestDetailsList(@Body parameter: Map<String, Any?>): BaseModel<GSMyTestItemData>

    /**课程练习答题卡接口*/
    @POST("micro/study/api/v1/course_resource/exercise")
    suspend fun getCourseTaskAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    //===============================mock test====================================

    /**点击开始考试、再次考试、试卷立即考试接口*/
    @POST("micro/study/api/v1/course/question/real_test/start")
    suspend fun getMockTestAnswerSheets(@Body parameter: Map<String, Any?>): BaseModel<GSCourseSmartAnswerSheetsData>

    /**模拟考场列表数据接口*/
    @POST("micro/study/api/v1/course/question/real_test_list")
    suspend fun getMockTestList(@Body parameter: Map<String, Any?>): BaseModel<GSMockTestData>

    /**答题视图中模拟考场的问题列表数据接口*/
    @POST("micro/study/api/v1/course/question/real_test/question")
    suspend fun getTestQuestions(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewData>

    //===============================question test====================================
    /**课程题测试结果*/
    @POST("micro/study/api/v1/course/question/test/result")
    suspend fun getQuestionTestResult(@Body parameter: Map<String, Any?>): BaseModel<GSCourseQuestionSubmitData>

    /**课程题测试提交答案*/
    @POST("micro/study/api/v1/course/question/test/answer/add")
    suspend fun gSQuestionTestSubmit(@Body parameter: Map<String, Any?>): BaseModel<GSQuestionMultiViewItem>

    /**课程题测试结束答题*/
    @POST("micro/study/api/v1/course/question/test/answer/finish")
    suspend fun gSQuestionTestSubmitAll(@Body parameter: Map<String, Any?>): BaseModel<GSCourseQuestionSubmitData>

    /**纠错提交*/
    @POST("micro/study/api/v1/course/question/correction_error_add")
    suspend fun submitGSErrorCorrect(@Body parameter: Map<String, Any?>): BaseModel<Any>

    //===============================Social media====================================

    /**社区列表数据获取*/
    @POST("social/api/v1/card/listFriends")
    suspend fun getUserCommunityList(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**根据圈子获取社区列表数据获获取*/
    @POST("social/api/v1/card/listCircle")
    suspend fun getCircleCommunityListByTagId(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**社区圈子数据获取*/
    @POST("social/api/v1/circle/list")
    suspend fun getCommunityCircle(@Body parameter: Map<String, Any?>): BaseModel<CommunityCircleData>

    /**社区话题榜单展示圈子点击列表*/
    @POST("social/api/v1/card/listTopic")
    suspend fun getCommunityListByTopic(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**社区发现列表*/
    @POST("social/api/v1/card/listFind")
    suspend fun getAllCommunityList(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**社区关注列表*/
    @POST("social/api/v1/card/listAttention")
    suspend fun getAttentionCommunityList(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**社区文章详情*/
    @POST("social/api/v1/card/info")
    suspend fun getCommunityDetails(@Body parameter: Map<String, Any?>): BaseModel<CommunityItemData>

    /**发布社区文章*/
    @POST("social/api/v1/card/add")
    suspend fun addCommunityPost(@Body parameter: Map<String, Any?>): BaseModel<GivePointData>

    /**添加文章评论*/
    @POST("social/api/v1/cardComment/add")
    suspend fun addCommunityComment(@Body parameter: Map<String, Any?>): BaseModel<CommunityCommentListData>

    /**点赞查看的文章*/
    @POST("social/api/v1/card/like")
    suspend fun editCommunityLike(@Body parameter: Map<String, Any?>): BaseModel<GivePointData>

    /**删除文章*/
    @POST("social/api/v1/card/delete")
    suspend fun deleteUserCommunityData(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**删除评论*/
    @POST("social/api/v1/cardComment/delect")
    suspend fun deleteCommunityComment(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**关注和取消关注好友*/
    @POST("social/api/v1/card/involved")
    suspend fun editFollowUser(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**搜索指定话题内容*/
    @POST("social/api/v1/topic/list")
    suspend fun getCommunityTopicList(@Body parameter: Map<String, Any?>): BaseModel<CommunityTopicListData>

    /**圈子内容修改*/
    @POST("social/api/v1/circle/update")
    suspend fun updateCommunityCircle(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取七牛的token*/
    @POST("social/api/v1/file/qiNiuToken")
    suspend fun getUploadToken(@Body parameter: Map<String, Any?>): BaseModel<UploadFileData>

    /**获取我的基本数据*/
    @POST("social/api/v1/user/base")
    suspend fun getUserCommunityData(@Body parameter: Map<String, Any?>): BaseModel<CommunityUserData>

    /**获取我的消息数据*/
    @POST("social/api/v1/user/message")
    suspend fun getCommunityMsgUnReadCount(@Body parameter: Map<String, Any?>): BaseModel<MsgUnReadData>

    /**获取我的消息列表*/
    @POST("social/api/v1/user/messageList")
    suspend fun getCommunityMessages(@Body parameter: Map<String, Any?>): BaseModel<MsgCommunityData>

    /**获取我的关注和粉丝数据*/
    @POST("social/api/v1/user/myBase")
    suspend fun getMyBaseData(@Body parameter: Map<String, Any?>): BaseModel<MyFollowAndFansData>

    /**点赞评论*/
    @POST("social/api/v1/cardComment/like")
    suspend fun editCommunityCommentLike(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取回复信息*/
    @POST("social/api/v1/cardComment/reply")
    suspend fun getCommunitySecondCommentList(@Body parameter: Map<String, Any?>): BaseModel<CommunityCommentListData>

    /**收藏文章*/
    @POST("social/api/v1/card/collect")
    suspend fun editCommunityCollect(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**获取我的文章列表*/
    @POST("social/api/v1/card/listMy")
    suspend fun getMyCommunityList(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**获取我的收藏列表*/
    @POST("social/api/v1/user/cardCollectList")
    suspend fun getUserCollectCommunityList(@Body parameter: Map<String, Any?>): BaseModel<CommunityListData>

    /**社区心选列表*/
    @POST("social/api/v1/card/firstPageCard")
    suspend fun getHomeCommunities(@Body parameter: Map<String, Any?>): BaseModel<HomeCommunitiesData>

    /**社区 发布文章举报*/
    @POST("social/api/v1/cardReport/add")
    suspend fun addCommunityReport(@Body parameter: Map<String, Any?>): BaseModel<Any>

    /**社区 获取热门文章*/
    @POST("social/api/v1/card/getFirstPageCard")
    suspend fun getHotCommunityList(@Body parameter: Map<String, Any?>): BaseModel<HotCommunityListData>

    /**社区 获取反馈列表*/
    @POST("social/api/v1/cardReport/list")
    suspend fun getFeedbackReportList(@Body parameter: Map<String, Any?>): BaseModel<FeedbackListData>

    /**社区 获取反馈详情*/
    @POST("social/api/v1/cardReport/info")
    suspend fun getFeedbackReportDetails(@Body parameter: Map<String, Any?>): BaseModel<FeedbackReportItemData>

    /**社区 记录心跳*/
    @POST("social/api/v1/heart/upload")
    suspend fun uploadHeart(@Body parameter: Map<String, Any?>): BaseModel<Any>


}
