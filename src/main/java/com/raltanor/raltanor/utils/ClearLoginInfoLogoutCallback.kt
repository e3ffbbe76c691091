/*
 * An IM logout callback that ignores both success and failure, so sign-out goes on whatever the
 * logout result.
 */
package com.raltanor.raltanor.utils

import com.tencent.qcloud.tuicore.interfaces.TUICallback

class ClearLoginInfoLogoutCallback : TUICallback() {
    /**
     * 退出接口不需要对外回调成功状态
     */
    override fun onSuccess() {
    }

    override fun onError(code: Int, msg: String?) {
    }
}
