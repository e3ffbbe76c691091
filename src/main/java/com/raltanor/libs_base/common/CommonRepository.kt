/*
 * Exposes the shared network calls as suspend functions, each pairing one remote endpoint with a
 * LiveData holder that the caller supplies. Every method takes a MutableLiveData of BaseModel for
 * its result type plus a map of request parameters, wraps the matching CommonApi.service call in a
 * lambda, and passes both to requestWithFlow, inherited from BaseRepository, which decides when
 * the lambda runs and how the holder is filled. The repository keeps no state of its own; the only
 * shared pieces are the CommonApi.service instance and the LiveData objects that callers own and
 * observe. Because every method suspends, it must be called from a coroutine or another suspend
 * function, and it returns only when requestWithFlow returns.
 */
package com.raltanor.libs_base.common

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BaseRepository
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

/**
 * 公共模块 数据层
 */
open class CommonRepository : BaseRepository() {
    /**
     * Hands the parameter map to the endpoint as the same reference, without filtering or copying
     * it. The Map<String, Any?> type allows null values, and they are passed along as they are.
     * Observers get the LoginData payload wrapped in BaseModel.
     */
    suspend fun login(
            loginLiveData: MutableLiveData<BaseModel<LoginData>>,
            parameter: Map<String, Any?>
    ) {
        // The service call sits inside a lambda, so CommonApi.service is not touched and no
        // request starts on this line. requestWithFlow decides whether and when to invoke the
        // block, and this pattern repeats in every method below.
        requestWithFlow({ CommonApi.service.login(parameter) }, loginLiveData)
    }

    /**
     * Uses the same LoginData result type as login, so a caller may send both calls into one
     * holder and observe a single stream. Which holder receives the result depends only on the
     * argument passed here.
     */
    suspend fun visitorLogin(
            loginLiveData: MutableLiveData<BaseModel<LoginData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.visitorLogin(parameter) }, loginLiveData)
    }

    /**
     * getLoginCode, setRegistrationId, getChangePhoneCode, validateOldTel and updateTel all
     * declare BaseModel<List<String>>, so one holder of that type can be reused among them. An
     * observer of a shared holder could not then tell which call produced a given value.
     */
    suspend fun getLoginCode(
            loginLiveData: MutableLiveData<BaseModel<List<String>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getLoginCode(parameter) }, loginLiveData)
    }

    /**
     * In this method and several below, the parameter named loginLiveData is simply the result
     * holder. It carries whatever type its declaration gives, here ImageCodeData.
     */
    suspend fun getImgCode(
            loginLiveData: MutableLiveData<BaseModel<ImageCodeData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getImgCode(parameter) }, loginLiveData)
    }

    /**
     * Any identifier or token the endpoint needs must already be in the map. This layer adds
     * nothing of its own to the request.
     */
    suspend fun getUserInfo(
            loginLiveData: MutableLiveData<BaseModel<UserInfo>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getUserInfo(parameter) }, loginLiveData)
    }

    suspend fun isOpenSmsValidate(
            loginLiveData: MutableLiveData<BaseModel<SmsValidateData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.isOpenSmsValidate(parameter) }, loginLiveData)
    }

    /**
     * recordStudyLog and addGSStudyLog use the same path but declare different result types,
     * GivePointData here and GSStudyLogItem there. Their results therefore need separate holders.
     */
    suspend fun recordStudyLog(
            loginLiveData: MutableLiveData<BaseModel<GivePointData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.recordStudyLog(parameter) }, loginLiveData)
    }

    suspend fun setRegistrationId(
            loginLiveData: MutableLiveData<BaseModel<List<String>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.setRegistrationId(parameter) }, loginLiveData)
    }

    /**
     * The repository name differs from the service member: this method calls
     * service.statementList, so a search for getStatementList in the service will not find it.
     */
    suspend fun getStatementList(
            data: MutableLiveData<BaseModel<List<StatementData>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.statementList(parameter) }, data)
    }

    /**
     * Calls service.getStatementDetails rather than a member named like this method. It uses the
     * same StatementData type as the elements of getStatementList, so a list item and this detail
     * payload have the same shape.
     */
    suspend fun getStatementUpdateDetails(
            loginLiveData: MutableLiveData<BaseModel<StatementData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getStatementDetails(parameter) }, loginLiveData)
    }

    /**
     * Calls service.problemDetails, another case where the repository adds a get prefix that the
     * service member lacks. The result is a single ProblemListData wrapped in BaseModel.
     */
    suspend fun getProblemDetails(
            loginLiveData: MutableLiveData<BaseModel<ProblemListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.problemDetails(parameter) }, loginLiveData)
    }

    suspend fun getUserMajor(
            data: MutableLiveData<BaseModel<List<MajorInfo>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getUserMajor(parameter) }, data)
    }

    suspend fun getUserStudySubject(
            data: MutableLiveData<BaseModel<StudyHomeSubjectListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getUserStudySubject(parameter) }, data)
    }

    suspend fun getNewVersion(
            loginLiveData: MutableLiveData<BaseModel<NewVersionData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getNewVersion(parameter) }, loginLiveData)
    }

    suspend fun getConfig(
            loginLiveData: MutableLiveData<BaseModel<ConfigData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getConfig(parameter) }, loginLiveData)
    }

    suspend fun getChangePhoneCode(
            loginLiveData: MutableLiveData<BaseModel<List<String>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getChangePhoneCode(parameter) }, loginLiveData)
    }

    suspend fun validateOldTel(
            loginLiveData: MutableLiveData<BaseModel<List<String>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.validateOldTel(parameter) }, loginLiveData)
    }

    suspend fun updateTel(
            loginLiveData: MutableLiveData<BaseModel<List<String>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.updateTel(parameter) }, loginLiveData)
    }

    /**
     * Fetches only the UploadFileData. The map is the only input, so no file content passes
     * through this method.
     */
    suspend fun getUploadToken(
            data: MutableLiveData<BaseModel<UploadFileData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getUploadToken(parameter) }, data)
    }

    suspend fun getSystemMsgDetails(
            data: MutableLiveData<BaseModel<MsgSystemItemData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getSystemMsgDetails(parameter) }, data)
    }

    suspend fun getOrderList(
            data: MutableLiveData<BaseModel<OrderListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getOrderList(parameter) }, data)
    }

    suspend fun getOrderDetails(
            data: MutableLiveData<BaseModel<OrderDetailsData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getOrderDetails(parameter) }, data)
    }

    /**
     * Like every method here typed BaseModel<Any>, this gives observers no typed payload. A caller
     * that needs fields from the response must cast, and a wrong cast fails at runtime with
     * ClassCastException.
     */
    suspend fun deleteOrder(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.deleteOrder(parameter) }, data)
    }

    /**
     * Unlike deleteOrder, whose result type is Any, cancelling yields a typed OrderPayCancelData.
     * The two calls therefore cannot share a holder, because MutableLiveData is invariant in its
     * type argument.
     */
    suspend fun cancelOrder(
            data: MutableLiveData<BaseModel<OrderPayCancelData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.cancelOrder(parameter) }, data)
    }

    suspend fun getOrderPayResult(
            data: MutableLiveData<BaseModel<OrderPayResultData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getOrderPayResult(parameter) }, data)
    }

    suspend fun getMyBaseData(
            data: MutableLiveData<BaseModel<MyFollowAndFansData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getMyBaseData(parameter) }, data)
    }

    /**
     * Three related calls have different result types: getSensitiveWord returns SensitiveWordData,
     * detectSensitiveWords returns Any, and checkWords returns CheckWordsData. Each needs a holder
     * matching its own declaration.
     */
    suspend fun getSensitiveWord(
            data: MutableLiveData<BaseModel<SensitiveWordData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getSensitiveWord(parameter) }, data)
    }

    suspend fun addCommunityReport(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.addCommunityReport(parameter) }, data)
    }

    suspend fun getOrderPayInfo(
            data: MutableLiveData<BaseModel<CourseGoodsOrderCreate>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getOrderPayInfo(parameter) }, data)
    }

    suspend fun getGuideList(
            data: MutableLiveData<BaseModel<ComponentListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getGuideList(parameter) }, data)
    }

    /**
     * Follows the same path as getGuideList but carries no typed result. Nothing here links the
     * two calls, so any guide identifier must be copied into this map by the caller.
     */
    suspend fun setGuideRead(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.setGuideRead(parameter) }, data)
    }

    suspend fun getObjectiveQuestions(
            data: MutableLiveData<BaseModel<PracticeData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getObjectiveQuestions(parameter) }, data)
    }

    suspend fun addNote(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.addNote(parameter) }, data)
    }

    /**
     * getNoteListByCurriculum and getNoteListByMaterial differ only in the endpoint and both
     * produce NoteListData. One holder can therefore serve either, and observers see whichever
     * value was set on it most recently.
     */
    suspend fun getNoteListByCurriculum(
            data: MutableLiveData<BaseModel<NoteListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getNoteListByCurriculum(parameter) }, data)
    }

    suspend fun getNoteListByMaterial(
            data: MutableLiveData<BaseModel<NoteListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getNoteListByMaterial(parameter) }, data)
    }

    /**
     * Editing returns the updated NoteItemData, while addNote and deleteNote are typed Any. Only
     * this note call gives back a typed item.
     */
    suspend fun editNote(
            data: MutableLiveData<BaseModel<NoteItemData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.editNote(parameter) }, data)
    }

    suspend fun deleteNote(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.deleteNote(parameter) }, data)
    }

    suspend fun getAdList(
            data: MutableLiveData<BaseModel<List<AdItemData>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getAdList(parameter) }, data)
    }

    /**
     * Listing collected questions returns SearchQuestionsData. addCollectQuestion and
     * deleteCollectQuestion return Any, so a caller wanting a fresh list after either change must
     * issue this call again.
     */
    suspend fun getCollectQuestions(
            data: MutableLiveData<BaseModel<SearchQuestionsData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getCollectQuestions(parameter) }, data)
    }

    suspend fun addCollectQuestion(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.addCollectQuestion(parameter) }, data)
    }

    suspend fun deleteCollectQuestion(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.deleteCollectQuestion(parameter) }, data)
    }

    suspend fun detectSensitiveWords(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.detectSensitiveWords(parameter) }, data)
    }

    suspend fun saveUserShare(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.saveUserShare(parameter) }, data)
    }

    suspend fun getDayRankList(
            data: MutableLiveData<BaseModel<StudyRankData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getDayRankList(parameter) }, data)
    }

    suspend fun getDataIsRead(
            data: MutableLiveData<BaseModel<IsReadData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getDataIsRead(parameter) }, data)
    }

    /**
     * Each call starts its own requestWithFlow. The repository keeps no flag, timer or throttle,
     * so repeated calls are never merged or skipped here.
     */
    suspend fun uploadHeart(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.uploadHeart(parameter) }, data)
    }

    /**
     * getFileDownloadUrl and getGSFileUrl use different result types, DownloadFilesData and
     * GSFileDownloadData. Their holders are not interchangeable.
     */
    suspend fun getFileDownloadUrl(
            data: MutableLiveData<BaseModel<DownloadFilesData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getFileDownloadUrl(parameter) }, data)
    }

    suspend fun getOrderLogisticsInformation(
            data: MutableLiveData<BaseModel<LogisticsInformationItemData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getOrderLogisticsInformation(parameter) }, data)
    }

    suspend fun getHomeStudyBanner(
            data: MutableLiveData<BaseModel<List<StudyBannerItemData>>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getHomeStudyBanner(parameter) }, data)
    }

    /**
     * Fetching the CollectUserInformationOptions and submitting through collectUserInformation are
     * independent calls. Any choice made from the options must be put into the submit map by the
     * caller.
     */
    suspend fun getCollectUserInformationOptions(
            data: MutableLiveData<BaseModel<CollectUserInformationOptions>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getCollectUserInformationOptions(parameter) }, data)
    }

    suspend fun collectUserInformation(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.collectUserInformation(parameter) }, data)
    }

    suspend fun checkWords(
            data: MutableLiveData<BaseModel<CheckWordsData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.checkWords(parameter) }, data)
    }

    suspend fun checkImage(
            data: MutableLiveData<BaseModel<CheckImageData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.checkImage(parameter) }, data)
    }

    suspend fun checkVideo(
            data: MutableLiveData<BaseModel<CheckVideoData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.checkVideo(parameter) }, data)
    }

    /**
     * Whatever key getCheckVideoResult needs must be put into its map by the caller. This class
     * carries nothing over from the checkVideo response to this call.
     */
    suspend fun getCheckVideoResult(
            data: MutableLiveData<BaseModel<CheckVideoResultData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getCheckVideoResult(parameter) }, data)
    }

    /**
     * getHomeStudyAllData and getHomeStudyCardData return GSStudyHomeMyData and
     * GSStudyHomeCardData, two unrelated types. Each therefore needs its own holder even if a
     * screen loads both together.
     */
    suspend fun getHomeStudyAllData(
            data: MutableLiveData<BaseModel<GSStudyHomeMyData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getHomeStudyAllData(parameter) }, data)
    }

    suspend fun getHomeStudyCardData(
            data: MutableLiveData<BaseModel<GSStudyHomeCardData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getHomeStudyCardData(parameter) }, data)
    }

    suspend fun getGSFileUrl(
            data: MutableLiveData<BaseModel<GSFileDownloadData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getGSFileUrl(parameter) }, data)
    }

    suspend fun getGSTestCenterInfo(
            data: MutableLiveData<BaseModel<GSQuestionPointsData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getGSTestCenterInfo(parameter) }, data)
    }

    suspend fun addGSStudyLog(
            data: MutableLiveData<BaseModel<GSStudyLogItem>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.addGSStudyLog(parameter) }, data)
    }

    suspend fun submitGSErrorCorrect(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.submitGSErrorCorrect(parameter) }, data)
    }

    /**
     * The repository keeps no copy of the returned BiGuoTokenData. Any reuse of the token is up to
     * whoever observes the holder.
     */
    suspend fun getBiguoLoginToken(
            data: MutableLiveData<BaseModel<BiGuoTokenData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getBiguoLoginToken(parameter) }, data)
    }

    /**
     * The device details are whatever the caller puts in the map. Nothing is gathered here, and
     * the response is typed Any.
     */
    suspend fun submitDeviceInfo(
            data: MutableLiveData<BaseModel<Any>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.submitDeviceInfo(parameter) }, data)
    }

    suspend fun getBiguoCourseCategory(
            data: MutableLiveData<BaseModel<BiGuoCourseSiftData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getBiguoCourseCategory(parameter) }, data)
    }

    /**
     * The filter values offered by getBiguoCourseCategory as BiGuoCourseSiftData are not passed
     * automatically into this call. The caller builds this map, and the list arrives as
     * CourseGoodsListData.
     */
    suspend fun getBiguoCourseList(
            data: MutableLiveData<BaseModel<CourseGoodsListData>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getBiguoCourseList(parameter) }, data)
    }

    /**
     * The four IM calls return four distinct types: IMUserAddGroupList, IMUserList, IMUserSig and
     * IMUserAllTagsList. Because MutableLiveData is invariant, no two of them can share a holder.
     */
    suspend fun getIMUserAddGroup(
            data: MutableLiveData<BaseModel<IMUserAddGroupList>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getIMUserAddGroup(parameter) }, data)
    }

    suspend fun getIMUserByTag(
            data: MutableLiveData<BaseModel<IMUserList>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getIMUserByTag(parameter) }, data)
    }

    /**
     * The IMUserSig result is not cached here. Each call issues a new request, so a caller that
     * needs the value repeatedly should keep it from the holder.
     */
    suspend fun getIMUserSig(
            data: MutableLiveData<BaseModel<IMUserSig>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getIMUserSig(parameter) }, data)
    }

    suspend fun getIMUserAllTags(
            data: MutableLiveData<BaseModel<IMUserAllTagsList>>,
            parameter: Map<String, Any?>
    ) {
        requestWithFlow({ CommonApi.service.getIMUserAllTags(parameter) }, data)
    }

}
