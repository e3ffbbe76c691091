/*
 * Runs a password-reset screen where the user enters an 11-character phone number, asks for a
 * 6-character verification code, and sets a new password of at least 8 characters. A single text
 * watcher on the three fields keeps the clear icon, the code button and the submit button in step
 * with what is typed. All clicks go through onClick, which sends requests to LoginViewModel, and
 * initData observes the results. The 60-second countdown starts only when the code request
 * succeeds, and a successful password change shows a dialog whose button closes the screen. The
 * timer and the dialog are kept in fields so that onDestroy can cancel and dismiss them.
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
import com.raltanor.raltanor.databinding.ActivityForgotPasswordBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ForgotPasswordActivity : BaseActivity<LoginViewModel, ActivityForgotPasswordBinding>(),
    View.OnClickListener {
    override fun getViewBinding(): ActivityForgotPasswordBinding =
        ActivityForgotPasswordBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun initData() {
        // onClick creates codeTimer before it sends the request, so codeTimer is already set when
        // success arrives. Disabling tvGetCode here blocks repeat requests until onFinish enables
        // it again.
        viewModel.getChangePasswordCodeLiveData.observe(
            this,
            object : IStateObserver<Any>(this) {
                override fun onSuccess(data: BaseModel<Any>?) {
                    super.onSuccess(data)
                    toast(this@ForgotPasswordActivity, "获取验证码成功")
                    codeTimer?.apply {
                        start()
                        binding.tvGetCode.isEnabled = false
                    }
                }
            })
        viewModel.changePasswordCodeLiveData.observe(
            this,
            object : IStateObserver<Any>(this) {
                override fun onSuccess(data: BaseModel<Any>?) {
                    super.onSuccess(data)
                    // The dialog is kept in a field so onDestroy can dismiss it if the activity is
                    // destroyed while it is showing. Only the right button is shown, and it
                    // finishes this activity.
                    reLoginDialog = CommonCenterDialog(
                        this@ForgotPasswordActivity,
                        "密码已修改，请输入新密码重新登录"
                    ).apply {
                        setDialogTitle("修改成功")
                        hideLeftBtn()
                        setRightBtn("确定")
                        setRightBtnClick {
                            finish()
                        }
                        show()
                    }
                }
            })
    }

    override fun initView() {
        binding.toolbar.setTop("忘记密码")
        binding.ivHidePassword.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.rtvComplete.setOnClickListener(this)
        binding.ivClearPhone.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(textWatcher)
        binding.etCode.addTextChangedListener(textWatcher)
        binding.etIdPassword.addTextChangedListener(textWatcher)
    }

    /**
     * One watcher is shared by all three fields, so afterTextChanged does not track which field
     * changed and re-reads every field. The code button is enabled at exactly 11 phone characters,
     * so 10 or 12 disables it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (binding.etPhone.text.isNotEmpty()) {
                binding.ivClearPhone.visibility = View.VISIBLE
            } else {
                binding.ivClearPhone.visibility = View.INVISIBLE
            }
            binding.tvGetCode.isEnabled = binding.etPhone.text.length == 11
            isCanClickLogin()
        }
    }

    /**
     * The complete button is enabled only when the phone has 11 characters, the code has exactly 6
     * and the password has at least 8. For example, phone 11, code 5 and password 10 keep it
     * disabled with the hint colors.
     */
    private fun isCanClickLogin() {
        if (binding.etPhone.text.length == 11 && binding.etCode.text.length == 6 && binding.etIdPassword.length() >= 8) {
            binding.rtvComplete.run {
                isEnabled = true
                delegate.backgroundColor = getColor(R.color.colorPrimary)
                setTextColor(getColor(R.color.textColorPrimary))
            }
        } else {
            binding.rtvComplete.run {
                isEnabled = false
                delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
                setTextColor(getColor(R.color.textColorPrimaryHint))
            }
        }
    }

    /** 验证码倒计时*/
    private var codeTimer: CountDownTimer? = null
    /**
     * The countdown runs for 60000 ms and ticks every 1000 ms. onTick shows whole seconds, so
     * 42500 ms remaining displays "42S".
     */
    private val allTime = 60 * 1000L
    private val intervalTime = 1000L

    private var reLoginDialog: CommonCenterDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.cancel()
        reLoginDialog?.dismiss()
    }

    override fun onClick(v: View?) {
        if (v?.isInvalidClick() == true) return

        when (v) {
            binding.ivClearPhone -> binding.etPhone.setText("")
            binding.ivHidePassword -> {
                // When the icon is selected, the password is shown in plain text. The cursor is
                // then moved back to the end of the text.
                binding.ivHidePassword.isSelected = !binding.ivHidePassword.isSelected
                if (binding.ivHidePassword.isSelected) {
                    binding.etIdPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etIdPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                binding.etIdPassword.setSelection(binding.etIdPassword.text.length)
            }
            binding.tvGetCode -> {
                // The label contains "S" while the countdown shows seconds. The text watcher can
                // re-enable the button during the countdown, so this check is what stops a second
                // request.
                if (binding.tvGetCode.text.contains("S")) return
                // The timer is built once and reused for later requests. normalTextColors is
                // captured when the timer is built, so onFinish can restore the colors that onTick
                // replaced with the gray ones.
                if (codeTimer == null) {
                    codeTimer = object : CountDownTimer(allTime, intervalTime) {
                        private val normalTextColors = binding.tvGetCode.textColors

                        override fun onTick(millisUntilFinished: Long) {
                            // The isFinishing guards skip view updates once the activity is
                            // closing.
                            if (isFinishing) return
                            binding.tvGetCode.run {
                                setTextColor(getColor(R.color.subTextColorPrimary))
                                text = "${millisUntilFinished / 1000}S"
                            }

                        }

                        override fun onFinish() {
                            if (isFinishing) return
                            binding.tvGetCode.run {
                                // The button is re-enabled only if the phone field still holds 11
                                // characters. Otherwise the text watcher enables it once the user
                                // types 11.
                                if (binding.etPhone.text.length == 11) {
                                    isEnabled = true
                                }
                                setTextColor(normalTextColors)
                                text = getString(R.string.reacquire)
                            }
                        }
                    }
                }
                viewModel.getChangePasswordCode(
                    mapOf("tel" to binding.etPhone.text.toString())
                )
            }
            binding.rtvComplete -> {
                // The length is checked on the raw text, but isPasswordValid gets the trimmed
                // text. The request below sends the raw text.
                if (binding.etIdPassword.text.toString().length < 8 || !CommonAction.isPasswordValid(
                        binding.etIdPassword.text.toString().trim()
                    )
                ) {
                    toast(
                        this,
                        "密码至少8位以上字母与数字的组合"
                    )
                } else {
                    viewModel.changePassword(
                        mapOf(
                            "tel" to binding.etPhone.text.toString(),
                            "code" to binding.etCode.text.toString(),
                            "pwd" to binding.etIdPassword.text.toString()
                        )
                    )
                }
            }
        }
    }

}
