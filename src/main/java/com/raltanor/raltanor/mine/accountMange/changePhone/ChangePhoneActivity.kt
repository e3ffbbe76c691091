/*
 * Screen that checks the user's current phone number by SMS code before a change is allowed.
 * Tapping get-code asks for a code for the stored tel with is_new false, and the success observer
 * then starts a 60-second countdown and disables the button. The next button is enabled only while
 * the code field holds exactly six characters. It sends tel, code and purpose "change" to
 * validateOldTel, and on success ChangePhoneConfirmActivity opens. The timer is created on the
 * first tap, reused after that, and cancelled in onDestroy.
 */
package com.raltanor.raltanor.mine.accountMange.changePhone

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChangePhoneBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ChangePhoneActivity : BaseActivity<MineViewModel, ActivityChangePhoneBinding>(), View.OnClickListener {

    /**
     * 60,000 ms total with 1,000 ms ticks; dividing millisUntilFinished by 1000 gives labels
     * counting down from about 60S.
     */
    private val allTime = 60 * 1000L
    private val intervalTime = 1000L

    var codeTimer: CountDownTimer? = null

    override fun getViewBinding() = ActivityChangePhoneBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.changePhoneCodeLiveData.observe(this,  object : IStateObserver<List<String>>(this) {
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                toast("获取验证码成功")
                // The countdown starts only after the server confirms the send; codeTimer is
                // already set because the click assigns it before making the request.
                codeTimer?.apply {
                    start()
                    binding.tvGetCode.isEnabled = false
                }

            }
        })

        viewModel.validateOldTelCodeLiveData.observe(this,  object : IStateObserver<List<String>>(this) {
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                // This activity is not finished, so it stays on the back stack under the confirm
                // screen.
                startActivity(Intent(this@ChangePhoneActivity, ChangePhoneConfirmActivity::class.java))
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "更换手机号")

        binding.tvGetCode.setOnClickListener(this)
        binding.rtvNext.setOnClickListener(this)
        // Stays disabled until the watcher below sees six characters.
        binding.rtvNext.isEnabled = false

        val tel = CommonAction.getUserInfo()?.tel
        // A null tel becomes "null" (length 4) and hides the tips. An 11-digit value such as
        // 12345678901 shows as 123****8901.
        if (tel.toString().length == 11) {
            binding.tvChangePhoneTips.text = "更换手机号后,下次登录可使用新手机号登录。\n当前手机号：${tel?.substring(0, 3)}****${tel?.substring(7, 11)}"
        } else {
            binding.tvChangePhoneTips.visibility = View.GONE
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val delegate = binding.rtvNext.delegate
                // Checks for exactly 6 characters, so 5 or 7 characters disable the button again
                // and restore the hint colour.
                if (binding.etCode.text.length == 6) {
                    binding.rtvNext.isEnabled = true
                    delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                } else {
                    binding.rtvNext.isEnabled = false
                    delegate.setBackgroundColor(getColor(R.color.colorPrimaryHint))
                }
            }
        })

    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from touching views after destroy.
        codeTimer?.cancel()
    }

    override fun onClick(v: View) {

        if (v.isInvalidClick()) return

        when (v) {
            binding.tvGetCode -> {
                // While counting, the label ends in "S", so repeat taps during the countdown send
                // no new request.
                if (binding.tvGetCode.text.contains("S")) return
                if (codeTimer == null)
                    codeTimer = object : CountDownTimer(allTime, intervalTime) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Skips view updates once the activity is closing.
                            if (isFinishing) return
                            binding.tvGetCode.setTextColor(getColor(R.color.subTextColorPrimary))
                            binding.tvGetCode.text = "${millisUntilFinished / 1000}S"
                        }

                        override fun onFinish() {
                            if (isFinishing) return
                            // Re-enables the button that the success observer disabled.
                            binding.tvGetCode.isEnabled = true
                            binding.tvGetCode.setTextColor(getColor(R.color.colorPrimary))
                            binding.tvGetCode.text = getString(R.string.reacquire)
                        }
                    }
                // With no stored tel nothing is requested, so the timer never starts.
                CommonAction.getUserInfo()?.tel?.let { viewModel.getChangePhoneCode(mapOf("tel" to it, "is_new" to false)) }
            }

            binding.rtvNext -> {
                CommonAction.getUserInfo()?.tel?.let {
                    // The typed code is sent as-is; the button is enabled only at six characters.
                    viewModel.validateOldTel(mapOf("tel" to it, "code" to binding.etCode.text.toString(), "purpose" to "change"))
                }
            }
        }
    }

}
