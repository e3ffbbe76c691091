/*
 * Lets a student write a question of at least five characters, attach up to three images, and
 * submit it once every image has uploaded and the text and images pass content checks. initData
 * fetches the upload token and url, and each image upload started through Combined's listener uses
 * them. submitData validates the text and defers while uploads are pending. checkContent then runs
 * the text and image checks asynchronously, and only a passing result calls
 * addStudentAnswerQuestion. The flags isSubmit and isUploadFinish and the failedUploads map link
 * the upload callback to a waiting submit, so the last successful upload runs submitData again.
 */
package com.raltanor.raltanor.home.studentsAnswerQuestions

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
import com.raltanor.raltanor.databinding.ActivityStudentAnswerQuestionAddBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.File

class StudentAnswerQuestionAddActivity : BaseActivity<HomeViewModel, ActivityStudentAnswerQuestionAddBinding>() {
    /**
     * Built in init and handed picker and preview results; it stays null until initView has called
     * init.
     */
    private var mCombined: Combined? = null
    private var mGlobalSetting: GlobalSetting? = null
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>

    /**
     * True when no image in the list is still uploading. It is recomputed in submitData and after
     * each successful upload.
     */
    private var isUploadFinish: Boolean = false
    /**
     * These stay null until the token request succeeds, so an upload started before then passes
     * null values to UploadFileUtils.
     */
    private var upToken: String? = null
    private var upUrl: String? = null
    /**
     * Set while a submit is waiting on uploads. It is cleared when the submit resumes or when any
     * upload fails.
     */
    private var isSubmit: Boolean = false
    /** Images whose upload failed, each with how to start it again; the next submit restarts them. */
    private val failedUploads = mutableMapOf<MultiMediaView, () -> Unit>()
    /**
     * Written only by image-check callbacks. It is true once no image still has
     * isDetectViolationsIng set.
     */
    private var isAuditFinish = false

    companion object {
        /**
         * Passed to Combined for the image picker; onActivityResult hands the request code back to
         * it unchanged.
         */
        private const val REQUEST_CODE_CHOOSE = 1
    }

    override fun getViewBinding(): ActivityStudentAnswerQuestionAddBinding = ActivityStudentAnswerQuestionAddBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * Requests an upload token with type 3. On error the activity closes, since no image can be
     * uploaded without the token and url.
     */
    override fun initData() {
        val data: HashMap<String, Any> = HashMap()
        data["type"] = 3
        viewModel.getUploadToken(data)
        viewModel.getUploadTokenLiveData.observe(this, object : IStateObserver<UploadFileData>(this) {
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                data?.data?.let {
                    upToken = it.up_token
                    upUrl = it.img_url
                }
            }

            override fun onError(e: Throwable?) {
                toast("服务器异常,请稍后再试")
                finish()
            }
        })
        // Only success is handled here; super.onSuccess runs before the confirmation dialog opens.
        viewModel.addStudentAnswerQuestionLiveData.observe(this, object : IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                submitSuccess()
            }
        })
    }

    override fun initView() {
        binding.toolbar.setTop("提问", null, null, true)
        binding.etAnswerQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This only displays the current length against 500, for example "12/500"; it does
                // not shorten the text.
                binding.tvAnswerQuestionMaxSize.text = binding.etAnswerQuestion.text.length.toString() + "/500"
            }
        })

        binding.rtvAnswerQuestionSubmit.setOnClickListener {
            // Taps that isInvalidClick rejects are dropped, so repeated taps do not start
            // overlapping submits.
            if (it.isInvalidClick()) return@setOnClickListener
            submitData()
        }

        // Registered here, before init runs, because Combined takes this launcher as a constructor
        // argument.
        mPreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the preview result code is forwarded; any other result from the preview screen
            // is ignored.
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
        val commonCenterDialog = CommonCenterDialog(this, "我们将尽快处理，请耐心等待")
        commonCenterDialog.hideLeftBtn()
        commonCenterDialog.setDialogTitle("提交成功")
        // Back presses and outside touches cannot close the dialog, so the right button is the
        // only way out.
        commonCenterDialog.setCancelable(false)
        commonCenterDialog.setCanceledOnTouchOutside(false)
        commonCenterDialog.setRightBtnClick {
            toast("提交成功")
            // Posts true under this key before finishing, so any observer of it learns that a
            // question was added.
            LiveEventBus.get<Boolean>("add_answer_question_success").post(true)
            finish()
        }
        commonCenterDialog.show()
    }

    private fun submitData() {
        // Text is trimmed first: "  abcd  " becomes "abcd", which has 4 characters and is rejected
        // by the five-character rule below.
        val text: String = binding.etAnswerQuestion.text.trim().toString()
        if (text == ""){
            toast("请输入问题描述")
            return
        }
        if (text.length < 5) {
            toast("内容最少5个字哦!")
            return
        }
        // A true result from detectSensitiveWords ends the submit here, before any upload or
        // network check.
        if (CommonAction.detectSensitiveWords(this, text, 8)) return
        // With images attached, content is not checked or sent until every upload has returned a
        // url. The submit is deferred, failed uploads start again, and the upload callback resumes it.
        isUploadFinish = binding.mplImageList.images.none { it.isUploading }
        // Example: with two images, one still uploading, isUploadFinish is false, so loading
        // shows, isSubmit is set and the method returns; the upload callback later resumes it.
        if (binding.mplImageList.images.size > 0 && !isUploadFinish) {
            showLoading()
            isSubmit = true
            // Only failures for images still in the list are retried. The map is cleared before
            // the restarts, so a retry that fails again registers itself anew.
            failedUploads.filterKeys { binding.mplImageList.images.contains(it) }.values.also { failedUploads.clear() }.forEach { it() }
            return
        }

        // Reached with no images, or with every image uploaded.
        checkContent(text, object : Callback<Any> {
            override fun call(vararg values: Any?) {
                if (values[0] as Boolean) {
                    val uploadedUrl = arrayListOf<String>()
                    // Collects the non-null image urls in list order.
                    for (index in 0 until binding.mplImageList.images.size) {
                        val url = binding.mplImageList.images[index].url
                        if (url != null) {
                            uploadedUrl.add(url)
                        }
                    }
                    val map = hashMapOf<String, Any>()
                    map["content"] = text
                    map["imgs_url"] = uploadedUrl
                    viewModel.addStudentAnswerQuestion(map)
                }
            }
        })
    }

    /**
     *  Text + Image 检测违规内容
     */
    private fun checkContent(content: String, listener: Callback<Any>) {
        // Both flags start true, so a side with nothing to check counts as passing. The listener
        // can be called by the text check and again by the last image check. submitData acts only
        // on true, which needs both flags to be true at the time of that call.
        var isContentIntactText = true
        var isContentIntactImg = true

        if (content != "") {
            isContentIntactText = false
            CommonAction.checkWords(this, content, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                    if (values[0] as Boolean) {
                        // The text passes only when risk_level is exactly "none".
                        isContentIntactText = (values[1] as CheckWordsData).risk_level == "none"
                        if (!isContentIntactText) toast("发布内容违规")
                        if (isContentIntactText && isContentIntactImg) {
                            listener.call(true)
                        } else {
                            listener.call(false)
                        }
                    } else {
                        // A false first value means the check call itself failed, and that counts
                        // as not passing.
                        listener.call(false)
                    }
                }
            })
        }

        if (binding.mplImageList.images.size > 0) {
            isContentIntactImg = false
            var isViolation = false
            for (index in 0 until binding.mplImageList.images.size) {
                val view = binding.mplImageList.images[index]
                // Every image is flagged before its callback fires, so the scan below can tell
                // when every check has returned.
                view.isDetectViolationsIng = true
                val url = view.url!!
                CommonAction.checkImage(this, url, object : Callback<Any> {
                    override fun call(vararg values: Any?) {
                        if (values[0] as Boolean) {
                            view.isDetectViolationsIng = false
                            // Any risk_level other than "none" marks the image as violating, and
                            // one violation fails all images.
                            view.isViolationContent = (values[1] as CheckImageData).risk_level != "none"
                            if (view.isViolationContent) {
                                isViolation = true
                            }

                            //审核完毕
                            isAuditFinish = true
                            // Example: with three images, if two checks have returned and the
                            // third is still flagged, isAuditFinish stays false and nothing is
                            // reported yet.
                            for (i in 0 until binding.mplImageList.images.size) {
                                val m = binding.mplImageList.images[i]
                                if (m.isDetectViolationsIng) {
                                    isAuditFinish = false
                                    break
                                }
                            }

                            if (isAuditFinish) {
                                binding.mplImageList.updatePosition()
                                // Runs once, after the last check returns. If any image violated,
                                // the combined image result fails.
                                isContentIntactImg = !isViolation
                                if (!isContentIntactImg) toast("图片违规")
                                if (isContentIntactText && isContentIntactImg) {
                                    listener.call(true)
                                } else {
                                    listener.call(false)
                                }
                            }
                        } else {
                            listener.call(false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Configures the picker for images only and builds Combined on the image list with a limit of
     * three.
     */
    private fun init() {
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofImage())
        mCombined = Combined(
            this,
            REQUEST_CODE_CHOOSE,
            mGlobalSetting!!,
            binding.mplImageList,
            object : AbstractMaskProgressLayoutListener() {

                override fun onItemClose(view: View, multiMediaView: MultiMediaView) {
                    super.onItemClose(view, multiMediaView)
                    // Refreshes the count label after an image is removed.
                    binding.tvAnswerQuestionImgCount.text = "上传图片 (${binding.mplImageList.images.size}/3)"
                }

                override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                    binding.tvAnswerQuestionImgCount.text = "上传图片 (${binding.mplImageList.images.size}/3)"
                    super.onItemStartUploading(multiMediaView)
                    // Marking the image and clearing isUploadFinish makes a submit started
                    // meanwhile wait for this upload.
                    multiMediaView.isUploading = true
                    isUploadFinish = false
                    // Uploads the local file at the image's path, using the token and url from
                    // initData.
                    UploadFileUtils.uploadFile(this@StudentAnswerQuestionAddActivity, File(multiMediaView.path!!), 2, upToken, upUrl, null, object : Callback<Any> {
                        override fun call(vararg values: Any?) {
                            if (values[0] as Boolean) {
                                // The returned url is what checkContent checks and submitData
                                // sends.
                                multiMediaView.url = values[1] as String
                                multiMediaView.isUploading = false
                                //判断是否图片都加载完毕
                                isUploadFinish = true
                                // Example: if three images exist and one is still uploading,
                                // isUploadFinish ends false and any waiting submit keeps waiting.
                                for (index in 0 until binding.mplImageList.images.size) {
                                    if (binding.mplImageList.images[index].isUploading) {
                                        isUploadFinish = false
                                        break
                                    }
                                }
                                if (isSubmit && isUploadFinish) {
                                    // isSubmit is cleared before submitData runs again. That call
                                    // sets it once more if it still has to defer.
                                    isSubmit = false
                                    submitData()
                                }
                            } else {
                                // The image stays pending; a submit waiting on it stops.
                                failedUploads[multiMediaView] = { onItemStartUploading(multiMediaView) }
                                if (isSubmit) {
                                    isSubmit = false
                                    // Hides the loading shown by the deferred submit, so the user
                                    // can tap submit again to retry.
                                    hideLoading()
                                }
                            }
                        }
                    })
                }
            },
            mPreviewLauncher,
            3,
            0,
            0
        )
    }

    /**
     * Only picker results with RESULT_OK and non-null data reach Combined, with the original
     * request code. Preview results come through mPreviewLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (data != null) {
            mCombined?.onActivityResult(requestCode, data)
        }
    }
}
