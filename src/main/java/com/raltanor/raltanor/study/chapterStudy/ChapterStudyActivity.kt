/*
 * Runs the chapter study screen: it loads the subject's course list through StudyViewModel, picks
 * a course, plays its video, and shows that course's centre pages in a ViewPager2. setData chooses
 * the current course, then getCentreList and setVideoData fill the pager and the player;
 * changeSubject repeats this when another course is picked. A one-second ticker counts playing
 * seconds in playIngTime, and recordStudyLog either submits a StudyLogInfo or caches it in mmkv,
 * keyed to the session soleId and startTime. Back, course switching and practice all pass through
 * recordStudyLog, which is also what finishes the page on back.
 */
package com.raltanor.raltanor.study.chapterStudy

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.adapter.MaterialAdapter
import com.raltanor.raltanor.common.component.study.StudyChapterComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChapterStudyBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.videoPlayer.NoteVideoPlayer
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.databinding.ViewVideoShotImgBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.CourseGoodsFilesData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.SubjectCentreList
import com.raltanor.libs_base.net.SubjectCourseInfo
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.FileUtils
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity that hosts the video player, the course score line, the material dialog and the centre
 * pager, and handles clicks for the toolbar and action views itself.
 */
class ChapterStudyActivity : BaseActivity<StudyViewModel, ActivityChapterStudyBinding>(),
    View.OnClickListener {
    /**
     * Opens the course list; its result changes currentPosition and switches the course.
     */
    private lateinit var chooseCourse: ActivityResultLauncher<Intent>
    /**
     * Opens practice; result code 1 makes the course list reload without moving the current
     * course.
     */
    private lateinit var startPractice: ActivityResultLauncher<Intent>
    private var materialDialog: CommonBottomDialog? = null
    /**
     * Seconds of actual playback in the current log session, counted by recordTimeJob and reset
     * when a new session starts.
     */
    private var playIngTime = 0
    /**
     * Created once in the player callback so that later callbacks do not start a second ticker.
     */
    private var recordTimeJob: Job? = null
    /**
     * Index into courseList of the course being studied; also read by recordStudyLog and the
     * download handler.
     */
    private var currentPosition: Int = 0
    /**
     * Set before a reload caused by practice so that setData keeps the current course and video.
     */
    private var isFromPractice: Boolean = false
    /**
     * Set by back press so that recordStudyLog finishes the activity instead of starting a new
     * session.
     */
    private var isFinishPage: Boolean = false
    /**
     * Updated from the "is_in_background" event; while true, the ticker caches progress every 5
     * seconds and onPause does not pause the video.
     */
    var isInBackground: Boolean = false
    private val subjectInfo by lazy {
        CommonAction.getSubjectInfo()
    }
    private val userInfo by lazy {
        CommonAction.getUserInfo()
    }
    private val videoResizeList = arrayListOf<VideoResize>()
    private var orientationUtils: OrientationUtils? = null
    private val isOpenVideoPlayerAutoRotate = false
    private var materialAdapter: MaterialAdapter? = null
    var curriculumId: Long = 0
    private var currentData: SubjectCourseInfo? = null
    private var fragments: ArrayList<ChapterSiteFragment>? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var courseList = ArrayList<SubjectCourseInfo>()
    /**
     * Session start in epoch seconds, sent with each study log and reset together with soleId.
     */
    private var startTime: Long = System.currentTimeMillis() / 1000
    /**
     * Session id: an MD5 hash of the current epoch second joined with the user id, regenerated
     * whenever a new log session begins.
     */
    private var soleId: String = MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id)
    /**
     * Minimum playIngTime, in seconds, needed before a log is recorded; read from mmkv and 60 when
     * the key is absent.
     */
    private val minSubmitTime: Int = mmkv.decodeInt("0min", 60)
    private val recyclerViewBinding by lazy { RecyclerViewCommonBinding.inflate(layoutInflater) }
    private val emptyViewBinding by lazy { ViewEmptyBinding.inflate(layoutInflater) }
    private var shotVideoDialog: CommonCenterViewDialog? = null
    private val shotVideoImgViewBinding by lazy { ViewVideoShotImgBinding.inflate(layoutInflater) }

    override fun getViewBinding(
    ): ActivityChapterStudyBinding {
        return ActivityChapterStudyBinding.inflate(layoutInflater)
    }

    /**
     * Leaves at once when no subject is stored, because every later request and the `!!` uses of
     * subjectInfo depend on it.
     */
    override fun initData() {
        if (subjectInfo == null) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        subjectInfo!!.let {
            viewModel.getSubjectCourse(
                mapOf(
                    "subject_id" to it.id,
                    "material_id" to it.material_id,
                    "major_id" to it.major_id,
                    "region" to it.region
                )
            )
        }
        // The course list response drives setData, which selects the course and triggers the
        // centre list request.
        viewModel.subjectCourseListLiveData.observe(this,
            object : IStateObserver<List<SubjectCourseInfo>>(this) {
                override fun onSuccess(data: BaseModel<List<SubjectCourseInfo>>?) {
                    super.onSuccess(data)
                    data?.data?.let { list ->
                        setData(list)
                    }
                }
            })
        // The centre list response rebuilds the pager for the current course.
        viewModel.subjectCentreListLiveData.observe(this,
            object : IStateObserver<List<SubjectCentreList>>(this, false) {
                override fun onSuccess(data: BaseModel<List<SubjectCentreList>>?) {
                    super.onSuccess(data)
                    data?.data?.let { list ->
                        initViewPager(list)
                    }
                }
            })
        // The sign response needs no handling here; the observer is attached so the state observer
        // processes it.
        viewModel.signCentreLiveData.observe(this,
            object : IStateObserver<Any>(this, false) {
            })
        startPractice =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == 1) {
                    isFromPractice = true
                    subjectInfo!!.apply {
                        viewModel.getSubjectCourse(
                            mapOf(
                                "subject_id" to id,
                                "material_id" to material_id,
                                "major_id" to major_id,
                                "region" to region
                            )
                        )
                    }
                }
            }

        chooseCourse = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // tPosition keeps the course that was playing, so its log is recorded under the
                // old course before switching.
                val tPosition = currentPosition
                currentPosition = it.data?.getIntExtra("position", currentPosition) ?: currentPosition
                if (tPosition != currentPosition && courseList.isNotEmpty()) {
                    recordStudyLog(true, tPosition)
                    // If too little was played, recordStudyLog recorded nothing and will not reset
                    // the session, so it is reset here; e.g. 30 played seconds against a 60 second
                    // minimum starts a fresh soleId and startTime with 0 seconds.
                    if (playIngTime < minSubmitTime) {
                        soleId = MD5Encryption.encrypt(
                            (System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id
                        )
                        startTime = System.currentTimeMillis() / 1000
                        playIngTime = 0
                    }
                    changeSubject(courseList[currentPosition])
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back is ignored entirely while the player reports it cannot go back.
                val player: BaseVideoPlayer = binding!!.videoPlayer.currentPlayer as BaseVideoPlayer
                if (player.isCanBack) {
                    if (orientationUtils != null) {
                        orientationUtils!!.backToProtVideo()
                    }
                    // If the player was in full screen, backFromWindowFull returns true and only
                    // leaves full screen; otherwise the page is marked for finishing and the log
                    // decides when finish happens.
                    if (GSYVideoManager.backFromWindowFull(this@ChapterStudyActivity)) {

                    } else {
                        isFinishPage = true
                        recordStudyLog(true)
                    }
                }
            }

        })

        // Going to the background caches an unsubmitted log; coming back drops that cache, since
        // the session continues in the foreground.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            isInBackground = it
            if (isInBackground) {
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The course comment entry is shown only when MainActivity.isOpenS() is true.
        if (MainActivity.isOpenS()) {
            binding.tvCourseComment.visibility = View.VISIBLE
        } else {
            binding.tvCourseComment.visibility = View.GONE
        }
        binding.toolbar.setTop(
            "章节学习", R.mipmap.subject_list_icon
        )
        initVideo()
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.rtvPractice.setOnClickListener(this)
        binding.tvCourseComment.setOnClickListener(this)
        binding.tvCourseInformation.setOnClickListener(this)
        binding.tvCourseNote.setOnClickListener(this)
        // Runs only while resumed and polls once a second; the pager's first page is tagged "f"
        // plus its item id, so the guide starts only after that fragment has a view, and only when
        // a guide entry with C4 is stored.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            // Wait until the first page is attached before starting the guide
            while (true) {
                val fragment =
                    supportFragmentManager.findFragmentByTag("f" + binding.vp2ChapterStudy.adapter?.getItemId(0))
                if (fragment != null && fragment.isAdded && fragment.view != null) {
                    mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)?.let {
                        it.C4?.let { c4 ->
                            StudyChapterComponent(this@ChapterStudyActivity, binding, c4)
                        }.let { studyChapterComponent ->
                            studyChapterComponent?.start()
                        }
                    }
                    break
                }
                delay(1000)
            }
        }
    }

    /**
     * Called for each course list response; an empty list closes the page because currentPosition
     * must index into it.
     */
    fun setData(list: List<SubjectCourseInfo>) {
        if (list.isEmpty()) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        courseList.clear()
        courseList.addAll(list)
        currentData = list[currentPosition]

        // On a normal load the course matching the stored last_curriculum becomes current, e.g.
        // last_curriculum equal to the third item's id gives currentPosition 2; if none matches,
        // the previous index stays.
        if (!isFromPractice) {
            for (i in list.indices) {
                if (CommonAction.getSubjectInfo()?.let { list[i].id == it.last_curriculum } == true) {
                    currentPosition = i
                    break
                }
            }
            currentData = list[currentPosition]
            getCentreList(currentData!!.id)
            binding.toolbar.toolbarTitle.text = currentData!!.curriculum_name
            setVideoData(currentData!!)
        }
        // After a practice reload the course, centre pages and video are left unchanged, and only
        // the score and the material list are refreshed.
        isFromPractice = false
        currentData?.let { updateScore(it) }
        initMaterial()
    }

    /**
     * Builds the completion line: a status text coloured by is_study_end, followed by the score
     * when it is present.
     */
    @SuppressLint("SetTextI18n")
    private fun updateScore(data: SubjectCourseInfo) {
        var score = ""
        var color = 0
        var tips = ""
        // A null score or "-1" means no score yet, so only the unfinished text is shown and the
        // score span stays empty.
        when (data.score) {
            "-1", null -> {
                color = getColor(R.color.hintTextColorPrimary)
                tips = "本课未完成"
            }
            else -> {
                color = if (data.is_study_end == "1") {
                    getColor(R.color.subTextColorPrimary)
                } else {
                    getColor(R.color.hintTextColorPrimary)
                }
                tips = if (data.is_study_end == "1") {
                    "本课已完成  "
                } else {
                    "本课未完成  "
                }
                // The score text always ends with one unit character, which the spans below treat
                // separately.
                score = "${data.score}分"
            }
        }
        val sSpan = SpannableString(score)
        if (sSpan.isNotEmpty()) {
            sSpan.setSpan(
                ForegroundColorSpan(getColor(R.color.textColorPrimary)),
                0,
                sSpan.length,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Bold and 20dp cover every character but the last, and the last gets 12dp; e.g. score
            // "85" yields a 3-character text with bold and 20dp on indices 0 to 2 and 12dp on
            // index 2 to 3.
            sSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                sSpan.length - 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sSpan.setSpan(
                AbsoluteSizeSpan(20, true),
                0,
                sSpan.length - 1,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE
            )
            sSpan.setSpan(
                AbsoluteSizeSpan(12, true),
                sSpan.length - 1,
                sSpan.length,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        val lSpan = SpannableString(tips)
        lSpan.setSpan(
            ForegroundColorSpan(color),
            0,
            lSpan.length,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The status span is set first and the score span appended, so the score follows the
        // status text.
        binding.tvChapterInfo.text = lSpan
        binding.tvChapterInfo.append(sSpan)
    }

    /**
     * Stores curriculumId, which the video position cache and the practice intent use, then
     * requests centres and signs the course.
     */
    private fun getCentreList(curriculumId: Long) {
        this.curriculumId = curriculumId
        viewModel.getSubjectCentreList(
            mapOf(
                "subject_id" to subjectInfo?.id,
                "material_id" to subjectInfo?.material_id,
                "curriculum_id" to curriculumId
            )
        )
        signCentre(curriculumId)
    }

    /**
     * Saves the course as last_curriculum so that the next visit resumes at it, then reports the
     * sign to the server.
     */
    private fun signCentre(curriculumId: Long) {
        subjectInfo?.last_curriculum = curriculumId
        CommonAction.saveSubjectInfo(subjectInfo)
        viewModel.signCentre(
            mapOf(
                "major_id" to subjectInfo?.major_id,
                "subject_id" to subjectInfo?.id,
                "material_id" to subjectInfo?.material_id,
                "curriculum_id" to curriculumId
            )
        )
    }

    /**
     * Sets up the player with orientation handling, a playback callback and a download handler.
     */
    private fun initVideo() {
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        CommonAction.initVideoPlayer(this, binding.videoPlayer, orientationUtils!!,
            curriculumId.toString(),
            isOpenVideoPlayerAutoRotate,
            object : Callback<Any> {
                // Each time this callback fires, playback seeks to the cached position for the
                // current curriculumId.
                override fun call(vararg values: Any?) {
                    binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(curriculumId.toString()))
                    if (recordTimeJob == null) {
                        recordTimeJob = lifecycleScope.launch {
                            delay(1000)
                            while (true) {
                                // The ticker adds one second only while the player is playing, so
                                // paused or buffered time is not counted.
                                if (binding.videoPlayer.currentPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                                    playIngTime++
                                    if (playIngTime % 5 == 0 && isInBackground) {
                                        CommonAction.cachePlayTime(
                                            curriculumId.toString(),
                                            binding.videoPlayer.currentPositionWhenPlaying
                                        )
                                        recordStudyLog(false)
                                    }
                                }
                                delay(1000)
                            }
                        }
                    }
                }
            }
        ) {
            // Download handler: nothing is downloaded when the current course has no resize
            // entries.
            if (courseList[currentPosition].resize.isNullOrEmpty()) {
                toast(this@ChapterStudyActivity, "数据异常,请稍后再试")
                return@initVideoPlayer
            }
            // The download carries a study log for the session so far, with the same fields as
            // recordStudyLog builds.
            StudyLogInfo(
                soleId,
                userInfo?.subject_id ?: 0,
                userInfo?.study_material_id ?: 0,
                courseList[currentPosition].id,
                startTime,
                System.currentTimeMillis() / 1000,
                playIngTime,
                0,
                "",
                0,
                0
            ).let { log ->
                DownloadFileUtils.downloadM3U8Video(
                    courseList[currentPosition].resize!!.let {
                        // Uses the second resize entry when there is more than one, otherwise the
                        // first.
                        if (it.size > 1) {
                            it[1].new_url
                        } else {
                            it[0].new_url
                        }
                    },
                    courseList[currentPosition].video_id,
                    "${
                        subjectInfo?.subject_name
                    }-${courseList[currentPosition].curriculum_name}",
                    1,
                    courseList[currentPosition].cover_img ?: "",
                    studyLogInfo = log
                )
            }
        }

        binding.videoPlayer.setNoteVideoPlayerClick(object :
            NoteVideoPlayer.NoteVideoPlayerClick {
            // Taking a note pauses the video, grabs a frame and shows it in a full-size dialog.
            override fun onClickNote() {
                (binding.videoPlayer.currentPlayer as NoteVideoPlayer).let { notePlayer ->
                    notePlayer.onVideoPause()
                    notePlayer.taskShotPic { bitmap ->
                        if (shotVideoDialog == null) {
                            shotVideoDialog = CommonCenterViewDialog(
                                this@ChapterStudyActivity,
                                dialogWidth = 1F,
                                dialogHeight = 1F
                            )
                            shotVideoDialog!!.apply {
                                setContent(shotVideoImgViewBinding.root)
                                setOnShowListener {
                                    binding.videoPlayer.currentPlayer.onVideoPause()
                                }
                            }
                            shotVideoImgViewBinding.tvCancel.setOnClickListener {
                                shotVideoDialog!!.dismiss()
                            }
                        }
                        // The add-note handler is set again on each screenshot so that it saves
                        // the latest bitmap and not the one from the first shot.
                        shotVideoImgViewBinding.rtvAddNote.setOnClickListener {
                            shotVideoDialog!!.dismiss()
                            currentData?.let {
                                CommonAction.toAddNote(
                                    this@ChapterStudyActivity,
                                    it.material_id,
                                    it.id,
                                    it.curriculum_name,
                                    null, FileUtils.saveBitmap(bitmap, "note_shot_${System.currentTimeMillis()}")?.path, 1,
                                    false
                                )
                            }
                        }
                        shotVideoImgViewBinding.ivImg.setImageBitmap(bitmap)
                        shotVideoDialog!!.show()
                    }
                }

            }
        })
    }

    /**
     * Creates the material adapter once; the click listener is set again on every call, which
     * replaces the previous one.
     */
    private fun initMaterial() {
        if (materialAdapter == null) {
            materialAdapter = MaterialAdapter(this, 1, viewModel)
        }
        materialAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemChildClickListener
            }
            materialAdapter!!.let {
                val item = it.data[position] as CourseGoodsFilesData
                when (view.id) {
                    // The download icon passes the item's status, file, download flag and point to
                    // the adapter's download handling.
                    it.itemBinding.ivDownload.id -> {
                        it.setDownloadClick(
                            item.status,
                            item.file,
                            item.is_download == 1,
                            position,
                            item.point
                        )
                    }

                    it.itemBinding.ivIsLock.id -> {
                        // Image files with the extensions jpg, png or gif open in the image
                        // preview, and every other type opens in the file preview by yz_id.
                        if (it.data[position].ext == "jpg" || it.data[position].ext == "png" || it.data[position].ext == "gif") {
                            CommonAction.toStudyPreviewActivity(
                                this,
                                it.data[position].path,
                                it.data[position].name
                            )
                        } else {
                            CommonAction.toFilePreview(
                                this,
                                it.data[position].yz_id,
                                it.data[position].name,
                                isClose = false
                            )
                        }
                    }
                }
            }
        }
        // Puts the adapter into the shared list view that showMaterialDialog displays.
        recyclerViewBinding.rvCommon.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = materialAdapter!!
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards rotation to the player only when the auto-rotate flag is on.
        if (isOpenVideoPlayerAutoRotate) {
            binding.videoPlayer.onConfigurationChanged(
                this,
                newConfig,
                orientationUtils!!,
                true, true
            )
        }
    }

    /**
     * Records the current session for courseList[position], or for the current course when
     * position is null; isSubmit chooses between sending the log and caching it.
     */
    private fun recordStudyLog(isSubmit: Boolean, position: Int? = null) {
        // Logs are only recorded once enough play time has been reached
        if (playIngTime >= minSubmitTime) {
            val log = StudyLogInfo(
                soleId,
                userInfo?.subject_id ?: 0,
                userInfo?.study_material_id ?: 0,
                courseList[position ?: currentPosition].id,
                startTime,
                System.currentTimeMillis() / 1000,
                playIngTime,
                0,
                "",
                0,
                0
            )

            // On a successful submit callback the page either finishes, when back was pressed, or
            // starts a new session with a new soleId, startTime and zero seconds.
            if (isSubmit) {
                CommonAction.recordStudyLog(this@ChapterStudyActivity, log,
                    object : Callback<Any> {
                        override fun call(vararg values: Any?) {
                            if (isFinishPage) {
                                finish()
                            } else {
                                soleId = MD5Encryption.encrypt(
                                    (System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id
                                )
                                startTime =
                                    System.currentTimeMillis() / 1000
                                playIngTime = 0
                            }
                        }
                    })
            } else {
                // A cached log goes under "study_log_cache" and is removed when the app returns to
                // the foreground.
                mmkv.encode("study_log_cache", log)
            }
        } else if (isFinishPage) {
            finish()
        }
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * Switches to another course: score, video, first-start view and title first, then the centre
     * list request and sign.
     */
    private fun changeSubject(data: SubjectCourseInfo) {
        currentData = data
        updateScore(data)
        setVideoData(data)
        binding.videoPlayer.firstStartView?.isVisible = true
        binding.toolbar.toolbarTitle.text = data.curriculum_name
        getCentreList(data.id)
    }

    /**
     * Sets the cover as the thumbnail, or a default background when the cover is null or empty.
     */
    private fun setVideoData(data: SubjectCourseInfo) {
        val imgView = ImageView(this)
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (data.cover_img != null && data.cover_img != "") {

            GlideUtils.load(
                this,
                data.cover_img!!,
                imgView,
                width = binding.videoPlayer.resources.displayMetrics.widthPixels - DensityUtil.dp2px(
                    this, 40
                ),
                height = DensityUtil.dp2px(this, 180)
            )
        } else {
            imgView.setImageResource(R.drawable.video_bg)
        }
        binding.videoPlayer.setThumbImageView(imgView)
        // Releases all playing videos before setUp so that the old course does not keep playing;
        // without resize data the previous source stays.
        if (data.resize != null) {
            GSYVideoManager.releaseAllVideos()
            videoResizeList.clear()
            videoResizeList.addAll(data.resize!!)
            binding.videoPlayer.setUp(
                videoResizeList, false, data.curriculum_name
            )
        }
    }

    /**
     * The bottom dialog is created once at 70% of the screen height and shows either an empty view
     * or the current course's files.
     */
    private fun showMaterialDialog() {
        if (materialDialog == null) {
            materialDialog = CommonBottomDialog(
                this,
                height = (resources.displayMetrics.heightPixels * 0.7).toInt()
            )
        }
        if (currentData?.curriculum_file.isNullOrEmpty()) {
            emptyViewBinding.apply {
                root.isVisible = true
                tvEmptyTitle.text = "暂无数据"
                tvEmptyContent.isVisible = false
                materialDialog!!.setContent(root)
            }
        } else {
            materialDialog!!.setContent(recyclerViewBinding.root)
            // Needs materialAdapter, which exists only after setData has run initMaterial.
            materialAdapter!!.setList(currentData?.curriculum_file)
        }

        materialDialog!!.show()
    }

    private fun pauseVideo() {
        if (binding.videoPlayer.currentPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            binding.videoPlayer.currentPlayer.onVideoPause()
        }
    }

    /**
     * The 100 ms delay gives the background event time to set isInBackground, so playback keeps
     * running when the app goes to the background and pauses otherwise; viewModelScope lets this
     * run while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.viewModelScope.launch {
            delay(100)
            if (!isInBackground) {
                pauseVideo()
            }
        }
    }

    /**
     * Saves the play position for the current curriculumId before the player is released.
     */
    override fun onDestroy() {
        CommonAction.cachePlayTime(
            curriculumId.toString(),
            binding.videoPlayer.currentPositionWhenPlaying
        )
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    /**
     * Rebuilds one ChapterSiteFragment per centre, with the current course's material id, id and
     * name, and then attaches a fresh adapter.
     */
    fun initViewPager(list: List<SubjectCentreList>) {
        if (fragments != null) {
            fragments!!.clear()
        } else {
            fragments = arrayListOf()
        }
        for (i in list.indices) {
            fragments!!.add(
                ChapterSiteFragment.newInstance(
                    list[i].id,
                    list[i].test_text ?: "",
                    list[i].test_weight ?: 0,
                    list[i].test_source_text ?: "",
                    currentData?.material_id,
                    currentData?.id,
                    currentData?.curriculum_name
                )
            )
        }
        binding.vp2ChapterStudy.let {
            it.adapter = ChapterPagerAdapter()
            it.offscreenPageLimit = 1
            // The previous page callback is removed so that callbacks do not accumulate across
            // reloads.
            pageChangeCallback?.let { cb -> it.unregisterOnPageChangeCallback(cb) }
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // Shows the one-based page counter, e.g. position 0 of 5 pages displays "1/5".
                    binding.tvChapterPages.text = "${position + 1}/${list.size}"
                }
            }.also { cb -> pageChangeCallback = cb })
            it.currentItem = 0
        }
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * Clicks rejected by isInvalidClick are ignored before any action runs.
     */
    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        if (v == binding.toolbar.toolbarSubtitleImage) {
            val intent = Intent(this, ChapterCourseListActivity::class.java)
            // Passes the whole course list under "date" and the current index so that the list
            // screen can return a new position.
            intent.putParcelableArrayListExtra("date", courseList)
            intent.putExtra("position", currentPosition)
            chooseCourse.launch(intent)
        } else if (v == binding.rtvPractice) {
            val intent = Intent(this, PracticeActivity::class.java)
            intent.putExtra("curriculum_id", curriculumId)
            // The session is submitted when practice opens, and the reload comes back through
            // startPractice.
            startPractice.launch(intent)
            recordStudyLog(true)
        } else if (v == binding.tvCourseComment) {
            val intent = Intent(this, ChapterScoreActivity::class.java)
            // The course id and subject id are sent only when the list is loaded; otherwise the
            // score page opens without them.
            if (courseList.isNotEmpty()) {
                intent.putExtra("id", courseList[currentPosition].id)
                intent.putExtra("subject_id", courseList[currentPosition].subject_id)
            }
            startActivity(intent)
        } else if (v == binding.tvCourseInformation) {
            showMaterialDialog()
        } else if (v == binding.tvCourseNote) {
            currentData?.let {
                CommonAction.toNoteList(this, it.material_id, it.id, it.curriculum_name)
            }
        }
    }

    /**
     * Serves the fragment instances held in fragments, so it must be created only after
     * initViewPager fills that list.
     */
    inner class ChapterPagerAdapter : FragmentStateAdapter(this@ChapterStudyActivity) {

        override fun getItemCount(): Int = fragments!!.size

        override fun createFragment(position: Int): ChapterSiteFragment {
            return fragments!![position]
        }
    }
}
