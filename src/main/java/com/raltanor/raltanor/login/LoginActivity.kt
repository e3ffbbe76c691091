/*
 * Drives a login screen with two modes: account and password, or phone number plus a texted code,
 * which needs either a captcha check or a typed image code first. Field watchers, click handlers
 * and LiveData observers all funnel into isCanClickLogin, which enables and colours the login
 * button from the current mode and field lengths. A code request follows a fixed order:
 * getLoginCode creates the countdown timer and calls the view model, and the timer only starts
 * once loginCodeLiveData reports success. Login requests go through the agreement checkbox or its
 * dialog before login sends the mode's two fields.
 */
package com.raltanor.raltanor.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityNewLoginBinding
import com.raltanor.raltanor.databinding.DialogCaptchaV5Binding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.MyClickText

class LoginActivity : BaseActivity<LoginViewModel, ActivityNewLoginBinding>(), View.OnClickListener {

    /**
     * Login mode: 2 is account and password, the starting mode; 1 is phone number and code. The
     * value is also sent as "type" in the login request.
     */
    private var loginType = 2

    private var agreeDialog: CommonCenterDialog? = null

    /**
     * registerForActivityResult has to be called before the activity is started, which is why this
     * launcher is set up in initData and not when it is first used.
     */
    lateinit var setPasswordLauncher: ActivityResultLauncher<Intent>

    /**
     * Read by the set-password result callback; if it is still null, a successful result does not
     * finish the login.
     */
    var userInfo: UserInfo? = null

    var isVisitorLogin = false

    /** Set by LoginObserver for an account that has no password yet. */
    var isNeedSetPassword = false

    override fun getViewBinding(): ActivityNewLoginBinding {
        return ActivityNewLoginBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun initData() {
        viewModel.isOpenSmsValidate(emptyMap())

        // codeTimer is created in getLoginCode before the request goes out, so by the time a
        // success arrives the timer normally exists; the button stays disabled until the
        // countdown's onFinish.
        viewModel.loginCodeLiveData.observe(this,
            object : IStateObserver<List<String>>(this) {
                override fun onSuccess(data: BaseModel<List<String>>?) {
                    super.onSuccess(data)
                    toast("获取验证码成功")
                    codeTimer?.let {
                        it.start()
                        binding.tvGetPhoneCode.isEnabled = false
                    }
                }
            })
        viewModel.imgCodeLiveData.observe(this, ImgCodeObserver(this))
        viewModel.loginLiveData.observe(this, LoginObserver(this))
        viewModel.visitorLoginLiveData.observe(this, VisitorLoginObserver(this))
        viewModel.userInfoLiveData.observe(this, UserInfoObserver(this))
        viewModel.isOpenSmsValidateLiveData.observe(this, SmsValidateObserver(this))

        // Only RESULT_OK finishes the login with the stored userInfo; any other result leaves the
        // user on this screen.
        setPasswordLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    userInfo?.let { info ->
                        CommonAction.loginSuccess(this, info)
                    }
                }
            }
    }

    override fun initView() {
        binding.tvToRegister.setOnClickListener(this)
        binding.tvChangeLoginMethod.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.ivHidePassword.setOnClickListener(this)
        binding.ivClearPhone.setOnClickListener(this)
        binding.ivClearId.setOnClickListener(this)
        binding.tvGetPhoneCode.setOnClickListener(this)
        binding.rtvLogin.setOnClickListener(this)
        binding.tvLoginVisitor.setOnClickListener(this)
        binding.ivGetImgCode.setOnClickListener(this)

        // Each watcher is handed the activity, so edits can trigger isCanClickLogin and the other
        // checks on every text change.
        binding.etImgCode.addTextChangedListener(ImgCodeWatcher(this))
        binding.etId.addTextChangedListener(IdWatcher(this))
        binding.etIdPassword.addTextChangedListener(IdPasswordWatcher(this))
        binding.etPhone.addTextChangedListener(PhoneWatcher(this))
        binding.etPhoneCode.addTextChangedListener(PhoneCodeWatcher(this))
        setAgreeText()
        // The fields start empty, so the login and code buttons start disabled.
        binding.tvGetPhoneCode.isEnabled = false
        isCanClickLogin()
    }

    fun getImgCode() {
        // An image code is only requested for an 11-character phone number; shorter or longer
        // input is ignored silently.
        if (binding.etPhone.text.length != 11) {
            return
        }
        viewModel.getImgCode(mapOf("tel" to binding.etPhone.text.toString(), "type" to 1))
    }

    private fun changeLoginMethod() {
        if (loginType == 2) {
            loginType = 1
            binding.rllId.visibility = View.GONE
            binding.rllIdPassword.visibility = View.GONE
            binding.rllPhone.visibility = View.VISIBLE
            // The image-code row only appears when SMS validation is off, because in that mode the
            // image code stands in for the captcha dialog.
            if (!isSmsValidate) {
                binding.rllImgCode.visibility = View.VISIBLE
            }
            binding.rllPhoneCode.visibility = View.VISIBLE
            binding.tvForgotPassword.visibility = View.GONE
            binding.tvChangeLoginMethod.text = "账号密码登录"
        } else {
            loginType = 2
            binding.rllId.visibility = View.VISIBLE
            binding.rllIdPassword.visibility = View.VISIBLE
            binding.rllPhone.visibility = View.GONE
            binding.rllImgCode.visibility = View.GONE
            binding.rllPhoneCode.visibility = View.GONE
            binding.tvForgotPassword.visibility = View.VISIBLE
            binding.tvChangeLoginMethod.text = "手机验证码登录"
        }
        isCanClickLogin()
    }

    /**
     * Starts true. When true, a code request opens the captcha dialog and no image code is
     * required; when false, the image code must be 4 characters and is sent as the token.
     */
    var isSmsValidate = true

    /**
     * Lengths are exact except the password's: for example, an 8-character account with a
     * 6-character password enables the button, while a 9-character account does not. Phone mode
     * needs 11 and 6 characters, plus 4 image-code characters only when isSmsValidate is false.
     */
    fun isCanClickLogin() {
        if (loginType == 2) {
            if (binding.etId.text.length == 8 && binding.etIdPassword.length() >= 6) {
                binding.rtvLogin.apply {
                    isEnabled = true
                    delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                    setTextColor(getColor(R.color.textColorPrimary))
                }
            } else {
                binding.rtvLogin.apply {
                    isEnabled = false
                    delegate.setBackgroundColor(getColor(R.color.colorPrimaryHint))
                    setTextColor(getColor(R.color.textColorPrimaryHint))
                }
            }
        } else {
            val isImageCodeNormal = isSmsValidate || binding.etImgCode.length() == 4

            if (binding.etPhone.text.length == 11 && binding.etPhoneCode.length() == 6 && isImageCodeNormal) {
                binding.rtvLogin.apply {
                    isEnabled = true
                    delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                    setTextColor(getColor(R.color.textColorPrimary))
                }
            } else {
                binding.rtvLogin.apply {
                    isEnabled = false
                    delegate.setBackgroundColor(getColor(R.color.colorPrimaryHint))
                    setTextColor(getColor(R.color.textColorPrimaryHint))
                }
            }
        }
    }

    /**
     * Builds a single line with two tappable spans, each covering its whole string from 0 to its
     * length, with a plain connector between them.
     */
    private fun setAgreeText() {
        val spannableStringAgree = SpannableString("我已阅读并同意")
        val spannableStringUserAgreement = SpannableString("《服务条款》")
        val spannableStringPrivacyPolicy = SpannableString("《隐私政策》")

        spannableStringUserAgreement.setSpan(
            MyClickText(this, UserAgreementCallback(this), R.color.textColorPrimary, true),
            0, spannableStringUserAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringPrivacyPolicy.setSpan(
            MyClickText(this, PrivacyPolicyCallback(this), R.color.textColorPrimary, true),
            0, spannableStringPrivacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgreeText.apply {
            // A transparent highlight keeps the text from flashing a coloured block when a span is
            // tapped.
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            text = spannableStringAgree
            append(spannableStringUserAgreement)
            append("及")
            append(spannableStringPrivacyPolicy)
            // Without LinkMovementMethod, the span click handlers would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The dialog is built once, so the callback from the first call is the one kept for every
     * later show. Agreeing also ticks the checkbox, so the next login skips the dialog.
     */
    private fun showAgreeDialog(callback: Callback<Any>) {
        if (agreeDialog == null) {
            agreeDialog = CommonCenterDialog(this, "请先阅读并同意服务条款和隐私政策").apply {
                setDialogTitle("登录提示")
                setLeftBtn("不同意")
                setRightBtn("同意并登录")
                setRightBtnClick {
                    dismiss()
                    callback.call(true)
                    binding.ckAgreeCheck.isChecked = true
                }
            }
        }

        agreeDialog?.show()
    }

    /**
     * In phone mode the texted code is sent in the "password" field; the server tells the modes
     * apart by "type".
     */
    fun login() {
        val account = if (loginType == 1) binding.etPhone.text.toString() else binding.etId.text.toString()
        val password =if (loginType == 1) binding.etPhoneCode.text.toString() else binding.etIdPassword.text.toString()

        viewModel.login(mapOf("account" to account, "password" to password, "type" to loginType))
    }

    var captchaDialog: CommonCenterViewDialog? = null

    /**
     * Lazy, so the captcha view is inflated on first access and then reused by every later show of
     * the dialog.
     */
    private val captchaBinding: DialogCaptchaV5Binding by lazy {
        DialogCaptchaV5Binding.inflate(layoutInflater)
    }

    /**
     * The dialog and view are set up once; each call only restarts loading with a new listener and
     * shows the dialog.
     */
    private fun showCaptchaDialog() {
        if (captchaDialog == null) {
                captchaDialog = CommonCenterViewDialog(this)

                captchaBinding.cvCaptcha.apply {
                    init("YOUR_CAPTCHA_APP_ID")
                }

                captchaDialog!!.setContent(captchaBinding.root)

                captchaBinding.cvCaptcha.layoutParams.apply {
                    // The cast needs the captcha view to sit in a FrameLayout; any other parent's
                    // params would throw here.
                    this as FrameLayout.LayoutParams

                    width = resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@LoginActivity, 60)
                    // Width is the screen width minus DensityUtil's pixel value for 60 dp, and
                    // height keeps a 362:335 ratio: for example, a 900 px width gives 900 * 335 /
                    // 362 = 832 px, after integer division.
                    height = width * 335 / 362
                }
            }
        captchaBinding.cvCaptcha.startToLoad(CaptchaListener(this))
        captchaDialog!!.show()
    }

    var codeTimer: CountDownTimer? = null

    private val allTime = 60000L
    private val intervalTime = 1000L

    /**
     * The token is the captcha result or the image code, depending on isSmsValidate; it defaults
     * to empty.
     */
    fun getLoginCode(token: String = "") {
        if (codeTimer == null) {
            // A 60-second countdown that ticks every second, created once and reused by later
            // requests.
            codeTimer = object : CountDownTimer(allTime, intervalTime) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can still arrive while the activity is finishing, so the view is left
                    // alone then.
                    if (isFinishing) {
                        return
                    }

                    binding.tvGetPhoneCode.let {
                        it.setTextColor(this@LoginActivity.getColor(R.color.subTextColorPrimary))
                        // For example, 59400 ms left shows "59S"; the trailing S is what onClick
                        // checks to ignore taps during the countdown.
                        it.text = (millisUntilFinished / 1000).toString() + "S"
                    }
                }

                override fun onFinish() {
                    if (isFinishing) {
                        return
                    }
                    binding.tvGetPhoneCode.let {
                        // The button is only re-enabled if the phone field still holds 11
                        // characters when the countdown ends.
                        if (binding.etPhone.text.length == 11) {
                            it.isEnabled = true
                        }
                        it.setTextColor(this@LoginActivity.getColor(R.color.colorPrimary))
                        it.text = getString(R.string.reacquire)
                    }
                }
            }
        }
        viewModel.getLoginCode(mapOf("tel" to binding.etPhone.text.toString(), "validate" to token))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from calling back into a destroyed activity.
        codeTimer?.cancel()
        captchaBinding.cvCaptcha.destroy()
    }

    override fun onClick(v: View) {

        if (v.isInvalidClick()) {
            return
        }

        when (v) {
            binding.tvToRegister -> {//立即注册
                startActivity(Intent(this, RegisterActivity::class.java))
            }

            binding.tvChangeLoginMethod -> {//切换登录方式
                changeLoginMethod()
            }

            binding.tvForgotPassword -> {//忘记密码
                startActivity(
                    Intent(this, ForgotPasswordActivity::class.java)
                )
            }

            binding.ivHidePassword -> {//密码显示/隐藏
                // Selected means the password is shown as plain text; unselected means it is
                // masked.
                binding.ivHidePassword.isSelected = !binding.ivHidePassword.isSelected
                if (binding.ivHidePassword.isSelected) {
                    binding.etIdPassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.etIdPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Changing the transformation method moves the cursor, so this puts it back at the
                // end of the text.
                binding.etIdPassword.setSelection(binding.etIdPassword.text.length)
            }

            binding.ivClearPhone -> {//清除手机号
                binding.etPhone.setText("")
            }

            binding.ivClearId -> {//清除账号
                binding.etId.setText("")
            }

            binding.tvGetPhoneCode -> {//获取验证码
                val text = binding.tvGetPhoneCode.text
                // A label ending in S means a countdown is running, so a second request is not
                // sent.
                if (text.contains("S")) {
                    return
                }
                // performClick reaches here even while the button is disabled.
                if (binding.etPhone.text.length != 11) {
                    toast("请输入正确的手机号")
                    return
                }
                // With SMS validation on, the code request waits for the captcha dialog; otherwise
                // the typed image code is sent at once.
                if (isSmsValidate) {
                    showCaptchaDialog()
                } else {
                    getLoginCode(binding.etImgCode.text.toString())
                }
            }

            binding.rtvLogin -> {//登录
                // performClick reaches here even while the button is disabled, so the rule of
                // isCanClickLogin is applied here too.
                if (!binding.rtvLogin.isEnabled) {
                    toast(if (loginType == 1) "请输入正确的手机号和验证码" else "请输入正确的账号和密码")
                    return
                }
                // An unchecked agreement box opens the dialog, and its callback continues the
                // login instead.
                if (!binding.ckAgreeCheck.isChecked) {
                    showAgreeDialog(AgreeCallback(this))
                } else {
                    login()
                }
            }

            binding.tvLoginVisitor -> {
                // Guest login sends an empty parameter map, and its result is handled by
                // VisitorLoginObserver.
                viewModel.visitorLogin(mapOf())
            }

            binding.ivGetImgCode -> {
                getImgCode()
            }
        }
    }
}
