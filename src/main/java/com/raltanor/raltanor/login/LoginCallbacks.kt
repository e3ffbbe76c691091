package com.raltanor.raltanor.login

import android.view.View
import com.dx.mobile.captcha.DXCaptchaEvent
import com.dx.mobile.captcha.DXCaptchaListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.toast

/** Opens the terms of service (statement 2), as the splash consent does. */
class UserAgreementCallback(private val activity: BaseActivity<*, *>) : Callback<Any> {
    override fun call(vararg values: Any?) {
        CommonAction.toHTMLDetails(activity, 2L, "statement", "服务条款")
    }
}

/** Opens the privacy policy (statement 3), as the splash consent does. */
class PrivacyPolicyCallback(private val activity: BaseActivity<*, *>) : Callback<Any> {
    override fun call(vararg values: Any?) {
        CommonAction.toHTMLDetails(activity, 3L, "statement", "隐私政策")
    }
}

/** The user accepted the terms in the agreement dialog, so the login goes ahead. */
class AgreeCallback(private val activity: LoginActivity) : Callback<Any> {
    override fun call(vararg values: Any?) {
        activity.login()
    }
}

/**
 * A passed captcha closes the dialog and requests the SMS code with the captcha's token. A captcha
 * that fails to load says so; the dialog stays open so the user can close it.
 */
class CaptchaListener(private val activity: LoginActivity) : DXCaptchaListener {
    override fun handleEvent(view: View?, event: DXCaptchaEvent?, args: Map<String, String>?) {
        when (event) {
            DXCaptchaEvent.DXCAPTCHA_SUCCESS -> {
                activity.captchaDialog?.dismiss()
                activity.getLoginCode(args?.get("token") ?: "")
            }
            DXCaptchaEvent.DXCAPTCHA_FAIL -> toast(activity, "验证码加载失败,请稍后再试")
            else -> {}
        }
    }
}
