/*
 * Collects error feedback on a question as text plus attached images, uploads each image as soon
 * as it is added, then submits the text together with the uploaded image urls. initData reads the
 * question version and relation id from the intent, asks the view model for an upload token and
 * observes both the token and the submit results. initView wires the length counter, the submit
 * button and the preview launcher, then init builds the Combined picker, whose listener starts an
 * upload for each added image. submitData sends nothing while an image is still uploading; the
 * upload callback calls it again once every image is done.
 */
package com.raltanor.raltanor.postgraduate.common.errorCorrecting

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivityGserrorCorrectingBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import java.io.File

class GSErrorCorrectingActivity :
    BaseActivity<GSViewModel, ActivityGserrorCorrectingBinding>() {
    override fun getViewBinding(): ActivityGserrorCorrectingBinding {
        return ActivityGserrorCorrectingBinding.inflate(layoutInflater)
    }

    /**
     * 上传token url
     */
    var upToken: String? = null
    /**
     * Filled, along with upToken, from the token response and passed to every upload; both stay
     * null until that response arrives.
     */
    var upUrl: String? = null

    /**
     * 题目id和题目版本
     */
    private var errorVersion = 0
    private var errorAboutId = 0L
    override fun initData() {
        // A missing extra reads as 0, so either value being 0 closes the screen before any request
        // is made.
        errorVersion = intent.getIntExtra("gs_question_version", 0)
        errorAboutId = intent.getLongExtra("gs_relation_id", 0L)

        if (errorVersion == 0 || errorAboutId == 0L) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        //获取上传token
        viewModel.getUploadToken(mapOf("type" to 3))
        val getUploadTokenLiveData = viewModel.getUploadTokenLiveData
        getUploadTokenLiveData.observe(this,object :IStateObserver<UploadFileData>(this){
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                if (data != null) {
                    data.data?.let {
                        upToken = it.up_token
                        upUrl = it.img_url

                    }

                }
            }

            // Uploads depend on the token, so a failed token request closes the screen instead of
            // leaving it unusable.
            override fun onError(e: Throwable?) {
                toast("服务器异常,请稍后再试")
                finish()
            }

        })
        //监听提交反馈结果
        viewModel.submitGSErrorCorrectLiveData.observe(this,object : IStateObserver<Any>(this){
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                submitSuccess()
            }
        })

    }

    override fun initView() {

        setTop(binding.toolbar, "纠错反馈")
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200, for example 37 characters gives "37/200";
                // the watcher only updates the label.
                binding.tvFeedbackMaxSize.text = "${binding.etFeedback.text.length}/200"
            }

        })
        binding.rtvFeedbackSubmit.setOnClickListener {
            if (it.isInvalidClick())
                return@setOnClickListener
            //提交
            submitData()
        }
        // Registered here, before init() runs, because init hands mPreviewLauncher to Combined and
        // reading the lateinit field earlier would throw.
        mPreviewLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only the preview result code is forwarded, together with its intent, so Combined can
            // apply changes made in the preview.
            if (it.resultCode == Combined.PREVIEW_RESULT_CODE) {
                val data = it.data
                if (data != null) {
                    mCombined?.onActivityResult(Combined.PREVIEW_RESULT_CODE, data)
                }
            }
        }
        init()
    }

    private fun submitSuccess() {
        val centerDialog = CommonCenterDialog(this, "我们将尽快处理，请耐心等待")
        centerDialog.hideLeftBtn()
        centerDialog.setDialogTitle("提交成功")
        centerDialog.setCancelable(false)
        centerDialog.setCanceledOnTouchOutside(false)
        centerDialog.setRightBtnClick {
            toast("提交成功")
            setResult(1)
            finish()
        }
        centerDialog.show()
    }

    var isSubmit = false
    /** Images whose upload failed, each with how to start it again; the next submit restarts them. */
    private val failedUploads = mutableMapOf<MultiMediaView, () -> Unit>()
    /**
     * If any image is still uploading, this only marks the submit as pending, shows loading and
     * starts failed uploads again. The upload callback calls this again once every image is uploaded.
     */
    private fun submitData() {
        val feedbackContent = binding.etFeedback.text.toString()
        // Recomputed from the current images on every call rather than relying on the field's last
        // value.
        isUploadFinish = binding.mplImageList.images.none { it.isUploading }
        // Text made only of spaces counts as empty and is rejected before any image is checked.
        if (feedbackContent.trim() == "") {
            toast("请输入反馈内容")
            return
        } else if (binding.mplImageList.images.size > 0 && !isUploadFinish) {
            //图片尚未全部上传完成，先显示加载，上传完成后自动提交
            showLoading()
            isSubmit = true
            // filterKeys makes a new map, so clearing failedUploads before running the restarts is
            // safe, and a restart that fails again can add itself back; only images still in the
            // list are restarted.
            failedUploads.filterKeys { binding.mplImageList.images.contains(it) }.values.also { failedUploads.clear() }.forEach { it() }
            return
        }
        // Builds one entry per image. uri and url are forced non-null, and url is set only by a
        // successful upload. When no file name can be read from the uri, a name built from the
        // current time is used.
        var images: MutableList<GSMyWorkFileDetails> = mutableListOf()
        binding.mplImageList.images.forEachIndexed { index, multiMediaView ->
            images.add(
                GSMyWorkFileDetails(
                    multiMediaView.id,
                    GSCommonAction.getFileNameFromUri(this, multiMediaView.uri!!)
                        ?: "研究生-图片${System.currentTimeMillis()}", 2, "01", multiMediaView.size, multiMediaView.url!!
                )
            )
        }
        // The text is read again here; it has already passed the empty check above.
        viewModel.submitGSErrorCorrect(
            mapOf(
                "question_id" to errorAboutId,
                "version" to errorVersion,
                "feedback_content" to binding.etFeedback.text.toString(),
                "platform" to 2,
                "imgs" to images
            )
        )

    }

    /**
     * Cleared when an upload starts and recalculated after each successful one; the upload
     * callback reads it to decide whether a pending submit can go ahead.
     */
    var isUploadFinish = false
    private fun init() {
        // Restricts the picker to image types.
        mGlobalSetting = MultiMediaSetting.from(this).choose(MimeType.ofImage())
        mCombined = Combined(
            this, 1, mGlobalSetting,
            binding.mplImageList,
            object : AbstractMaskProgressLayoutListener() {
                override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                    // Refreshes the image count label as soon as an image is added.
                    binding.tvAddFeedbackImgCount.text =
                        "上传图片 (${binding.mplImageList.images.size}/3)"
                    super.onItemStartUploading(multiMediaView)
                    //开始上传
                    multiMediaView.isUploading = true
                    isUploadFinish = false
                    UploadFileUtils.uploadFile(
                        this@GSErrorCorrectingActivity,
                        File(multiMediaView.path!!),
                        2,
                        upToken,
                        upUrl,
                        null,
                        object : Callback<Any> {
                            override fun call(vararg t: Any) {
                                // The callback gives a success flag first and, on success, the
                                // uploaded url second.
                                val uploadSuccess = t[0] as Boolean
                                if (uploadSuccess) {
                                    multiMediaView.url = t[1] as String
                                    multiMediaView.isUploading = false
                                    //判断是否全部上传完毕
                                    isUploadFinish = true
                                    binding.mplImageList.images.forEachIndexed { index, multiMediaViewItem ->
                                        if (multiMediaViewItem.isUploading) {
                                            isUploadFinish = false
                                            return@forEachIndexed
                                        }
                                    }
                                    if (isSubmit) {
                                        if (isUploadFinish) {
                                            // submitData recomputes isUploadFinish from the list,
                                            // finds nothing uploading and takes the path that
                                            // sends the request.
                                            submitData()
                                        }
                                    }
                                } else {
                                    // The image stays pending; a submit waiting on it stops.
                                    failedUploads[multiMediaView] = { onItemStartUploading(multiMediaView) }
                                    // isUploading stays true after a failure, so the next submit
                                    // takes the waiting branch again and restarts this image
                                    // through failedUploads.
                                    if (isSubmit) {
                                        isSubmit = false
                                        hideLoading()
                                    }
                                }
                            }
                        })

                }

                override fun onItemClose(view: View, multiMediaView: MultiMediaView) {
                    super.onItemClose(view, multiMediaView)
                    // Called after the parent listener has run, so the count reflects the image
                    // list without the closed image.
                    binding.tvAddFeedbackImgCount.text =
                        "上传图片 (${binding.mplImageList.images.size}/3)"
                }
            }, mPreviewLauncher, 3, 0, 0
        )
    }

    private lateinit var mGlobalSetting: GlobalSetting
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>
    private var mCombined: Combined? = null
    /**
     * Results from the older callback are ignored unless they are RESULT_OK with data. Otherwise
     * they are passed to Combined together with their request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }
        if (data != null) {
            mCombined?.onActivityResult(requestCode, data)
        }
    }

    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
    }

    /**
     * Tells BaseActivity which view model class to create for this screen.
     */
    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
}
