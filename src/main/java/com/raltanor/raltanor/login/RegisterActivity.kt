/*
 * initView attaches the activity as the one click listener for five views and adds two text
 * watchers. initData subscribes one observer to each LoginViewModel live data, so every server
 * answer lands in initData and moves the flow on. The methods share the view binding, the lazily
 * made codeTimer and userInfo. Order matters: the countdown starts only on the SMS-code answer,
 * and userInfo must be stored before SetPasswordActivity returns, because the launcher callback
 * reads it.
 */
package com.raltanor.raltanor.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityRegisterBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ImageCodeData
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.MyClickText

/**
 * description:注册. The phone is confirmed with an SMS code, which is requested with the image
 * code. A registered account is logged in at once (token kept, user info fetched), then its first
 * password is set on SetPasswordActivity, whose RESULT_OK ends the login.
 */
class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>(), View.OnClickListener {

    /**
     * Set when the user info answer arrives and read by the SetPasswordActivity result. While it
     * is null, that result does nothing.
     */
    var userInfo: UserInfo? = null

    /** Registered before STARTED, as registerForActivityResult requires. */
    private lateinit var setPasswordLauncher: ActivityResultLauncher<Intent>

    /**
     * Made by the first getRegisterCode call and then reused. With 60000 ms in 1000 ms steps, the
     * label counts down from about 59S.
     */
    private var codeTimer: CountDownTimer? = null
    private val allTime = 60000L
    private val intervalTime = 1000L

    override fun getViewBinding(): ActivityRegisterBinding = ActivityRegisterBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun initData() {
        // Each image-code answer replaces the picture next to the image code field; an answer
        // without a body leaves it unchanged.
        viewModel.imgCodeLiveData.observe(this, object : IStateObserver<ImageCodeData>(this, false) {
            override fun onSuccess(data: BaseModel<ImageCodeData>?) {
                super.onSuccess(data)
                data?.data?.let { showBase64Image(binding.ivGetImgCode, it.url_base64) }
            }
        })
        viewModel.getRegisterCodeLiveData.observe(this, object : IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                toast("获取验证码成功")
                // The countdown starts only once the server has sent the code.
                codeTimer?.let {
                    // The button is disabled as the countdown starts. The phone watcher in
                    // initView keeps it disabled while the label ends in S.
                    it.start()
                    binding.tvGetPhoneCode.isEnabled = false
                }
            }
        })
        viewModel.registerAccountLiveData.observe(this, object : IStateObserver<LoginData>(this) {
            override fun onSuccess(data: BaseModel<LoginData>?) {
                super.onSuccess(data)
                // A success without a body stops here, leaving the user on the form with nothing
                // stored.
                val loginData = data?.data ?: return
                // setInitPwd and user/info are authorised by this token.
                saveLoginData(loginData, false)
                // Its answer goes to the userInfoLiveData observer below, which opens
                // SetPasswordActivity.
                viewModel.getUserInfo(emptyMap())
            }
        })
        viewModel.userInfoLiveData.observe(this, object : IStateObserver<UserInfo>(this) {
            override fun onSuccess(data: BaseModel<UserInfo>?) {
                super.onSuccess(data)
                val info = data?.data ?: return
                // Kept for the launcher result, which hands it to CommonAction.loginSuccess.
                userInfo = info
                setPasswordLauncher.launch(
                    Intent(this@RegisterActivity, SetPasswordActivity::class.java)
                        .putExtra("id", info.account)
                )
            }
        })

        setPasswordLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Leaving SetPasswordActivity without a password keeps the user here.
                if (it.resultCode == Activity.RESULT_OK) {
                    userInfo?.let { info ->
                        CommonAction.loginSuccess(this, info)
                        // The login screen below this one is closed too; MainActivity, started
                        // above, stays.
                        finishAffinity()
                    }
                }
            }
    }

    /**
     * All five clickable views share onClick, which tells them apart by identity.
     */
    override fun initView() {
        binding.ivClearPhone.setOnClickListener(this)
        binding.ivGetImgCode.setOnClickListener(this)
        binding.tvGetPhoneCode.setOnClickListener(this)
        binding.rtvNext.setOnClickListener(this)
        binding.tvToLogin.setOnClickListener(this)

        // Unlike PhoneWatcher, every edit that leaves exactly 11 characters asks for a new image
        // code, so changing one digit of a full number fetches another. Typing the 11th digit also
        // enables the code button, unless a countdown label ending in S is showing.
        binding.etPhone.addTextChangedListener(object : LoginTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearPhone.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                val isPhoneComplete = (s?.length ?: 0) == 11
                binding.tvGetPhoneCode.isEnabled =
                    isPhoneComplete && !binding.tvGetPhoneCode.text.contains("S")
                if (isPhoneComplete) {
                    getImgCode()
                }
                isCanClickNext()
            }
        })
        binding.etPhoneCode.addTextChangedListener(object : LoginTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                isCanClickNext()
            }
        })
        setAgreeText()
        // The button starts disabled because the phone is empty. The phone watcher and the timer's
        // onFinish are what enable it.
        binding.tvGetPhoneCode.isEnabled = false
        // Gives Next its initial greyed look, since no watcher has run yet.
        isCanClickNext()
    }

    private fun getImgCode() {
        // Guards taps on the image: with a short phone, nothing is sent.
        if (binding.etPhone.text.length != 11) {
            return
        }
        // type 2 asks for a registration image code; the login screen sends 1.
        viewModel.getImgCode(mapOf("tel" to binding.etPhone.text.toString(), "type" to 2))
    }

    /** Next needs an 11-character phone and the 6-character SMS code. */
    private fun isCanClickNext() {
        // Example: an 11-character phone with a 5-character code leaves Next disabled in hint
        // colours, and the sixth character enables it in primary colours. Only lengths are
        // checked.
        val isComplete = binding.etPhone.text.length == 11 && binding.etPhoneCode.length() == 6
        binding.rtvNext.apply {
            isEnabled = isComplete
            delegate.setBackgroundColor(getColor(if (isComplete) R.color.colorPrimary else R.color.colorPrimaryHint))
            setTextColor(getColor(if (isComplete) R.color.textColorPrimary else R.color.textColorPrimaryHint))
        }
    }

    /**
     * Builds the agreement line from plain text and two spanned titles. Each span covers its whole
     * title from index 0 to its length, brackets included.
     */
    private fun setAgreeText() {
        val userAgreement = SpannableString("《服务条款》")
        val privacyPolicy = SpannableString("《隐私政策》")
        userAgreement.setSpan(
            MyClickText(this, UserAgreementCallback(this), R.color.textColorPrimary, true),
            0, userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacyPolicy.setSpan(
            MyClickText(this, RegisterAgreeTextCallback(this), R.color.textColorPrimary, true),
            0, privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgreeText.apply {
            // A transparent highlight stops the tapped span from being shaded.
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            text = "我已阅读并同意"
            append(userAgreement)
            append("及")
            append(privacyPolicy)
            // LinkMovementMethod is what passes taps on the text to its click spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Only prepares the timer and sends the request. The countdown starts in the getRegisterCode
     * observer once the server answers, so a failed send leaves the button usable.
     */
    private fun getRegisterCode() {
        // One timer is reused, so every request counts down from 60 seconds again.
        if (codeTimer == null) {
            codeTimer = object : CountDownTimer(allTime, intervalTime) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can still arrive while the activity finishes; returning here skips
                    // updating its views then.
                    if (isFinishing) return
                    // Integer division gives whole seconds, so 59400 ms left shows 59S.
                    binding.tvGetPhoneCode.apply {
                        setTextColor(getColor(R.color.subTextColorPrimary))
                        // The "S" suffix marks a running countdown; onClick checks it.
                        text = "${millisUntilFinished / 1000}S"
                    }
                }

                override fun onFinish() {
                    if (isFinishing) return
                    binding.tvGetPhoneCode.apply {
                        // The button comes back only if the phone still has 11 characters.
                        if (binding.etPhone.text.length == 11) {
                            isEnabled = true
                        }
                        setTextColor(getColor(R.color.textColorPrimary))
                        text = getString(R.string.reacquire)
                    }
                }
            }
        }
        // validate carries the typed image code, which onClick has checked to be 4 characters
        // long.
        viewModel.getRegisterCode(
            mapOf("tel" to binding.etPhone.text.toString(), "validate" to binding.etImgCode.text.toString())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep arriving after the activity is gone.
        codeTimer?.cancel()
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.ivClearPhone -> binding.etPhone.setText("")

            binding.ivGetImgCode -> getImgCode()

            binding.tvGetPhoneCode -> {
                if (binding.tvGetPhoneCode.text.contains("S")) {
                    return
                }
                when {
                    // Checks run in order: the phone must have 11 characters before the image code
                    // is checked for exactly 4.
                    binding.etPhone.text.length != 11 -> toast("请输入正确的手机号")
                    binding.etImgCode.length() != 4 -> toast("请输入图片验证码")
                    else -> getRegisterCode()
                }
            }

            binding.rtvNext -> {
                // performClick reaches here even while the button is disabled.
                if (!binding.rtvNext.isEnabled) {
                    toast("请输入正确的手机号和验证码")
                    return
                }
                // The agreement box is checked only after the fields pass, so an incomplete form
                // shows the field message first.
                if (!binding.ckAgreeCheck.isChecked) {
                    toast("请先阅读并同意服务条款和隐私政策")
                    return
                }
                // The answer arrives in the registerAccountLiveData observer, which stores the
                // login data.
                viewModel.registerAccount(
                    mapOf("tel" to binding.etPhone.text.toString(), "code" to binding.etPhoneCode.text.toString())
                )
            }

            // Finishing returns to the screen that opened this one.
            binding.tvToLogin -> finish()
        }
    }
}
