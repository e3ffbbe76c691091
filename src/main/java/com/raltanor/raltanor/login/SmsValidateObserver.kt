package com.raltanor.raltanor.login

import android.view.View
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SmsValidateData

/**
 * Picks how SMS requests are guarded: is_open 1 keeps the captcha dialog, anything else asks for the
 * 4-character image code. Until this answers, or if it fails, the captcha stays in use. No loading
 * dialog is shown for this background check.
 */
class SmsValidateObserver(private val activity: LoginActivity) :
    IStateObserver<SmsValidateData>(activity, false) {
    override fun onSuccess(data: BaseModel<SmsValidateData>?) {
        super.onSuccess(data)
        val smsValidate = data?.data ?: return
        activity.isSmsValidate = smsValidate.is_open == 1
        val binding = activity.binding
        // The image-code row belongs to phone mode only, so it changes only while that mode shows.
        if (binding.rllPhone.visibility == View.VISIBLE) {
            binding.rllImgCode.visibility = if (activity.isSmsValidate) View.GONE else View.VISIBLE
            if (!activity.isSmsValidate) {
                activity.getImgCode()
            }
        }
        activity.isCanClickLogin()
    }
}
