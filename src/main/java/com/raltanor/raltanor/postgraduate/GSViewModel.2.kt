package com.raltanor.raltanor.postgraduate

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSAgreementData
import com.raltanor.libs_base.net.GSCommentQuestionnaireData
import com.raltanor.libs_base.net.GSCommentSaveData
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseHomeData
import com.raltanor.libs_base.net.GSCourseLiveTableData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSLiveTokenData
import com.raltanor.libs_base.net.GSMyWorkListData
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.net.GSStudyLogList
import com.raltanor.libs_base.net.GSTeacherCommentData
import com.raltanor.libs_base.net.GSTeacherScoreData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request has its own private SingleLiveEvent field; screens read it through a getter and
 * never set it, so only the repository writes results.
 */
class GSViewModel : CommonViewModel() {
    /**
     * One repository per ViewModel; every loader below hands it the matching LiveData to publish
     * into.
     */
    private val repository = GSRepository()
    private val gsCourseHomeLiveData = SingleLiveEvent<BaseModel<GSCourseHomeData>>()
    private val gsCourseDetailsLiveData = SingleLiveEvent<BaseModel<GSCourseDetailsData>>()
    private val gsCourseLiveTokenLiveData = SingleLiveEvent<BaseModel<GSLiveTokenData>>()
    private val gsCourseTeacherCommentListLiveData = SingleLiveEvent<BaseModel<GSTeacherCommentData>>()
    private val gsCourseTeacherCommentInfoLiveData = SingleLiveEvent<BaseModel<GSTeacherScoreData>>()
    private val gsCourseTeacherMyCommentInfoLiveData = SingleLiveEvent<BaseModel<GSCommentSaveData>>()
    private val gsCourseTeacherQuestionnairesLiveData = SingleLiveEvent<BaseModel<GSCommentQuestionnaireData>>()
    private val gsMyWorkListLiveData = SingleLiveEvent<BaseModel<GSMyWorkListData>>()
    private val gsMyWorkDetailsLiveData = SingleLiveEvent<BaseModel<GSMyWorkListItem>>()
    private val gsMyWorkAnswerSheetsLiveData = SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>>()
    private val submitMyFileWorkLiveData = SingleLiveEvent<BaseModel<Any>>()
    private val gsAgreementListLiveData = SingleLiveEvent<BaseModel<GSAgreementData>>()
    private val gsStudyLogLiveData = SingleLiveEvent<BaseModel<GSCourseLiveTableData>>()
    private val gsStudyLogListLiveData = SingleLiveEvent<BaseModel<GSStudyLogList>>()

    fun getGsMyWorkListLiveData(): SingleLiveEvent<BaseModel<GSMyWorkListData>> {
        return gsMyWorkListLiveData
    }

    fun getGsMyWorkDetailsLiveData(): SingleLiveEvent<BaseModel<GSMyWorkListItem>> {
        return gsMyWorkDetailsLiveData
    }

    fun getGsMyWorkAnswerSheetsLiveData(): SingleLiveEvent<BaseModel<GSCourseSmartAnswerSheetsData>> {
        return gsMyWorkAnswerSheetsLiveData
    }

    fun getSubmitMyFileWorkLiveData(): SingleLiveEvent<BaseModel<Any>> {
        return submitMyFileWorkLiveData
    }

    fun getGsAgreementListLiveData(): SingleLiveEvent<BaseModel<GSAgreementData>> {
        return gsAgreementListLiveData
    }

    fun getGsStudyLogLiveData(): SingleLiveEvent<BaseModel<GSCourseLiveTableData>> {
        return gsStudyLogLiveData
    }

    fun getGsStudyLogListLiveData(): SingleLiveEvent<BaseModel<GSStudyLogList>> {
        return gsStudyLogListLiveData
    }

    /**
     * 研究生课程页面
     */
    fun getGSCourseHome(parameter: Map<String, Any>) {
        // Runs the request off the main thread in viewModelScope, so it is cancelled when this
        // ViewModel is cleared. Each call starts a new coroutine and earlier ones are not
        // cancelled, so overlapping calls publish to the same LiveData in completion order.
        viewModelScope.launch(Dispatchers.IO) {
            // The launch returns nothing to the caller, so the result reaches observers only
            // through the LiveData passed here; the parameter map is forwarded as given.
            repository.getGSCourseHome(getGsCourseHomeLiveData(), parameter)
        }
    }

    /**
     * 研究生课程主页-课程详情
     */
    fun getGSCourseDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as the course home load: results arrive only via the details LiveData.
            repository.getGSCourseDetails(getGsCourseDetailsLiveData(), parameter)
        }
    }

    /**
     * 研究生课程-直播token
     */
    fun getGSCourseLiveToken(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token result is published to its own LiveData, separate from the course details.
            repository.getGSCourseLiveToken(getGsCourseLiveTokenLiveData(), parameter)
        }
    }

    /**
     * 研究生课程评课系统-课程列表
     */
    fun getGSCourseTeacherCommentList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCourseTeacherCommentList(getGsCourseTeacherCommentListLiveData(), parameter)
        }
    }

    /**
     * 研究生课程评课系统-老师打分详情-课程的详情分数
     */
    fun getGSCourseTeacherCommentInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCourseTeacherCommentInfo(getGsCourseTeacherCommentInfoLiveData(), parameter)
        }
    }

    /**
     * 研究生课程评课系统-登录者对应的课程打分详情
     */
    fun getGSCourseTeacherMyCommentInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCourseTeacherMyCommentInfo(getGsCourseTeacherMyCommentInfoLiveData(), parameter)
        }
    }

    /**
     * 研究生课程评课系统-评课系统问卷详情
     */
    fun getGSCourseTeacherQuestionnaires(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getGSCourseTeacherQuestionnaires(getGsCourseTeacherQuestionnairesLiveData(), parameter)
        }
    }

}
