/*
 * Shows one note screen in two modes, chosen by the "is_details" extra: composing a new note with
 * text and uploaded images, or viewing an existing note that can be edited or deleted. In add mode
 * an upload token is requested first, and only once it arrives does init() build the image picker,
 * whose listener uploads each image. saveNote waits on isUploadFinish and is called again from the
 * upload callback when isSubmit is set. Save and delete results arrive through GSViewModel
 * LiveData and are broadcast on the "is_public_note_success" LiveEventBus channel. A once-a-second
 * coroutine counts study seconds, which recordStudyLog caches in mmkv on backgrounding and submits
 * on destroy.
 */
package com.raltanor.raltanor.postgraduate.common.note

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivityAddNoteOrDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.GSNoteItemData
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toDate
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the touch listener for the note EditText and as the single click listener for the
 * toolbar icon, cancel, confirm and source row.
 */
class GSAddNoteOrDetailsActivity: BaseActivity<GSViewModel, ActivityAddNoteOrDetailsBinding>(), View.OnTouchListener, View.OnClickListener {

    /**
     * Registered in initData and passed into Combined by init(), so it must be assigned before
     * init() runs.
     */
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>

    /**
     * True when opened for an existing note; it decides which observers are registered and which
     * save branch runs.
     */
    private var isDetails = false
    var detailsData: GSNoteItemData? = null

    /**
     * Only becomes true in details mode, through the "edit" item of the more-actions dialog;
     * backPressed and setDetailsInEditing branch on it.
     */
    private var isEditing = false
    private var mGlobalSetting: GlobalSetting? = null
    /**
     * Add-mode ids read from the intent, defaulting to 0; they are sent with a new note and used
     * as fallbacks when opening the course details.
     */
    private var courseId: Long = 0
    private var chapterId: Long = 0
    private var timesId: Long = 0
    private var type: Long = 0
    /**
     * If supplied, this image is added to the list and starts uploading as soon as the upload
     * token arrives.
     */
    var shotImgPath: String? = null
    private var mCombined: Combined? = null
    /**
     * Upload credentials passed to every UploadFileUtils.uploadFile call; they stay null until the
     * token response succeeds.
     */
    var upToken: String? = null
    var upUrl: String? = null
    private var exitDialog: CommonCenterDialog? = null
    private val seeMoreBinding by lazy { ChooseImgDialogBinding.inflate(layoutInflater) }
    private var moreActDialog: CommonBottomDialog? = null
    private var deleteDialog: CommonCenterDialog? = null
    /**
     * Defaults to 9 from the intent; with 0 no token is requested and init() never runs in add
     * mode.
     */
    private var maxImgSize = 0
    private var videoProgress = 0

    var isResume = false
    /**
     * Seconds since the last user interaction; reset by onUserInteraction and by the idle dialog's
     * button.
     */
    var noTouchTime = 0
    var delayDialog: CommonCenterDialog? = null

    var studyTime = 0

    private var soleId = ""
    private var startDate = 0L

    var titleName = ""
    /**
     * 0 means no saved note exists yet, and recordStudyLog then does nothing.
     */
    var noteId = 0L

    // 是否展示照片删除
    private var showImgPreViewDelete = true

    init {
        // Runs at construction, so soleId and startDate share the same epoch second; a null user
        // info makes the hashed text end in "null", because toString on a null receiver gives that
        // string.
        soleId = MD5Encryption.encrypt(System.currentTimeMillis().div(1000).toString() + CommonAction.getUserInfo()?.id.toString())
        startDate = System.currentTimeMillis().div(1000)
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding() = ActivityAddNoteOrDetailsBinding.inflate(layoutInflater)

    override fun initData() {

        // Only the preview contract's own result code is forwarded here; RESULT_OK results from
        // other screens go through the onActivityResult override instead.
        mPreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Combined.PREVIEW_RESULT_CODE)
                it.data?.let{ intent -> mCombined?.onActivityResult(Combined.PREVIEW_RESULT_CODE,intent) }
        }

        isDetails = intent?.getBooleanExtra("is_details", false) ?: false
        if (isDetails){
            // The note arrives under the "date" key; when it is missing, the early return also
            // skips the study timer and the background observer below.
            detailsData = intent?.getParcelableExtra("date")
            if (detailsData == null) {
                toast("数据异常,请稍后再试")
                finish()
                return
            }
            initDetailsData()
            getViewModel().gsSaveNoteLiveData.observe(this, object : IStateObserver<GSNoteItemData>(this){
                override fun onSuccess(data: com.raltanor.libs_base.net.BaseModel<GSNoteItemData>?) {
                    data?.let{
                        it.data?.let { success ->
                            toast("编辑成功")
                            // Replacing detailsData matters because cancelling a later edit
                            // restores the text from detailsData.mark_vontent.
                            detailsData = success
                            binding.etvNoteAdd.setText(success.mark_vontent)
                            binding.tvEditTime.text = "编辑于：" + (success.update_time?.toDate())
                            LiveEventBus.get<Any>("is_public_note_success").post(success)
                        }
                    }
                }
            })
            getViewModel().gsDeleteNoteLiveData.observe(this, object : IStateObserver<Any>(this){
                override fun onSuccess(data: com.raltanor.libs_base.net.BaseModel<Any>?) {
                    toast("删除成功")
                    // The payload differs per event: the updated note after an edit, the note id
                    // after a delete, and true after an add.
                    LiveEventBus.get<Any?>("is_public_note_success").post(detailsData?.note_id)
                    finish()
                }
            })
        }else{
            courseId = intent.getLongExtra("gs_course_id", 0)
            chapterId = intent.getLongExtra("gs_chapter_id", 0)
            timesId = intent.getLongExtra("gs_times_id", 0)
            type = intent.getLongExtra("gs_course_type", 0)
            shotImgPath = intent.getStringExtra("img_path")
            videoProgress = intent.getIntExtra("gs_video_progress", 0)
            maxImgSize = intent.getIntExtra("max_img", 9)
            showImgPreViewDelete = intent.getBooleanExtra("is_show_img_preview_delete", true)

            // Images are only enabled when maxImgSize is positive; the observer is attached after
            // the request, and LiveData still delivers the value set by then.
            if (maxImgSize > 0){
                getViewModel().getUploadToken(mapOf("type" to 3))
                getViewModel().getUploadTokenLiveData.observe(this, object : IStateObserver<UploadFileData>(this) {
                    override fun onSuccess(data: BaseModel<UploadFileData>?) {
                        data?.let {
                            it.data?.let { upload ->
                                upToken = upload.up_token
                                upUrl = upload.img_url
                                shotImgPath?.let { imgPath ->
                                    binding.mplImageList.addImagesPathStartUpload(listOf(imgPath))
                                }
                                // init() runs only here in add mode, so no upload can start before
                                // upToken and upUrl are set.
                                init()
                            }
                        }
                    }

                    // Without a token, images cannot be uploaded, so the screen closes.
                    override fun onError(e: Throwable?) {
                        toast("服务器异常,请稍后再试")
                        finish()
                    }
                })
            }

            getViewModel().gsSaveNoteLiveData.observe(this, object : IStateObserver<GSNoteItemData>(this){
                override fun onSuccess(data: com.raltanor.libs_base.net.BaseModel<GSNoteItemData>?) {
                    super.onSuccess(data)
                    // noteId and titleName are set before finish, so recordStudyLog(true) in
                    // onDestroy logs the time spent on a freshly added note.
                    noteId = data?.data?.note_id ?: 0
                    titleName = data?.data?.category_two_name ?: ""

                    toast("添加笔记成功")
                    LiveEventBus.get<Any>("is_public_note_success").post(true)
                    finish()
                }
            })
        }

        // True caches the current log in mmkv under "gs_study_log_cache"; false removes that cache
        // when the app returns to the foreground.
        LiveEventBus.get<Any>("is_in_background").observe(this){
            if (it as Boolean){
                recordStudyLog(false)
            }else{
                mmkv.remove("gs_study_log_cache")
            }
        }

        // This loop ticks once a second until lifecycleScope is cancelled. It counts only while
        // the activity is resumed and the idle dialog is not showing. The tick that opens the
        // dialog adds nothing to studyTime, so idle time past the limit is never counted as study.
        lifecycleScope.launch {
            delay(1000)
            while (true){
                // 延时弹框弹出暂停计时
                if (isResume && delayDialog?.isShowing != true){
                    noTouchTime += 1
                    // With stopTime 300, the ticks where noTouchTime reaches 1 through 300 each
                    // add a second, and tick 301 shows the dialog; while the dialog shows, the
                    // guard above skips ticks, and its button resets noTouchTime to 0.
                    if (noTouchTime > stopTime) {
                        showDelayDialog()
                    }else{
                        studyTime += 1
                    }
                }
                delay(1000)
            }
        }
    }

    override fun initView() {

        if (isDetails){
            // Only the details screen gets a title and the more-actions icon; add mode is switched
            // to the editable toolbar by setDetailsInEditing.
            setTop(binding.toolbar, "笔记详情", R.mipmap.see_more)
        }

        setDetailsInEditing()

        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.etvNoteAdd.setOnTouchListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.rtvConfirm.setOnClickListener(this)
        binding.rllNoteInfo.setOnClickListener(this)

        // Every system back press goes through backPressed, so unsaved text or images are never
        // dropped without confirmation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    // region 初始化信息
    private fun initDetailsData(){
        // Copies the note's id and source name so that the study log can be recorded for it, then
        // disables deleting images in preview.
        noteId = detailsData?.note_id ?: 0
        titleName = detailsData?.category_two_name ?: ""

        showImgPreViewDelete = false
        val urls = detailsData?.enclosure?.size ?: 0
        // Example: a note with 3 attachments shows their 3 URLs, and init() caps the list at 3, so
        // nothing can be added; with no attachments, the image list is never set up.
        if (urls > 0){
            detailsData?.enclosure?.let { enclosure ->
                val imgList = ArrayList<String?>()
                for (i in enclosure.indices){
                    imgList.add(enclosure[i].file_url)
                }
                binding.mplImageList.setImageUrls(imgList)
            }
            init()
        }
        binding.viewLines.visibility = View.VISIBLE
        binding.tvEditTime.visibility = View.VISIBLE
        binding.tvEditTime.text = "编辑于：" + (detailsData?.update_time?.toDate())
        binding.tvNoteTitle.text = detailsData?.category_one_name
        binding.etvNoteAdd.setText(detailsData?.mark_vontent)
        binding.rllNoteInfo.visibility = View.VISIBLE
        binding.tvNoteInfo.text = "来源：" + detailsData?.category_two_name
        binding.ivRightBack.visibility = View.VISIBLE
    }

    /**
     * Builds the image-only picker settings and the Combined helper that connects the picker, the
     * image list, the preview launcher and the upload listener.
     */
    fun init(){
        binding.mplImageList.visibility = View.VISIBLE
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofImage())
        if (isDetails){
            // In details mode the limit equals the existing attachment count; in add mode it is
            // maxImgSize.
            binding.mplImageList.setMaxMediaCount(detailsData?.enclosure?.size ?: 0, detailsData?.enclosure?.size ?: 0, 0, 0)
        }else{
            binding.mplImageList.setMaxMediaCount(maxImgSize, maxImgSize, 0, 0)
        }
        val listener = object : AbstractMaskProgressLayoutListener() {
            override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                super.onItemStartUploading(multiMediaView)
                multiMediaView.isUploading = true
                // Cleared on every new upload, so a save started meanwhile waits for it.
                isUploadFinish = false
                val file = File(multiMediaView.path!!)
                UploadFileUtils.uploadFile(this@GSAddNoteOrDetailsActivity, file, 2, upToken, upUrl,null, object : Callback<Any>{

                    override fun call(vararg values: Any) {
                        // The callback passes a success Boolean in values[0] and the uploaded URL
                        // in values[1]. isUploadFinish is recomputed over every image, so it turns
                        // true only when none is still uploading.
                        if (values[0] as Boolean){
                            multiMediaView.url = values[1] as String
                            multiMediaView.isUploading = false
                            isUploadFinish = true
                            for (index in 0 until binding.mplImageList.images.size){
                                if (binding.mplImageList.images[index].isUploading){
                                    isUploadFinish = false
                                    break
                                }
                            }
                            // Example: with two images, confirm is pressed while both are
                            // uploading, so isSubmit becomes true; the first success still sees
                            // one uploading, and the second success finds none and calls
                            // saveNote(true).
                            if (isSubmit && isUploadFinish){
                                saveNote(true)
                            }
                        } else {
                            // A failed image keeps a null url, which saveNote later rejects, and
                            // any pending submit is cancelled with its loading dialog hidden.
                            multiMediaView.isUploading = false
                            isUploadFinish = binding.mplImageList.images.none { it.isUploading }
                            if (isSubmit){
                                isSubmit = false
                                hideLoading()
                            }
                            toast("图片上传失败,请稍后再试")
                        }
                    }
                })
            }
        }
        // showImgPreViewDelete is read here, so it must already be set by initData or
        // initDetailsData.
        mCombined = Combined(this, 1, mGlobalSetting!!, binding.mplImageList, listener, mPreviewLauncher, maxImgSize, 0, 0, showImgPreViewDelete)
    }
    // endregion

    // region 功能方法
    var isSubmit = false
    var isUploadFinish = false
    /**
     * With isAdd true, creates a note with note_id 0 from the intent ids and uploaded URLs; with
     * false, resends the existing note with only its text replaced.
     */
    fun saveNote(isAdd: Boolean){
        if (isAdd){
            val markInfo = binding.etvNoteAdd.text.trim().toString()
            if (markInfo == ""){
                toast("请输入笔记内容")
                return
            }
            // Checked before the pending check: an image that is no longer uploading and has no
            // URL failed, so waiting would never end.
            if (binding.mplImageList.images.any { !it.isUploading && it.url == null }){
                toast("图片上传失败,请删除后重新添加")
                return
            }
            // Pending uploads defer the save; the upload callback calls this again when all are
            // done.
            if (binding.mplImageList.images.size > 0 && !isUploadFinish){
                showLoading()
                isSubmit = true
                return
            }
            val list: ArrayList<GSMyWorkFileDetails> = ArrayList()
            for (index in 0 until binding.mplImageList.images.size){
                // Only each image's URL is filled in; the other fields are passed as zero or empty
                // values.
                list.add(GSMyWorkFileDetails(0L, "", 2, "", 0L, binding.mplImageList.images[index].url!!))
            }
            // Hides the loading shown when the save was deferred for uploads.
            hideLoading()
            getViewModel().saveGSMyNote(mapOf(
                "note_id" to 0,
                "course_id" to courseId,
                "category_one" to chapterId,
                "category_two" to timesId,
                "relation_type" to type,
                "mark_vontent" to markInfo,
                "video_progress" to videoProgress,
                "enclosure" to list
                ))
        }else{
            val markInfo = binding.etvNoteAdd.text.trim().toString()
            if (markInfo == ""){
                toast("请输入笔记内容")
                return
            }
            // Everything but mark_vontent is copied from detailsData, so attachments and source
            // cannot change through an edit.
            getViewModel().saveGSMyNote(mapOf(
                "note_id" to detailsData?.note_id,
                "course_id" to detailsData?.course_id,
                "category_one" to detailsData?.category_one,
                "category_two" to detailsData?.category_two,
                "relation_type" to detailsData?.relation_type,
                "mark_vontent" to markInfo,
                "video_progress" to detailsData?.video_progress,
                "enclosure" to detailsData?.enclosure
            ))
        }
    }

    /**
     * The result comes back through the gsDeleteNoteLiveData observer registered in initData.
     */
    private fun deleteNote(){
        getViewModel().deleteGSNote(mapOf(
            "note_id" to detailsData?.note_id
        ))
    }

    /**
     * Example: in add mode, text of only spaces trims to empty, so with no images the screen
     * closes at once; any text or image asks for confirmation first.
     */
    fun backPressed(){
        if (isEditing){
            // 针对编辑状态返回 弹框提示 是否取消编辑
            showExitDialog()
        }else{
            // 普通返回
            if (isDetails)
                finish()
            else{
                val content = binding.etvNoteAdd.text.trim().toString()
                if (content == "" && binding.mplImageList.images.size <= 0)
                    finish()
                else
                    showExitDialog()
            }

        }
    }

    /**
     * Built once and reused; isEditing is read at click time, so the same dialog either reverts an
     * edit, restoring the saved text and the read-only view, or closes the screen.
     */
    private fun showExitDialog(){

        if (exitDialog == null){
            exitDialog = CommonCenterDialog(this, "是否确定放弃当前笔记?")
            exitDialog?.apply {
                setDialogTitle("退出提示")
                setRightBtnClick {
                    dismiss()
                    if (isEditing){
                        binding.etvNoteAdd.setText(detailsData?.mark_vontent)
                        isEditing = false
                        setDetailsInEditing()
                    }else{
                        finish()
                    }
                }
            }
        }
        exitDialog?.show()
    }

    /**
     * Built once on first use; "edit" switches to editing mode and "delete" opens a second
     * confirmation.
     */
    private fun showMoreActionDialog(){
        if (moreActDialog == null){
            moreActDialog = CommonBottomDialog(this)
            moreActDialog?.apply {
                setContent(seeMoreBinding.root)
                seeMoreBinding.tvCancel.setOnClickListener {
                    dismiss()
                }
                seeMoreBinding.let {
                    it.tvOneItem.text = "编辑"
                    it.tvSecondItem.setTextColor(getColor(R.color.common_red_bg))
                    it.tvSecondItem.text = "删除"
                    it.tvOneItem.setOnClickListener { _ ->
                        dismiss()
                        isEditing = true
                        setDetailsInEditing()
                    }
                    it.tvSecondItem.setOnClickListener { _ ->
                        dismiss()
                        showDeleteDialog()
                    }
                }
            }
        }
        moreActDialog?.show()
    }

    /**
     * Deletion runs only after this confirmation; the dialog is created once and shown again on
     * later requests.
     */
    private fun showDeleteDialog(){
        if (deleteDialog == null){
            deleteDialog = CommonCenterDialog(this, "是否确认删除该笔记，删除后不可恢复。")
            deleteDialog?.apply {
                setDialogTitle("删除提示")
                getRightBtn().getDelegate().setBackgroundColor(getColor(R.color.common_red_bg))
                setRightBtn("删除", ContextCompat.getColor(this@GSAddNoteOrDetailsActivity, R.color.white))
                setRightBtnClick {
                    dismiss()
                    deleteNote()
                }
            }
        }
        deleteDialog?.show()
    }

    /**
     * The view is read-only only in details mode outside editing; otherwise the edit toolbar
     * shows, the cursor goes to the end and the keyboard opens 300 ms later.
     */
    private fun setDetailsInEditing(){
        if (!isEditing && isDetails){
            binding.toolbar.toolbar.visibility = View.VISIBLE
            binding.rlAddToolbar.visibility = View.GONE
            binding.etvNoteAdd.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                clearFocus()
            }
            hideSoftInput(binding.etvNoteAdd, this)
        }else{
            binding.toolbar.toolbar.visibility = View.GONE
            binding.rlAddToolbar.visibility = View.VISIBLE
            binding.etvNoteAdd.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                setSelection(binding.etvNoteAdd.text.length)
            }

            lifecycleScope.launch {
                delay(300)
                showSoftInput(binding.etvNoteAdd, this@GSAddNoteOrDetailsActivity)
            }
        }
    }
    // endregion

    // region 生命周期处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without RESULT_OK are ignored; the rest go to Combined with their request code.
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK)
            return
        data?.let { mCombined?.onActivityResult(requestCode, it) }
    }

    /**
     * The isSubmit parameter is unrelated to the upload field of the same name: true sends the
     * log, false only caches it, overwriting any earlier cache.
     */
    private fun recordStudyLog(isSubmit: Boolean) {
        if (noteId == 0L) {
            return
        }
        // The end time is the current second and the date is today's, so a cached log reflects the
        // moment the app went to the background.
        val log = GSStudyLogItem(
            soleId,
            noteId,
            11,
            startDate,
            System.currentTimeMillis()/1000,
            DateEntity.today().year,
            DateEntity.today().month,
            DateEntity.today().day,
            studyTime,
            title = "笔记复习-$titleName"
        )
        if (isSubmit) {
            GSCommonAction.recordGSStudyLog(this, log)
        } else {
            mmkv.encode("gs_study_log_cache", log)
        }
    }

    fun showDelayDialog() {
        if (delayDialog == null) {
            // With stopTime 300 the message reports 5 minutes; the dialog cannot be cancelled, so
            // only its button resumes counting.
            delayDialog = CommonCenterDialog(this, "系统检测到您已超过${stopTime / 60}分钟没有操作，已暂停计时")
            delayDialog?.apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续学习")
                setRightBtnClick {
                    dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // The timer loop counts only while this flag is set, so paused time is never study time.
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event anywhere in the activity restarts the idle count.
        noTouchTime = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the log only when noteId is non-zero: in details mode, or after an add has
        // succeeded.
        recordStudyLog(true)

        binding.mplImageList.onDestroy()
        mGlobalSetting?.onDestroy()
    }

    /**
     * Idle limit in seconds, shared by the timer loop and the dialog message.
     */
    val stopTime = 300
    // endregion

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // When the note text can scroll, the parent is told not to intercept until ACTION_UP, so
        // the drag scrolls the text instead of the outer container.
        if (v.id == binding.etvNoteAdd.id) {
            if (CommonAction.canVerticalScroll(binding.etvNoteAdd)) {
                // 解决scrollview嵌套滑动
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves normal EditText handling of the event intact.
        return false
    }

    override fun onClick(v: View?) {
        if (v.isInvalidClick())
            return

        when(v){
            binding.toolbar.toolbarSubtitleImage -> showMoreActionDialog()

            binding.tvCancel -> backPressed()

            binding.rtvConfirm -> {
                // Leaving edit mode before saving returns the view to read-only at once; the saved
                // text arrives later through the save observer.
                if (isEditing){
                    if (binding.etvNoteAdd.text.trim().toString() == ""){
                        toast("请输入笔记内容")
                        return
                    }
                    isEditing = false
                    setDetailsInEditing()
                    saveNote(false)
                }else{
                    saveNote(true)
                }
            }

            // Prefers the opened note's course and relation values and falls back to the intent
            // ids in add mode.
            binding.rllNoteInfo -> GSCommonAction.toGSCourseDetails(
                this,
                detailsData?.course_id ?: courseId,
                detailsData?.relation_type?.toLong() ?: type,
                detailsData?.relation_id ?: timesId
            )
        }
    }

}
