/*
 * Exposes the current user info as a shared function that takes no arguments and may return null.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.UserInfo

object CommunityDetailsUserInfoProvider : Function0<UserInfo?> {
    override fun invoke(): UserInfo? {
        return CommonAction.getUserInfo()
    }
}
