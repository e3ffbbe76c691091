/*
 * Runs a feedback form that sends either an opinion or an error report, with attached images that
 * are each uploaded on their own as the image list starts them. initData reads the intent,
 * requests an upload token and observes the token and both submit results. initView wires the text
 * field and submit button, then init builds Combined, whose listener uploads each image and stores
 * its URL. submitData joins those URLs and calls the view model, and either success shows one
 * dialog. The isSubmit, isUploadFinish and failedUploads fields let a submit wait for uploads that
 * are still running or that failed.
 */
package com.raltanor.raltanor.mine.feedback

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivitySubmitFeedbackBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.FeedbackItemData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import java.io.File

class SubmitFeedbackActivity : BaseActivity<MineViewModel, ActivitySubmitFeedbackBinding>() {
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>
    private var mGlobalSetting: GlobalSetting? = null
    /**
     * Read from the "type" extra. A value of -1 means the extra is missing, and initData closes
     * the screen. Otherwise the value picks the title, the token request and which request
     * submitData sends.
     */
    private var feedbackType = -1
    /**
     * Filled from the token response and passed to every upload. Both stay null until that
     * response arrives.
     */
    var upToken: String? = null
    var upUrl: String? = null
    /**
     * True while a submit waits for uploads. The upload callback checks it to resume submitData,
     * and a failed upload sets it back to false.
     */
    var isSubmit = false
    /**
     * True when no image is still marked uploading. submitData recomputes it, and so does every
     * successful upload.
     */
    var isUploadFinish = false
    /** Images whose upload failed, each with how to start it again; the next submit restarts them. */
    private val failedUploads = mutableMapOf<MultiMediaView, () -> Unit>()
    /**
     * Error type from the intent. For FEEDBACK_ERROR, a value of 0 closes the screen.
     */
    private var errorType: Int = 0

    //错误纠正消息ID
    private var errorAboutId: Long = 0

    //科目
    private var subjectId: Long = 0

    //教材
    private var materialId: Long = 0
    private var mCombined: Combined? = null

    override fun providerVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun getViewBinding(): ActivitySubmitFeedbackBinding {
        return ActivitySubmitFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
        feedbackType = intent.getIntExtra("type", -1)
        if (feedbackType == -1) {
            toast(this, "反馈类型错误")
            finish()
            return
        }
        // Error reports need both the type and the related id. Subject and material fall back to
        // the stored user's values, and to 0 if those are null. The !! calls throw if no user info
        // is stored.
        if (feedbackType == FEEDBACK_ERROR) {
            errorType = intent.getIntExtra("error_correct_type", 0)
            errorAboutId = intent.getLongExtra("error_correct_id", 0)
            subjectId = intent.getLongExtra("subject_id", 0)
            materialId = intent.getLongExtra("material_id", 0)
            if (errorType == 0 || errorAboutId == 0L) {
                toast(this, "数据异常,请稍后再试")
                finish()
                return
            }
            if (subjectId == 0L) {
                subjectId = CommonAction.getUserInfo()!!.subject_id ?: 0L
            }
            if (materialId == 0L) {
                materialId = CommonAction.getUserInfo()!!.study_material_id ?: 0L
            }
        }

        // The token request carries the feedback type. If the request fails, the error toast
        // appears and the screen closes.
        var paramater = mapOf<String, Any>()
        paramater = paramater.plus("type" to feedbackType)
        viewModel.getUploadToken(paramater)
        viewModel.getUploadTokenLiveData.observe(this, object : IStateObserver<UploadFileData>(this) {
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                data?.data?.let {
                    upToken = it.up_token
                    upUrl = it.img_url
                }
            }

            override fun onError(e: Throwable?) {
                toast(this@SubmitFeedbackActivity, "服务器异常,请稍后再试")
                finish()
            }
        })

        // Both submit requests end in the same success dialog, and only onSuccess is overridden
        // here.
        viewModel.submitFeedbackOpinionLiveData.observe(this, object : IStateObserver<FeedbackItemData>(this) {
            override fun onSuccess(data: BaseModel<FeedbackItemData>?) {
                super.onSuccess(data)
                submitSuccess()
            }
        })

        viewModel.submitFeedbackErrorData.observe(this, object : IStateObserver<FeedbackItemData>(this) {
            override fun onSuccess(data: BaseModel<FeedbackItemData>?) {
                super.onSuccess(data)
                submitSuccess()
            }
        })
    }

    override fun initView() {
        val title = if (feedbackType == FEEDBACK_OPINION) "意见反馈" else "纠错反馈"
        setTop(binding.toolbar, title, null, null, true, null, null)

        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the current length against 200, e.g. 57 characters give "57/200". Nothing in
            // this code stops longer text.
            override fun afterTextChanged(p0: Editable?) {
                binding.tvFeedbackMaxSize.text = binding.etFeedback.text.length.toString() + "/" + 200
            }

        })

        binding.rtvFeedbackSubmit.setOnClickListener {
            if (isInvalidClick(it)) {
                return@setOnClickListener
            }
            submitData()
        }

        // Registered before init, so the lateinit launcher already exists when Combined receives
        // it. Preview results that carry Combined.PREVIEW_RESULT_CODE and data are handed back to
        // Combined.
        mPreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Combined.PREVIEW_RESULT_CODE) {
                val intent = it.data
                intent?.let { intent ->
                    mCombined?.onActivityResult(Combined.PREVIEW_RESULT_CODE, intent)
                }
            }
        }
        init()

    }

    /**
     * The dialog closes only through its right button, which sets result code 1 and finishes the
     * activity.
     */
    internal fun submitSuccess() {
        val centerDialog = CommonCenterDialog(this, "我们将尽快处理，请耐心等待")
        centerDialog.hideLeftBtn()
        centerDialog.setDialogTitle("提交成功")
        centerDialog.setCancelable(false)
        centerDialog.setCanceledOnTouchOutside(false)
        centerDialog.setRightBtnClick {
            toast(this, "提交成功")
            setResult(1)
            finish()
        }
        centerDialog.show()
    }

    internal fun submitData() {
        // Text that is only whitespace counts as empty, though the content that is sent is not
        // trimmed.
        if (binding.etFeedback.text.trim().toString() == "") {
            toast(this, "请输入反馈内容")
            return
        }
        // With images attached, submission waits until every image has an upload URL. isSubmit
        // records the pending request so the upload callback can call submitData again once the
        // last upload ends; failed uploads start again.
        isUploadFinish = binding.mplImageList.images.none { it.isUploading }
        if (binding.mplImageList.images.size > 0) {
            if (!isUploadFinish) {
                showLoading()
                isSubmit = true
                // filterKeys copies the entries first, so clearing the map does not lose them, and
                // it also drops images that were removed from the list. Clearing before the
                // restarts means a restart that fails again adds its entry back afterwards.
                failedUploads.filterKeys { binding.mplImageList.images.contains(it) }.values.also { failedUploads.clear() }.forEach { it() }
                return
            }
        }

        // Joins the image URLs with commas, e.g. URLs a, b and c give "a,b,c". With no images, img
        // stays empty.
        var img = ""
        for (i in 0 until binding.mplImageList.images.size) {
            img += if (i == binding.mplImageList.images.size - 1) {
                binding.mplImageList.images.get(i).url
            } else {
                binding.mplImageList.images.get(i).url + ","
            }
        }

        // Any other type, such as FEEDBACK_REPORT, matches no branch and sends nothing.
        when (feedbackType) {
            FEEDBACK_OPINION -> {

                var paramater = mapOf<String, Any>()
                paramater = paramater.plus("content" to binding.etFeedback.text.toString())
                paramater = paramater.plus("imgs" to img)
                viewModel.submitFeedbackOpinion(paramater)
            }
            FEEDBACK_ERROR -> {
                var paramater = mapOf<String, Any>()
                paramater = paramater.plus("subject_id" to subjectId)
                paramater = paramater.plus("material_id" to materialId)
                paramater = paramater.plus("content" to binding.etFeedback.text.toString())
                paramater = paramater.plus("type" to errorType)
                paramater = paramater.plus("about_id" to errorAboutId)
                paramater = paramater.plus("type_id" to 0)
                paramater = paramater.plus("imgs" to img)

                viewModel.submitFeedbackError(paramater)
            }
        }
    }

    private fun init() {
        // Limits the picker to image MIME types.
        mGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage())
        // Combined receives the image list view, the listener below and the preview launcher,
        // which must already be registered at this point.
        mCombined = Combined(this, REQUEST_CODE_CHOOSE, mGlobalSetting!!, binding.mplImageList, object : AbstractMaskProgressLayoutListener() {
            override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                // The count label is refreshed when an upload starts and when an image is closed,
                // e.g. two images show "上传图片 (2/3)".
                binding.tvAddFeedbackImgCount.text = "上传图片 (${binding.mplImageList.images.size}/3)"
                super.onItemStartUploading(multiMediaView)
                multiMediaView.setUploading(true)
                isUploadFinish = false
                val filePath = multiMediaView.path!!

                // The callback receives args[0] as the success flag and, on success, args[1] as
                // the uploaded URL.
                UploadFileUtils.uploadFile(this@SubmitFeedbackActivity, (File(filePath)), 2, upToken, upUrl, null, { args ->
                    if (args[0] as Boolean) {
                        multiMediaView.url = args[1] as String
                        multiMediaView.setUploading(false)
                        isUploadFinish = true
                        // One success does not finish the batch. Every image is checked, so
                        // submitData resumes only after the last pending upload ends.
                        for (i in 0 until binding.mplImageList.images.size) {
                            if (binding.mplImageList.images.get(i).isUploading) {
                                isUploadFinish = false
                                break
                            }
                        }
                        if (isSubmit && isUploadFinish) {
                            submitData()
                        }
                    } else {
                        // The image stays pending; a submit waiting on it stops.
                        failedUploads[multiMediaView] = { onItemStartUploading(multiMediaView) }
                        // Clearing isSubmit and the loading view lets the user press submit again,
                        // which restarts this upload from failedUploads.
                        if (isSubmit) {
                            isSubmit = false
                            hideLoading()
                        }
                    }

                })
            }

            // Closing an image leaves any entry it has in failedUploads, and submitData filters
            // those entries out.
            override fun onItemClose(view: View, multiMediaView: MultiMediaView) {
                super.onItemClose(view, multiMediaView)
                binding.tvAddFeedbackImgCount.text = "上传图片 (${binding.mplImageList.images.size}/3)"
            }
        }, mPreviewLauncher, 3,0,0)


    }


    /**
     * Only RESULT_OK with non-null data is passed on, with its request code, e.g.
     * REQUEST_CODE_CHOOSE, which Combined was given in init.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.let {
            mCombined?.onActivityResult(requestCode, data)
        }
    }


    /**
     * These codes match the "type" intent extra and the type parameter of the token request.
     */
    companion object {
        const val FEEDBACK_REPORT = 4
        const val FEEDBACK_OPINION = 2
        const val FEEDBACK_ERROR = 3
        private const val REQUEST_CODE_CHOOSE: Int = 1
    }
}
