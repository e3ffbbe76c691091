/*
 * Shows the app's About page with its version name, checks the server for a newer build, and
 * drives the update-download-install flow through AppDownloadUtils. The version response from the
 * view model passes through setNewVersion, which keeps versionData and builds updateAppDialog
 * once; the update button then reads both, together with the shared download state string. A
 * notification tap can relaunch the page with an extra, and initNotifyClick then installs or
 * retries the download. Debug builds also have a hidden, password-gated dialog that stores a
 * chosen server URL in mmkv, logs out and restarts the app.
 */
package com.raltanor.raltanor.mine.about

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.raltanor.raltanor.BuildConfig
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.AppDownloadUtils
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityAboutUsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.EditPwdLayoutBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast

class AboutUsActivity : BaseActivity<CommonViewModel, ActivityAboutUsBinding>() {

    /**
     * Null until the first accepted version response. After that the same dialog is kept, so its
     * title, log text and download URL come from that first response.
     */
    private var updateAppDialog: CommonCenterDialog? = null
    /**
     * Set only by setNewVersion. It stays null when no data arrives or the file path is not an
     * .apk, and the update button treats null as already up to date.
     */
    private var versionData: NewVersionData? = null
    /**
     * Built on the first unlock and reused afterwards. Reopening it shows whatever state it was
     * left in, such as the URL list once the password has been accepted.
     */
    private lateinit var dialog: Dialog
    /**
     * Counts taps on the test icon. It is only incremented in debug builds, because the DEBUG
     * check short-circuits first.
     */
    private var count = 0

    override fun getViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that initNotifyClick reads the new extras. Without this,
        // getIntent would still return the one that first launched the activity.
        setIntent(intent)
        initNotifyClick()
    }

    override fun initData() {
        initNotifyClick()
        // Sends the installed version code so the server can compare it. The observer registered
        // next still gets the result, because LiveData delivers its latest value to a newly active
        // observer.
        viewModel.getNewVersion(mapOf("old_version_code" to BaseApplication.versionCode))
        viewModel.newVersionLiveData.observe(
            this,
            object : IStateObserver<NewVersionData>(this) {

                override fun onStart() {
                    showLoading(false)
                }

                override fun onSuccess(data: BaseModel<NewVersionData>?) {
                    super.onSuccess(data)
                    // A null model or a null payload is ignored. versionData then stays null and
                    // the button reports the app as up to date.
                    data?.data?.let {
                        setNewVersion(it)
                    }
                }

                override fun onCompletion() {
                    super.onCompletion()
                    hideLoading()
                }

            }
        )
    }

    override fun initView() {
        setTop(binding.toolbar, getString(R.string.about_us))
        // Displays the installed version name with a "v " prefix, for example "v 2.3.1".
        binding.tvVersionCode.text = "v " + BaseApplication.packageInfo.versionName

        binding.llMineServiceStatement.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ServiceStatementActivity::class.java
                )
            )
        }

        // 更新
        binding.tvNewVersionApp.setOnClickListener {
            versionData?.let {
                // An update is offered only when the server code is strictly higher. For example,
                // installed 5 against server 6 enters this branch, while 6 against 6 shows the
                // up-to-date toast.
                if (BaseApplication.versionCode < it.version_code) {
                    // Compares the shared download state strings. "downloading" only shows a
                    // toast, and "success" installs the already downloaded file instead of
                    // downloading it again.
                    if (AppDownloadUtils.isDownloadSuccess == "downloading") {
                        toast("新版本下载中...")
                    } else if (AppDownloadUtils.isDownloadSuccess == "success") {
                        AppDownloadUtils.installApk(this@AboutUsActivity)
                    } else {
                        // Any other state, such as no download yet or "fail", opens the update
                        // dialog. setNewVersion always builds that dialog whenever it sets
                        // versionData.
                        updateAppDialog?.show()
                    }
                } else {
                    toast("已经是最新版本")
                }
            } ?: run {
                toast("已经是最新版本")
            }
        }

        // Hidden server switch (debug builds only): opens after repeated taps on the icon
        binding.ivTestIcon.setOnClickListener {
            // Pre-increment makes the 10th tap satisfy 10 % 11 == 10, then the 21st, the 32nd and
            // so on, so the dialog opens once every 11 taps.
            if (BuildConfig.DEBUG && ++count % 11 == 10) {
                if (::dialog.isInitialized.not()) {
                    dialog = Dialog(this@AboutUsActivity, R.style.commonDialog)
                    val dialogBinding = EditPwdLayoutBinding.inflate(layoutInflater)
                    dialogBinding.apply {
                        dialogBinding.apply.setOnClickListener {
                            hideSoftInput(pwd, this@AboutUsActivity)
                            // The typed text must exactly match the fixed string. A mismatch shows
                            // an error toast and leaves the password view open for another try.
                            if (dialogBinding.pwd.text.toString() == "DEBUG_MENU_PASSWORD") {
                                dialogBinding.rlCheck.visibility = View.GONE
                                dialogBinding.llUrlList.visibility = View.VISIBLE

                                dialogBinding.rbUrl.text = "https://prod.example"
                                dialogBinding.rbUrlPre.text = "https://pre.example"
                                dialogBinding.rbUrlTest.text = "https://test.example"
                                dialogBinding.rbUrlDev.text = "https://dev.example"
                                dialogBinding.rbUrlZeng.text = "http://192.168.30.33:9005"
                                dialogBinding.rbUrlZhang.text = "http://192.168.30.23:9005"
                                // Starts from the stored URL, which may be null. The radio
                                // listeners below overwrite this captured local, and the restart
                                // button reads it.
                                var chooseUrl: String? = mmkv.decodeString("cha_mi_url")
                                // Checks the radio whose label equals the stored URL and clears
                                // the others. Any stored value that matches no label leaves every
                                // radio unchecked.
                                when (chooseUrl) {
                                    dialogBinding.rbUrl.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = true
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                    dialogBinding.rbUrlPre.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = true
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                    dialogBinding.rbUrlTest.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = true
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                    dialogBinding.rbUrlDev.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = true
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                    dialogBinding.rbUrlZeng.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = true
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                    dialogBinding.rbUrlZhang.text.toString() -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = true
                                    }
                                    else -> {
                                        dialogBinding.rbUrl.isChecked = false
                                        dialogBinding.rbUrlPre.isChecked = false
                                        dialogBinding.rbUrlTest.isChecked = false
                                        dialogBinding.rbUrlDev.isChecked = false
                                        dialogBinding.rbUrlZeng.isChecked = false
                                        dialogBinding.rbUrlZhang.isChecked = false
                                    }
                                }

                                // Tapping a radio only changes the local choice. Nothing is
                                // written to storage until restart is pressed.
                                dialogBinding.rbUrl.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrl.text.toString()
                                }
                                dialogBinding.rbUrlPre.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrlPre.text.toString()
                                }
                                dialogBinding.rbUrlTest.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrlTest.text.toString()
                                }
                                dialogBinding.rbUrlDev.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrlDev.text.toString()
                                }
                                dialogBinding.rbUrlZeng.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrlZeng.text.toString()
                                }
                                dialogBinding.rbUrlZhang.setOnClickListener {
                                    chooseUrl = dialogBinding.rbUrlZhang.text.toString()
                                }

                                dialogBinding.rtvRestart.setOnClickListener {
                                    // The choice is null only when nothing was stored and no radio
                                    // was tapped. If a stored value matches no label and nothing
                                    // is tapped, that stored value is reused as it is.
                                    if (chooseUrl == null) {
                                        toast("无效地址，请重新选择")
                                    } else {
                                        dialog.dismiss()
                                        chooseUrl?.let {
                                            setChooseUrl(it)
                                        }
                                    }
                                }

                                dialogBinding.rtvRestartCancel.setOnClickListener {
                                    dialog.dismiss()
                                }
                            } else {
                                toast("密码错误")
                            }
                        }

                        dialogBinding.cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialog.setContentView(dialogBinding.root)

                    // Makes the dialog 80% of the screen width and as tall as its content. For
                    // example, a 1080 px wide screen gives 864 px.
                    dialog.window?.run {
                        val displayMetrics = this@AboutUsActivity.resources.displayMetrics
                        val attributes: WindowManager.LayoutParams = attributes
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                        attributes.width = (displayMetrics.widthPixels * 0.8).toInt()
                        this.attributes = attributes
                    }
                    dialog.setCancelable(true)
                    // The back key can close the dialog, but a touch outside it cannot.
                    dialog.setCanceledOnTouchOutside(false)
                }
                dialog.show()
            }
        }
    }

    private fun setNewVersion(data: NewVersionData) {
        // Any response whose file is not an .apk is dropped entirely. versionData and the dialog
        // are then left as they were.
        if (data.file.full_path.endsWith(".apk").not()) return

        versionData = data
        versionData?.let {
            // An equal or higher installed code clears the hint text, and a lower one shows the
            // new-version hint.
            if (BaseApplication.versionCode >= it.version_code) {
                binding.tvNewVersionApp.text = ""
            } else {
                binding.tvNewVersionApp.text = getString(R.string.have_new_version_app)
            }
        }

        // The dialog is built only on the first accepted response, so later responses update
        // versionData but not this dialog.
        if (updateAppDialog == null) {
            updateAppDialog = CommonCenterDialog(
                this,
                data.version_log,
                0.75F,
                0.25F
            )
            updateAppDialog?.also { dialog ->
                dialog.setDialogTitle("发现新版本V" + data.version)
                dialog.setGravity(Gravity.CENTER_VERTICAL)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // 是否强制更新
                if (data.force_push == "1") {
                    dialog.hideLeftBtn()
                    dialog.setRightBtn("立即更新")
                } else {
                    dialog.setLeftBtn("取消")
                    dialog.setRightBtn("更新")
                }
                dialog.setLeftBtnClick {
                    dialog.dismiss()
                }

                dialog.setRightBtnClick {
                    // Starts the download with the URL captured from the response that built this
                    // dialog, then closes the dialog. Progress is tracked through
                    // AppDownloadUtils.isDownloadSuccess.
                    AppDownloadUtils.downloadApk(this, data.file.full_path)
                    dialog.dismiss()
                }
            }
        }
    }

    private fun initNotifyClick() {
        // Acts only when the page was opened with the install-notification extra. It installs
        // after a successful download, retries from the saved URL after a failure, and ignores any
        // other state.
        if (intent.getStringExtra("notify_click") == "notify_click_app_install") {
            when (AppDownloadUtils.isDownloadSuccess) {
                "success" -> {
                    AppDownloadUtils.installApk(this)
                }
                "fail" -> {
                    AppDownloadUtils.downloadApk(this, AppDownloadUtils.downloadUrl)
                }
                else -> {
                    // no op
                }
            }
        }
    }

    private fun setChooseUrl(url: String) {
        // The URL is written before logout and restart, so the stored value is already in place
        // when the app starts again.
        mmkv.encode("cha_mi_url", url)
        CommonAction.toLogout(this@AboutUsActivity)
        CommonAction.restartApp(this@AboutUsActivity)
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
