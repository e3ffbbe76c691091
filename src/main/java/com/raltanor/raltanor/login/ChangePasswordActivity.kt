/*
 * Runs the password-change screen, where the user requests a verification code for the stored
 * phone number and then submits a new password with that code. initData watches two view-model
 * results. A successful code request starts a countdown that locks the get-code button. A
 * successful change opens a dialog whose only button logs the user out. Clicks all go through
 * onClick, and one shared text watcher turns the complete button on or off. The countdown timer is
 * built on the first get-code click, before the request is sent, so the success observer finds it
 * ready to start.
 */
package com.raltanor.raltanor.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChangePasswordBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ChangePasswordActivity :
    BaseActivity<LoginViewModel, ActivityChangePasswordBinding>(),
    View.OnClickListener {

    /**
     * Built once, on the first get-code click, and reused for every later request; onDestroy
     * cancels it.
     */
    var codeTimer: CountDownTimer? = null
    private val intervalTime = 1000L
    /**
     * 60000 ms in 1000 ms ticks, so the label counts down from about 60S to 1S.
     */
    private val allTime: Long = 60000

    /**
     * Replaced with a new dialog on each successful password change.
     */
    var reLoginDialog: CommonCenterDialog? = null

    override fun getViewBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun initData() {
        // The mask keeps characters 1 to 3 and 8 to 11, so a non-empty number must have at least
        // 11 characters.
        CommonAction.getUserInfo()?.tel?.let {
            if (it.isNotEmpty()) {
                // Show the phone number with its middle digits masked
                binding.tvTel.text =
                    "当前手机号：${it.substring(0, 3)}****${it.substring(7, 11)}"
            }
        }
        // The button is disabled here and enabled again only in the timer's onFinish. If no timer
        // exists yet, the toast still shows but the button stays enabled.
        viewModel.getChangePasswordCodeLiveData.observe(this, object :
            IStateObserver<Any>(this@ChangePasswordActivity) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                toast(this@ChangePasswordActivity, "获取验证码成功")
                if (codeTimer != null) {
                    codeTimer?.start()
                    binding.tvGetCode.isEnabled = false
                }
            }
        })
        // Logging out from the dialog forces a fresh sign-in with the new password.
        viewModel.changePasswordCodeLiveData.observe(this, object :
            IStateObserver<Any>(this@ChangePasswordActivity) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                reLoginDialog = CommonCenterDialog(
                    this@ChangePasswordActivity,
                    "密码已修改，请输入新密码重新登录",
                )
                reLoginDialog?.apply {
                    setDialogTitle("修改成功")
                    hideLeftBtn()
                    setRightBtn("确定")
                    setRightBtnClick {
                        CommonAction.toLogout(this@ChangePasswordActivity)
                    }
                }?.show()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "修改密码")
        binding.etCode.addTextChangedListener(textWatcher)
        binding.etIdPassword.addTextChangedListener(textWatcher)
        binding.etIdPasswordAgain.addTextChangedListener(textWatcher)

        binding.tvGetCode.setOnClickListener(this)
        binding.rtvComplete.setOnClickListener(this)
        binding.ivHidePassword.setOnClickListener(this)
        binding.ivHideAgainPassword.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.cancel()
    }

    /**
     * Clicks rejected by isInvalidClick are dropped before any branch runs.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
        when (v) {
            binding.tvGetCode -> {
                // A countdown ("xxS") is still running
                if (binding.tvGetCode.text.contains("S")) {
                    return
                }
                // Later clicks reuse the same timer, and start() restarts it from the full 60
                // seconds.
                if (codeTimer == null) {
                    codeTimer = object : CountDownTimer(allTime, intervalTime) {

                        // p0 is the remaining time in milliseconds. For example, 59000 / 1000
                        // shows "59S", and its "S" makes the check above ignore clicks.
                        override fun onTick(p0: Long) {
                            // Skips view updates once the activity is finishing, because the timer
                            // can outlive the screen.
                            if (isFinishing) {
                                return
                            }
                            binding.tvGetCode.setTextColor(getColor(R.color.subTextColorPrimary))
                            binding.tvGetCode.text = "${p0 / 1000}S"
                        }

                        override fun onFinish() {
                            if (isFinishing) {
                                return
                            }
                            binding.tvGetCode.isEnabled = true
                            binding.tvGetCode.setTextColor(getColor(R.color.colorPrimary))
                            binding.tvGetCode.text = getString(R.string.reacquire)
                        }
                    }
                }
                // The number comes from the stored user info and may be null, in which case the
                // map carries null.
                viewModel.getChangePasswordCode(mapOf("tel" to CommonAction.getUserInfo()?.tel))
            }
            binding.ivHidePassword -> {
                // Selected means the password is shown as plain text, and unselected means it is
                // masked.
                binding.ivHidePassword.isSelected = !binding.ivHidePassword.isSelected
                if (binding.ivHidePassword.isSelected) {
                    binding.etIdPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etIdPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Puts the caret back at the end of the text after the display mode changes.
                binding.etIdPassword.setSelection(binding.etIdPassword.text.length)
            }
            binding.ivHideAgainPassword -> {
                binding.ivHideAgainPassword.isSelected = !binding.ivHideAgainPassword.isSelected
                if (binding.ivHideAgainPassword.isSelected) {
                    binding.etIdPasswordAgain.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etIdPasswordAgain.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                binding.etIdPasswordAgain.setSelection(binding.etIdPasswordAgain.text.length)
            }
            binding.rtvComplete -> {
                // The match check runs first, so a mismatch never reaches the length or format
                // check.
                if (binding.etIdPassword.text.toString() != binding.etIdPasswordAgain.text.toString()) {
                    toast(this@ChangePasswordActivity, "两次密码输入不一致")
                    return
                }
                // The length is measured on the raw text, while isPasswordValid gets the trimmed
                // text. The raw text is what gets sent.
                if (binding.etIdPassword.text.toString().length >= 8
                    && CommonAction.isPasswordValid(binding.etIdPassword.text.toString().trim())
                ) {
                    viewModel.changePassword(
                        mapOf("tel" to CommonAction.getUserInfo()?.tel,
                            "code" to binding.etCode.text.toString(),
                            "pwd" to binding.etIdPassword.text.toString())
                    )
                } else {
                    toast(this@ChangePasswordActivity, "密码至少8位以上字母与数字的组合")
                }
            }
        }
    }

    /**
     * One watcher serves all three fields, so any edit re-checks every condition.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // Needs exactly 6 code characters, at least 8 in the password and only 6 in the
            // confirmation. For example, an 8-character password with a 6-character confirmation
            // enables the button, and the click handler then rejects the mismatch.
            if (binding.etCode.text.length == 6
                && binding.etIdPassword.length() >= 8
                && binding.etIdPasswordAgain.length() >= 6
            ) {
                binding.rtvComplete.isEnabled = true
                // The background is set through the view's delegate, together with the text color,
                // so the button looks the same as its enabled state.
                binding.rtvComplete.delegate.backgroundColor = getColor(R.color.colorPrimary)
                binding.rtvComplete.setTextColor(getColor(R.color.textColorPrimary))
            } else {
                binding.rtvComplete.isEnabled = false
                binding.rtvComplete.delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
                binding.rtvComplete.setTextColor(getColor(R.color.textColorPrimaryHint))
            }
        }
    }
}
