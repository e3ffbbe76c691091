/*
 * Shows the signed-in user's profile and today's study totals on the "mine" screen, and routes
 * taps on its entries to other screens, dialogs or a photo picker. Cached user info is drawn
 * first. Every `onResume` and every pull-to-refresh then asks `MineViewModel` for fresh data, and
 * the LiveData observers set up in `initData` redraw the views. Changing the avatar runs from a
 * camera or gallery result, through compression and saving to a file, to a multipart upload. Its
 * result comes back through `updateUserImgLiveData`.
 */
package com.raltanor.raltanor.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.raltanor.raltanor.MainApplication
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentMineBinding
import com.raltanor.raltanor.mine.about.AboutActivity
import com.raltanor.raltanor.mine.accountMange.AccountMangeActivity
import com.raltanor.raltanor.mine.commonProblem.CommonProblemActivity
import com.raltanor.raltanor.mine.feedback.FeedbackActivity
import com.raltanor.raltanor.mine.studyLog.StudyLogActivity
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.ChooseAgreementBinding
import com.raltanor.libs_base.dialog.CenterContentDialog
import com.raltanor.libs_base.dialog.ChooseImgDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseResp
import com.raltanor.libs_base.net.FileParts
import com.raltanor.libs_base.net.TodayStudyInfo
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.CacheDataUtil
import com.raltanor.libs_base.utils.FileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import java.io.File

class MyFragment : BaseFragment<MineViewModel, FragmentMineBinding>(), View.OnClickListener {
    /**
     * Dialogs are built the first time their entry is tapped and then kept, so later taps show the
     * same instance.
     */
    private var clearCacheCenterDialog: CommonCenterDialog? = null
    private var exitCenterDialog: CommonCenterDialog? = null
    private var chooseAgreementDialog: CenterContentDialog? = null
    private var chooseImgDialog: ChooseImgDialog? = null
    /**
     * Assigned in `registerContracts`, which `initView` calls. Launching either of these before
     * that throws because they are `lateinit`.
     */
    private lateinit var requestTakePicture: ActivityResultLauncher<Void?>
    private lateinit var requestGetContents: ActivityResultLauncher<String>
    override fun getViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Shows the locally saved profile straight away, so the header is filled in before the
        // network reply arrives.
        CommonAction.getUserInfo()?.let { setViewData(it) }
        viewModel.userInfoLiveData.observe(this, object : IStateObserver<UserInfo>(activity, false) {
            override fun onSuccess(data: BaseResp<UserInfo>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setViewData(it)
                    // Saving the fresh profile means the next `initData` starts from this newer
                    // copy.
                    CommonAction.saveUserInfo(it)
                    // Refresh is only finished when a pull started it; the same observer also
                    // serves the fetch from `onResume`.
                    if (binding.srlMine.isRefreshing) {
                        binding.srlMine.finishRefresh()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (binding.srlMine.isRefreshing) {
                    // `false` marks the refresh as failed, so the header can show a failed state
                    // rather than a success.
                    binding.srlMine.finishRefresh(false)
                }
            }
        })
        viewModel.updateUserImgLiveData.observe(this, object : IStateObserver<UserInfo>(activity) {
            override fun onSuccess(data: BaseResp<UserInfo>?) {
                super.onSuccess(data)
                // The memory cache is skipped so that a copy already in memory is not shown in
                // place of the new portrait.
                GlideUtils.load(
                    this@MyFragment.activity,
                    data?.data?.portrait,
                    binding.civHeadImg,
                    skipMemoryCache = true
                )
                toast("修改头像成功")
            }
        })
        viewModel.todayStudyInfoLiveData.observe(this, object : IStateObserver<TodayStudyInfo>(activity, false) {
            override fun onSuccess(data: BaseResp<TodayStudyInfo>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setTodayStudyInfo(it)
                }
            }
        })
    }

    override fun initView() {
        binding.apply {
            llAccountMange.setOnClickListener(this@MyFragment)
            llClearCache.setOnClickListener(this@MyFragment)
            llFeedback.setOnClickListener(this@MyFragment)
            llQuestions.setOnClickListener(this@MyFragment)
            llAboutUs.setOnClickListener(this@MyFragment)
            llAmortizationLoan.setOnClickListener(this@MyFragment)
            llTeachingServiceAgreement.setOnClickListener(this@MyFragment)
            rtvLogout.setOnClickListener(this@MyFragment)
            llTodayStudy.setOnClickListener(this@MyFragment)
            civHeadImg.setOnClickListener(this@MyFragment)
            srlMine.apply {
                setRefreshHeader(chMine)
                setOnRefreshListener { reFreshData() }
            }
        }
        registerContracts()
    }

    /**
     * `getUserData` and `getTodayStudyInfo` only start requests; results arrive through the
     * observers in `initData`.
     */
    private fun getUserData() {
        viewModel.getUserInfo()
    }

    private fun getTodayStudyInfo() {
        viewModel.getTodayStudyInfo()
    }

    /**
     * Called from both `onResume` and the pull-to-refresh listener, so both sources of data reload
     * on each.
     */
    private fun reFreshData() {
        getUserData()
        getTodayStudyInfo()
    }

    private fun setTodayStudyInfo(data: TodayStudyInfo) {
        // Server totals plus what has been studied locally but not yet reported
        val studyTime =
            Math.floor((MainApplication.getStudyTimes(System.currentTimeMillis()) / 60).toDouble())
                .toLong()
        // Each count adds a counter kept in `MainApplication` to the server figure. For example, a
        // `curriculum_count` of 3 and a `chapterNumber` of 2 display as 5.
        binding.tvTodayStudyCurriculum.text =
            (data.curriculum_count + MainApplication.chapterNumber).toString()
        binding.tvTodayStudyQuestion.text =
            (data.question_count + MainApplication.questionNumber).toString()
        // The `getStudyTimes` value is divided by 60 and rounded down before adding. A value of
        // 150 gives 2, so a `time_count` of 10 displays as 12.
        binding.tvTodayStudyTime.text = (data.time_count + studyTime).toString()
    }

    private fun setViewData(data: UserInfo) {
        // Only "1" picks the girl placeholder; any other value, null included, picks the boy one.
        val defaultHeadImg = if (data.sex == "1") {
            R.mipmap.head_img_girl_bg
        } else {
            R.mipmap.head_img_boys_bg
        }
        if (data.portrait == null) {
            GlideUtils.loadDrawableRes(activity, defaultHeadImg, binding.civHeadImg)
        } else {
            // The placeholder resource is passed here as well as being used for a null `portrait`
            // above.
            GlideUtils.load(activity, data.portrait, binding.civHeadImg, null, defaultHeadImg)
        }
        // When `examNum` is null this leaves just the prefix, which `loadUserInfo` treats as empty
        // and hides.
        var examText = "准考证：" + (data.examNum ?: "")
        loadUserInfo(examText, binding.rtvCardId)
        loadUserInfo(data.real_name, binding.tvUserName)
        loadUserInfo(data.schoolName, binding.tvUserSchool)
        // A null major yields "" and hides the row. A null `layer_name` still shows empty
        // brackets, e.g. "Math()".
        examText = data.major?.let { "$it(${data.layer_name ?: ""})" } ?: ""
        loadUserInfo(examText, binding.tvUserMajor)
        examText = "班主任：" + (data.teacherName ?: "")
        loadUserInfo(examText, binding.rtvUserTeacher)
        // The instalment entry and its divider line are shown only when `is_stage` is "2"; they
        // are hidden for any other value.
        if (data.is_stage == "2") {
            binding.llAmortizationLoan.visibility = View.VISIBLE
            binding.viewAmortizationLoanLines.visibility = View.VISIBLE
        } else {
            binding.llAmortizationLoan.visibility = View.GONE
            binding.viewAmortizationLoanLines.visibility = View.GONE
        }
    }

    /**
     * Hides the view on null, empty, or a bare prefix label. The prefix checks exist because
     * `setViewData` prepends labels to fields that may be null.
     */
    private fun loadUserInfo(data: String?, view: TextView) {
        if (data == null || data == "" || data == "班主任：" || data == "准考证：") {
            view.visibility = View.GONE
        } else {
            view.text = data
            view.visibility = View.VISIBLE
        }
    }

    /**
     * `registerForActivityResult` must run while the fragment is being created. That is why this
     * is called from `initView` and not from the click handler.
     */
    private fun registerContracts() {
        requestTakePicture =
            registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { result ->
                result?.let {
                    loadImage(result)
                }
            }
        requestGetContents =
            registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
                result?.let {
                    // The picked `Uri` is decoded here. A null stream or an image that cannot be
                    // decoded gives a null bitmap and skips the upload.
                    var bitmap =
                        activity.contentResolver.openInputStream(result)?.use { BitmapFactory.decodeStream(it) }
                    if (bitmap != null) {
                        loadImage(bitmap)
                    }
                }
            }
    }

    private fun loadImage(bitmap: Bitmap) {
        // Falls back to the uncompressed bitmap when compression returns null, so the upload still
        // goes ahead.
        var compressImage = FileUtils.compressImage(bitmap)
        if (compressImage == null) {
            compressImage = bitmap
        }
        // Each pick is saved under the same name "head_image". If saving fails and returns null,
        // no upload is made.
        FileUtils.saveBitmap(compressImage, "head_image")?.let {
            updateUserHeadImg(it)
        }
    }

    private fun updateUserHeadImg(file: File) {
        val fileParts = FileParts()
        // The image travels under form field "img_file"; the server side reads it by that key.
        fileParts.addFormDataPart("img_file", file)
        viewModel.updateUserHeadImg(fileParts.multipartBody)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so the shown cache size matches current storage.
        binding.tvCacheSize.text = CacheDataUtil.getTotalCacheSize()
        reFreshData()
    }

    override fun onClick(v: View) {
        // Taps that `isInvalidClick` reports as invalid are dropped before any navigation or
        // dialog opens.
        if (isInvalidClick(v)) {
            return
        }
        if (v == binding.llAccountMange) {
            startActivity(Intent(activity, AccountMangeActivity::class.java))
        } else if (v == binding.llClearCache) {
            if (clearCacheCenterDialog == null) {
                clearCacheCenterDialog = CommonCenterDialog(activity, "确定要清除缓存数据吗")
                clearCacheCenterDialog?.apply {
                    setDialogTitle("清除缓存")
                    setRightBtn("确定")
                    setRightBtnClick {
                        // The dialog is dismissed before clearing starts. The size label and toast
                        // only update when `clearAllCache` reports success.
                        this.dismiss()
                        val isSuccess = CacheDataUtil.clearAllCache()
                        if (isSuccess) {
                            this@MyFragment.binding.tvCacheSize.text = CacheDataUtil.getTotalCacheSize()
                            toast("清除成功")
                        }
                    }
                }
            }
            clearCacheCenterDialog?.show()
        } else if (v == binding.llQuestions) {
            startActivity(Intent(activity, CommonProblemActivity::class.java))
        } else if (v == binding.llFeedback) {
            startActivity(Intent(activity, FeedbackActivity::class.java))
        } else if (v == binding.llAboutUs) {
            startActivity(Intent(activity, AboutActivity::class.java))
        } else if (v == binding.llAmortizationLoan) {
            CommonAction.toWebView(activity, "http://h5.app.example")
        } else if (v == binding.llTeachingServiceAgreement) {
            if (chooseAgreementDialog == null) {
                val chooseAgreementBinding = ChooseAgreementBinding.inflate(layoutInflater)
                // This lambda reads the `chooseAgreementDialog` field at click time, after the
                // assignment below has run, so `dismiss` reaches the built dialog.
                chooseAgreementBinding.ivCloseChoose.setOnClickListener {
                    chooseAgreementDialog?.dismiss()
                }
                chooseAgreementBinding.rtvChooseUndergraduate.setOnClickListener {
                }
                chooseAgreementBinding.rtvChooseSpecialty.setOnClickListener {
                }
                chooseAgreementDialog = CenterContentDialog(activity, chooseAgreementBinding)
            }
            chooseAgreementDialog?.show()
        } else if (v == binding.rtvLogout) {
            if (exitCenterDialog == null) {
                exitCenterDialog = CommonCenterDialog(
                    activity,
                    "退出登录后不会删除任何历史数据，下次登录依然可使用"
                )
                exitCenterDialog?.apply {
                    setDialogTitle("是否退出登录")
                    setRightBtn(
                        "退出",
                        ContextCompat.getColor(this@MyFragment.activity, R.color.exit_login_color)
                    )
                    setRightBtnClick {
                        this.dismiss()
                        // Logout is handed to `CommonAction` with the host activity; this fragment
                        // keeps no state to reset.
                        CommonAction.toLogout(this@MyFragment.activity)
                    }
                }
            }
            exitCenterDialog?.show()
        } else if (v == binding.llTodayStudy) {
            startActivity(Intent(activity, StudyLogActivity::class.java))
        } else if (v == binding.civHeadImg) {
            if (chooseImgDialog == null) {
                chooseImgDialog = ChooseImgDialog(activity, {
                    // The callback matches the tapped view against the dialog's own binding. It
                    // reads `chooseImgDialog` at click time, when the field is already set.
                    if (it == chooseImgDialog?.chooseImgDialogBinding?.tvTakePhoto) {
                        chooseImgDialog?.dismiss()
                        // `TakePicturePreview` takes no input, hence `null`. The result comes back
                        // through the callback in `registerContracts`.
                        requestTakePicture.launch(null)
                    } else if (it == chooseImgDialog?.chooseImgDialogBinding?.tvFromAlbum) {
                        chooseImgDialog?.dismiss()
                        // The MIME filter limits the content picker to images.
                        requestGetContents.launch("image/*")
                    } else if (it == chooseImgDialog?.chooseImgDialogBinding?.tvCancle) {
                        chooseImgDialog?.dismiss()
                    }
                })
            }
            chooseImgDialog?.show()
        }
    }

    /**
     * `BaseFragment` uses this class to create `viewModel`.
     */
    override fun providerVMClass(): Class<MineViewModel>? {
        return MineViewModel::class.java
    }

    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }
}
