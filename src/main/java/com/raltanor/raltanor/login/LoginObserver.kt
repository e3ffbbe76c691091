package com.raltanor.raltanor.login

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.utils.mmkv

/**
 * Stores what a login answer carries: HeaderInterceptor reads "token" and decodeLong("user_id") on
 * every request, so these are written before the user info is asked for. "is_visitor" is written
 * both ways, because logging out does not reset it.
 */
internal fun saveLoginData(data: LoginData, isVisitor: Boolean) {
    mmkv.encode("token", data.token)
    mmkv.encode("user_id", data.user_id)
    mmkv.encode("is_visitor", isVisitor)
}

/**
 * Account or SMS login answered: the token is kept and the user info is fetched. UserInfoObserver
 * finishes the login once that arrives. A wrong password or code fails here, and IStateObserver
 * shows the server's message while the screen stays as it is.
 */
class LoginObserver(private val activity: LoginActivity) : IStateObserver<LoginData>(activity) {
    override fun onSuccess(data: BaseModel<LoginData>?) {
        super.onSuccess(data)
        val loginData = data?.data ?: return
        saveLoginData(loginData, false)
        activity.isVisitorLogin = false
        // An account the server has just made for a new phone has no password yet; the user sets
        // one before entering the app.
        activity.isNeedSetPassword = loginData.is_init_pwd == 1
        activity.viewModel.getUserInfo(emptyMap())
    }
}
