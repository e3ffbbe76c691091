/*
 * Exposes the current user info as a no-argument function object, fetching it again from
 * CommonAction.getUserInfo on each call.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.UserInfo

object UserInfoSupplier : () -> UserInfo? {
    override fun invoke(): UserInfo? {
        return CommonAction.getUserInfo()
    }

}
