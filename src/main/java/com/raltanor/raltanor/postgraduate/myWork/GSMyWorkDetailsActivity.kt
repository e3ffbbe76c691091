/*
 * Shows one postgraduate homework item, fetched with the ids passed in the intent, and lets the
 * student either work on an exam paper or write a text answer with up to three attachments and
 * submit it. initData reads the ids, requests the details and registers the observers. When
 * details arrive, setData chooses the layout from homework_type and criticism_status; for open
 * attachment homework it calls initUpload, which fetches upload tokens and builds the media
 * picker. Files chosen in onActivityResult go into userFilesAdapter, and the confirm button
 * uploads each one through uploadFile, whose callbacks call submitWork once every file has a URL.
 * uploadRound and the rows' isUpFinish flags are shared between submitFileWork and those
 * callbacks, so only the latest round can submit.
 */
package com.raltanor.raltanor.postgraduate.myWork

import android.Manifest
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivityGsmyWorkDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.databinding.ItemGsFilesBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.GSMyWorkListItem
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.jeremyliao.liveeventbus.LiveEventBus

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Implements View.OnClickListener itself, so every view registered in initView is handled in
 * onClick, which switches on the view instance.
 */
class GSMyWorkDetailsActivity : BaseActivity<GSViewModel, ActivityGsmyWorkDetailsBinding>(),
    View.OnClickListener {

    /**
     * All four ids default to 0 when the intent lacks the extra. Only homeworkId is checked, and
     * all four are sent together in the details, answer-sheet and submit requests.
     */
    private var timesId: Long = 0
    private var chapterId: Long = 0 // 章节id
    private var courseId: Long = 0
    private var homeworkId: Long = 0
    /**
     * Built on the first call to showChooseFileDialog and reused afterwards, so its click
     * listeners are bound only once.
     */
    private var chooseImgDialog: CommonBottomDialog? = null // 弹窗
    /**
     * Set only by initUpload. It stays null for paper homework and finished work, so the dialog's
     * camera and album choices do nothing there because of the safe calls.
     */
    private var mCombined: Combined? = null

    /**
     * Reassigned by the adapter each time it inflates a row. Only its ivClose id is read, and that
     * id is the same for every row, so any inflated row serves for the comparison in the child
     * click listener.
     */
    private lateinit var userFileItemBinding: ItemGsFilesBinding
    /**
     * Null until the details request succeeds. onClick and the adapter read it through safe calls,
     * so taps before then match no branch.
     */
    private var detailsData: GSMyWorkListItem? = null // 详情数据
    /**
     * Filled by the upload-token observer. uploadFile takes either the image token and URL pair or
     * the video pair, depending on the row's file_type.
     */
    private var upToken: String? = null //上传文件token
    private var upUrl: String? = null //上传文件url

    private var upTokenVideo: String? = null //上传文件token 视频
    private var upVideoUrl: String? = null //上传文件url

    /**
     * Started in setData only for open attachment homework. launchWhenResumed suspends the loop
     * while the activity is not resumed, so only time spent on screen is counted. It is cancelled
     * in submitWork.
     */
    private var workJob: Job? = null //写作业计时器
    /**
     * Seconds counted by workJob and sent as user_answer_time, e.g. 90 seconds on screen sends 90.
     */
    private var workTime: Int = 0 //作业用时
    /**
     * Incremented on each submit attempt that has files. Each upload callback compares the round
     * it captured with this value and ignores itself if a newer attempt has started.
     */
    private var uploadRound: Int = 0 //上传轮次

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding(): ActivityGsmyWorkDetailsBinding {
        return ActivityGsmyWorkDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Reads the ids, starts the details request and registers every observer. A missing homework
     * id ends the activity before any request is made.
     */
    override fun initData() {
        //上个页面传来的请求参数
        homeworkId = intent.getLongExtra("gs_work_id", 0)
        courseId = intent.getLongExtra("gs_course_id", 0)
        chapterId = intent.getLongExtra("gs_chapter_id", 0)
        timesId = intent.getLongExtra("gs_times_id", 0)

        if (homeworkId == 0L) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }

        // LiveData delivers its latest value to an observer when that observer becomes active, so
        // registering the observers after starting the request still receives the result.
        viewModel.getGSMyWorkDetails(
            mapOf(
                "homework_id" to homeworkId,
                "class_times_id" to timesId,
                "course_id" to courseId,
                "course_unit_id" to chapterId
            )
        )
        // A successful details response goes to setData, which decides the whole layout.
        viewModel.gsMyWorkDetailsLiveData.observe(this, object : IStateObserver<GSMyWorkListItem>(
            this
        ) {
            override fun onSuccess(data: BaseModel<GSMyWorkListItem>?) {
                data?.data?.let {
                    setData(it)
                }
            }
        })

        // Handles the start-answering response for paper homework. It opens the test screen with
        // the last flag false, posts homeworkId on the gs_work_finish bus channel and closes this
        // screen.
        viewModel.gsMyWorkAnswerSheetsLiveData.observe(this,
            object : IStateObserver<GSCourseSmartAnswerSheetsData>(
                this
            ) {
                override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                    data?.data?.let {
                        GSCommonAction.toTestDetails(
                            this@GSMyWorkDetailsActivity,
                            "work",
                            it,
                            it.answer_info.section_id,
                            homeworkId,
                            false
                        )
                        LiveEventBus.get<Long>("gs_work_finish").post(homeworkId)
                        finish()
                    }
                }
            })

        // Handles the view-details response for finished paper homework. It opens the same test
        // screen with the flag true and, unlike the observer above, keeps this activity open.
        viewModel.gsAnswerSheetsLiveData.observe(this,
            object : IStateObserver<GSCourseSmartAnswerSheetsData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        GSCommonAction.toTestDetails(
                            this@GSMyWorkDetailsActivity,
                            "work",
                            it,
                            it.answer_info.section_id,
                            homeworkId,
                            true
                        )
                    }
                }
            })

        // A successful submission posts the same gs_work_finish event as the paper route, then
        // closes the screen.
        viewModel.submitMyFileWorkLiveData.observe(this, object : IStateObserver<Any>(
            this
        ) {
            override fun onSuccess(data: BaseModel<Any>?) {
                toast("提交成功")
                LiveEventBus.get<Long>("gs_work_finish").post(homeworkId)
                finish()
            }
        })

        // Stores the image and video tokens and base URLs for uploadFile. If the token request
        // fails, the screen closes.
        viewModel.getUploadTokenLiveData.observe(this, object : IStateObserver<UploadFileData>(this) {
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                data?.data?.let {
                    upToken = it.up_token
                    upTokenVideo = it.up_token_video
                    upUrl = it.img_url
                    upVideoUrl = it.video_url
                }
            }

            override fun onError(e: Throwable?) {
                toast("服务器异常,请稍后再试")
                finish()
            }
        })
    }

    // 底部文件list
    private val userFilesAdapter: UserFilesAdapter by lazy { UserFilesAdapter() }

    /**
     * Binds the click listeners, the attachment list and the gesture detector. The detector
     * created here is used only by the answer box's touch listener, which setData installs.
     */
    override fun initView() {
        setTop(binding.toolbar, "作业详情")
        binding.rtvConfirm.setOnClickListener(this)
        binding.ivImgUpload.setOnClickListener(this)
        binding.ivVideoUpload.setOnClickListener(this)
        binding.ivFileUpload.setOnClickListener(this)
        binding.llWorkFile.setOnClickListener(this)
        binding.criticism.llTeacherFile.setOnClickListener(this)

        //底部文件rv
        binding.rvFiles.layoutManager = LinearLayoutManager(this)
        binding.rvFiles.itemAnimator = DefaultItemAnimator()
        binding.rvFiles.adapter = userFilesAdapter
        // Tapping a row opens its file or downloads it first, after isInvalidClick filters the
        // tap.
        userFilesAdapter.setOnItemClickListener { _, v, position ->
            if (v.isInvalidClick()) return@setOnItemClickListener
            downloadOrOpenFile(userFilesAdapter.data[position])
        }
        // ivClose is the only child view the adapter registers, so removal is the only child
        // action. Hiding llFiles when the last row is removed keeps an empty list off screen.
        userFilesAdapter.setOnItemChildClickListener { _, v, position ->
            if (v.isInvalidClick()) return@setOnItemChildClickListener
            when (v.id) {
                userFileItemBinding.ivClose.id -> {
                    userFilesAdapter.data.removeAt(position)
                    userFilesAdapter.notifyItemRemoved(position)
                    if (userFilesAdapter.data.isEmpty()) {
                        binding.llFiles.visibility = View.GONE
                    }
                }
            }
        }

        // While the answer text is taller than its box, a scroll gesture stops the parent from
        // taking the touch, so the text scrolls inside the EditText instead of the page.
        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                val editText = binding.etAnswer
                // layout.height is the full text height and height is the visible box; e.g. 800
                // against 400 pixels means there is more text to scroll.
                val canScroll = editText.layout.height > editText.height
                if (canScroll) {
                    editText.parent.requestDisallowInterceptTouchEvent(true)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    /**
     * Stores the details and configures the screen from two fields. homework_type 1 is a paper and
     * any other value is attachment homework; criticism_status 1 is open, 2 and 3 are done, and 4
     * is expired.
     */
    private fun setData(data: GSMyWorkListItem) {
        detailsData = data
        binding.apply {
            tvTitle.text = data.homework_name
            tvChapterName.text = data.course_unit_name
            tvTimesName.text = data.class_times_name
            tvWorkInfo.text = data.homework_describe

            // Only non-paper homework also gets the teacher's attachment row set up.
            if (data.homework_type == 1) {
                tvWorkTypeName.text = "试卷名称"
                tvCourseName.text = data.test_name
                tvWorkType.text = "试卷"
            } else {
                tvWorkTypeName.text = "课程名称"
                tvCourseName.text = data.course_name
                tvWorkType.text = "附件"
                setWorkFiles(data)
            }

            // The confirm button is visible by default and is hidden only for finished attachment
            // homework below.
            rtvConfirm.visibility = View.VISIBLE
            when (data.criticism_status) {
                //未完成
                1 -> {
                    if (data.homework_type == 1) {
                        rtvConfirm.text = "去答卷"
                    } else {
                        // Upload setup, the timer and the text counter are started only in this
                        // branch, so files can be added only to open attachment homework.
                        initUpload()
                        tvWorkTitle.text = "写作业"
                        rtvConfirm.text = "提交作业"

                        llWork.visibility = View.VISIBLE

                        // Loops until it is cancelled in submitWork or the lifecycle scope is
                        // cancelled when the activity is destroyed.
                        workJob = lifecycleScope.launchWhenResumed {
                            while (true) {
                                delay(1000)
                                workTime++
                            }
                        }

                        // Only afterTextChanged does work: it refreshes the counter, e.g. 25
                        // characters show as 25/1000.
                        etAnswer.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(p0: Editable?) {
                                binding.etAnswerMax.text =
                                    "${binding.etAnswer.text.length}/1000"
                            }
                        })
                    }
                }
                //已完成、已批改
                2, 3 -> {
                    if (data.homework_type == 1) {
                        rtvConfirm.text = "查看试卷详情"
                    } else {
                        // Finished attachment homework is read-only. The button, the upload row
                        // and editing are turned off, and the submitted answer and files are
                        // shown.
                        rtvConfirm.visibility = View.GONE

                        llWork.visibility = View.VISIBLE

                        tvWorkTitle.text = "学员作业"
                        llWorkUpload.visibility = View.GONE
                        etAnswer.hint = ""
                        etAnswer.setText(data.homework_file.user_answer)
                        etAnswer.setFocusable(false);
                        etAnswer.isCursorVisible = false
                        etAnswerMax.text = "${data.homework_file.user_answer.length}/1000"

                        if (data.homework_file.answer_enclosure.isNullOrEmpty()) {
                            tvFileTitle.visibility = View.GONE
                            llFiles.visibility = View.GONE
                        } else {
                            tvFileTitle.visibility = View.VISIBLE
                            llFiles.visibility = View.VISIBLE
                            // setList replaces the rows. Because criticism_status is not 1 here,
                            // the adapter hides every close icon.
                            userFilesAdapter.setList(data.homework_file.answer_enclosure)
                        }

                        setCriticism(data)
                    }
                }
                //已过期
                4 -> {
                    // Expired homework keeps the button visible with this label, and onClick shows
                    // a toast for status 4.
                    rtvConfirm.text = "已过期"
                }
            }
        }

        // Applied for every status, including read-only answers, so long text scrolls inside the
        // box.
        binding.etAnswer.movementMethod = ScrollingMovementMethod()
        // Passes each event to the gesture detector, claims the touch from the parent while the
        // text overflows, and releases it on ACTION_UP. Returning false lets the EditText handle
        // the event as well.
        binding.etAnswer.setOnTouchListener { v, event ->
            val editText = v as EditText
            val canScroll = editText.layout.height > editText.height
            gestureDetector?.onTouchEvent(event)
            if (canScroll) {
                editText.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                editText.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    /**
     * Created in initView and read only by the answer box's touch listener.
     */
    private var gestureDetector: GestureDetector? = null

    //设置作业附件
    private fun setWorkFiles(data: GSMyWorkListItem) {
        // A null enclosure hides the row. Otherwise the file name is underlined, and a tap on
        // llWorkFile reaches downloadOrOpenFile through onClick.
        if (data.homework_file.homework_enclosure == null) {
            binding.llWorkFile.visibility = View.GONE
        } else {
            binding.llWorkFile.visibility = View.VISIBLE
            var sp = SpannableString(data.homework_file.homework_enclosure?.filename)
            sp.setSpan(UnderlineSpan(), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvWorkFile.text = sp
        }
    }

    //设置指导老师意见
    private fun setCriticism(data: GSMyWorkListItem) {
        // Called only for finished attachment homework. Status 2 shows only tvCriticism. Status 3
        // shows the score, comment, teacher, the first criticism attachment's name (or a dash when
        // there is none) and the date.
        binding.criticism.root.visibility = View.VISIBLE
        if (data.criticism_status == 2) {
            binding.criticism.llCriticism.visibility = View.GONE
            binding.criticism.tvCriticism.visibility = View.VISIBLE
        } else {
            binding.criticism.llCriticism.visibility = View.VISIBLE
            binding.criticism.tvCriticism.visibility = View.GONE
            binding.criticism.tvScore.text = data.homework_file.score
            binding.criticism.tvContent.text = data.homework_file.criticism_comment
            binding.criticism.tvTeacher.text = data.homework_file.criticism_username
            if (data.homework_file.criticism_enclosure.isNullOrEmpty()) {
                binding.criticism.tvFile.text = "-"
            } else {
                val sp = SpannableString(
                    data.homework_file.criticism_enclosure?.get(0)?.filename ?: ""
                )
                sp.setSpan(UnderlineSpan(), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.criticism.tvFile.text = sp
            }
            // criticism_time is converted to a string before toYearMonthDay formats it.
            binding.criticism.tvTime.text = data.homework_file.criticism_time.toString().toYearMonthDay()
        }
    }

    companion object {
        /**
         * REQUEST_CODE_SELECT_FILES goes with openPdfFilePicker. REQUEST_CODE_SELECT_IMG_VIDEO is
         * passed to Combined, so picker results come back under it in onActivityResult.
         */
        const val REQUEST_CODE_SELECT_FILES = 100 // 请求码：选择文件
        const val REQUEST_CODE_SELECT_IMG_VIDEO = 200 // 请求码：选择图片、视频
    }

    //从文件选择器选择的数据
    private fun setChooseFile(files: List<File>, isVideo: Boolean) {
        // Rejects the whole batch if it would take the list past three files; e.g. two listed rows
        // plus two new files make 4, so nothing is added.
        if (files.size + userFilesAdapter.data.size > 3) {
            toast("最多上传3个文件")
            return
        }
        if (files.isEmpty()) {
            binding.llFiles.visibility = View.GONE
        } else {
            // Both callers pass non-empty lists, so this branch is the one that normally runs.
            binding.llFiles.visibility = View.VISIBLE
            val list = arrayListOf<GSMyWorkFileDetails>()
            // Each file becomes one row. The first argument is the file's 1-based position within
            // this batch, and 1 or 2 marks video or other. The nested DownloadSaveFilesData keeps
            // the local File in down_file, which both uploadFile and downloadOrOpenFile read.
            files.forEachIndexed { index, file ->
                list.add(
                    GSMyWorkFileDetails(
                        (index + 1).toLong(),
                        file.name,
                        if (isVideo) 1 else 2,
                        "01",
                        file.length(),
                        "",
                        DownloadSaveFilesData(
                            DownloadFileUtils.getFileType(file),
                            files[index].name,
                            "",
                            "",
                            "download_file",
                            "研究生-${files[index].name}-${index + 1}.${
                                DownloadFileUtils.getFileType(
                                    files[index]
                                )
                            }",
                            down_file = file
                        ),
                        false
                    )
                )
            }
            // addData appends, so rows from earlier picks are kept.
            userFilesAdapter.addData(list)
        }
    }

    /**
     * Picker settings built in initUpload and passed to Combined.
     */
    private var mGlobalSetting: GlobalSetting? = null

    //获取上传token
    private fun getUploadToken() {
        // The same type value, 3, is also passed to UploadFileUtils.uploadFile.
        viewModel.getUploadToken(
            mapOf("type" to 3)
        )
    }

    /**
     * Requests the upload tokens and builds a media picker that accepts all MIME types. Combined
     * gets REQUEST_CODE_SELECT_IMG_VIDEO, so its results reach onActivityResult under that code.
     */
    private fun initUpload() {
        getUploadToken()
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofAll())
        mCombined = Combined(
            this, REQUEST_CODE_SELECT_IMG_VIDEO, mGlobalSetting!!, null, null, null,
            3, 3, 0
        )
    }

    // 处理文件选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_SELECT_FILES -> {
                    // A document-picker file counts as video only if the content resolver reports
                    // a video/ MIME type. Anything else, including an unknown type, is treated as
                    // non-video and uploaded with the image token.
                    val isVideo = data.data?.let {
                        contentResolver.getType(it)?.startsWith("video/")
                    } ?: false
                    // If getFileFromUri yields null, the pick is dropped without a message.
                    GSCommonAction.getFileFromUri(this, data.data)?.let {
                        setChooseFile(arrayListOf(it), isVideo)
                    }
                }

                REQUEST_CODE_SELECT_IMG_VIDEO -> {
                    // Album and camera results are split by MIME type, so each group passes
                    // through setChooseFile with the correct video flag.
                    val mSelected = MultiMediaSetting.obtainLocalFileResult(data)
                    if (mSelected.isNullOrEmpty()) return
                    val list = arrayListOf<File>()
                    val videoList = arrayListOf<File>()
                    mSelected.forEachIndexed { index, localFile ->
                        // Images and videos are kept apart, so each file gets its own type.
                        if (localFile.mimeType?.startsWith("video/") == true) {
                            videoList.add(File(localFile.path!!))
                        } else {
                            list.add(File(localFile.path!!))
                        }
                    }
                    // The limit is checked for both groups together before either is added,
                    // because setChooseFile checks only one group at a time; e.g. one listed row
                    // plus one image and two videos makes 4, so nothing is added.
                    if (list.size + videoList.size + userFilesAdapter.data.size > 3) {
                        toast("最多上传3个文件")
                        return
                    }
                    if (list.isNotEmpty()) setChooseFile(list, false)
                    if (videoList.isNotEmpty()) setChooseFile(videoList, true)
                }
            }
        }
    }

    /**
     * Opens the system document picker, limited to images, videos and PDF, and refuses when three
     * files are already listed. The single chosen file comes back under REQUEST_CODE_SELECT_FILES.
     */
    private fun openPdfFilePicker() {
        if (userFilesAdapter.data.size >= 3) {
            toast("最多上传3个文件")
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "video/*", "application/pdf")
        )
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILES)
    }

    //显示弹窗
    private fun showChooseFileDialog() {
        // Same three-file limit as the document picker, checked before the dialog opens.
        if (userFilesAdapter.data.size >= 3) {
            toast("最多上传3个文件")
            return
        }
        if (chooseImgDialog == null) {
            chooseImgDialog = CommonBottomDialog(this@GSMyWorkDetailsActivity)
            val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
            dialogBinding.apply {
                tvOneItem.setOnClickListener {
                    chooseImgDialog!!.dismiss()
                    // Camera route: after CAMERA permission is granted, gotoChoosePage is called
                    // with an extra true argument that the album route below leaves out.
                    CommonAction.requestPermissions(
                        this@GSMyWorkDetailsActivity,
                        arrayListOf(Manifest.permission.CAMERA),
                        "相机权限使用说明",
                        "实现您拍照片上传作业的功能",
                        "拍照需要开启相机权限",
                        object : Callback<Any> {
                            override fun call(vararg values: Any?) {
                                // values[0] carries the permission result as a Boolean.
                                if (values[0] as Boolean) {
                                    mCombined?.gotoChoosePage(0, 0, 0, true)
                                }
                            }
                        }
                    )
                }
                tvSecondItem.setOnClickListener {
                    chooseImgDialog!!.dismiss()
                    // From Android 13 (TIRAMISU), reading images uses READ_MEDIA_IMAGES; older
                    // versions ask for the external storage permissions.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        arrayListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                    CommonAction.requestPermissions(
                        this@GSMyWorkDetailsActivity,
                        permission,
                        "存储权限使用说明",
                        "实现您从相册选取图片上传作业功能",
                        "从相册选取需要开启文件访问权限",
                        object : Callback<Any> {
                            override fun call(vararg values: Any?) {
                                if (values[0] as Boolean) {
                                    mCombined?.gotoChoosePage(0, 0, 0)
                                }
                            }
                        }
                    )
                }
                tvCancel.setOnClickListener {
                    chooseImgDialog!!.dismiss()
                }
            }
            chooseImgDialog!!.setContent(dialogBinding.root)
        }
        chooseImgDialog!!.show()
    }

    //获取答卷
    private fun getAnswerSheets() {
        // Starts answering a paper. The response goes to the gsMyWorkAnswerSheetsLiveData
        // observer, which opens the test and closes this screen.
        viewModel.getGSMyWorkAnswerSheets(
            mapOf(
                "homework_id" to homeworkId,
                "class_times_id" to timesId,
                "course_id" to courseId,
                "course_unit_id" to chapterId
            )
        )
    }

    //获取答卷详情
    private fun getDetailsAnswerSheets() {
        // Sends question_record_id from the details. onClick reaches this method only after
        // matching a status, which means detailsData is present.
        viewModel.getGSAnswerSheets(
            mapOf(
                "question_record_id" to detailsData?.question_record_id,
                "homework_id" to homeworkId,
            )
        )
    }

    override fun onClick(v: View) {
        when (v) {
            // The confirm button follows the same split by status and type as setData.
            binding.rtvConfirm -> {
                //待完成
                if (detailsData?.criticism_status == 1) {
                    if (detailsData?.homework_type == 1) {
                        getAnswerSheets()
                    } else {
                        // Attachment homework uploads its files first, if there are any, and then
                        // submits.
                        submitFileWork()
                    }
                } else if (detailsData?.criticism_status == 2 || detailsData?.criticism_status == 3) {
                    if (detailsData?.homework_type == 1) {
                        getDetailsAnswerSheets()
                    }
                } else if (detailsData?.criticism_status == 4) {
                    toast("作业已过期")
                }
            }

            // The image button and the video button open the same choice dialog.
            binding.ivImgUpload -> {
                showChooseFileDialog()
            }

            binding.ivVideoUpload -> {
                showChooseFileDialog()
            }

            binding.ivFileUpload -> {
                openPdfFilePicker()
            }

            binding.llWorkFile -> {
                detailsData?.homework_file?.homework_enclosure?.let { downloadOrOpenFile(it) }
            }

            binding.criticism.llTeacherFile -> {
                detailsData?.homework_file?.criticism_enclosure?.let {
                    if (it.isNotEmpty()) {
                        // Only the first criticism attachment can be opened, matching the single
                        // name setCriticism shows.
                        it[0]?.let { file -> downloadOrOpenFile(file) }
                    }
                }
            }
        }
    }

    /**
     * Starts a new round: it bumps uploadRound, clears every row's isUpFinish flag and starts one
     * upload per row. With no files it submits at once, and submitWork then requires text.
     */
    private fun submitFileWork() {
        if (userFilesAdapter.data.isNotEmpty()) {
            uploadRound++
            userFilesAdapter.data.forEach { it.isUpFinish = false }
            for (i in 0 until userFilesAdapter.data.size) {
                uploadFile(userFilesAdapter.data[i])
            }
        } else {
            submitWork()
        }
    }

    //提交作业数据
    private fun submitWork(fileList: List<GSMyWorkFileDetails> = arrayListOf()) {
        val scoreString = binding.etAnswer.text.toString()
        // Refuses a submission with neither text nor files. Calls from the upload callback always
        // have files, so they pass this check.
        if (scoreString.isEmpty() && userFilesAdapter.data.isEmpty()) {
            toast("请输入答案或提交附件")
            return
        }
        // The timer stops before the request is sent, which freezes workTime at the value
        // submitted.
        workJob?.cancel()
        // answer_enclosure carries the rows with their uploaded file_url values. user_answer is
        // sent as a one-element list.
        viewModel.submitGSMyFileWork(
            mapOf(
                "homework_id" to homeworkId,
                "class_times_id" to timesId,
                "course_id" to courseId,
                "course_unit_id" to chapterId,
                "answer_enclosure" to fileList,
                "user_answer" to arrayListOf(scoreString),
                "user_answer_time" to workTime
            )
        )
    }

    //上传文件
    private fun uploadFile(
        fileData: GSMyWorkFileDetails,
    ) {
        // Shows loading for each upload and captures uploadRound, so the callback can tell whether
        // a newer round started meanwhile.
        showLoading()
        // file_type 1 selects the video token and URL; every other row uses the image pair.
        val isVideo = fileData.file_type == 1
        val round = uploadRound
        UploadFileUtils.uploadFile(
            this@GSMyWorkDetailsActivity,
            fileData.fileData?.down_file!!,
            3,
            if (isVideo) upTokenVideo else upToken,
            if (isVideo) upVideoUrl else upUrl,
            null, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                    // A callback from an older round is dropped, so uploads still finishing from
                    // an earlier attempt cannot trigger a submit.
                    if (round != uploadRound) return
                    if (values[0] as Boolean) {
                        fileData.file_url = values[1] as String
                        fileData.isUpFinish = true
                        // Every row is checked after each success, so on the main thread only the
                        // callback that completes the last pending upload submits; e.g. with three
                        // files, the third success calls submitWork.
                        var isAllFinish = true
                        for (i in 0 until userFilesAdapter.data.size) {
                            if (!userFilesAdapter.data[i].isUpFinish) {
                                isAllFinish = false
                            }
                        }
                        if (isAllFinish) {
                            submitWork(userFilesAdapter.data)
                        }
                    } else {
                        // A failure shows a toast while the round's other uploads keep running.
                        // Tapping the button again starts a fresh round.
                        hideLoading()
                        toast("上传失败,请稍后重试")
                    }
                }
            }, isVideo = isVideo
        )
    }

    /**
     * Declared inner so it can read detailsData to decide whether the close icon appears.
     */
    inner class UserFilesAdapter(list: MutableList<GSMyWorkFileDetails> = arrayListOf()) :
        CommonBaseAdapter<ItemGsFilesBinding, GSMyWorkFileDetails>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemGsFilesBinding {
            // Registers ivClose as a child click view, so its taps reach the
            // setOnItemChildClickListener set in initView.
            userFileItemBinding = ItemGsFilesBinding.inflate(inflater, parent, false)
            addChildClickViewIds(userFileItemBinding.ivClose.id)
            return userFileItemBinding
        }

        override fun convert(binding: ItemGsFilesBinding, item: GSMyWorkFileDetails) {
            var sp = SpannableString(item.filename)
            sp.setSpan(UnderlineSpan(), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvFile.text = sp
            // Close icons are shown only while the homework is open, that is, status 1.
            if (detailsData?.criticism_status == 1) {
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }
        }
    }

    /**
     * Looks for a cached copy whose name is built from a fixed prefix, the file name without its
     * extension, the file id and the type getFileType derives from file_url; e.g. report.pdf with
     * file_id 7 gives prefix-report-7.type. A name without a dot is used whole.
     */
    private fun downloadOrOpenFile(data: GSMyWorkFileDetails) {
        //先判断本地是否有文件，有就直接打开，没有再去下载
        val fileLocalPath =
            "研究生-${data.filename.substringBeforeLast(".", data.filename)}-${data.file_id}.${DownloadFileUtils.getFileType(data.file_url)}"

        // Order of preference: an existing downloaded copy, then a file picked on this device
        // (down_file), and only then a new download.
        val localFile = DownloadFileUtils.getLocalFileByName(this@GSMyWorkDetailsActivity, fileLocalPath)
        if (localFile != null && localFile.exists()) {
            DownloadFileUtils.openFile(localFile, this@GSMyWorkDetailsActivity)
        } else {
            data.fileData?.down_file?.let {
                DownloadFileUtils.openFile(it, this@GSMyWorkDetailsActivity)
            } ?: run {
                // The download record is stored on the row itself, and the id returned by
                // startDownload is kept in down_id for progress tracking.
                data.fileData = DownloadSaveFilesData(
                    DownloadFileUtils.getFileType(data.file_url),
                    data.filename,
                    data.file_url,
                    "",
                    "download_file",
                    fileLocalPath
                )
                data.fileData!!.down_id =
                    DownloadFileUtils.startDownload(data.fileData!!)

                // Progress value -1 means failure, 100 means done, and any other value keeps
                // loading shown. Each update runs through launchWhenResumed, so UI work waits
                // until the activity is resumed.
                DownloadFileUtils.getDownloadProgress(
                    this@GSMyWorkDetailsActivity,
                    data.fileData!!.down_id,
                    object :
                        Callback<Any> {
                        override fun call(vararg values: Any?) {
                            lifecycleScope.launchWhenResumed {
                                when (values[0] as Int) {
                                    //下载失败
                                    -1 -> {
                                        hideLoading()
                                        toast("下载失败,请退出页面后重试")
                                    }
                                    //下载完成
                                    100 -> {
                                        hideLoading()
                                        DownloadFileUtils.openFile(
                                            data.fileData?.down_file,
                                            this@GSMyWorkDetailsActivity
                                        )
                                    }
                                    //下载中
                                    else -> {
                                        showLoading()
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
