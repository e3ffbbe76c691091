/*
 * Shows one course by id: it plays a chosen lesson video, hosts arrangement, files and optional
 * comment pages in a ViewPager2, and records study time. initData reads the id and requests
 * details, and its observer hands the result to setData. setData fixes isPurchase, starts the
 * comment requests and observers, loads the first lesson into the player and fills the fragments.
 * The internal members are shared with helper listener and observer classes that take this
 * activity, such as ArrangementViewListener and CommentListObserver. studyTime is only read and
 * clamped here. recordStudyLog caches a log when the app goes to the background and submits it
 * when the activity is destroyed.
 */
package com.raltanor.raltanor.study.courseGoods

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.ResultCallback
import com.raltanor.raltanor.databinding.ActivityCourseGoodsDetailsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsArrangementFragment
import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsCommentFragment
import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsInformationFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.ViewCommentDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.CourseGoodsDetailsData
import com.raltanor.libs_base.net.CourseGoodsHourData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CourseGoodsStudyActivity : BaseActivity<StudyViewModel, ActivityCourseGoodsDetailsBinding>() {
    /**
     * Read from the "id" intent extra, or 0 when it is absent, and sent as small_class_id in every
     * detail and comment request.
     */
    private var courseGoodsId: Long = 0

    /**
     * Serves the pages straight from fragmentList, so the list must be filled before the adapter
     * is assigned, and each position always returns the same fragment instance.
     */
    inner class CourseGoodsStudyPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = fragmentList.size

        override fun createFragment(position: Int): BaseFragment<*, *> = fragmentList[position]
    }

    private val mAdapter: CourseGoodsStudyPagerAdapter by lazy { CourseGoodsStudyPagerAdapter() }

    /**
     * Order matters: arrangement, information, then comments only if enabled; tab titles and the
     * purchase checks in the tab listener are keyed to these positions.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()

    private val courseGoodsArrangement: CourseGoodsArrangementFragment by lazy { CourseGoodsArrangementFragment.newInstance() }

    private val courseGoodsInformation: CourseGoodsInformationFragment by lazy { CourseGoodsInformationFragment.newInstance() }

    /**
     * Created lazily even when its tab is not added, because initCommentView and getComments touch
     * it, and getComments keeps the paging counter in its page field.
     */
    internal val courseGoodsComment: CourseGoodsCommentFragment by lazy { CourseGoodsCommentFragment.newInstance() }

    override fun getViewBinding() = ActivityCourseGoodsDetailsBinding.inflate(layoutInflater)

    //学习时长统计
    internal lateinit var orientationUtils: OrientationUtils
    internal var recordTimeJob: Job? = null // 学习计时器任务
    internal var studyTime = 0 //学习时长
    internal var isInBackground = false // 是否在后台
    /**
     * Bounds for recordStudyLog: a session below minTime is not logged, and one above maxTime is
     * cut down to it; defaults are 60 and 300 when the mmkv keys are missing.
     */
    private val minTime = mmkv.decodeInt("12min", 60)
    private val maxTime = mmkv.decodeInt("12max", 300)
    /**
     * MD5 of the construction time in epoch seconds followed by the user id, computed once, so
     * every log this instance produces shares the same id.
     */
    private val soleId =
        MD5Encryption.encrypt("${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}")
    private val userInfo: UserInfo? by lazy {
        CommonAction.getUserInfo()
    }
    /**
     * Epoch seconds at construction, sent as the start of every log; the end time is taken in the
     * same unit.
     */
    private val startDate = System.currentTimeMillis() / 1000
    private var courseName = ""

    private val commentsDialogBinding by lazy { ViewCommentDialogBinding.inflate(layoutInflater) }
    /**
     * Read once at construction; a change of login state later does not update it here.
     */
    private var isVisitor = mmkv.decodeBool("is_visitor", false)

    /**
     * Stays false until setData runs, so tab access, video unlocking and the bottom button all
     * treat the user as not purchased before details arrive.
     */
    private var isPurchase = false
    internal lateinit var commentDialog: CommonBottomDialog
    /**
     * nowComment and isHadComment are set by the comment observers and decide whether the dialog
     * edits an existing comment or adds a new one.
     */
    internal var nowComment: LiveCommentListData? = null
    internal var isHadComment = false
    /**
     * The lesson currently loaded in the player; its id keys the saved play position in onDestroy.
     */
    internal var chooseVideoData: CourseGoodsHourData? = null

    override fun initData() {
        courseGoodsId = intent?.getLongExtra("id", 0) ?: 0
        getData()
        // parsingLiveData calls the lambda only on a successful response, and a null response is
        // ignored.
        viewModel.courseGoodsDetailsLiveData.observe(this) { liveResponse ->
            liveResponse ?: return@observe
            parsingLiveData(liveResponse, onSuccess = { courseGoodsDetailsData ->
                setData(courseGoodsDetailsData)
            })
        }

        // In landscape fullscreen, Back clicks the fullscreen button to return to portrait instead
        // of closing; this reads orientationUtils, which initVideo must have set.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        binding.videoPlayer.fullscreenButton.performClick()
                    else {
                        finish()
                    }
                }
            })
        // Going to the background stores the current log locally without submitting it, and
        // returning removes that cached copy.
        LiveEventBus.get<Boolean>("is_in_background").observe(this) {
            isInBackground = it
            if (isInBackground) {
                recordStudyLog(false)
            } else {
                clearCacheStudyLog()
            }
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "课程学习")

        initVideo()

        binding.apply {
            vp2TabCourseGoodsStudy.apply {
                fragmentList.add(courseGoodsArrangement)

                fragmentList.add(courseGoodsInformation)

                // When the flag is off only two pages exist, so getTabAt(2) below returns null and
                // its safe call does nothing.
                if (MainActivity.isOpenS()) {
                    fragmentList.add(courseGoodsComment)
                }

                adapter = mAdapter
                // A limit of 2 keeps all (at most three) pages alive, so fragments keep their data
                // while the user switches tabs.
                setOffscreenPageLimit(2)
            }

            // Position 2 falls to the else branch, which can only occur when the comment page was
            // added.
            TabLayoutMediator(
                tabLayoutCourseGoodsStudy, vp2TabCourseGoodsStudy
            ) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> tab.text = "课程安排"

                    1 -> tab.text = "课程资料"

                    else -> tab.text = "评价"
                }
            }.attach()
            // Only the first tab starts bold, matching the page shown first.
            tabLayoutCourseGoodsStudy.getTabAt(0)?.apply {
                clearTabViewTipText(this)
                setTabTextBold(this@CourseGoodsStudyActivity, this)
            }
            tabLayoutCourseGoodsStudy.getTabAt(1)?.let { clearTabViewTipText(it) }
            tabLayoutCourseGoodsStudy.getTabAt(2)?.let { clearTabViewTipText(it) }

            // For a user who has not purchased, selecting position 1 or 2 shows a toast instead of
            // calling setCurrentItem; otherwise the pager jumps to the tab without animation.
            tabLayoutCourseGoodsStudy.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        if (tab.position == 1 && !isPurchase) {
                            toast("购买后才能观看哦")
                        } else if (tab.position == 2 && !isPurchase) {
                            toast("购买后才能评价哦")
                        } else {
                            vp2TabCourseGoodsStudy.setCurrentItem(it.position, false)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        initArrangementView()

        initCommentView()
    }

    private fun initArrangementView() {
        courseGoodsArrangement.setCommentFragmentOperationListener(ArrangementViewListener(this))
    }

    /**
     * Called from setData, so score, list and own-comment requests start only once purchase state
     * is known; the first list request resets the page to 1.
     */
    private fun initCommentData() {
        getCommentScore()
        getComments(false)
        getCommentInfo()

        viewModel.courseGoodsScoreDataLiveData.observe(this, CommentScoreObserver(this))
        viewModel.courseGoodsCommentsDataLiveData.observe(this, CommentListObserver(this))
        viewModel.courseGoodsCommentInfoDataLiveData.observe(this, HadCommentObserver(this))
        viewModel.courseGoodsAddCommentDataLiveData.observe(this, CommentAddedObserver(this))
        viewModel.courseGoodsEditCommentDataLiveData.observe(this, CommentUpdatedObserver(this))
    }

    private fun initCommentView() {
        courseGoodsComment.setCommentFragmentOperationListener(CommentViewListener(this))
    }


    /**
     * Builds orientation handling and wires play and result callbacks that hold this activity; the
     * start view stays hidden until setVideoData shows it.
     */
    private fun initVideo() {
        orientationUtils = OrientationUtils(this, binding.videoPlayer)

        binding.videoPlayer.apply {
            setOnVideoPlayListener(VideoPlayListener(this@CourseGoodsStudyActivity))
            CommonAction.initVideoPlayer(
                this@CourseGoodsStudyActivity,
                this,
                orientationUtils,
                id = "${chooseVideoData?.id}",
                callback = VideoCallback(this@CourseGoodsStudyActivity)
            )
            firstStartView?.visibility = View.GONE
        }
    }

    private fun getData() {
        viewModel.getCourseGoodsDetailsData(mapOf("small_class_id" to courseGoodsId))
    }

    /**
     * Everything below depends on isPurchase, so it is set first.
     */
    internal fun setData(courseGoodsDetailsData: CourseGoodsDetailsData) {
        isPurchase = courseGoodsDetailsData.is_purchase == 1

        initCommentData()

        // Only the first lesson is loaded automatically, and the arrangement page is filled only
        // when the lesson list is not empty.
        if (courseGoodsDetailsData.small_class_hours.isNotEmpty()) {
            setVideoData(courseGoodsDetailsData.small_class_hours[0])

            courseGoodsArrangement.setViewData(courseGoodsDetailsData)
        }

        courseGoodsInformation.setViewData(
            courseGoodsDetailsData.small_class_files,
            courseGoodsDetailsData.class_name,
            courseGoodsDetailsData.is_purchase
        )

        courseName = courseGoodsDetailsData.class_name

        binding.apply {
            tvCourseTitle.text = courseGoodsDetailsData.class_name

            tvCourseTeacherName.text = courseGoodsDetailsData.teacher_name

            GlideUtils.load(
                this@CourseGoodsStudyActivity,
                courseGoodsDetailsData.teacher_avatar,
                ivCourseTeacherImg,
                width = DensityUtil.dp2px(this@CourseGoodsStudyActivity, 20),
                height = DensityUtil.dp2px(this@CourseGoodsStudyActivity, 20)
            )

            // Purchased with comments enabled shows "评论"; purchased without comments hides the
            // button; not purchased shows "去购买", and its click just finishes the activity.
            if (isPurchase) {
                if (MainActivity.isOpenS()) {
                    rtvCourseGoodsBtn.visibility = View.VISIBLE
                    rtvCourseGoodsBtn.text = "评论"
                } else {
                    rtvCourseGoodsBtn.visibility = View.GONE
                }
            } else {
                rtvCourseGoodsBtn.text = "去购买"
            }

            rtvCourseGoodsBtn.setOnClickListener {
                if (isPurchase) {
                    // A visitor account is sent to login instead of the comment dialog.
                    if (isVisitor) {
                        CommonAction.showLoginDialog(this@CourseGoodsStudyActivity)
                    } else {
                        showCommentDialog()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    internal fun setVideoData(hour: CourseGoodsHourData) {
        // A lesson plays if the course is purchased or the lesson is an audition (is_audition ==
        // 1); otherwise the player is locked but still shows the start view and cover.
        if (isPurchase || hour.is_audition == 1) {
            chooseVideoData = hour
            binding.videoPlayer.setVideoIsLock(false)
            // Releases any current playback before setUp, so switching lessons never leaves the
            // previous video running; setUp is skipped when resize is null.
            GSYVideoManager.releaseAllVideos()
            hour.resize?.let {
                binding.videoPlayer.setUp(
                    it, false, hour.hour_name
                )
            }
            binding.videoPlayer.firstStartView?.visibility = View.VISIBLE
        } else {
            binding.videoPlayer.setVideoIsLock(true)
            binding.videoPlayer.firstStartView?.visibility = View.VISIBLE
        }
        //设置封面
        val imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // An empty cover_img falls back to the bundled video_bg; otherwise the cover loads at
            // full screen width by 200dp.
            if (hour.cover_img != "") GlideUtils.load(
                this@CourseGoodsStudyActivity,
                hour.cover_img,
                this,
                width = binding.videoPlayer.resources.displayMetrics.widthPixels,
                height = DensityUtil.dp2px(this@CourseGoodsStudyActivity, 200)
            )
            else setImageResource(R.drawable.video_bg)
        }
        binding.videoPlayer.setThumbImageView(imageView)
    }

    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * Guard order matters: with minTime 60 and maxTime 300, studyTime 0 or 45 returns with nothing
     * recorded, while 420 is overwritten to 300 and logged, so later calls see the clamped value.
     */
    internal fun recordStudyLog(isSubmit: Boolean) {
        if (studyTime == 0) return
        if (studyTime < minTime) return
        if (studyTime > maxTime) studyTime = maxTime
        val studyLogInfo = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0L,
            userInfo?.study_material_id ?: 0L,
            0L,
            startDate,
            System.currentTimeMillis() / 1000,
            studyTime,
            0,
            "",
            12,
            0,
            title = courseName
        )
        // Submitting ignores both outcomes of the request; caching overwrites any earlier entry
        // under study_log_cache, so only the latest unsent log is kept.
        if (isSubmit) CommonAction.recordStudyLog(this, studyLogInfo,
            object : ResultCallback() {
                override fun onSuccess() {
                }

                override fun onFailure() {
                }
            }
        )
        else mmkv.encode("study_log_cache", studyLogInfo)
    }

    internal fun getCommentScore() {
        viewModel.getCourseGoodsScore(mapOf("small_class_id" to courseGoodsId))
    }

    private fun getCommentInfo() {
        viewModel.getCourseGoodsCommentInfo(mapOf("small_class_id" to courseGoodsId))
    }

    /**
     * The page counter lives in the comment fragment: a fresh load sets it to 1, and loading more
     * increments it before the request, so page 3 becomes a request for page 4.
     */
    internal fun getComments(isMore: Boolean) {
        if (!isMore) courseGoodsComment.page = 1
        else courseGoodsComment.page = courseGoodsComment.page + 1

        viewModel.getCourseGoodsComments(
            mapOf(
                "small_class_id" to courseGoodsId,
                "page" to courseGoodsComment.page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    /**
     * Text made only of whitespace is sent as an empty string; otherwise the untrimmed text is
     * sent as typed.
     */
    internal fun addChapterComment(score: Int, content: String) {
        viewModel.addCourseGoodsComment(
            mapOf(
                "small_class_id" to courseGoodsId,
                "score" to score,
                "content" to if (content.trim() == "") "" else content
            )
        )
    }

    /**
     * Same payload as addChapterComment plus the id of the comment being replaced.
     */
    internal fun editChapterComment(id: Long, score: Int, content: String) {
        viewModel.editCourseGoodsComment(
            mapOf(
                "id" to id,
                "small_class_id" to courseGoodsId,
                "score" to score,
                "content" to if (content.trim() == "") "" else content
            )
        )
    }

    private fun showCommentDialog() {
        // The dialog and its listeners are built only on the first call, and later calls reuse
        // them along with any text left in the field.
        if (!this::commentDialog.isInitialized) {
            commentsDialogBinding.apply {
                rbLiveComments.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (rating <= 0 && fromUser) {
                        ratingBar.rating = 0f
                    }
                }

                etLiveSendComments.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    // Caps input at 100 characters: pasting 105 keeps the first 100, moves the
                    // cursor to the end and shows 100/100; the setText call runs this watcher
                    // again with length 100.
                    override fun afterTextChanged(editable: Editable) {
                        val length = editable.length
                        val right = 100
                        tvLiveCommentsMaxSize.text = if (length <= right) {
                            "$length/$right"
                        } else {
                            val input = editable.toString().substring(0, right)
                            etLiveSendComments.apply {
                                setText(input)
                                setSelection(right)
                            }
                            "$right/$right"
                        }
                    }
                })

                tvLiveSendCommentsCancel.setOnClickListener {
                    commentDialog.dismiss()
                }

                // Empty text shows a toast; otherwise, when detectSensitiveWords returns false,
                // checkWords runs, and when it returns true nothing further happens here.
                tvLiveSendCommentsConfirm.setOnClickListener {
                    if (etLiveSendComments.text.toString() == "") {
                        toast("请输入评分内容")
                    } else if (!CommonAction.detectSensitiveWords(
                            this@CourseGoodsStudyActivity, etLiveSendComments.text.toString(), 1
                        )
                    ) {
                        CommonAction.checkWords(
                            this@CourseGoodsStudyActivity,
                            etLiveSendComments.text.toString(),
                            object : ResultCallback() {
                                // Shows how many words were flagged and replaces the input with
                                // the first string of the list, if there is one.
                                override fun onSensitive(wordsList: List<String>) {
                                    toast("已替换${wordsList.size}个关键词")
                                    wordsList.firstOrNull()?.let { etLiveSendComments.setText(it) }
                                }

                                override fun onSuccess() {
                                    // Checked again because the text may have been replaced or
                                    // cleared since the tap.
                                    if (etLiveSendComments.text.toString() == "") {
                                        toast("请输入评分内容")
                                        return
                                    }
                                    val comment = nowComment
                                    // Edits only when an existing comment is known; otherwise
                                    // posts a new one, then closes and clears the dialog.
                                    if (isHadComment && comment != null) {
                                        editChapterComment(
                                            comment.id, rbLiveComments.rating.toInt(), etLiveSendComments.text.toString()
                                        )
                                    } else {
                                        addChapterComment(
                                            rbLiveComments.rating.toInt(), etLiveSendComments.text.toString()
                                        )
                                    }
                                    commentDialog.dismiss()
                                    etLiveSendComments.setText("")
                                }

                                override fun onFailure() {
                                    toast("评论失败，请稍后重试")
                                }
                            }
                        )
                    }
                }
            }

            // The bottom sheet takes 90% of the screen height.
            val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            commentDialog = CommonBottomDialog(this, height = height).apply {
                setContent(commentsDialogBinding.root, true)
            }
        }
        // With an existing comment, the dialog is prefilled with its score (5 if missing) and
        // content before being shown; without one it opens with whatever the form holds.
        if (isHadComment) {
            commentsDialogBinding.apply {
                rbLiveComments.rating = nowComment?.score?.toFloat() ?: 5f

                etLiveSendComments.setText(nowComment?.content ?: "")
            }
            commentDialog.show()
        } else {
            commentDialog.show()
        }
    }

    /**
     * Does nothing before purchase; with an existing comment the label becomes "编辑评论", and a
     * hidden comment greys the button and replaces the click set in setData with a warning toast.
     */
    internal fun updateSubmitBtn(isHideComment: Boolean = false) {
        if (!isPurchase) return
        if (isHadComment) {
            binding.rtvCourseGoodsBtn.text = "编辑评论"
        }
        if (isHideComment) {
            binding.rtvCourseGoodsBtn.apply {
                delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
                setTextColor(getColor(R.color.subTextColorPrimary))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setOnClickListener { toast("你的评论涉嫌违规，暂不能编辑") }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes whichever player is current, the fullscreen one or the inline one.
        binding.videoPlayer.currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops the study timer when the screen leaves the foreground; the cancel runs inside a
        // coroutine launched in viewModelScope.
        viewModel.viewModelScope.launch {
            recordTimeJob?.cancel()
        }
    }

    override fun onDestroy() {
        // Saves the playback position under the current lesson id so it can be restored later,
        // before the player is released below.
        CommonAction.cachePlayTime(
            "${chooseVideoData?.id}",
            binding.videoPlayer.currentPositionWhenPlaying
        )
        // Submits the log rather than caching it; the min and max checks still apply.
        recordStudyLog(true)
        if (this::orientationUtils.isInitialized) orientationUtils.releaseListener()
        super.onDestroy()
        // Runs after super.onDestroy so the saved position above is read from a still-loaded
        // player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun providerVMClass() = StudyViewModel::class.java
}
