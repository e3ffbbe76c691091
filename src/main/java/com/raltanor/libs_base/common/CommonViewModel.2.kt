package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.net.ImageCodeData
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.SmsValidateData
import com.raltanor.libs_base.net.StatementData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs the common network requests on the IO dispatcher and posts their results
// to the matching live data.
open class CommonViewModel :
    BaseViewModel() {

    /**
     * One repository per view model. Each request below passes it the live data to fill, so
     * results arrive through that object, not as a return value.
     */
    private val repository = CommonRepository()

    //登录
    private val loginLiveData = SingleLiveEvent<BaseModel<LoginData?>>()

    //游客登录
    private val visitorLoginLiveData = SingleLiveEvent<BaseModel<LoginData?>>()

    //获取登录验证码
    private val loginCodeLiveData = SingleLiveEvent<BaseModel<MutableList<String?>?>>()

    //获取验证码图片
    private val imgCodeLiveData = SingleLiveEvent<BaseModel<ImageCodeData?>>()

    //获取用户信息
    private val userInfoLiveData = SingleLiveEvent<BaseModel<UserInfo?>>()

    //是否开启短信验证
    private val isOpenSmsValidateLiveData = SingleLiveEvent<BaseModel<SmsValidateData?>>()

    //保存学习信息
    private val recordStudyInfoLiveData = SingleLiveEvent<BaseModel<GivePointData?>>()

    //提交推送ID
    private val registrationIdLiveData = SingleLiveEvent<BaseModel<MutableList<String?>?>>()

    //声明列表
    private val statementListLiveData = SingleLiveEvent<BaseModel<MutableList<StatementData?>?>>()


    //登录
    fun login(parameter: Map<String, Any>) {
        // Each call starts its own coroutine in viewModelScope, so clearing this view model
        // cancels the request. Two quick calls run side by side, and whichever finishes last
        // leaves its result in the shared live data. The same holds for every request below.
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so the repository must not touch views directly.
            repository.login(loginLiveData, parameter)
        }
    }

    //游客登录
    fun visitorLogin(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.visitorLogin(visitorLoginLiveData, parameter)
        }
    }

    //获取登录验证码
    fun getLoginCode(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getLoginCode(loginCodeLiveData, parameter)
        }
    }

    //获取图片验证码
    fun getImgCode(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getImgCode(imgCodeLiveData, parameter)
        }
    }

    //获取用户信息
    fun getUserInfo(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserInfo(userInfoLiveData, parameter)
        }
    }

    //是否开启短信验证
    fun isOpenSmsValidate(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.isOpenSmsValidate(isOpenSmsValidateLiveData, parameter)
        }
    }

    //保存学习信息
    fun recordStudyLog(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.recordStudyLog(recordStudyInfoLiveData, parameter)
        }
    }

    //保存推送ID
    fun setPushRegistrationId(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setRegistrationId(registrationIdLiveData, parameter)
        }
    }

    //获取声明列表
    fun getStatementList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getStatementList(statementListLiveData, parameter)
        }
    }
}
