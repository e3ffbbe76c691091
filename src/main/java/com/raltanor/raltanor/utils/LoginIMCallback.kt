/*
 * Receives the user signature fetched for IM and logs in with it and the stored user's im_account,
 * passing the outcome to the optional callback through LoginIMTUICallback.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class LoginIMCallback(
    private val activity: BaseActivity<*,*>,
    private val callback: TUICallback?
):Callback<Any>{
    override fun call(vararg values: Any?) {
        // Expects a String as the first argument; a missing or non-String value throws.
        val userSig = values[0] as String
        val userInfo = CommonAction.getUserInfo()
        if (userSig != "" && userInfo!=null && userInfo.im_account!="") {
            TUILogin.login(
                activity,
                1400827518,
                userInfo.im_account,
                userSig,
                LoginIMTUICallback(callback)
            )
        } else {
            //获取userSig失败或者未登录
            callback?.onError(-1,"")
        }
    }
}
