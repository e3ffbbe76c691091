/*
 * Second step of account deletion: the user enters a phone number and SMS code, requests the code,
 * then submits the deletion request through MineViewModel. Text watchers on both fields turn the
 * buttons on and off, and onClick dispatches by comparing the tapped view's identity. Tapping the
 * code button creates a 60-second CountDownTimer if none exists yet and calls destroyCode. The
 * observer registered in initData starts the timer only when that request succeeds. A successful
 * destroyUserApply shows a dialog that cannot be cancelled and leads back to the main screen, and
 * onDestroy cancels the timer.
 */
package com.raltanor.raltanor.mine.accountMange.deleteAccount

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityDeleteAccountConfirmBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.dialog.CommonCenterDialog

class DeleteAccountConfirmActivity : BaseActivity<MineViewModel, ActivityDeleteAccountConfirmBinding>(),
    View.OnClickListener {

    /**
     * Total countdown in milliseconds, so the label counts down from about 60S.
     */
    private val allTime: Long = 60000

    private val intervalTime: Long = 1000

    /**
     * Created once on the first code-button tap and then reused, so later taps restart the same
     * timer.
     */
    var codeTimer: CountDownTimer? = null

    private var mUserInfo: UserInfo? = null

    override fun getViewBinding(): ActivityDeleteAccountConfirmBinding {
        return ActivityDeleteAccountConfirmBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //当前用户信息
        mUserInfo = CommonAction.getUserInfo()

        //获取验证码
        viewModel.destroyCodeLiveData.observe(this, object :
            IStateObserver<List<String>>(this) {
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                this@DeleteAccountConfirmActivity.toast("获取验证码成功")

                // The timer is built in onClick before the request is sent, so the countdown
                // begins only after the server accepts the request. The button stays disabled
                // until onFinish.
                if (codeTimer != null) {
                    codeTimer?.start()
                    binding.tvGetCode.isEnabled = false
                }
            }
        })

        //注销申请
        viewModel.destroyApplyLiveData.observe(this, object :
            IStateObserver<List<String>>(this) {
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                CommonCenterDialog(
                    this@DeleteAccountConfirmActivity,
                    "账号已进入注销流程，7天后你的账号将被注销;如7天内发生登录行为，则自动放弃注销"
                ).apply {
                    setDialogTitle("提交成功")
                    // The right button is the only way out: it dismisses the dialog and opens the
                    // main activity with the flags passed to toMainActivity.
                    setRightBtnClick {
                        dismiss()
                        CommonAction.toMainActivity(this@DeleteAccountConfirmActivity, false, true, false)
                    }
                    // With cancelling blocked and the left button hidden, the user must go through
                    // the right button.
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    hideLeftBtn()
                    //显示弹窗
                    show()
                }
            }
        })
    }

    override fun initView() {

        setTop(binding.toolbar, "注销账号")

        binding.ivClearPhone.setOnClickListener(this)

        binding.tvGetCode.setOnClickListener(this)

        binding.rtvComplete.setOnClickListener(this)

        // Starts disabled; isCanSubmit re-enables it once both fields reach their required
        // lengths.
        binding.rtvComplete.isEnabled = false

        //手机号码
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                binding.etPhone.text.apply {
                    if (this.isNotEmpty()) {
                        binding.ivClearPhone.visibility = View.VISIBLE
                    } else {
                        binding.ivClearPhone.visibility = View.INVISIBLE
                    }
                }
                // The code button is enabled only at exactly 11 characters; for example, 10 digits
                // disable it.
                binding.tvGetCode.isEnabled = binding.etPhone.text.length == 11

                //确定按钮是否可以点击
                isCanSubmit()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        //验证码
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                //确定按钮是否可以点击
                isCanSubmit()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    /*
    * 确定按钮是否可以提交
    * */
    private fun isCanSubmit() {
        val delegate = binding.rtvComplete.delegate

        // Both lengths must match exactly; for example, a 6-digit code with a 10-digit phone keeps
        // the button disabled and grey.
        val isCanSubmit =
            binding.etCode.text.length == 6 && binding.etPhone.text.length == 11

        if (isCanSubmit) {
            binding.rtvComplete.isEnabled = true
            //按钮颜色
            delegate.backgroundColor = getColor(R.color.colorPrimary)
        } else {
            binding.rtvComplete.isEnabled = false
            //按钮颜色
            delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from running on after the activity is gone.
        codeTimer?.cancel()
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
        if (v === binding.tvGetCode) {
            // Typing in the phone field can re-enable the button during a countdown; tick text
            // such as "45S" marks a running countdown, so the tap is ignored.
            if (binding.tvGetCode.text.contains("S")) {
                return
            }
            //倒计时
            if (codeTimer == null) {
                codeTimer = object : CountDownTimer(allTime, intervalTime) {
                    override fun onTick(l: Long) {
                        // The isFinishing guard skips view updates once the activity is closing.
                        if (isFinishing) return
                        binding.tvGetCode.setTextColor(getColor(R.color.subTextColorPrimary))
                        // l is the remaining milliseconds; integer division turns 59400 into 59,
                        // shown as "59S".
                        val strTick = l / 1000
                        binding.tvGetCode.text = "${strTick}S"
                    }

                    override fun onFinish() {
                        if (isFinishing) return
                        binding.apply {
                            // The button is re-enabled only if the phone field still holds 11
                            // characters.
                            if (etPhone.text.length == 11) {
                                tvGetCode.isEnabled = true
                            }
                            tvGetCode.setTextColor(getColor(R.color.colorPrimary))
                            tvGetCode.text = getString(R.string.reacquire)
                        }
                    }
                }
            }

            // The countdown is not started here; the destroyCodeLiveData observer starts it on
            // success.
            viewModel.destroyCode(mapOf("tel" to binding.etPhone.text.toString()))
        } else if (v === binding.ivClearPhone) {
            // Clearing the field fires the phone watcher, which hides this icon and disables both
            // buttons.
            binding.etPhone.setText("")
        } else if (v === binding.rtvComplete) {
            // Reachable only while enabled, that is, with an 11-character phone and a 6-character
            // code; purpose is fixed to "destroy_user".
            viewModel.destroyUserApply(
                mapOf(
                    "tel" to binding.etPhone.text.toString(),
                    "code" to binding.etCode.text.toString(),
                    "purpose" to "destroy_user"
                )
            )
        }

    }

    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }
}
