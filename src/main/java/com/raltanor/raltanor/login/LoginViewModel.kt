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
     * Every request below is launched on viewModelScope, so it is cancelled when this ViewModel is
     * cleared.
     */
    private val repository = LoginRepository()

    val getRegisterCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun getRegisterCode(parameter: Map<String, Any?>) {
        // The call runs on the IO dispatcher, and the repository reports its result through the
        // event passed to it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getRegisterCode(getRegisterCodeLiveData, parameter)
        }
    }

    val registerAccountLiveData: SingleLiveEvent<BaseModel<LoginData>> = SingleLiveEvent()
    fun registerAccount(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.registerAccount(registerAccountLiveData, parameter)
        }
    }

    val setRegisterPasswordLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun setRegisterPassword(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.setRegisterPassword(setRegisterPasswordLiveData, parameter)
        }
    }

    val getChangePasswordCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun getChangePasswordCode(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getChangePasswordCode(getChangePasswordCodeLiveData, parameter)
        }
    }

    /**
     * Results of changePassword are delivered on this event.
     */
    val changePasswordCodeLiveData: SingleLiveEvent<BaseModel<Any>> = SingleLiveEvent()
    fun changePassword(parameter: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.changePassword(changePasswordCodeLiveData, parameter)
        }
    }

}
