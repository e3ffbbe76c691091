/*
 * Shows a WebView page whose URL, toolbar title and close-button visibility come from the
 * launching Intent. initData reads those extras and wires up the toolbar, a payment-success event
 * and the token LiveData. initView then sets up the WebView, installs clients that route
 * navigation, update the title, handle fullscreen video and inject a back-button script, and loads
 * the URL. Links stay in the WebView only for three allowed hosts. Other web links go to the
 * system browser, and other schemes go through a confirmation dialog.
 */
package com.raltanor.raltanor.common.webView

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityWebViewBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.utils.AndroidBug5497Workaround
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

open class WebViewActivity : BaseActivity<MineViewModel, ActivityWebViewBinding>() {
    /**
     * title and loadUrl are assigned only in initData, so reading them before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var loadUrl: String
    private var isChangeTitleByWeb: Boolean = true// 是否获取网页的title作为toolbar
    private var isShowClose: Boolean = true// 是否展示关闭按钮
    private var customView: View? = null

    /*全屏时视图的回调*/
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Created on first use, so one instance serves the bridge registered in initView, the
     * payment-event refresh and injectBiGuoJS.
     */
    private val mJsInterface: RaltaNorJavascriptInterface by lazy {
        RaltaNorJavascriptInterface(
            this,
            intent,
            binding
        )
    }

    override fun getViewBinding(): ActivityWebViewBinding =
        ActivityWebViewBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        // The title comes from a nested "web_view_data" bundle, while the URL and both flags are
        // top-level extras; any missing extra falls back to the default given here.
        title = intent?.getBundleExtra("web_view_data")?.getString("title") ?: ""
        loadUrl = intent?.getStringExtra("url") ?: ""
        isChangeTitleByWeb = intent?.getBooleanExtra("is_change_title_by_web", true) ?: true
        isShowClose = intent?.getBooleanExtra("is_show_close", true) ?: true
        // Toolbar back first steps back through WebView history and leaves the page through the
        // back dispatcher only when no history remains; a tap that isInvalidClick reports does
        // nothing.
        setTop(binding.toolbar, title, isBack = {
            binding.toolbar.toolbarLeftImageBack.setOnClickListener {
                if (it.isInvalidClick()) return@setOnClickListener
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        binding.toolbar.tvToolbarWebClose.setOnClickListener {
            finish()
        }
        // The button is only ever made visible here, so a false isShowClose leaves the visibility
        // the layout gave it.
        if (isShowClose) {
            binding.toolbar.tvToolbarWebClose.visibility = View.VISIBLE
        }
        // When the launch bundle has an "id", only an event whose value matches it as a string
        // refreshes the page (event 42 matches "42"). Without an id, every event refreshes the
        // page.
        LiveEventBus.get<Long>("goods_pay_success").observe(this) {
            val id = intent.getBundleExtra("web_view_data")?.getString("id")
            if (id != null) {
                if (it.toString() == id) {
                    mJsInterface.freshCourseGoodsDetails(true)
                }
            } else {
                mJsInterface.freshCourseGoodsDetails(true)
            }
        }
        // Token responses open a second web view through BiguoTokenObserver; getBiGuoToken sends
        // the request.
        viewModel.biguoTokenLiveData.observe(this, BiguoTokenObserver(this))
    }

    private var biguoUrl: String? = null

    private var toOtherAppDialog: CommonCenterDialog? = null

    /**
     * Runs at construction, before initData; biguoUrl is the domain used below to recognise the
     * login and classStore paths.
     */
    init {
        biguoUrl = CommonAction.getDomainFromUrl(CommonAction.getUserInfo()?.beego_study_url)
    }

    @SuppressLint("JavascriptInterface")
    override fun initView() {
        // 修复键盘弹出遮挡部分webview内容
        AndroidBug5497Workaround.assistActivity(this)
        // On emulators the WebView is switched to software layer rendering.
        if (CommonAction.isEmulator(this)) {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val webSettings: WebSettings = binding.webView.settings
        val webView = binding.webView
        // The name raltanor is what the injected script calls as window.raltanor.
        webView.addJavascriptInterface(mJsInterface, "raltanor")
        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own navigation, so each branch handles the URL
            // itself. Only the allowed-host branch returns false, which lets the WebView load the
            // page.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // 微信支付H5需要手动给WebView添加Referer
                if (url.startsWith("https://wx.tenpay.com")) {
                    val extraHeaders: MutableMap<String, String> = HashMap()
                    extraHeaders["Referer"] = "http://pay.example"
                    // Loading with extra headers replaces the default navigation, which is why
                    // this branch still ends by returning true.
                    view.loadUrl(url, extraHeaders)
                } else if (url.contains("$biguoUrl/login")) {
                    toast(webView, "登录过期,请重新进入页面")
                    finish()
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // 本页、H5和比果的站点留在WebView；站外网站交给系统浏览器，不带原生接口
                    val host = request.url.host
                    // The hosts are compared by exact string equality, so a host that differs in
                    // any part, such as an added subdomain, goes to the system browser.
                    if (host == biguoUrl || host == CommonAction.getDomainFromUrl(loadUrl) || host == CommonAction.getDomainFromUrl(mmkv.decodeString("cha_mi_url_h5"))) return false
                    CommonAction.toSystemWeb(this@WebViewActivity, url)
                } else {
                    // Any non-http scheme, such as an app deep link, goes through the confirmation
                    // dialog.
                    showToOtherAppDialog(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // initView blocks images until a page finishes loading; they are unblocked here.
                webSettings.blockNetworkImage = false
                // Uses the same title filter as onReceivedTitle and sets the toolbar title again
                // once the page has finished.
                if (isChangeTitleByWeb && binding.webView.title != null) {
                    // 网页标题含http、chami或h5时不作为toolbar标题
                    var isNeedOverrideTitle = true
                    when {
                        binding.webView.title!!.contains("http") -> isNeedOverrideTitle = false
                        binding.webView.title!!.contains("raltanor") -> isNeedOverrideTitle = false
                        binding.webView.title!!.contains("h5") -> isNeedOverrideTitle = false
                    }
                    if (isNeedOverrideTitle) {
                        binding.toolbar.toolbarTitle.text = binding.webView.title
                    }
                }
                // Injection is tried on every finished page; injectBiGuoJS ignores URLs outside
                // classStore.
                url?.let {
                    injectBiGuoJS(url)
                }
            }
        }
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 检测到页面加载完成
                if (newProgress == 100 && view != null) {
                    // 判断当前页面是否为课程商城页
                    view.url?.let { url ->
                        if (url.contains("$biguoUrl/main/classStore")) {
                            // 页面加载完成后，设置一个延迟以等待DOM更新
                            var retryTimes = 0
                            // launchWhenResumed pauses the loop while the activity is not resumed,
                            // and lifecycleScope cancels it on destroy.
                            lifecycleScope.launchWhenResumed {
                                while (retryTimes < 3) {
                                    delay(300) // 等待300毫秒
                                    retryTimes++
                                    injectBiGuoJS(view.url!!)
                                }
                            }
                        }
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title containing http, raltanor or h5 leaves the toolbar unchanged, for
                // example a page still titled with its own URL.
                if (isChangeTitleByWeb && title != null) {
                    // 网页标题含http、chami或h5时不作为toolbar标题
                    when {
                        title.contains("http") -> return
                        title.contains("raltanor") -> return
                        title.contains("h5") -> return
                    }
                    binding.toolbar.toolbarTitle.setText(title)
                }
            }

            // Fullscreen requests from the page, such as video, are handled by showCustomView and
            // hideCustomView below.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideCustomView()
            }
        })
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true//开启本地DOM存储
        webSettings.databaseEnabled = true//开启本地存储
        webSettings.allowFileAccess = true
        //在资源加载完成之前不显示空白图片
        webSettings.blockNetworkImage = true
        //解决加载https图片出现的不显示问题
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.loadUrl(loadUrl)
    }

    /**
     * 第三方app跳转dialog
     */
    private fun showToOtherAppDialog(url: String) {
        // wvjbscheme links are dropped without a dialog.
        if (url.startsWith("wvjbscheme://")) return
        // The dialog is built once and reused. Each call sets the confirm handler again so that it
        // opens the latest URL.
        if (toOtherAppDialog == null) {
            toOtherAppDialog = CommonCenterDialog(this, "即将离开星河学堂,前往第三方App")
        }
        toOtherAppDialog?.let { dialog ->
            dialog.setDialogTitle("跳转提示")
            dialog.setRightBtnClick {
                try {
                    dialog.dismiss()
                    // startActivity throws when no app can handle the URL, and the catch turns
                    // that into a toast.
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(this, "未安装对应的第三方App")
                }
            }
            // Keeps the dialog from being shown twice when several links arrive while it is open.
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /*全屏时播放的方法*/
    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null || view.parent != null) {
            // A second fullscreen request, or a view already attached elsewhere, is refused by
            // reporting it hidden at once.
            callback.onCustomViewHidden()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val decor = window.decorView as FrameLayout
        // -1 is MATCH_PARENT, so the view covers the whole decor view in landscape with system UI
        // hidden. The callback is kept for hideCustomView.
        decor.addView(view, FrameLayout.LayoutParams(-1, -1))
        customView = view
        StatusBarUtils.hideSystemUI(this)
        customViewCallback = callback
    }

    /*隐藏视频全屏*/
    private fun hideCustomView() {
        // 还原为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Portrait is restored before this check, so it applies even when no fullscreen view was
        // shown.
        if (customView == null) {
            return
        }
        StatusBarUtils.showSystemUI(this)
        val decor = window.decorView as FrameLayout
        decor.removeView(customView)
        customView = null
        // The page is told last, after the view has been removed and system UI restored.
        customViewCallback?.onCustomViewHidden()
    }

    fun injectBiGuoJS(url: String) {
        // On the classStore page, the script adds a back image to the title div only when that
        // div's text is '课程学习' and no customBackBtn element exists. It also calls
        // setStatusBar(false) on the bridge and sends clicks to the bridge's goBack.
        if (url.contains("$biguoUrl/main/classStore")) {
            val script = """
                (function() {
                    const titleDiv = document.querySelector('.title.flex-container.center');
                    const existingBtn = document.getElementById('customBackBtn');
                    if (titleDiv && !existingBtn && titleDiv.textContent.trim() == '课程学习') {
                        window.raltanor.setStatusBar(false);
                        const backBtn = document.createElement('img');
                        // 添加唯一标识防止重复注入
                        backBtn.id = 'customBackBtn';
                        backBtn.src = 'data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAV1BMVEUAAAArKyssLCwlJSUrKysrKyssLCwxMTEsLCwyMjIrKysrKyskJCQrKysuLi4sLCwsLCwrKysrKysrKyssLCwsLCwpKSkrKysrKyssLCwuLi4tLS0rKyvODrATAAAAHHRSTlMA+1sH8O2WD80k4/kOZTenYtVM0XpWGcS+kEItAqcHVQAAAJBJREFUWMPtz4kNwjAQRNG1HedwDsAJ4dr+62ShhR0hocwv4EtPGPuLUl3zlsRfLKrNU9ydG7Vmtyt+P+UFcFl5ThBXiAniypEuuuiiiy6Mq4JcskJcVlarDOJuG9XqF/HWteFj6wf/6RTUugBOLXXU4XQTTDdRR90xdLcdpbsKRhcAI+keo953QbTUThj7bW/luh2vAczhMgAAAABJRU5ErkJggg==';
                        backBtn.style.cssText = 'width:24px;height:24px;margin-left:15px;cursor:pointer;position:absolute;left:10px;';
                        backBtn.onclick = function() {
                            window.raltanor.goBack();
                        };
                        titleDiv.insertBefore(backBtn, titleDiv.firstChild);
                    }
                })();
            """.trimIndent()
            // The script runs through the bridge's evaluateJavascript.
            mJsInterface.evaluateJavascript(script)
        }
    }

    fun getBiGuoToken() {
        // Sends the token request with no parameters; the result arrives in BiguoTokenObserver
        // through biguoTokenLiveData.
        viewModel.getBiguoLoginToken(emptyMap())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key matches toolbar back: it consumes the event while WebView history
        // exists and otherwise uses the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Forwarding resume and pause keeps the WebView's own activity in step with the activity's
        // lifecycle.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base class has finished onDestroy.
        binding.webView.destroy()
    }
}
