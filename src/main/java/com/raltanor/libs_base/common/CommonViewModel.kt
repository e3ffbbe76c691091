package com.raltanor.libs_base.common

import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoCourseSiftData
import com.raltanor.libs_base.net.BiGuoTokenData
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.CheckVideoData
import com.raltanor.libs_base.net.CheckVideoResultData
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.CollectUserInformationOptions
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.ConfigData
import com.raltanor.libs_base.net.CourseGoodsListData
import com.raltanor.libs_base.net.CourseGoodsOrderCreate
import com.raltanor.libs_base.net.DownloadFilesData
import com.raltanor.libs_base.net.GSFileDownloadData
import com.raltanor.libs_base.net.GSQuestionPointsData
import com.raltanor.libs_base.net.GSStudyHomeCardData
import com.raltanor.libs_base.net.GSStudyHomeMyData
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.net.ImageCodeData
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.LogisticsInformationItemData
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.MyFollowAndFansData
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.NoteListData
import com.raltanor.libs_base.net.OrderDetailsData
import com.raltanor.libs_base.net.OrderListData
import com.raltanor.libs_base.net.OrderPayCancelData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.net.SensitiveWordData
import com.raltanor.libs_base.net.SmsValidateData
import com.raltanor.libs_base.net.StatementData
import com.raltanor.libs_base.net.StudyBannerItemData
import com.raltanor.libs_base.net.StudyHomeSubjectListData
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.SingleLiveEvent

/**
 * Declares one event holder per request type as a public val, so a screen observes only the result
 * it asked for. Holders are created with the ViewModel and live as long as it does.
 */
class CommonViewModel : BaseViewModel() {

    /**
     * Each CommonViewModel builds its own CommonRepository; instances never share one.
     */
    private val repository: CommonRepository = CommonRepository()

    val loginLiveData = SingleLiveEvent<BaseModel<LoginData>>()

    val visitorLoginLiveData = SingleLiveEvent<BaseModel<LoginData>>()
    val loginCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()

    val imgCodeLiveData = SingleLiveEvent<BaseModel<ImageCodeData>>()


    val userInfoLiveData = SingleLiveEvent<BaseModel<UserInfo>>()

    val isOpenSmsValidateLiveData = SingleLiveEvent<BaseModel<SmsValidateData>>()

    val recordStudyInfoLiveData = SingleLiveEvent<BaseModel<GivePointData>>()

    val registrationIdLiveData = SingleLiveEvent<BaseModel<List<String>>>()

    val statementListLiveData = SingleLiveEvent<BaseModel<List<StatementData>>>()

    val statementDetailsLiveData = SingleLiveEvent<BaseModel<StatementData>>()

    val problemDetailsLiveData = SingleLiveEvent<BaseModel<ProblemListData>>()

    val majorInfoLiveData = SingleLiveEvent<BaseModel<List<MajorInfo>>>()

    //学习首页科目信息
    val studySubjectInfoLiveData = SingleLiveEvent<BaseModel<StudyHomeSubjectListData>>()

    val newVersionLiveData = SingleLiveEvent<BaseModel<NewVersionData>>()
    val configLiveData = SingleLiveEvent<BaseModel<ConfigData>>()
    /**
     * Each step of the phone-number change has its own event, so an observer of one step never
     * receives another step's result.
     */
    val changePhoneCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val validateOldTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val updateTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val getUploadTokenLiveData = SingleLiveEvent<BaseModel<UploadFileData>>()
    val msgDetailsLiveData = SingleLiveEvent<BaseModel<MsgSystemItemData>>()


    val orderListLiveData = SingleLiveEvent<BaseModel<OrderListData>>()

    val orderDetailsLiveData = SingleLiveEvent<BaseModel<OrderDetailsData>>()
    /**
     * The payload is typed as Any, so observers get no typed body and can use only the BaseModel
     * wrapper without a cast.
     */
    val deleteOrderLiveData = SingleLiveEvent<BaseModel<Any>>()
    val cancelOrderLiveData = SingleLiveEvent<BaseModel<OrderPayCancelData>>()

    val orderPayResultDataLiveData = SingleLiveEvent<BaseModel<OrderPayResultData>>()

    val myBaseDataLiveData = SingleLiveEvent<BaseModel<MyFollowAndFansData>>()

    val sensitiveWordLiveData = SingleLiveEvent<BaseModel<SensitiveWordData>>()

    val addCommunityReportLiveData = SingleLiveEvent<BaseModel<Any>>()

    val orderPayInfoLiveData = SingleLiveEvent<BaseModel<CourseGoodsOrderCreate>>()


    val guideListDataLiveData = SingleLiveEvent<BaseModel<ComponentListData>>()

    val guideReadDataLiveData = SingleLiveEvent<BaseModel<Any>>()

    val objectiveQuestionsLiveData = SingleLiveEvent<BaseModel<PracticeData>>()

    val addNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    /**
     * Notes by curriculum and notes by material share the NoteListData type but use separate
     * events, so one list's result never reaches the other's observer.
     */
    val noteListByCurriculumLiveData = SingleLiveEvent<BaseModel<NoteListData>>()
    val noteListByMaterialLiveData = SingleLiveEvent<BaseModel<NoteListData>>()
    val editNoteLiveData = SingleLiveEvent<BaseModel<NoteItemData>>()
    val deleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val adListLiveData = SingleLiveEvent<BaseModel<List<AdItemData>>>()
    val collectQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()
    val addCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()
    val deleteCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()

    val detectSensitiveWordsLiveData = SingleLiveEvent<BaseModel<Any>>()

    val userShareLiveData = SingleLiveEvent<BaseModel<Any>>()

    val dayRankLiveData = SingleLiveEvent<BaseModel<StudyRankData>>()
    val dataIsReadLiveData = SingleLiveEvent<BaseModel<IsReadData>>()
    val uploadHeartLiveData = SingleLiveEvent<BaseModel<Any>>()
    val fileDownloadUrlLiveData = SingleLiveEvent<BaseModel<DownloadFilesData>>()

    val logisticsInformationLiveData = SingleLiveEvent<BaseModel<LogisticsInformationItemData>>()

    val homeStudyBannerLiveData = SingleLiveEvent<BaseModel<List<StudyBannerItemData>>>()

    //收集用户信息的可选择项
    val collectUserInformationOptions = SingleLiveEvent<BaseModel<CollectUserInformationOptions>>()

    //收集用户信息
    val collectUserInformation = SingleLiveEvent<BaseModel<Any>>()

    /**
     * 检测文本的
     */
    val checkWordsDataMap = mutableMapOf<String, SingleLiveEvent<BaseModel<CheckWordsData>>>()

    /**
     * 检测图片
     */
    val checkImageDataMap = mutableMapOf<String, SingleLiveEvent<BaseModel<CheckImageData>>>()

    /**
     * Unlike text and image checks, the video check and its result each use a single event,
     * however many videos are checked.
     */
    val checkVideoData = SingleLiveEvent<BaseModel<CheckVideoData>>()
    val checkVideoResultData = SingleLiveEvent<BaseModel<CheckVideoResultData>>()


    /**
     * 首页
     */
    val homeStudyAllDataResultData = SingleLiveEvent<BaseModel<GSStudyHomeMyData>>()
    val homeStudyCardDataLiveData = SingleLiveEvent<BaseModel<GSStudyHomeCardData>>()

    /**获取文件下载地址数据 首页 文件下载*/
    val gsFileDownloadData = SingleLiveEvent<BaseModel<GSFileDownloadData>>()


    val gsTestCenterInfoData = SingleLiveEvent<BaseModel<GSQuestionPointsData>>()
    val addGsStudyLogLiveData = SingleLiveEvent<BaseModel<GSStudyLogItem>>()
    /**
     * Payload typed as Any, as with the other submit and delete events.
     */
    val submitGSErrorCorrectLiveData = SingleLiveEvent<BaseModel<Any>>()


    /**
     * 首页
     */
    val biguoTokenLiveData = SingleLiveEvent<BaseModel<BiGuoTokenData>>()
    val submitDeviceInfoLiveData = SingleLiveEvent<BaseModel<Any>>()
    val biguoCourseCategoryLiveData = SingleLiveEvent<BaseModel<BiGuoCourseSiftData>>()
    val biguoCourseListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()

}
