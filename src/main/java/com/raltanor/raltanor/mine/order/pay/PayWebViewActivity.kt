/*
 * Hosts a payment page in a WebView and turns its outcome into an activity result for the caller.
 * initData reads the page URL, order number and platform flag from the intent and observes the
 * view model's pay-result LiveData; initView sets up the WebView, routes its links and loads the
 * URL. The page's exits all call getOrderPayResult: a URL carrying the return marker, the page's
 * closeWindow call, or back on platforms other than 1. The observer then finishes with RESULT_OK
 * plus the result data, or with RESULT_CANCELED. A pending status starts a single polling
 * coroutine held in retryJob, which onDestroy cancels.
 */
package com.raltanor.raltanor.mine.order.pay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityWebViewBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.lang.reflect.Method

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PayWebViewActivity: BaseActivity<CommonViewModel, ActivityWebViewBinding>() {

    /**
     * Set in initData; as a lateinit property, reading it in initView before that throws.
     */
    private lateinit var loadUrl: String
    private lateinit var orderNo: String
    /**
     * Non-null once polling has started, which stops later pending responses from launching a
     * second loop; retryTimes counts the queries that loop has sent and is never reset.
     */
    var retryJob: Job? = null
    var retryTimes: Int = 0

    /**
     * Defaults to 1 when the intent lacks the extra. A value of 1 shows the toolbar and lets back
     * walk the WebView history; any other value hides the toolbar and makes back query the pay
     * result.
     */
    private var orderPayPlatform: Int = 1

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if(orderPayPlatform != 1) {
            showToolbar(false)
        } else {
            showToolbar(true)
            // The back arrow steps through page history first and leaves the screen only when
            // there is none; isInvalidClick filters rapid repeat taps.
            binding.toolbar.setTop("订单支付", toolbarLeftImageBack = {
                binding.toolbar.toolbarLeftImageBack.setOnClickListener {
                    if (it.isInvalidClick()) return@setOnClickListener
                    if(binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        this.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
            // The close button finishes directly, without querying the pay result or setting a
            // result.
            binding.toolbar.tvToolbarWebClose.setOnClickListener {
                this.finish()
            }
        }

        val webSettings = binding.webView.settings
        //支持使用js
        webSettings.javaScriptEnabled = true
        //自适应屏幕大小
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //允许访问文件
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //支持手势缩放
        webSettings.setSupportZoom(true)
        /**
         * 用户可使用的webvie放大、缩小方法，重新载入页面
         * 设置支持缩放     webSetting.setSupportZoom(boolean support);
         * 设置出现缩放工具     webSetting.setBuiltInZoomControls(boolean enabled);
         * 设置启用或禁用简单的缩放控件.默认值为false
         */
        webSettings.builtInZoomControls = true
        webSettings.setDisplayZoomControls(false)
        //阻止网络图像。 true时不需要从网络下载图片
        webSettings.blockNetworkImage = false
        //阻止网络资源
        webSettings.blockNetworkLoads = false
        //启动html5的本地存储，防止加载不出来
        webSettings.domStorageEnabled = true
        //开启定位
        webSettings.setGeolocationEnabled(true)
        // 设置混合的content模式 针对安卓5.0以上版本，允许加载http和https混合
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        //添加js方法
        binding.webView.addJavascriptInterface(LklJsInterface(), "LKLWebObject")
        // Sets the same flag again through reflection; a missing method or a failed invoke is only
        // logged, so setup continues.
        try {
            val setUniversalAccess: Method = webSettings.javaClass.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                Boolean::class.java
            )
            if (setUniversalAccess != null) {
                setUniversalAccess.invoke(webSettings, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        //自定义webviewClient
        binding.webView.webViewClient = object: WebViewClient() {
            // Returning true keeps the WebView from loading the URL itself; only plain http or
            // https links that match no earlier branch return false.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                when {
                    // The return marker means the payment page has handed control back, so the
                    // outcome is asked from the server.
                    url.contains("wenlu_h5_go_back_url") -> {
                        getOrderPayResult()
                    }
                    // These URLs are reloaded by hand so that a Referer header can be attached.
                    // This branch must come before the generic one, because these URLs also start
                    // with https and would otherwise return false.
                    url.startsWith("https://wx.tenpay.com") -> {
                        val extraHeaders: MutableMap<String, String> = HashMap()
                        extraHeaders["Referer"] = "http://h5.example"
                        view.loadUrl(url, extraHeaders)
                    }
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        return false
                    }
                    else -> {
                        // Any other scheme is handed to an outside app. Clearing component and
                        // selector leaves resolution to the URI and the browsable category alone.
                        // A missing handler throws, and the catch turns that into a toast.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("未安装对应的第三方App")
                        }
                    }
                }
                return true
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // Hides the WebView as soon as a marker URL starts loading, so that page stays
                // unseen while the result is queried.
                url?.let {
                    when {
                        url.contains("wenlu_h5_go_back_url") -> {
                            binding.webView.visibility = View.INVISIBLE
                            getOrderPayResult()
                        }
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        // Loads the URL read in initData; an intent without the extra yields an empty string here.
        binding.webView.loadUrl(loadUrl)
    }

    override fun initData() {
        loadUrl = intent?.getStringExtra("order_pay_url")?: ""
        orderNo = intent?.getStringExtra("order_pay_order_no")?: ""
        orderPayPlatform = intent?.getIntExtra("order_pay_pay_platform", 1)?: 1

        // Every response to getOrderPayResult lands here, and every branch except the pending one
        // finishes the activity.
        viewModel.orderPayResultDataLiveData.observe(this, object : IStateObserver<OrderPayResultData>(this@PayWebViewActivity){
            override fun onStart() {
                showLoading(false)
            }

            override fun onSuccess(data: BaseModel<OrderPayResultData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Status 200 returns RESULT_OK with the result object as an extra. Status 201
                    // or 400 returns RESULT_CANCELED. Any other status counts as pending.
                    if(it.order_status == 200) {
                        hideLoading()
                        val resultIntent = Intent()
                        resultIntent.putExtra("order_pay_result_data", it)
                        this@PayWebViewActivity.setResult(RESULT_OK, resultIntent)
                        finish()
                    } else if(it.order_status == 201
                        || it.order_status == 400) {
                        hideLoading()
                        this@PayWebViewActivity.setResult(RESULT_CANCELED)
                        finish()
                    } else {
                        // Only the first pending response starts polling. Later pending answers to
                        // the loop's own queries reach this branch again, find retryJob set and do
                        // nothing, while a 200, 201 or 400 answer finishes the activity.
                        if(retryJob == null) {
                            toast("订单查询中...")
                            retryJob = lifecycleScope.launchWhenResumed {
                                // For example, retryTimes 0 through 9 gives ten queries one second
                                // apart, then one more second of waiting. With no final status,
                                // the screen closes as cancelled about eleven seconds after the
                                // first pending answer. launchWhenResumed suspends the loop while
                                // the activity is not resumed.
                                while (retryTimes < 10) {
                                    delay(1000)
                                    getOrderPayResult()
                                    retryTimes ++
                                }
                                delay(1000)
                                hideLoading()
                                this@PayWebViewActivity.setResult(RESULT_CANCELED)
                                finish()
                            }
                        }
                    }
                }
            }

            // A failed query is treated as cancelled rather than retried.
            override fun onError(e: Throwable?) {
                hideLoading()
                this@PayWebViewActivity.setResult(RESULT_CANCELED)
                finish()
            }

            override fun onCompletion() {
            }
        })

    }

    /**
     * Page scripts call these methods under the name LKLWebObject. The WebView runs them on a
     * background thread, which is why the toast in jumpAlipay is posted with runOnUiThread.
     */
    inner class LklJsInterface {
        /**
         * html调用支付宝
         */
        @JavascriptInterface
        fun jumpAlipay(url: String?) {
            // A null url makes Uri.parse throw, and the catch turns that into the same toast as a
            // missing app.
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content_url = Uri.parse(url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { toast("未安装对应的第三方App") }
            }
        }

        /**
         * html调用小程序
         */
        @JavascriptInterface
        fun jumpWxApplet(userName: String?, path: String?, universalLink: String?, programType: Int) {
            // Nothing is sent when WeChat is not installed. Otherwise the mini-program request is
            // built from the page's arguments, and sendReq passes it to the WeChat app.
            val api = WXAPIFactory.createWXAPI(this@PayWebViewActivity, "YOUR_WECHAT_APP_ID")
            if (api.isWXAppInstalled) {
                val req = WXLaunchMiniProgram.Req()
                req.userName = userName // 填小程序原始id
                req.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = programType //（0-正式版；1-开发版；2-体验版）
                req.let { api.sendReq(it) }
            } else {
                toast("未安装微信")
            }
        }

        /**
         * 关闭webview
         */
        @JavascriptInterface
        fun closeWindow() {
            // The page asking to close does not close the screen itself; the activity finishes
            // once the queried result arrives in the observer.
            getOrderPayResult()
        }
    }

    /**
     * Sends only the order number; the answer arrives asynchronously through
     * orderPayResultDataLiveData.
     */
    fun getOrderPayResult() {
        viewModel.getOrderPayResult(mapOf("order_no" to orderNo))
    }

    /**
     * With the toolbar hidden, the WebView is pushed down by the status bar height so page content
     * is not drawn under it. The cast requires the WebView's layout params to be LinearLayout
     * params.
     */
    private fun showToolbar(isShow: Boolean) {
        if(isShow) {
            binding.toolbar.root.visibility = View.VISIBLE
            binding.webView.run {
                val params = this.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                this.layoutParams = params
            }
        } else {
            binding.toolbar.root.visibility = View.GONE
            binding.webView.run {
                val params = this.layoutParams as LinearLayout.LayoutParams
                params.topMargin = StatusBarUtils.getStatusBarHeight(this@PayWebViewActivity)
                this.layoutParams = params
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // On platform 1, back pops WebView history when it can and otherwise falls through to the
        // default. On any other platform, back never leaves directly; it queries the pay result
        // and lets the observer decide how to finish.
        if(orderPayPlatform == 1) {
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                binding.webView.goBack() // goBack()表示返回WebView的上一页面
                return true
            }
        } else {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                getOrderPayResult()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle so the WebView pauses and resumes with the activity.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the polling job stops queued queries from running after destroy.
        binding.webView.destroy()
        retryJob?.cancel()
    }
}
