/*
 * Lets a user choose a password for the account whose id arrives in the "id" intent extra. Each
 * edit enables the confirm button and switches its colours once the text has at least eight
 * characters. The eye icon switches the field between plain and masked text. Confirm checks the
 * length and CommonAction.isPasswordValid again, then sends the password under "init_pwd" through
 * setRegisterPassword. When setRegisterPasswordLiveData reports success, the activity returns
 * RESULT_OK and closes.
 */
package com.raltanor.raltanor.login

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySetPasswordBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * description:设置密码
 */
class SetPasswordActivity : BaseActivity<LoginViewModel, ActivitySetPasswordBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivitySetPasswordBinding =
        ActivitySetPasswordBinding.inflate(layoutInflater)

    override fun initData() {
        // The observer is bound to this activity's lifecycle and overrides only onSuccess, so all
        // other states keep IStateObserver's handling.
        viewModel.setRegisterPasswordLiveData.observe(this, object : IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // RESULT_OK tells the screen that started this one that the password was set.
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.ivHidePassword.setOnClickListener(this)
        binding.rtvConfirm.setOnClickListener(this)

        // If the "id" extra is missing, the string template shows the text "null".
        binding.tvIdAccount.text = "账号id: ${intent?.getStringExtra("id")}"

        binding.etIdPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // For example, seven characters disable the button and eight enable it;
                // isCanClickLogin applies the same rule and also sets the colours.
                binding.rtvConfirm.isEnabled = binding.etIdPassword.text.length >= 8
                isCanClickLogin()
            }

        })

    }

    /**
     * This runs only from afterTextChanged, so the button keeps its layout state until the first
     * edit.
     */
    private fun isCanClickLogin() {
        if (binding.etIdPassword.text.length >= 8) {
            binding.rtvConfirm.apply {
                isEnabled = true
                delegate.backgroundColor = getColor(R.color.colorPrimary)
                setTextColor(getColor(R.color.textColorPrimary))
            }
        } else {
            binding.rtvConfirm.apply {
                isEnabled = false
                delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
                setTextColor(getColor(R.color.textColorPrimaryHint))
            }
        }
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
        when (v) {
            binding.ivBack -> finish()
            binding.ivHidePassword -> {
                // The selected state of the icon records the mode: selected means the password is
                // shown in plain text.
                binding.ivHidePassword.isSelected = !binding.ivHidePassword.isSelected
                if (binding.ivHidePassword.isSelected) {//显示密码
                    binding.etIdPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {//隐藏密码
                    binding.etIdPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                binding.etIdPassword.setSelection(binding.etIdPassword.text.length)
            }
            binding.rtvConfirm -> {
                // The length is measured on the raw text while isPasswordValid sees the trimmed
                // text, and the raw text is what gets sent. For example, "abc1234 " passes the
                // length check with eight characters.
                if (binding.etIdPassword.text.toString().length >= 8 && CommonAction.isPasswordValid(
                        binding.etIdPassword.text.toString().trim()
                    )
                ) {
                    viewModel.setRegisterPassword(mapOf("init_pwd" to binding.etIdPassword.text.toString()))
                } else {
                    toast("密码至少8位以上字母与数字的组合")
                }

            }
        }
    }

    /**
     * Supplies LoginViewModel as the class of the viewModel this activity uses.
     */
    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java


}
