package com.raltanor.raltanor.login

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData

/**
 * Visitor login answered: the visitor token is kept with "is_visitor" set, then the user info is
 * fetched as for a normal login.
 */
class VisitorLoginObserver(private val activity: LoginActivity) : IStateObserver<LoginData>(activity) {
    override fun onSuccess(data: BaseModel<LoginData>?) {
        super.onSuccess(data)
        val loginData = data?.data ?: return
        saveLoginData(loginData, true)
        activity.isVisitorLogin = true
        activity.isNeedSetPassword = false
        activity.viewModel.getUserInfo(emptyMap())
    }
}
