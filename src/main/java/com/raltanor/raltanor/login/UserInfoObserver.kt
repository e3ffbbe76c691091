package com.raltanor.raltanor.login

import android.content.Intent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.UserInfo

/**
 * The last step of a login. userInfo is assigned first, because setPasswordLauncher's result
 * handler reads it. An account without a password goes to SetPasswordActivity, and its RESULT_OK
 * ends the login there; every other login ends here.
 */
class UserInfoObserver(private val activity: LoginActivity) : IStateObserver<UserInfo>(activity) {
    override fun onSuccess(data: BaseModel<UserInfo>?) {
        super.onSuccess(data)
        val info = data?.data ?: return
        activity.userInfo = info
        if (activity.isNeedSetPassword && !activity.isVisitorLogin) {
            activity.setPasswordLauncher.launch(
                Intent(activity, SetPasswordActivity::class.java).putExtra("id", info.account)
            )
        } else {
            CommonAction.loginSuccess(activity, info)
        }
    }
}
