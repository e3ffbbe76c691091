/*
 * Connects the study screens to StudyRepository. Each public method takes a loosely typed
 * parameter map, starts a coroutine in viewModelScope on Dispatchers.IO, and passes the map
 * unchanged to the repository method of the same or a closely related name, together with one
 * dedicated SingleLiveEvent field. No method returns data, so a screen gets its result only by
 * observing the matching field and should start observing before it calls. Every event field is
 * fed by exactly one method, and each pairing is fixed in code rather than looked up. The
 * coroutines are tied to the ViewModel's lifetime and are cancelled when it is cleared.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the study feature: holds its repository and the live-data holders for
 * subjects, practice, tests, chapters, comments, sign-in, courses, goods and addresses.
 */
class StudyViewModel : CommonViewModel() {
    /**
     * Created once per ViewModel instance and shared by every request method below, so all calls
     * go through this single object.
     */
    private val repository = StudyRepository()

    // 学习tab的首页等数据
    val homeStudyMyDataLiveData = SingleLiveEvent<BaseModel<StudyHomeMyData>>()

    /**
     * Fed only by getBuyBiguoCourseList. It is kept apart from buyCourseLiveData, which carries a
     * different payload type (BuyCourseListData).
     */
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

    /**
     * Fed only by getTestInfo and holds a single TestInfoData rather than a list.
     */
    val testInfoLiveData = SingleLiveEvent<BaseModel<TestInfoData>>()

    /**
     * Fed only by getTestResult. Results of putTestExamination also carry TestResultData but go to
     * putQuestionTestDataLiveData, so a screen observing only this field does not see submission
     * results.
     */
    val testResultLiveData = SingleLiveEvent<BaseModel<TestResultData>>()

    // 学习模块 章节评论
    val chapterCommentsDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()     // 获取
    /**
     * One record type, LiveCommentListData, serves the list, single-item, add and edit calls. The
     * four fields stay separate, so an observer of the comment list is not handed an add or edit
     * response as if it were a new page.
     */
    val chapterCommentInfoDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()  // 单条
    val addCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()          // 新增
    val editCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()         // 修改
    /**
     * Fed only by getChapterCommentQuestionnaire. Unlike the other chapter comment fields it holds
     * a list of CommentQuestionnaireData instead of LiveCommentListData.
     */
    val chapterCommentQuestionnaireLiveData = SingleLiveEvent<BaseModel<List<CommentQuestionnaireData>>>()     // 调查问卷

    val subjectCourseListLiveData = SingleLiveEvent<BaseModel<List<SubjectCourseInfo>>>()
    val subjectDetailsLiveData = SingleLiveEvent<BaseModel<SubjectDetailsData>>()
    val subjectCourseDetailsLiveData = SingleLiveEvent<BaseModel<SubjectCourseDetails>>()
    /**
     * Typed BaseModel<Any>, like setSubjectiveReviewLiveData and resetChapterQuestionLiveData.
     * Observers of these three get no typed body and can only react to the wrapper itself.
     */
    val signCentreLiveData = SingleLiveEvent<BaseModel<Any>>()
    val practiceLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val putPracticeLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    val putWrongTestLiveData = SingleLiveEvent<BaseModel<PutAnswerData>>()
    /**
     * questionReviewLiveData, questionTestDataLiveData and testHistoryDetailsLiveData all carry
     * List<PracticeData>, as does practiceLiveData. Each is filled by its own method, so a screen
     * must observe the field that matches the call it makes.
     */
    val questionReviewLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val questionTestDataLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    val testHistoryDetailsLiveData = SingleLiveEvent<BaseModel<List<PracticeData>>>()
    /**
     * Filled by putTestExamination, not by getTestResult, even though both carry TestResultData.
     */
    val putQuestionTestDataLiveData = SingleLiveEvent<BaseModel<TestResultData>>()
    /**
     * Filled by getChapterScore. courseGoodsScoreDataLiveData reuses the ChapterScoreData type for
     * goods scores but is a separate field.
     */
    val chapterScoreDataLiveData = SingleLiveEvent<BaseModel<ChapterScoreData>>()
    /**
     * chapterDataLiveData receives getChapterList results and chapterNodeDataLiveData receives
     * getChapterNodeList results. Both hold List<ChapterNode>, so the field observed decides which
     * request a screen reacts to.
     */
    val chapterDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    val chapterNodeDataLiveData = SingleLiveEvent<BaseModel<List<ChapterNode>>>()
    /**
     * chapterTestQuestionLiveData and chapterTestDoneQuestionLiveData each hold a single
     * PracticeData, unlike the list-typed practice fields above.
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
    /**
     * Fed by getMyBuyList despite the word order in its name, while buyCourseLiveData is fed by
     * getBuyCourseList.
     */
    val myBuyDataLiveCourseData = SingleLiveEvent<BaseModel<MyBuyCourseData>>()
    val buyLiveLiveData = SingleLiveEvent<BaseModel<BuyLiveListData>>()
    val courseGoodsTagListLiveData = SingleLiveEvent<BaseModel<List<CourseTagData>>>()
    /**
     * courseGoodsListLiveData is filled by getCourseGoodsByTagId and subjectGoodsListLiveData by
     * getSubjectGoods. Both carry CourseGoodsListData, so the same rendering code can handle
     * either.
     */
    val courseGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    val subjectGoodsListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()
    /**
     * Filled by getSubjectLibAreaLevel, whose name differs from this field's.
     */
    val subjectRegionAndLevelLiveData = SingleLiveEvent<BaseModel<SubjectLibRegionAndLevelData>>()
    val subjectMajorLiveData = SingleLiveEvent<BaseModel<List<SubjectLibMajorData>>>()
    val courseGoodsDetailsLiveData = SingleLiveEvent<BaseModel<CourseGoodsDetailsData>>()
    val courseGoodsScoreDataLiveData = SingleLiveEvent<BaseModel<ChapterScoreData>>()
    val courseGoodsCommentsDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsCommentInfoDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsAddCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    val courseGoodsEditCommentDataLiveData = SingleLiveEvent<BaseModel<LiveCommentListData>>()
    /**
     * beforeCourseGoodsOrder feeds this field and courseGoodsOrderCreate feeds the next one.
     * Nothing here forces the first call to come before the second, so any order a purchase flow
     * needs must be kept by the caller.
     */
    val courseGoodsBeforeOrderLiveData = SingleLiveEvent<BaseModel<CourseGoodsBeforeOrder>>()
    val courseGoodsOrderCreateLiveData = SingleLiveEvent<BaseModel<CourseGoodsOrderCreate>>()
    val teacherHeadScoresDataLiveData = SingleLiveEvent<BaseModel<TeacherHeadScoresData>>()
    val addOrEditTeacherHeadCommentLiveData = SingleLiveEvent<BaseModel<AddOrEditTeacherHeadComment>>()
    /**
     * The list, add and edit address fields share LocationItemData. Add and edit deliver one item
     * while the list delivers many, and nothing here merges a new or edited address into the list,
     * so a list screen has to request it again or merge the item itself.
     */
    val myAddressListLiveData = SingleLiveEvent<BaseModel<List<LocationItemData>>>()
    val addAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val editAddressLiveData = SingleLiveEvent<BaseModel<LocationItemData>>()
    val searchQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()
    val searchTestCenterLiveData = SingleLiveEvent<BaseModel<SearchTestCenterData>>()
    /**
     * Fed by siftLiveBySubject, the last of the one-to-one pairings between events and methods.
     */
    val siftMyBuyLiveBySubjectLiveData = SingleLiveEvent<BaseModel<SiftMyBuyLiveSubjectListData>>()

    /**
     * Every request method below has this shape. launch returns at once, the map is forwarded as
     * given with no key checks (the Any? type allows null values), and the repository receives the
     * event it should answer through. Because the coroutine runs on Dispatchers.IO, any LiveData
     * write made inside it has to use postValue, since setValue is only allowed on the main
     * thread.
     */
    fun getSubjectCourse(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCourse(subjectCourseListLiveData, parameter) }
    }

    fun getSubjectDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectDetails(subjectDetailsLiveData, parameter) }
    }

    fun getSubjectCentreList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCentreList(subjectCentreListLiveData, parameter) }
    }

    fun getSubjectList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectList(subjectListLiveData, parameter) }
    }

    fun getSubjectCourseDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getSubjectCourseDetails(subjectCourseDetailsLiveData, parameter) }
    }

    fun signCentre(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.signCentre(signCentreLiveData, parameter) }
    }

    fun getPractice(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.getPractice(practiceLiveData, parameter) }
    }

    /**
     * Calling a submit method twice starts two independent coroutines that both answer through
     * putPracticeLiveData, and nothing here orders their results.
     */
    fun putPracticeAnswer(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.putPracticeAnswer(putPracticeLiveData, parameter) }
    }

    fun putWrongTestAnswer(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) { repository.putWrongTestAnswer(putWrongTestLiveData, parameter) }
    }

    fun getTestInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestInfo(testInfoLiveData, parameter)
        }
    }

    fun getTestResult(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestResult(testResultLiveData, parameter)
        }
    }

    fun getPracticeHistory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getPracticeHistory(practiceHistoryLiveData, parameter)
        }
    }

    /**
     * Subjective details and their parse data come from two separate calls into two fields. The
     * caller decides whether to issue both and how to combine them.
     */
    fun getSubjectiveDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectiveDetails(subjectiveDetailsLiveData, parameter)
        }
    }

    fun getParseDetailsData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getParseDetailsData(parseDetailsDataLiveData, parameter)
        }
    }

    fun setSubjectiveReview(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setSubjectiveReview(setSubjectiveReviewLiveData, parameter)
        }
    }

    fun getQuestionReview(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuestionReview(questionReviewLiveData, parameter)
        }
    }

    fun getReviewHistory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getReviewHistory(reviewHistoryLiveData, parameter)
        }
    }

    /**
     * Stores test records in questionTestHistoryLiveData. The method name and field name differ,
     * so search by field name when tracing where records arrive.
     */
    fun getTestRecord(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestRecord(questionTestHistoryLiveData, parameter)
        }
    }

    fun getTestExamination(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is a named argument, so the repository's parameter must stay named parameter.
            // Renaming it would stop this call and the other named-argument calls in this file
            // from compiling.
            repository.getTestExamination(questionTestDataLiveData, parameter = parameter)
        }
    }

    fun putTestExamination(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.putTestExamination(
                putQuestionTestDataLiveData,
                parameter = parameter
            )
        }
    }

    fun getTestHistoryDetails(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTestHistoryDetails(testHistoryDetailsLiveData, parameter = parameter)
        }
    }

    fun getWeaknessNotes(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWeaknessNotes(weakNessDataLiveData, parameter = parameter)
        }
    }

    fun getWeaknessInfo(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWeaknessInfo(weakNessInfoLiveData, parameter = parameter)
        }
    }

    fun putWeaknessAnswer(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.putWeaknessAnswer(putWeakNessLiveData, parameter = parameter)
        }
    }

    /**
     * Fills reviewQuestionListLiveData with a single ReviewQuestionList, while the review history
     * from getReviewHistory arrives separately in reviewHistoryLiveData.
     */
    fun getReviewQuestionList(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getReviewQuestionList(
                reviewQuestionListLiveData,
                parameter = parameter
            )
        }
    }

    fun getChapterScore(
        parameter: Map<String, Any?>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterScore(
                chapterScoreDataLiveData,
                parameter = parameter
            )
        }
    }

    fun getChapterComments(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterComments(
                chapterCommentsDataLiveData, parameter)
        }
    }

    fun getChapterCommentInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterCommentInfo(
                chapterCommentInfoDataLiveData, parameter)
        }
    }

    /**
     * Adding and editing a chapter comment report through their own fields, so an observer of
     * chapterCommentsDataLiveData is not told about either. Refreshing the list afterwards is up
     * to the caller.
     */
    fun addChapterComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addChapterComment(
                addCommentDataLiveData, parameter)
        }
    }

    fun editChapterComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editChapterComment(
                editCommentDataLiveData, parameter)
        }
    }

    fun getChapterCommentQuestionnaire(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterCommentQuestionnaire(
                chapterCommentQuestionnaireLiveData, parameter)
        }
    }

    fun getChapterList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterList(
                chapterDataLiveData, parameter)
        }
    }

    fun getChapterNodeList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterNodeList(
                chapterNodeDataLiveData, parameter)
        }
    }

    fun getChapterTestQuestion(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterTestQuestion(
                chapterTestQuestionLiveData, parameter)
        }
    }

    //获取本章习题已经做过的题
    fun getChapterTestDoneQuestion(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChapterTestDoneQuestion(chapterTestDoneQuestionLiveData,parameter)
        }
    }

    //提交答案
    fun putChapterQuestion(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.putChapterQuestion(putChapterQuestionLiveData, parameter)
        }
    }

    //重置章节问题
    fun resetChapterQuestion(parameter: Map<String, Any?>){
        // The reset answers with BaseModel<Any>. Nothing here reloads chapter questions
        // afterwards, so fresh questions need a separate getChapterTestQuestion call.
        viewModelScope.launch(Dispatchers.IO) {
            repository.resetChapterQuestion(resetChapterQuestionLiveData, parameter)
        }
    }

    //获取用户月积分排名
    fun getMonthRankList(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMonthRankList(monthRankLiveData, parameter)
        }
    }

    //签到
    fun signIn(parameter: Map<String, Any?>){
        // signIn, getSignInTotalInfo and getSignCalendar run independently. A sign-in does not
        // refresh the total or calendar fields, so screens showing them need to request them again
        // after signInLiveData fires.
        viewModelScope.launch(Dispatchers.IO) {
            repository.signIn(signInLiveData, parameter)
        }

    }

    //获取用户签到总信息
    fun getSignInTotalInfo(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSignInTotalInfo(signInTotalInfoLiveData, parameter)
        }
    }

    //获取签到日历
    fun getSignCalendar(parameter: Map<String, Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSignCalendar(signInCalendarLiveData, parameter)
        }
    }

    //课程购买列表
    fun getMyBuyList(parameter: Map<String, Any?>){
       viewModelScope.launch(Dispatchers.IO) {
           repository.getMyBuyList(myBuyDataLiveCourseData, parameter)
       }
    }

    fun getBuyCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyCourseList(buyCourseLiveData, parameter)
        }
    }

    //买课的商品列表
    fun getBuyLiveList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyLiveList(buyLiveLiveData, parameter)
        }
    }

    //根据科目获取到课程标签列表
    fun getCourseGoodsTag(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsTag(courseGoodsTagListLiveData, parameter)
        }
    }

    //获取课程标签对应的商品列表
    fun getCourseGoodsByTagId(parameter: Map<String, Any?>) {
        // Tag results and goods results use separate fields and are not linked here. Whatever
        // selects the goods has to be placed in the map by the caller.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsByTagId(courseGoodsListLiveData, parameter)
        }
    }

    //商品库里的直播 / 录播
    fun getSubjectGoods(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectGoods(subjectGoodsListLiveData, parameter)
        }
    }

    //科目库的地区和地区下层次
    fun getSubjectLibAreaLevel(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectLibAreaLevel(subjectRegionAndLevelLiveData, parameter)
        }
    }

    //科目库的专业大类
    fun getSubjectLibMajor(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSubjectLibMajor(subjectMajorLiveData, parameter)
        }
    }

    //学习里的我的
    fun getHomeStudyData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyData(homeStudyMyDataLiveData, parameter)
        }
    }

    //商品详情
    fun getCourseGoodsDetailsData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsDetailsData(courseGoodsDetailsLiveData, parameter)
        }
    }

    /**
     * The goods score, comment list, single comment, add and edit each have their own field. These
     * mirror the chapter comment set above but never share fields with it, so a chapter screen and
     * a goods screen on the same ViewModel do not receive each other's results.
     */
    fun getCourseGoodsScore(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsScore(courseGoodsScoreDataLiveData, parameter)
        }
    }

    fun getCourseGoodsComments(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsComments(courseGoodsCommentsDataLiveData, parameter)
        }
    }

    fun getCourseGoodsCommentInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCourseGoodsCommentInfo(courseGoodsCommentInfoDataLiveData, parameter)
        }
    }

    fun addCourseGoodsComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCourseGoodsComment(courseGoodsAddCommentDataLiveData, parameter)
        }
    }

    fun editCourseGoodsComment(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editCourseGoodsComment(courseGoodsEditCommentDataLiveData, parameter)
        }
    }

    fun beforeCourseGoodsOrder(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.beforeCourseGoodsOrder(courseGoodsBeforeOrderLiveData, parameter)
        }
    }

    /**
     * The result arrives only through courseGoodsOrderCreateLiveData, so observe that event
     * before calling this.
     */
    fun courseGoodsOrderCreate(parameter: Map<String, Any?>) {
        // Each call starts its own coroutine, so two quick calls send two create requests; this
        // method does not suppress duplicates.
        viewModelScope.launch(Dispatchers.IO) {
            repository.courseGoodsOrderCreate(courseGoodsOrderCreateLiveData, parameter)
        }
    }

    fun getTeacherHeadScores(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getTeacherHeadScores(teacherHeadScoresDataLiveData, parameter)
        }
    }

    //添加或修改老师点评头像
    fun addOrEditTeacherComment(parameter: Map<String, Any?>) {
        // One method and one field cover both adding and editing a teacher comment. This code
        // passes the map through without choosing between the two.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addOrEditTeacherComment(
                addOrEditTeacherHeadCommentLiveData,
                parameter
            )
        }
    }

    //读取地址列表
    fun getMyAddressList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyAddressList(
                myAddressListLiveData,
                parameter
            )
        }
    }

    //添加新地址
    fun addMyNewAddress(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addMyNewAddress(
                addAddressLiveData,
                parameter
            )
        }
    }

    //修改地址
    fun editMyAddress(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editMyAddress(
                editAddressLiveData,
                parameter
            )
        }
    }

    //搜索刷题
    fun searchQuestions(parameter: Map<String, Any?>) {
        // searchQuestions and searchTestCenter use separate fields, so two searches started
        // together do not overwrite each other. Repeated calls to the same search all land in that
        // search's one field.
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchQuestions(
                searchQuestionsLiveData,
                parameter
            )
        }
    }

    //搜索考场
    fun searchTestCenter(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.searchTestCenter(
                searchTestCenterLiveData,
                parameter
            )
        }
    }

    // 按科目筛选已购直播
    fun siftLiveBySubject(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.siftLiveBySubject(
                siftMyBuyLiveBySubjectLiveData,
                parameter
            )
        }
    }

    //购买课程列表
    fun getBuyBiguoCourseList(parameter: Map<String, Any?>) {
        // Feeds buyBiguoCourseListLiveData, which carries StudyHomeBiGuoListData rather than the
        // BuyCourseListData delivered by getBuyCourseList.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBuyBiguoCourseList(
                buyBiguoCourseListLiveData,
                parameter
            )
        }
    }
}
