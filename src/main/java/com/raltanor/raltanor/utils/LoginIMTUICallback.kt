/*
 * Passes IM login results on to an optional callback, and on failure clears the cached signature
 * stored under im_login_user_sig.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.utils.mmkv
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class LoginIMTUICallback(
    private val callback: TUICallback?
) : TUICallback() {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onError(code: Int, msg: String?) {
        callback?.onError(code,msg)
        //IM登录失败，清空缓存的userSig
        mmkv.encode("im_login_user_sig","")
    }
}
