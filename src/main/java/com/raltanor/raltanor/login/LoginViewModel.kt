/*
 * Sends each login and account request to LoginRepository in a coroutine on the IO dispatcher,
 * with any null values first removed from the parameters. Each request method has its own result
 * event field, which it passes to the repository. Screens observe the field that matches the
 * method they call.
 */
package com.raltanor.raltanor.login

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description:登录相关
 */
class LoginViewModel : CommonViewModel() {

    /**
     * Created once per view model and shared by all five requests.
     */
    private val repository = LoginRepository()

    /**
     * Callers may pass null values (a user without a phone, say). They are left out here, as the
     * JSON converter would drop them anyway.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.withoutNulls(): Map<String, Any> =
        filterValues { it != null } as Map<String, Any>

    /**
     * The repository receives this event instead of returning a value, so observers of this field
     * get the reply to the register-code request.
     */
    val getRegisterCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun getRegisterCode(parameter: Map<String, Any?>) {
        // viewModelScope cancels the request when the view model is cleared, and Dispatchers.IO
        // keeps the call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getRegisterCode(getRegisterCodeLiveData, parameter.withoutNulls())
        }
    }

    val registerAccountLiveData: SingleLiveEvent<BaseModel<LoginData>> = SingleLiveEvent()
    fun registerAccount(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.registerAccount(registerAccountLiveData, parameter.withoutNulls())
        }
    }

    val setRegisterPasswordLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun setRegisterPassword(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setRegisterPassword(setRegisterPasswordLiveData, parameter.withoutNulls())
        }
    }

    val getChangePasswordCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun getChangePasswordCode(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChangePasswordCode(getChangePasswordCodeLiveData, parameter.withoutNulls())
        }
    }

    /**
     * Despite its name, this field carries the result of changePassword, not of
     * getChangePasswordCode.
     */
    val changePasswordCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun changePassword(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.changePassword(changePasswordCodeLiveData, parameter.withoutNulls())
        }
    }

}
