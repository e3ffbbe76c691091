package com.raltanor.raltanor.study

import com.raltanor.libs_base.common.CommonViewModel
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
import com.raltanor.libs_base.utils.SingleLiveEvent

/**
 * View model for the study feature: holds its repository and the live-data holders for
 * subjects, practice, tests, chapters, comments, sign-in, courses, goods and addresses.
 */
class StudyViewModel : CommonViewModel() {
    /**
     * Private and created per view model, so each instance works with its own repository and
     * nothing outside this class calls it directly.
     */
    private val repository = StudyRepository()

    // 学习tab的首页等数据
    val homeStudyMyDataLiveData = SingleLiveEvent<BaseModel<StudyHomeMyData>>()

    val buyBiguoCourseListLiveData = SingleLiveEvent<BaseModel<StudyHomeBiGuoListData>>()

    // 考试中心科目领域分类
    val subjectCentreListLiveData = SingleLiveEvent<BaseModel<List<SubjectCentreList>>>()

    // 考试中心科目列表
    val subjectListLiveData = SingleLiveEvent<BaseModel<List<SubjectListData>>>()

    // 考试中心做题记录
    val practiceHistoryLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()

    // 考试 主观题详情
    val subjectiveDetailsLiveData = SingleLiveEvent<BaseModel<SubjectiveDetailsData>>()

    // 考试 主观题解析
    val parseDetailsDataLiveData = SingleLiveEvent<BaseModel<List<ParseDetailsData>>>()

    // 考试 主观提交
    val setSubjectiveReviewLiveData = SingleLiveEvent<BaseModel<Any>>()

    // 考试 错题库集合
    val reviewQuestionListLiveData = SingleLiveEvent<BaseModel<ReviewQuestionList>>()

    // 考试 题库做题记录
    val questionTestHistoryLiveData = SingleLiveEvent<BaseModel<QuestionTestHistory>>()

    // 考试 错题库做题记录
    val reviewHistoryLiveData = SingleLiveEvent<BaseModel<WrongTestHistory>>()

    //基因库数据
    val weakNessDataLiveData = SingleLiveEvent<BaseModel<WeakNessData>>()

    //基因库中心题目数据
    val weakNessInfoLiveData = SingleLiveEvent<BaseModel<PracticeData>>()

    //基因库中心题目提交数据
    val putWeakNessLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()

    val testInfoLiveData = SingleLiveEvent<BaseModel<TestInfoData>>()

    val testResultLiveData = SingleLiveEvent<BaseModel<TestResultData>>()

    // 学习模块 章节评论
    val chapterCommentsDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()     // 获取
    /**
     * Each comment operation has its own holder even though all of them carry LiveCommentListData,
     * so an observer of one request never receives the result of another.
     */
    val chapterCommentInfoDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()  // 单条
    val addCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()          // 新增
    val editCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()         // 修改
    val chapterCommentQuestionnaireLiveData = SingleLiveEvent<BaseModel<List<CommentQuestionnaireData>>>()     // 调查问卷

    val subjectCourseListLiveData = SingleLiveEvent<BaseModel<List<SubjectCourseInfo>>>()
    val subjectDetailsLiveData = SingleLiveEvent<BaseModel<SubjectDetailsData>>()
    val subjectCourseDetailsLiveData = SingleLiveEvent<BaseModel<SubjectCourseDetails>>()
    /**
     * The payload is typed Any, so observers can act only on the wrapper and never read a typed
     * body. The same holds for the subjective submit and chapter reset holders.
     */
    val signCentreLiveData = SingleLiveEvent<BaseModel<Any>>()
    val practiceLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    /**
     * Practice and wrong-question submissions both return PutAnswerData but stay in separate
     * holders, so each flow sees only its own submit result.
     */
    val putPracticeLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val putWrongTestLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val questionReviewLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val questionTestDataLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val testHistoryDetailsLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    /**
     * Uses the same payload type as testResultLiveData. It is kept separate so a submit result and
     * a fetched result never reach the same observer.
     */
    val putQuestionTestDataLiveData = SingleLiveEvent<BaseModel<TestResultData>>()
    val chapterScoreDataLiveData = SingleLiveEvent<BaseModel<ChapterScoreData>>()
    /**
     * Both chapter holders carry List<ChapterNode>. The split keeps the results of the two
     * requests from overwriting each other.
     */
    val chapterDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    val chapterNodeDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    /**
     * Both carry a single PracticeData and have separate holders for the same reason as the
     * chapter lists above.
     */
    val chapterTestQuestionLiveData = SingleLiveEvent<BaseModel<PracticeData>>()
    val chapterTestDoneQuestionLiveData = SingleLiveEvent<BaseModel<PracticeData>>()
    val putChapterQuestionLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val resetChapterQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()
    val monthRankLiveData = SingleLiveEvent<BaseModel<StudyRankData>>()
    val signInLiveData = SingleLiveEvent<BaseModel<SignInData>>()
    val signInTotalInfoLiveData = SingleLiveEvent<BaseModel<SignInTotalInfoData>>()
    val signInCalendarLiveData = SingleLiveEvent<BaseModel<SignInCalendarData>>()
    val buyCourseLiveData = SingleLiveEvent<BaseModel<BuyCourseListData>>()
    val myBuyDataLiveCourseData = SingleLiveEvent<BaseModel<MyBuyCourseData>>()
    val buyLiveLiveData = SingleLiveEvent<BaseModel<BuyLiveListData>>()
    val courseGoodsTagListLiveData = SingleLiveEvent<BaseModel<List<CourseTagData>>>()
    /**
     * Both goods lists share CourseGoodsListData. Separate holders let each list screen observe
     * only its own request.
     */
    val courseGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    val subjectGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    val subjectRegionAndLevelLiveData = SingleLiveEvent<BaseModel<SubjectLibRegionAndLevelData>>()
    val subjectMajorLiveData = SingleLiveEvent<BaseModel<List<SubjectLibMajorData>>>()
    val courseGoodsDetailsLiveData = SingleLiveEvent<BaseModel<CourseGoodsDetailsData>>()
    /**
     * Reuses ChapterScoreData, the type behind chapterScoreDataLiveData, but in its own holder so
     * goods scores and chapter scores stay apart.
     */
    val courseGoodsScoreDataLiveData = SingleLiveEvent<BaseModel<ChapterScoreData>>()
    /**
     * These four mirror the chapter comment holders with the same payload type. Keeping them
     * separate stops goods comment results from reaching chapter comment observers.
     */
    val courseGoodsCommentsDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsCommentInfoDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsAddCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsEditCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsBeforeOrderLiveData = SingleLiveEvent<BaseModel<CourseGoodsBeforeOrder>>()
    val courseGoodsOrderCreateLiveData = SingleLiveEvent<BaseModel<CourseGoodsOrderCreate>>()
    val teacherHeadScoresDataLiveData = SingleLiveEvent<BaseModel<TeacherHeadScoresData>>()
    val addOrEditTeacherHeadCommentLiveData = SingleLiveEvent<BaseModel<AddOrEditTeacherHeadComment>>()
    /**
     * The list load returns every address. Add and edit each return only the single
     * LocationItemData they touched.
     */
    val myAddressListLiveData = SingleLiveEvent<BaseModel<List<LocationItemData>>>()
    val addAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val editAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val searchQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()
    val searchTestCenterLiveData = SingleLiveEvent<BaseModel<SearchTestCenterData>>()
    val siftMyBuyLiveBySubjectLiveData = SingleLiveEvent<BaseModel<SiftMyBuyLiveSubjectListData>>()

}
