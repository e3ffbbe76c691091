/*
 * Lets the user either write a new study note with optional images or view, edit and delete an
 * existing one, choosing the mode from the "is_details" intent extra in initData. In add mode an
 * upload token is fetched first, and only after it arrives does init build the image picker, so
 * every picked image uploads with those credentials. addNote and the per-image upload callback
 * cooperate through isSubmit and isUploadFinish so that pressing confirm during uploads defers the
 * request until the last image finishes. In details mode initDetailsData fills the views from the
 * note extra, and isEditing, switched from the more-action dialog, is turned into toolbar and
 * keyboard state by setDetailsInEditing. Server results arrive through view model LiveData, and
 * successes are posted on the "is_public_note_success" event bus channel before the screen
 * finishes or refreshes.
 */
package com.raltanor.raltanor.study.common.note

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivityAddNoteOrDetailsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class AddNoteOrDetailsActivity : BaseActivity<StudyViewModel, ActivityAddNoteOrDetailsBinding>(),
    View.OnTouchListener,
    View.OnClickListener {
    /**
     * Image-only picker settings built in init; null until init runs, released in onDestroy.
     */
    private var mGlobalSetting: GlobalSetting? = null

    /**
     * Image path from the "img_path" extra; in add mode it is queued for upload once the upload
     * token arrives.
     */
    private var shotImgPath: String? = null

    /**
     * Receives preview results and forwards those with Combined.PREVIEW_RESULT_CODE to mCombined.
     */
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>

    /**
     * Upload credentials taken from the token response; they and upUrl stay null until that
     * request succeeds, which is why init is only called from its success handler in add mode.
     */
    private var upToken: String? = null

    private var upUrl: String? = null

    /**
     * Image limit from the "max_img" extra, default 9; zero or less skips the token request and
     * init, so no image list appears in add mode.
     */
    private var maxImgSize = 0

    private var info: String? = null

    private var materialId: Long? = null

    private var curriculumId: Long? = null

    private var curriculumName: String? = null

    /**
     * True when no image in mplImageList is still uploading; recomputed after each successful
     * upload and in addNote.
     */
    private var isUploadFinish = false

    //提交
    private var isSubmit = false

    /**
     * Built by init, so it stays null in details mode without images and in add mode with
     * maxImgSize of zero or less; callers check it before forwarding results.
     */
    private var mCombined: Combined? = null

    /**
     * Passed to Combined; initDetailsData forces it to false, so images of a saved note can be
     * previewed but not removed.
     */
    private var showImgPreViewDelete = true

    //个人笔记参数
    private var isDetails = false
    /**
     * Note shown in details mode, read from the "date" extra and replaced by the server copy after
     * a successful edit.
     */
    private var detailsData: NoteItemData? = null
    /**
     * The dialogs below are created on first show and reused afterwards.
     */
    private var moreActDialog: CommonBottomDialog? = null
    private var deleteDialog: CommonCenterDialog? = null
    /**
     * Only set in details mode, from the edit item of the more-action dialog; while true the add
     * toolbar shows and back asks before discarding.
     */
    private var isEditing = false
    private var exitDialog: CommonCenterDialog? = null

    /**
     * Inflated on first use and used as the content of moreActDialog.
     */
    private val seeMoreBinding by lazy { ChooseImgDialogBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ActivityAddNoteOrDetailsBinding =
        ActivityAddNoteOrDetailsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {
        // The launcher is registered first during setup, since the Activity Result API requires
        // registration before the activity is started.
        mPreviewLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Combined.PREVIEW_RESULT_CODE) {
                    result.data?.let {
                        if (mCombined != null) {
                            mCombined!!.onActivityResult(
                                Combined.PREVIEW_RESULT_CODE,
                                it
                            )
                        }
                    }
                }
            }
        // The extra selects the mode; each branch attaches only the observers that its mode uses.
        isDetails = intent?.getBooleanExtra("is_details", false) ?: false
        if (isDetails) {
            detailsData = intent?.getParcelableExtra("date")
            // Without a note there is nothing to show, so the screen closes, and the return keeps
            // the observers below from being attached.
            if (detailsData == null) {
                toast("数据异常,请稍后再试")
                finish()
                return
            }
            initDetailsData()
            // A successful edit replaces detailsData with the returned note, refreshes text and
            // edit time from it, and posts the note so listeners can update their copy.
            viewModel.editNoteLiveData.observe(this, object : IStateObserver<NoteItemData>(this) {
                override fun onSuccess(data: BaseModel<NoteItemData>?) {
                    data?.data?.let {
                        toast("编辑成功")
                        detailsData = it
                        binding.etvNoteAdd.setText(detailsData!!.mark_content)
                        binding.tvEditTime.text = "编辑于：${detailsData!!.update_time_txt}"
                        LiveEventBus.get<Any>("is_public_note_success")
                            .post(it)
                    }
                }
            })

            // After deletion the note id, not a note object, is posted on the same channel, so
            // listeners receive different payload types per event.
            viewModel.deleteNoteLiveData.observe(this, object : IStateObserver<Any>(this) {
                override fun onSuccess(data: BaseModel<Any>?) {
                    toast("删除成功")
                    LiveEventBus.get<Any>("is_public_note_success")
                        .post(detailsData?.id)
                    finish()
                }
            })
        } else {
            // Missing ids fall back to 0 through the getLongExtra default.
            info = intent.getStringExtra("title")
            materialId = intent.getLongExtra("material_id", 0)
            curriculumId = intent.getLongExtra("curriculum_id", 0)
            curriculumName = intent.getStringExtra("curriculum_name")
            shotImgPath = intent.getStringExtra("img_path")
            maxImgSize = intent.getIntExtra("max_img", 9)
            showImgPreViewDelete = intent.getBooleanExtra("is_show_img_preview_delete", true)
            // The source block only shows when an excerpt was passed; its text is rendered as
            // HTML.
            if (info != null) {
                binding.rllNoteInfo.visibility = View.VISIBLE
                binding.tvNoteTitle.text = "源自：$curriculumName"
                binding.tvNoteInfo.text =
                    CommonAction.getHtmlText(this, binding.tvNoteInfo, info!!)
            }

            // Token type 3 is requested only when images are allowed; on failure the screen
            // finishes, so add mode with images cannot continue without credentials.
            if (maxImgSize > 0) {
                viewModel.getUploadToken(
                    mapOf("type" to 3)
                )
                viewModel.getUploadTokenLiveData.observe(
                    this,
                    object : IStateObserver<UploadFileData>(this) {
                        override fun onSuccess(data: BaseModel<UploadFileData>?) {
                            data?.data?.let {
                                upToken = it.up_token
                                upUrl = it.img_url
                                // The passed image is queued only here, after upToken and upUrl
                                // are set, and before init builds the picker.
                                if (shotImgPath != null) {
                                    binding.mplImageList.addImagesPathStartUpload(listOf(shotImgPath!!))
                                }
                                init()
                            }
                        }

                        override fun onError(e: Throwable?) {
                            toast("服务器异常,请稍后再试")
                            finish()
                        }
                    }
                )
            }
            // A new note posts true on the shared channel before closing.
            viewModel.addNoteLiveData.observe(this, object : IStateObserver<Any>(this) {
                override fun onSuccess(data: BaseModel<Any>?) {
                    super.onSuccess(data)
                    toast("添加笔记成功")
                    LiveEventBus.get<Any>("is_public_note_success").post(true)
                    finish()
                }
            })
        }
    }

    override fun initView() {
        // Only details mode gets the titled toolbar with the more icon; setDetailsInEditing then
        // applies the initial layout, which is the editable one in add mode.
        if (isDetails) {
            setTop(binding.toolbar, "笔记详情", R.mipmap.see_more, null, true)
        }
        setDetailsInEditing()
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.etvNoteAdd.setOnTouchListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.rtvConfirm.setOnClickListener(this)
        binding.rllNoteInfo.setOnClickListener(this)
        // System back is routed through backPressed so typed or attached content is confirmed
        // before leaving.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * Images of a saved note are shown read-only, and init runs only if the note has image urls.
     */
    private fun initDetailsData() {
        showImgPreViewDelete = false
        val imgSize = detailsData?.url_file?.size ?: 0
        if (imgSize > 0) {
            detailsData?.url_file?.let { binding.mplImageList.setImageUrls(it) }
            init()
        }
        binding.viewLines.visibility = View.VISIBLE
        binding.tvEditTime.visibility = View.VISIBLE
        binding.tvEditTime.text = "编辑于：${detailsData?.update_time_txt}"
        binding.tvNoteTitle.text = detailsData?.curriculum_name
        binding.etvNoteAdd.setText(detailsData?.mark_content)
        // The source block is hidden when both content and curriculum name are empty; otherwise
        // each part is hidden on its own, and the title set above is overwritten with the prefixed
        // name when one exists.
        if (detailsData?.content.isNullOrEmpty() && detailsData?.curriculum_name.isNullOrEmpty()) {
            binding.rllNoteInfo.visibility = View.GONE
        } else {
            binding.rllNoteInfo.visibility = View.VISIBLE
            if (detailsData?.content.isNullOrEmpty()) {
                binding.tvNoteInfo.visibility = View.GONE
                binding.ivRightBack.visibility = View.GONE
            } else {
                binding.tvNoteInfo.visibility = View.VISIBLE
                binding.ivRightBack.visibility = View.VISIBLE
                binding.tvNoteInfo.text =
                    CommonAction.getHtmlText(this, binding.tvNoteInfo, detailsData?.content!!)
            }
            if (detailsData?.curriculum_name.isNullOrEmpty()) {
                binding.tvNoteTitle.visibility = View.GONE
            } else {
                binding.tvNoteTitle.visibility = View.VISIBLE
                binding.tvNoteTitle.text = "源自：${detailsData?.curriculum_name}"
            }
        }

    }

    private fun init() {
        binding.mplImageList.visibility = View.VISIBLE
        // Only images can be picked.
        mGlobalSetting = MultiMediaSetting
            .from(this)
            .choose(
                MimeType.ofImage()
            )
        // In details mode the limit equals the number of existing images, for example 3 urls give
        // a maximum of 3, so nothing new can be added; add mode uses maxImgSize.
        if (isDetails) {
            val imgSize = detailsData?.url_file?.size ?: 0
            binding.mplImageList.setMaxMediaCount(
                imgSize,
                detailsData?.url_file?.size ?: 0,
                0,
                0
            )
        } else {
            binding.mplImageList.setMaxMediaCount(maxImgSize, maxImgSize, 0, 0)
        }
        val mMaskProgressLayoutListener: AbstractMaskProgressLayoutListener =
            object : AbstractMaskProgressLayoutListener() {
                // Each image marks itself as uploading before its file is sent with the stored
                // token and url.
                override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                    super.onItemStartUploading(multiMediaView)
                    multiMediaView.setUploading(true)
                    UploadFileUtils.uploadFile(
                        this@AddNoteOrDetailsActivity,
                        File(multiMediaView.path!!), 2, upToken, upUrl,
                        null,
                        object : Callback<Any> {
                            override fun call(vararg args: Any) {
                                // args[0] is the success flag and args[1] the uploaded URL. A
                                // failed upload ends the wait and cancels a pending submit.
                                if (args[0] as Boolean) {
                                    multiMediaView.url = args[1] as String
                                    multiMediaView.setUploading(false)
                                    isUploadFinish = true
                                    // After a success the whole list is scanned: with three images
                                    // of which one is still uploading, isUploadFinish ends false
                                    // and no submit happens yet; once the last one succeeds, a
                                    // confirm deferred by addNote is resumed.
                                    for (i in 0 until binding.mplImageList.images.size) {
                                        if (binding.mplImageList.images[i].isUploading) {
                                            isUploadFinish = false
                                            break
                                        }
                                    }
                                    if (isSubmit && isUploadFinish) {
                                        addNote()
                                    }
                                } else {
                                    // A failure clears the uploading flag so addNote can detect
                                    // the missing url, and drops a pending submit together with
                                    // its loading view.
                                    multiMediaView.setUploading(false)
                                    if (isSubmit) {
                                        isSubmit = false
                                        hideLoading()
                                    }
                                    toast("图片上传失败,请稍后再试")
                                }
                            }
                        })
                }
            }
        // The listener and preview launcher are handed to Combined, which drives picking and
        // previewing for mplImageList.
        mCombined = Combined(
            this,
            1,
            mGlobalSetting!!,
            binding.mplImageList,
            mMaskProgressLayoutListener,
            mPreviewLauncher,
            maxImgSize,
            0,
            0,
            showImgPreViewDelete
        )
    }

    /**
     * Checks run in order: empty text is rejected; any finished image without a url counts as a
     * failed upload; if some are still uploading, loading shows and isSubmit makes the upload
     * callback call addNote again; otherwise the note is sent.
     */
    private fun addNote() {
        val inputNote = binding.etvNoteAdd.text.trim().toString()
        if (inputNote == "") {
            toast("请输入笔记内容")
            return
        }
        // With no images none returns true, so a text-only note goes straight to submission with
        // an empty url list.
        isUploadFinish = binding.mplImageList.images.none { it.isUploading }
        if (binding.mplImageList.images.any { !it.isUploading && it.url == null }) {
            isSubmit = false
            hideLoading()
            toast("图片上传失败,请稍后再试")
            return
        }
        if (binding.mplImageList.images.size > 0 && !isUploadFinish) {
            showLoading()
            isSubmit = true
            return
        }
        // url is non-null for every image here, since the earlier check rejected finished images
        // without a url and none is still uploading.
        val imageList = ArrayList<String>()
        for (i in 0 until binding.mplImageList.images.size) {
            imageList.add(binding.mplImageList.images[i].url!!)
        }
        hideLoading()
        // Loading is hidden before the request is started.
        viewModel.addNote(
            mapOf(
                "material_id" to materialId,
                "curriculum_id" to curriculumId,
                "curriculum_name" to curriculumName,
                "content" to info,
                "mark_content" to inputNote,
                "url" to imageList
            )
        )
    }

    /**
     * Only the note id and new text are sent; images are not part of an edit.
     */
    private fun editNote(note: String) {
        viewModel.editNote(
            mapOf(
                "note_id" to detailsData?.id,
                "mark_content" to note
            )
        )
    }

    private fun deleteNote() {
        // The id comes from the note extra; deletion only runs after confirmation in
        // showDeleteDialog.
        viewModel.deleteNote(
            mapOf(
                "note_id" to detailsData?.id
            )
        )
    }

    /**
     * Editing always asks first; viewing a saved note just closes; add mode closes directly only
     * with no text, no images and no excerpt, so a note opened from an excerpt always asks.
     */
    private fun backPressed() {
        if (isEditing) {
            showExitDialog()
        } else {
            if (isDetails) {
                finish()
            } else {
                val inputNote = binding.etvNoteAdd.text.trim().toString()
                if (inputNote == "" && binding.mplImageList.images.size <= 0 && info == null) {
                    finish()
                } else {
                    showExitDialog()
                }
            }

        }
    }

    private fun showExitDialog() {
        if (exitDialog == null) {
            exitDialog = CommonCenterDialog(this, "是否确定放弃当前笔记?")
            exitDialog!!.setDialogTitle("退出提示")
            // isEditing is read at click time, so the same reused dialog either restores the saved
            // text and leaves edit mode, or closes the screen.
            exitDialog!!.setRightBtnClick {
                exitDialog!!.dismiss()
                if (isEditing) {
                    binding.etvNoteAdd.setText(detailsData?.mark_content)
                    isEditing = false
                    setDetailsInEditing()
                } else {
                    finish()
                }
            }
        }
        exitDialog!!.show()
    }

    private fun showMoreActionDialog() {
        if (moreActDialog == null) {
            moreActDialog = CommonBottomDialog(this)
            moreActDialog!!.setContent(seeMoreBinding.root)
            seeMoreBinding.tvCancel.setOnClickListener { moreActDialog!!.dismiss() }
            seeMoreBinding.tvOneItem.text = "编辑"
            seeMoreBinding.tvSecondItem.setTextColor(getColor(R.color.common_red_bg))
            seeMoreBinding.tvSecondItem.text = "删除"
            // Edit enters edit mode in place; delete opens a second confirmation.
            seeMoreBinding.tvOneItem.setOnClickListener {
                moreActDialog!!.dismiss()
                isEditing = true
                setDetailsInEditing()
            }
            seeMoreBinding.tvSecondItem.setOnClickListener {
                moreActDialog!!.dismiss()
                showDeleteDialog()
            }
        }
        moreActDialog!!.show()
    }

    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog =
                CommonCenterDialog(this, "是否确认删除该笔记，删除后不可恢复。")
            deleteDialog!!.setDialogTitle("删除提示")
            // The confirm button is recolored red with white text.
            deleteDialog!!.rightBtn.delegate.setBackgroundColor(getColor(R.color.common_red_bg))
            deleteDialog!!.setRightBtn("删除", ContextCompat.getColor(this, R.color.white))
            deleteDialog!!.setRightBtnClick {
                deleteDialog!!.dismiss()
                deleteNote()
            }
        }
        deleteDialog!!.show()
    }

    private fun setDetailsInEditing() {
        // Add mode is always editable; details mode only while isEditing.
        if (isEditing || !isDetails) {
            binding.toolbar.toolbar.visibility = View.GONE
            binding.rlAddToolbar.visibility = View.VISIBLE
            binding.etvNoteAdd.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // The cursor is placed after the existing text.
                text.length.let { setSelection(it) }
                lifecycleScope.launch {
                    // The keyboard is requested after 300 ms, once the field has focus.
                    delay(300)
                    showSoftInput(this@AddNoteOrDetailsActivity)
                }
            }
        } else {
            // Read-only view: the field cannot take focus and the keyboard is hidden.
            binding.toolbar.toolbar.visibility = View.VISIBLE
            binding.rlAddToolbar.visibility = View.GONE
            binding.etvNoteAdd.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                clearFocus()
                hideSoftInput(this@AddNoteOrDetailsActivity)
            }
        }
    }

    /**
     * Only RESULT_OK results with data reach mCombined, together with their request code; previews
     * arrive through mPreviewLauncher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            if (mCombined != null) {
                mCombined!!.onActivityResult(requestCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The image list and picker settings are released with the screen.
        binding.mplImageList.onDestroy()
        mGlobalSetting?.onDestroy()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == binding.etvNoteAdd.id) {
            // While the note field can scroll, the parent is told not to intercept so a drag
            // scrolls the text; the claim is released on ACTION_UP.
            if (CommonAction.canVerticalScroll(binding.etvNoteAdd)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false lets the field still handle the touch itself.
        return false
    }

    override fun onClick(v: View) {
        // Clicks for which isInvalidClick returns true are ignored.
        if (v.isInvalidClick()) {
            return
        }
        if (v == binding.toolbar.toolbarSubtitleImage) {
            showMoreActionDialog()
        } else if (v == binding.tvCancel) {
            backPressed()
        } else if (v == binding.rtvConfirm) {
            // In edit mode, confirm leaves edit mode before the request, so the field is read-only
            // while the edit is pending.
            if (isEditing) {
                val inputNote = binding.etvNoteAdd.text.trim().toString()
                if (inputNote == "") {
                    toast("请输入笔记内容")
                    return
                }
                isEditing = false
                setDetailsInEditing()
                editNote(inputNote)
            } else {
                addNote()
            }
        } else if (v == binding.rllNoteInfo) {
            // The excerpt opens as HTML only when the note content or the passed title is
            // non-empty.
            val content = if (isDetails) {
                detailsData?.content
            } else {
                info
            }
            if (!content.isNullOrEmpty()) {
                CommonAction.toShowHtmlContent(this, content, "笔记摘录")
            }
        }
    }
}
