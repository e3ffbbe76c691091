/*
 * Handles the reply to marking the change-password tip read: non-null reply data sets
 * is_update_password to 0 in the cached user info and saves it.
 */
package com.raltanor.raltanor.mine

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel

class ChangePswTipReadObserver(activity: BaseActivity<*, *>) : IStateObserver<Any>(activity, false) {

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        if (data?.data == null) return
        val userInfo = CommonAction.getUserInfo()
        // A missing cached user is passed on to saveUserInfo as null.
        userInfo?.is_update_password = 0
        CommonAction.saveUserInfo(userInfo)
    }
}
