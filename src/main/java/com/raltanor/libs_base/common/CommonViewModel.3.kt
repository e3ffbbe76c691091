package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ConfigData
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.StatementData
import com.raltanor.libs_base.net.StudyHomeSubjectListData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Holds the repository and the live-data fields for the common requests, and the
// methods that launch each request on the IO dispatcher with the given parameter map.
open class CommonViewModel : BaseViewModel() {
    /**
     * Private and created once per view model, so subclasses can reach the requests only through
     * the methods below.
     */
    private val repository = CommonRepository()
    val statementDetailsLiveData = SingleLiveEvent<BaseModel<StatementData>>()
    val problemDetailsLiveData = SingleLiveEvent<BaseModel<ProblemListData>>()
    val majorInfoLiveData = SingleLiveEvent<BaseModel<List<MajorInfo>>>()
    val studySubjectInfoLiveData = SingleLiveEvent<BaseModel<StudyHomeSubjectListData>>()
    val newVersionLiveData = SingleLiveEvent<BaseModel<NewVersionData>>()
    val configLiveData = SingleLiveEvent<BaseModel<ConfigData>>()
    /**
     * This field and validateOldTelCodeLiveData have the same type, so the compiler will not catch
     * one being passed where the other belongs.
     */
    val changePhoneCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()
    val validateOldTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()


    /**
     * Each call starts its own coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. Repeated calls run concurrently, and their results may arrive in any order. The
     * repository gets the target live data and runs on the IO dispatcher, off the main thread.
     */
    fun getStatementUpdateDetails(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getStatementUpdateDetails(statementDetailsLiveData, parameter) } }
    fun getProblemDetails(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getProblemDetails(problemDetailsLiveData, parameter) } }
    fun getUserMajor(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getUserMajor(majorInfoLiveData, parameter) } }
    fun getUserStudySubject(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getUserStudySubject(studySubjectInfoLiveData, parameter) } }
    fun getNewVersion(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getNewVersion(newVersionLiveData, parameter) } }
    fun getConfig(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getConfig(configLiveData, parameter) } }
    fun getChangePhoneCode(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.getChangePhoneCode(changePhoneCodeLiveData, parameter) } }
    fun validateOldTel(parameter: Map<String, Any>) { viewModelScope.launch(Dispatchers.IO) { repository.validateOldTel(validateOldTelCodeLiveData, parameter) } }

}
