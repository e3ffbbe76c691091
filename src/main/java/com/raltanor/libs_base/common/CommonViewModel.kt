/*
 * Exposes one entry method per backend request. Each method runs the matching call of a private
 * CommonRepository inside viewModelScope on Dispatchers.IO and hands it a result holder to fill.
 * Results never come back as return values: the view model owns one SingleLiveEvent of BaseModel
 * per request kind, and callers observe that field while the repository writes into it. Parameters
 * are an untyped String-keyed map passed through unchanged, so the request shape is settled
 * between caller and repository. Text and image checks differ: each call creates a fresh event
 * stored under a caller-chosen request id, so parallel checks don't share one result slot.
 */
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
import com.raltanor.libs_base.net.IMUserAddGroupList
import com.raltanor.libs_base.net.IMUserAllTagsList
import com.raltanor.libs_base.net.IMUserList
import com.raltanor.libs_base.net.IMUserSig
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declared open so feature view models can extend it and inherit every event and request method.
 * The repository stays private, so subclasses reach the network only through these methods.
 */
open class CommonViewModel : BaseViewModel() {

    /**
     * One repository per view model instance, created at construction. Every request method below
     * delegates to it, and no method in this class reads or writes a result itself.
     */
    private val repository: CommonRepository = CommonRepository()

    /**
     * Filled by login through the repository. All login calls share this one event, so two
     * overlapping calls post into the same slot and an observer cannot tell which request a given
     * BaseModel answers.
     */
    val loginLiveData = SingleLiveEvent<BaseModel<LoginData>>()

    val visitorLoginLiveData = SingleLiveEvent<BaseModel<LoginData>>()
    /**
     * This event, registrationIdLiveData and the three phone-code events below all use
     * BaseModel<List<String>>, but each is a separate object. Observing one therefore never
     * receives another flow's result.
     */
    val loginCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()

    val imgCodeLiveData = SingleLiveEvent<BaseModel<ImageCodeData>>()


    val userInfoLiveData = SingleLiveEvent<BaseModel<UserInfo>>()

    val isOpenSmsValidateLiveData = SingleLiveEvent<BaseModel<SmsValidateData>>()

    val recordStudyInfoLiveData = SingleLiveEvent<BaseModel<GivePointData>>()

    val registrationIdLiveData = SingleLiveEvent<BaseModel<List<String>>>()

    val statementListLiveData = SingleLiveEvent<BaseModel<List<StatementData>>>()

    val statementDetailsLiveData = SingleLiveEvent<BaseModel<StatementData>>()

    val problemDetailsLiveData = SingleLiveEvent<BaseModel<ProblemListData>>()

    /**
     * Filled by getUserMajor; unlike most events here its payload is a list, so an empty result
     * arrives as an empty list inside BaseModel.
     */
    val majorInfoLiveData = SingleLiveEvent<BaseModel<List<MajorInfo>>>()

    //学习首页科目信息
    val studySubjectInfoLiveData = SingleLiveEvent<BaseModel<StudyHomeSubjectListData>>()

    /**
     * From here to msgDetailsLiveData each event is filled only by the request method of matching
     * name below; for example, getConfig fills configLiveData.
     */
    val newVersionLiveData = SingleLiveEvent<BaseModel<NewVersionData>>()
    val configLiveData = SingleLiveEvent<BaseModel<ConfigData>>()
    val changePhoneCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val validateOldTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val updateTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val getUploadTokenLiveData = SingleLiveEvent<BaseModel<UploadFileData>>()
    val msgDetailsLiveData = SingleLiveEvent<BaseModel<MsgSystemItemData>>()


    val orderListLiveData = SingleLiveEvent<BaseModel<OrderListData>>()

    val orderDetailsLiveData = SingleLiveEvent<BaseModel<OrderDetailsData>>()
    /**
     * Events typed BaseModel<Any>, such as this one and the note, collection and report ones
     * below, carry no typed payload. Observers can only use what BaseModel holds besides its
     * payload.
     */
    val deleteOrderLiveData = SingleLiveEvent<BaseModel<Any>>()
    val cancelOrderLiveData = SingleLiveEvent<BaseModel<OrderPayCancelData>>()

    val orderPayResultDataLiveData = SingleLiveEvent<BaseModel<OrderPayResultData>>()

    val myBaseDataLiveData = SingleLiveEvent<BaseModel<MyFollowAndFansData>>()

    val sensitiveWordLiveData = SingleLiveEvent<BaseModel<SensitiveWordData>>()

    val addCommunityReportLiveData = SingleLiveEvent<BaseModel<Any>>()

    /**
     * Filled by getOrderPayInfo with a CourseGoodsOrderCreate payload, kept apart from
     * orderPayResultDataLiveData, which getOrderPayResult fills.
     */
    val orderPayInfoLiveData = SingleLiveEvent<BaseModel<CourseGoodsOrderCreate>>()


    val guideListDataLiveData = SingleLiveEvent<BaseModel<ComponentListData>>()

    val guideReadDataLiveData = SingleLiveEvent<BaseModel<Any>>()

    /**
     * These four events are filled by the four IM request methods at the end of the class, one
     * event per method.
     */
    val iMUserAddGroupLiveData = SingleLiveEvent<BaseModel<IMUserAddGroupList>>()
    val imUserByTagLiveData = SingleLiveEvent<BaseModel<IMUserList>>()
    val imUserAllTagsLiveData = SingleLiveEvent<BaseModel<IMUserAllTagsList>>()
    val imUserSigLiveData = SingleLiveEvent<BaseModel<IMUserSig>>()

    val objectiveQuestionsLiveData = SingleLiveEvent<BaseModel<PracticeData>>()

    val addNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val noteListByCurriculumLiveData = SingleLiveEvent<BaseModel<NoteListData>>()
    /**
     * Kept separate from noteListByCurriculumLiveData although both carry NoteListData. A
     * curriculum list and a material list requested together therefore land in different events
     * instead of overwriting each other.
     */
    val noteListByMaterialLiveData = SingleLiveEvent<BaseModel<NoteListData>>()
    val editNoteLiveData = SingleLiveEvent<BaseModel<NoteItemData>>()
    val deleteNoteLiveData = SingleLiveEvent<BaseModel<Any>>()
    val adListLiveData = SingleLiveEvent<BaseModel<List<AdItemData>>>()
    val collectQuestionsLiveData = SingleLiveEvent<BaseModel<SearchQuestionsData>>()
    val addCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()
    val deleteCollectQuestionLiveData = SingleLiveEvent<BaseModel<Any>>()

    /**
     * Filled by detectSensitiveWords, a different request and event from sensitiveWordLiveData,
     * which getSensitiveWord fills.
     */
    val detectSensitiveWordsLiveData = SingleLiveEvent<BaseModel<Any>>()

    val userShareLiveData = SingleLiveEvent<BaseModel<Any>>()

    val dayRankLiveData = SingleLiveEvent<BaseModel<StudyRankData>>()
    val dataIsReadLiveData = SingleLiveEvent<BaseModel<IsReadData>>()
    val uploadHeartLiveData = SingleLiveEvent<BaseModel<Any>>()
    val fileDownloadUrlLiveData = SingleLiveEvent<BaseModel<DownloadFilesData>>()

    /**
     * Filled by getOrderLogisticsInformation with a single LogisticsInformationItemData, not a
     * list.
     */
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
     * Unlike text and image checks, video submission uses one shared event. Overlapping checkVideo
     * calls post into this single slot, and observers must tell results apart from the payload.
     */
    val checkVideoData = SingleLiveEvent<BaseModel<CheckVideoData>>()
    /**
     * Filled by getCheckVideoResult. The class does not link this call to checkVideo, so any id
     * carried from the first response into the second request travels in the caller's parameter
     * map.
     */
    val checkVideoResultData = SingleLiveEvent<BaseModel<CheckVideoResultData>>()


    /**
     * 首页
     */
    val homeStudyAllDataResultData = SingleLiveEvent<BaseModel<GSStudyHomeMyData>>()
    /**
     * Filled by getHomeStudyCardData, separate from homeStudyAllDataResultData, which
     * getHomeStudyAllData fills.
     */
    val homeStudyCardDataLiveData = SingleLiveEvent<BaseModel<GSStudyHomeCardData>>()

    /**获取文件下载地址数据 首页 文件下载*/
    val gsFileDownloadData = SingleLiveEvent<BaseModel<GSFileDownloadData>>()


    /**
     * Filled by getGSTestCenterInfo; the next two events are filled by addGSStudyLog and
     * submitGSErrorCorrect, and the last of these carries no typed payload.
     */
    val gsTestCenterInfoData = SingleLiveEvent<BaseModel<GSQuestionPointsData>>()
    val addGsStudyLogLiveData = SingleLiveEvent<BaseModel<GSStudyLogItem>>()
    val submitGSErrorCorrectLiveData = SingleLiveEvent<BaseModel<Any>>()


    /**
     * 首页
     */
    val biguoTokenLiveData = SingleLiveEvent<BaseModel<BiGuoTokenData>>()
    /**
     * Filled by submitDeviceInfo; typed BaseModel<Any>, so only BaseModel's own fields reach
     * observers.
     */
    val submitDeviceInfoLiveData = SingleLiveEvent<BaseModel<Any>>()
    /**
     * Filled by getBiguoCourseCategory, while the next event is filled by getBiguoCourseList with
     * CourseGoodsListData.
     */
    val biguoCourseCategoryLiveData = SingleLiveEvent<BaseModel<BiGuoCourseSiftData>>()
    val biguoCourseListLiveData = SingleLiveEvent<BaseModel<CourseGoodsListData>>()

    //登录
    fun login(parameter: Map<String, Any?>) {
        // Dispatchers.IO keeps the repository call off the main thread. The returned Job is
        // dropped, so nothing here cancels an earlier login when a new one starts. viewModelScope
        // cancels the work when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.login(loginLiveData, parameter)
        }
    }

    //游客登录
    fun visitorLogin(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills visitorLoginLiveData, which has the same LoginData payload type as
            // loginLiveData but is a separate event, so visitor and normal login results never
            // mix.
            repository.visitorLogin(visitorLoginLiveData, parameter)
        }
    }

    //获取登录验证码
    fun getLoginCode(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call starts a new request; the class does no throttling, so repeated taps send
            // repeated code requests that all post into loginCodeLiveData.
            repository.getLoginCode(loginCodeLiveData, parameter)
        }
    }

    //获取图片验证码
    fun getImgCode(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The parameter map goes through untouched; the view model does no key checks, and
            // null values are allowed by its type.
            repository.getImgCode(imgCodeLiveData, parameter)
        }
    }

    //获取用户信息
    fun getUserInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserInfo(userInfoLiveData, parameter)
        }
    }

    //是否开启短信验证
    fun isOpenSmsValidate(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.isOpenSmsValidate(isOpenSmsValidateLiveData, parameter)
        }
    }

    //保存学习信息
    fun recordStudyLog(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills recordStudyInfoLiveData, whose payload type is GivePointData rather than a log
            // type.
            repository.recordStudyLog(recordStudyInfoLiveData, parameter)
        }
    }

    //保存推送ID
    fun setPushRegistrationId(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository method here is setRegistrationId, while the public name is
            // setPushRegistrationId; the result lands in registrationIdLiveData.
            repository.setRegistrationId(registrationIdLiveData, parameter)
        }
    }

    //获取声明列表
    fun getStatementList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStatementList(statementListLiveData, parameter)
        }
    }

    /**
     * One-line form of the same launch-and-delegate pattern; it behaves like the block-bodied
     * methods above and fills statementDetailsLiveData.
     */
    fun getStatementUpdateDetails(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getStatementUpdateDetails(statementDetailsLiveData, parameter) } }

    fun getProblemDetails(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getProblemDetails(problemDetailsLiveData, parameter) } }

    fun getUserMajor(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getUserMajor(majorInfoLiveData, parameter) } }

    /**
     * Fills studySubjectInfoLiveData, the event marked for study home subject data.
     */
    fun getUserStudySubject(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getUserStudySubject(studySubjectInfoLiveData, parameter) } }

    fun getNewVersion(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getNewVersion(newVersionLiveData, parameter) } }

    fun getConfig(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getConfig(configLiveData, parameter) } }

    fun getChangePhoneCode(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.getChangePhoneCode(changePhoneCodeLiveData, parameter) } }

    /**
     * Fills validateOldTelCodeLiveData; the class does not require this to run before updateTel,
     * and any ordering is up to the caller.
     */
    fun validateOldTel(parameter: Map<String, Any?>) { viewModelScope.launch(Dispatchers.IO) { repository.validateOldTel(validateOldTelCodeLiveData, parameter) } }

    /**
     * 修改手机号
     */
    fun updateTel(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills updateTelCodeLiveData, the third of the phone-change events, each with its own
            // List<String> result.
            repository.updateTel(updateTelCodeLiveData, parameter)
        }
    }

    /**
     * 获取上传token
     */
    fun getUploadToken(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The event name keeps a get prefix, getUploadTokenLiveData, unlike most others; it
            // receives UploadFileData.
            repository.getUploadToken(getUploadTokenLiveData, parameter)
        }
    }

    /**
     * 获取系统消息详情
     */
    fun getSystemMsgDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSystemMsgDetails(msgDetailsLiveData, parameter)
        }
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Shared event, so a second page request posts into the same slot; callers that page
            // must match results using the parameters they sent.
            repository.getOrderList(orderListLiveData, parameter)
        }
    }

    /**
     * 订单详情
     */
    fun getOrderDetails(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderDetails(orderDetailsLiveData, parameter)
        }
    }

    /**
     * 删除订单
     */
    fun deleteOrder(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // deleteOrder and cancelOrder use different events; only the cancel result carries a
            // typed payload, OrderPayCancelData.
            repository.deleteOrder(deleteOrderLiveData, parameter)
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cancelOrder(cancelOrderLiveData, parameter)
        }
    }

    /**
     * 支付结果
     */
    fun getOrderPayResult(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills orderPayResultDataLiveData with OrderPayResultData.
            repository.getOrderPayResult(orderPayResultDataLiveData, parameter)
        }
    }

    fun getMyBaseData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMyBaseData(myBaseDataLiveData, parameter)
        }
    }

    fun getSensitiveWord(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSensitiveWord(sensitiveWordLiveData, parameter)
        }
    }

    fun addCommunityReport(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCommunityReport(addCommunityReportLiveData, parameter)
        }
    }

    fun getOrderPayInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same launch pattern; the result reaches orderPayInfoLiveData only after the IO
            // coroutine finishes, never before this method returns.
            repository.getOrderPayInfo(orderPayInfoLiveData, parameter)
        }
    }

    fun getGuideList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGuideList(guideListDataLiveData, parameter)
        }
    }

    fun setGuideRead(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills guideReadDataLiveData, which carries no typed payload.
            repository.setGuideRead(guideReadDataLiveData, parameter)
        }
    }

    fun getObjectiveQuestions(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getObjectiveQuestions(objectiveQuestionsLiveData, parameter)
        }
    }

    fun addNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Add, edit and delete each have their own event; only editNote returns a typed
            // NoteItemData.
            repository.addNote(addNoteLiveData, parameter)
        }
    }

    fun getNoteListByCurriculum(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getNoteListByCurriculum(noteListByCurriculumLiveData, parameter)
        }
    }

    fun getNoteListByMaterial(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getNoteListByMaterial(noteListByMaterialLiveData, parameter)
        }
    }

    fun editNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editNote(editNoteLiveData, parameter)
        }
    }

    fun deleteNote(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteNote(deleteNoteLiveData, parameter)
        }
    }

    fun getAdList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getAdList(adListLiveData, parameter)
        }
    }

    fun getCollectQuestions(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills collectQuestionsLiveData with SearchQuestionsData; adding and deleting
            // collected questions post to separate untyped events.
            repository.getCollectQuestions(collectQuestionsLiveData, parameter)
        }
    }

    fun addCollectQuestion(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCollectQuestion(addCollectQuestionLiveData, parameter)
        }
    }

    fun deleteCollectQuestion(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCollectQuestion(deleteCollectQuestionLiveData, parameter)
        }
    }

    fun detectSensitiveWords(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills detectSensitiveWordsLiveData, which carries no typed payload.
            repository.detectSensitiveWords(detectSensitiveWordsLiveData, parameter)
        }
    }

    fun saveUserShare(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveUserShare(userShareLiveData, parameter)
        }
    }

    fun getDayRankList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getDayRankList(dayRankLiveData, parameter)
        }
    }

    fun getDataIsRead(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getDataIsRead(dataIsReadLiveData, parameter)
        }
    }

    fun uploadHeart(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call is an independent launch; the class keeps no timer or repeat, so any
            // periodic sending is driven by the caller.
            repository.uploadHeart(uploadHeartLiveData, parameter)
        }
    }

    fun getFileDownloadUrl(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getFileDownloadUrl(fileDownloadUrlLiveData, parameter)
        }
    }

    fun getOrderLogisticsInformation(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderLogisticsInformation(logisticsInformationLiveData, parameter)
        }
    }

    fun getHomeStudyBanner(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyBanner(homeStudyBannerLiveData, parameter)
        }
    }

    fun getCollectUserInformationOptions(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to collectUserInformationOptions, which, unlike most events here, has no
            // LiveData suffix.
            repository.getCollectUserInformationOptions(
                collectUserInformationOptions,
                parameter
            )
        }
    }

    fun collectUserInformation(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The bare name collectUserInformation here is used as a value argument, so it
            // resolves to the property of that name, not to this function.
            repository.collectUserInformation(collectUserInformation, parameter)
        }
    }

    /**
     * A new event is created on every call and registered under requestId before the coroutine
     * starts. When this returns, the caller can fetch checkWordsDataMap[requestId] and observe it
     * before any result can be written. A repeated requestId replaces the earlier entry: observers
     * already holding the old event keep it, but later lookups find only the new one.
     */
    fun checkWords(parameter: Map<String, Any?>, requestId :String) {

        // 鉴黄区分每次请求
        val singleLiveEvent = SingleLiveEvent<BaseModel<CheckWordsData>>()
        // The map write happens on the calling thread, not inside the IO coroutine. For example,
        // checkWords(p, "a") then checkWords(q, "b") leaves two entries, each filled by its own
        // request.
        checkWordsDataMap[requestId] = singleLiveEvent

        // The coroutine captures the local event, not the map entry, so this call's result goes to
        // its own event even if requestId is later reused.
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkWords(singleLiveEvent, parameter)
        }
    }

    /**
     * Same per-request scheme as checkWords, using checkImageDataMap and a fresh CheckImageData
     * event per call.
     */
    fun checkImage(parameter: Map<String, Any?>, requestId :String) {

        // 鉴黄区分每次请求
        val singleLiveEvent = SingleLiveEvent<BaseModel<CheckImageData>>()
        checkImageDataMap[requestId] = singleLiveEvent

        viewModelScope.launch(Dispatchers.IO) {
            // Captures the local event, so reusing requestId before this finishes does not
            // redirect this result to the newer entry.
            repository.checkImage(singleLiveEvent, parameter)
        }
    }

    fun checkVideo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to the shared checkVideoData event rather than a per-request map, so results
            // of overlapping calls share one slot.
            repository.checkVideo(checkVideoData, parameter)
        }
    }

    fun getCheckVideoResult(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getCheckVideoResult(checkVideoResultData, parameter)
        }
    }

    fun getHomeStudyAllData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills homeStudyAllDataResultData with GSStudyHomeMyData.
            repository.getHomeStudyAllData(homeStudyAllDataResultData, parameter)
        }
    }

    fun getHomeStudyCardData(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeStudyCardData(homeStudyCardDataLiveData, parameter)
        }
    }

    fun getGSFileUrl(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills gsFileDownloadData, distinct from fileDownloadUrlLiveData, which
            // getFileDownloadUrl fills with DownloadFilesData.
            repository.getGSFileUrl(gsFileDownloadData, parameter)
        }
    }

    fun getGSTestCenterInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSTestCenterInfo(gsTestCenterInfoData, parameter)
        }
    }

    fun addGSStudyLog(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills addGsStudyLogLiveData with the GSStudyLogItem the repository returns.
            repository.addGSStudyLog(addGsStudyLogLiveData, parameter)
        }
    }

    fun submitGSErrorCorrect(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.submitGSErrorCorrect(submitGSErrorCorrectLiveData, parameter)
        }
    }

    fun getBiguoLoginToken(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills biguoTokenLiveData with BiGuoTokenData, separate from the LoginData events
            // that login and visitorLogin fill.
            repository.getBiguoLoginToken(
                biguoTokenLiveData, parameter
            )
        }
    }

    fun submitDeviceInfo(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills submitDeviceInfoLiveData; no device data is gathered here, so everything sent
            // must already be in the map.
            repository.submitDeviceInfo(submitDeviceInfoLiveData, parameter)
        }
    }

    fun getBiguoCourseCategory(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBiguoCourseCategory(biguoCourseCategoryLiveData, parameter)
        }
    }

    fun getBiguoCourseList(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills biguoCourseListLiveData; category and list requests are independent, so the
            // caller puts any category choice into this map.
            repository.getBiguoCourseList(biguoCourseListLiveData, parameter)
        }
    }

    fun getIMUserAddGroup(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills iMUserAddGroupLiveData, whose name starts with a lowercase i and uppercase M,
            // unlike the other IM events.
            repository.getIMUserAddGroup(iMUserAddGroupLiveData, parameter)
        }
    }

    fun getIMUserByTag(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills imUserByTagLiveData; the tag to filter by travels only in the parameter map.
            repository.getIMUserByTag(imUserByTagLiveData, parameter)
        }
    }

    fun getIMUserAllTags(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills imUserAllTagsLiveData with IMUserAllTagsList.
            repository.getIMUserAllTags(imUserAllTagsLiveData, parameter)
        }
    }

    fun getIMUserSig(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fills imUserSigLiveData with IMUserSig. Like every other method here, it launches on
            // Dispatchers.IO and returns before the result arrives.
            repository.getIMUserSig(imUserSigLiveData, parameter)
        }
    }
}
