/*
 * Routes the app at launch: first a consent dialog if it has not been accepted, then the one-time
 * guide, then either the login screen or, for logged-in users, an optional countdown ad before the
 * main screen. The progress through these steps persists across launches as MMKV booleans.
 * initView starts the chain and chooseActivity picks the route. skipTimes, isSkipAd and
 * isToOtherPage let the countdown coroutine, the skip button and onResume decide together when to
 * move to the main screen. The back key is swallowed for the whole screen.
 */
package com.raltanor.raltanor.splash

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivitySplashBinding
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.getMmkv
import com.raltanor.libs_base.views.MyClickText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<CommonViewModel, ActivitySplashBinding>() {

    /**
     * Seconds left on the ad countdown; the coroutine takes it from 5 down to -1, and onResume
     * treats any value at or below 0 as finished.
     */
    private var skipTimes = 5
    /**
     * Set by the skip button so the countdown does not also open the main screen.
     */
    private var isSkipAd = false
    /**
     * True while the ad detail page is open, which stops the countdown from navigating at 0;
     * onResume clears it on return.
     */
    private var isToOtherPage = false
    /**
     * lateinit because it is registered in initView; chooseActivity launches it and is only
     * reached after that registration.
     */
    private lateinit var startGuide: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<CommonViewModel> =
        CommonViewModel::class.java

    override fun initView() {

        // If the app already has a task and this is a launcher MAIN intent, finishing here brings
        // back the existing screens instead of restarting the flow. The early return skips
        // registration and the dialog.
        if (!isTaskRoot) {
            intent?.let {
                val action = it.action
                if (it.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }

        startGuide = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // GuideActivity sets 1 on every exit. chooseActivity then finds is_show_guide already
            // false and moves on to the login or ad branch.
            if (it.resultCode == 1) {
                chooseActivity()
            }
        }

        // Defaults to true, so a fresh install sees the consent dialog; only the agree button
        // clears it.
        if (getMmkv().decodeBool("show_personal_info_guide", true)) {
            initPersonalInfoGuide()
        } else {
            chooseActivity()
        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Left empty on purpose, so the enabled callback consumes back presses and nothing
            // happens.
            override fun handleOnBackPressed() {
                // 启动页屏蔽返回键
            }
        })

    }

    private fun initPersonalInfoGuide() {

        val content = SpannableString(
            "欢迎您使用示例学堂！ \n" + "我们非常重视用户的隐私和个人信息保护，希望您仔细阅读《隐私协议》和《用户协议》，" +
                    "详细了解我们提供的服务，及收集、处理个人信息的方式。" +
                    "如果您同意隐私协议和用户协议，请点击“同意”；如点击“暂不使用”，则相关服务不" +
                    "可用。\n\n点击查看完整的"
        )
        // Each title gets its own clickable span, and setSpanContent then joins the body, the
        // privacy title, the connector, the user-agreement title and a newline.
        val agreementTitle = SpannableString("《隐私协议》")
        val rulesTitle = SpannableString("《用户协议》")
        // The span covers the whole title (0 to its length). SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // later inserted at either edge outside the span. Tapping it opens the statement with id
        // 3L, while the user agreement below uses 2L.
        agreementTitle.setSpan(
            MyClickText(this, object :
                Callback<Any> {
                override fun call(vararg values: Any?) {

                    CommonAction.toHTMLDetails(
                        this@SplashActivity, 3L, "statement",
                        "隐私协议"
                    )
                }
            }), 0, agreementTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rulesTitle.setSpan(
            MyClickText(this, object : Callback<Any> {

                override fun call(vararg values: Any?) {
                    CommonAction.toHTMLDetails(
                        this@SplashActivity, 2L, "statement",
                        "用户协议"
                    )

                }

            }), 0, rulesTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val dialog = CommonCenterDialog(this, dialogWidth = 0.8f)
        dialog.run {

            setDialogTitle("个人信息保护指引")
            setSpanContent(content, agreementTitle, "和", rulesTitle, "\n")

            // With both cancel paths disabled, only the buttons close the dialog: agree continues
            // the flow and the left button finishes the activity.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.START)
            setRightBtn("同意")
            // The flag is stored before chooseActivity, so the dialog does not come back on the
            // next launch. The view model is also asked for statement details with the same id 3
            // that the privacy link uses.
            setRightBtnClick {
                dismiss()
                getMmkv().encode("show_personal_info_guide", false)
                getViewModel().getStatementUpdateDetails(mapOf("id" to 3))
                chooseActivity()
            }
            setLeftBtn("暂不使用")
            setLeftBtnClick {
                finish()
            }
            // Avoids calling show on a dialog that is already on screen.
            if (!isShowing) {
                show()
            }
        }
    }

    override fun initData() {
    }

    private fun chooseActivity() {
        // Defaults to true, so the first call shows the guide. The flag is cleared before
        // launching, so the guide appears only once even if it ends without result 1.
        val isNewUser: Boolean = getMmkv().decodeBool("is_show_guide", true)


        if (isNewUser) {
            getMmkv().encode("is_show_guide", false)
            startGuide.launch(
                Intent(
                    this, GuideActivity::class.java
                )
            )
        } else {
            val isLoginSuccess: Boolean = getMmkv().decodeBool("is_login_success", false)
            var adInfo: AdItemData?
            if (isLoginSuccess) {
                adInfo = getMmkv().decodeParcelable("splash_ad", AdItemData::class.java)
                // A missing ad or an empty image goes straight to the main screen. An empty link
                // only hides the details button.
                if (adInfo == null || adInfo.img == "") {
                    toMainActivity()
                    return
                } else {
                    binding.rtvSkipAd.isVisible = true
                    if (adInfo.link != "") {
                        binding.rtvToAdDetails.isVisible = true
                    }
                    GlideUtils.load(
                        this@SplashActivity,
                        adInfo.img,
                        binding.ivAd,
                        viewWidth = resources.displayMetrics.widthPixels,
                        viewHeight = resources.displayMetrics.heightPixels
                    )
                }
                binding.rtvSkipAd.setOnClickListener {
                    isSkipAd = true
                    toMainActivity()
                }
                // A non-null val copy of the var, so the click listener captures a stable,
                // smart-cast value.
                val info: AdItemData = adInfo
                binding.rtvToAdDetails.setOnClickListener {
                    if (info.link != "") {
                        isToOtherPage = true
                        CommonAction.pushToPage(
                            this, MsgSystemItemData(
                                info.id, info.link, info.title
                            ), "启动广告"
                        )
                    }
                }
                binding.rtvSkipAd.text = "$skipTimes 跳过广告"
                // The label starts at 5, then after each second shows 4, 3, 2, 1 and 0. At 0 it
                // opens the main screen unless the user skipped or is on the ad page. One more
                // tick takes skipTimes to -1 and ends the loop. If the ad page was open at 0,
                // onResume sees skipTimes at or below 0 on return and navigates instead.
                lifecycleScope.launch {
                    // Once the counter has passed 0, a new launch does nothing.
                    if (skipTimes < 0) return@launch
                    delay(1000L)
                    while (true) {
                        binding.rtvSkipAd.text = "${--skipTimes} 跳过广告"
                        if (skipTimes == 0 && !isSkipAd && !isToOtherPage) {
                            toMainActivity()
                        }
                        if (skipTimes < 0) {
                            break
                        }
                        delay(1000L)
                    }
                }
            } else {
                toLoginActivity()
            }
        }
    }

    private fun toMainActivity() {
        // finish removes the splash from the back stack, so back on the main screen does not
        // return here.
        CommonAction.toMainActivity(this)
        finish()
    }

    private fun toLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the ad page lets the countdown navigate again if it still has time left.
        isToOtherPage = false
        if (skipTimes <= 0) {
            toMainActivity()
        }
    }
}
