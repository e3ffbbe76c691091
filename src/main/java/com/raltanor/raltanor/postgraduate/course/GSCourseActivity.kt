/*
 * Runs a course detail screen: the course intro, a live catalogue and a recorded catalogue sit in
 * tabs above one player area, which switches between a live room, an HtSdk playback, a video-file
 * playback and a recorded video. Course details load through GSViewModel and arrive in
 * setCourseData. A chosen catalogue item arrives over LiveEventBus and goes through
 * setViewInfoByType, which submits the previous study log, sets nowPlayingType, clears the old
 * player with clearOtherView, then starts a player or asks the view model for a missing token or
 * video file. nowPlayingType is the switch that lifecycle callbacks, screenshots, notes, study
 * logs and the back button all branch on, so it must be set before clearOtherView runs. Full
 * screen moves the player view into the window's decor view and back, and study logs are submitted
 * on each item or course change and cached when the app goes to the background.
 */
package com.raltanor.raltanor.postgraduate.course

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.TrafficStats
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGscourseBinding
import com.raltanor.raltanor.live.liveDetails.fragment.LiveChatFragment
import com.raltanor.raltanor.live.liveDetails.fragment.LiveUsersFragment
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.course.changeCourse.GSCourseChangeActivity
import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseInfoFragment
import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseLiveFragment
import com.raltanor.raltanor.postgraduate.course.fragment.GSCourseVideoFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveQuestionListBinding
import com.raltanor.libs_base.databinding.VideoProgressDialogBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.databinding.ViewLiveNoticeBinding
import com.raltanor.libs_base.databinding.ViewLiveQuestionsBinding
import com.raltanor.libs_base.databinding.ViewVideoShotImgBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import com.raltanor.libs_base.dialog.CommonSideDialog
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseLiveItemNode
import com.raltanor.libs_base.net.GSCourseVideoItemNode
import com.raltanor.libs_base.net.GSStudyLogItem
import com.raltanor.libs_base.net.GSVideoResize
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.dataToStamp
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.raltanor.libs_video.Utils
import com.raltanor.libs_video.popup.LineSwitchPopup
import com.raltanor.libs_video.popup.VideoSpeedPopup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.talkfun.sdk.HtSdk
import com.talkfun.sdk.consts.TFMode
import com.talkfun.sdk.data.PlaybackDataManage
import com.talkfun.sdk.event.LiveInListener
import com.talkfun.sdk.event.OnGetNetworkChoicesCallback
import com.talkfun.sdk.event.OnSocketConnectListener
import com.talkfun.sdk.event.PlaybackListener
import com.talkfun.sdk.module.CDNItem
import com.talkfun.sdk.module.ChatEntity
import com.talkfun.sdk.module.PlaybackInfo
import com.talkfun.sdk.module.QuestionEntity
import com.talkfun.sdk.module.RoomInfo
import com.talkfun.sdk.module.User
import com.talkfun.sdk.presenter.playback.PlaybackManager

import io.socket.emitter.Emitter

import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.math.abs

/**
 * Activity that hosts the course tabs and every player. It is its own click listener, so onClick
 * dispatches on which view was tapped instead of each view carrying its own lambda.
 */
class GSCourseActivity :
    BaseActivity<GSViewModel, ActivityGscourseBinding>(),
    View.OnClickListener {

    /**
     * Registered in initData. Its result callback reads gs_course_id from the returned intent and
     * reloads the screen for that course only when the id is above zero.
     */
    private lateinit var changeCourseLauncher: ActivityResultLauncher<Intent>
    private var courseId: Long = 0//课程id
    internal var relationId: Long = 0//直播或录播关联Id
    private var relationType: Long = 0//直播或录播关联类型  1-直播，2-录播
    /**
     * Set by setCourseData from the course-details response. Its title and introduce_image feed
     * study-log titles, download names and cover images, so those use null text until details
     * arrive.
     */
    private var courseData: GSCourseDetailsData? = null
    /**
     * Catalogue item to preselect, taken from the gs_default_id extra. 0 means none, and it is
     * reset to 0 on a course change so the new course opens on the intro tab.
     */
    private var defaultId: Long = 0
    /**
     * Read only by the rating button: outside recorded video, a value of 0 blocks rating.
     */
    internal var nowStatus: Int = 0
    /**
     * The HtSdk singleton drives both the live room and its non-video playback. It is released on
     * every item switch in clearOtherView and again in onDestroy.
     */
    internal var mHtSdk: HtSdk = HtSdk.getInstance()

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding() = ActivityGscourseBinding.inflate(layoutInflater)

    /**
     * Reads the launch extras, subscribes to item-choice and background events, requests course
     * details and binds each view-model result to an observer class that is handed this activity.
     */
    override fun initData() {
        // Clears the companion-level playback state, which can outlive an earlier instance of this
        // activity.
        nowPlayingType = ""
        isPlaybackVideo = false
        courseId = intent.getLongExtra("gs_course_id", 0)//课程id
        relationType = intent.getLongExtra("gs_relation_type", 0)//直播或录播关联类型  1-直播，2-录播
        defaultId = intent.getLongExtra("gs_default_id", 0)//默认关联Id

        // Each catalogue item chosen arrives here as a node and is shown through
        // setViewInfoByType; a null event is ignored.
        LiveEventBus.get<BaseExpandNode>("gs_course_choose_item")
            .observe(this) {
                it ?: return@observe
                setViewInfoByType(it)
            }
        // Going to the background caches an unsubmitted study log under gs_study_log_cache, and
        // coming back deletes that cache. isInBackground also keeps the study-time counter in
        // observeLiveData running while the app is hidden.
        LiveEventBus.get<Boolean>("is_in_background")
            .observe(this) {
                isInBackground = it
                if (isInBackground) {
                    recordStudyLog(false)
                } else {
                    mmkv.remove("gs_study_log_cache")
                }
            }

        // getData runs before the observers are attached; LiveData hands its latest value to an
        // observer when it becomes active, so a result that comes back first is not lost.
        getData()

        viewModel.gsCourseDetailsLiveData.observe(this, CourseDetailsObserver(this))
        viewModel.gsCourseLiveTokenLiveData.observe(this, LiveTokenObserver(this))
        viewModel.gsVideoFileDataLiveData.observe(this, VideoFileObserver(this))
        viewModel.gsCourseTaskAnswerSheetsLiveData.observe(this, SmartAnswerSheetsObserver(this))
        // An activity-result launcher has to be registered before the activity reaches STARTED, so
        // this registration cannot move to a later callback.
        changeCourseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val changeCourseId = it.data?.getLongExtra("gs_course_id", 0) ?: 0
                // The outgoing item's log is submitted first, while nowPlayingType still names it.
                // The item state is then reset, so clearOtherView falls through to the empty
                // status, and getData loads the new course.
                if (changeCourseId > 0) {
                    recordStudyLog(true)
                    courseId = changeCourseId
                    defaultId = 0L
                    nowPlayingType = ""
                    curtLiveItem = null
                    curVideoItem = null
                    clearOtherView()
                    getData()
                }
            }
        }
    }

    /**
     * Wires the toolbar and shortcut buttons, builds the three-tab pager and installs the back
     * handling for full-screen playback.
     */
    override fun initView() {
        //加载header
        setTop(binding.toolbar, "课程详情", R.mipmap.subject_list_icon)
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)//切换课程
        binding.tvGsCourseComment.setOnClickListener(this)//课程评分
        binding.tvGsCourseMaterial.setOnClickListener(this)//我的资料
        binding.tvGsCourseNote.setOnClickListener(this)//我的笔记
        binding.rtvGsCourseTask.setOnClickListener(this)//我的任务

        //viewPage2+TabLayout切换课程内容：课程介绍、直播目录、录播目录
        val vp2GsCourseDetails = binding.vp2GsCourseDetails
        // List order fixes the tab positions: 0 intro, 1 live catalogue, 2 recorded catalogue.
        // setCourseData selects tabs by these indices.
        courseFragmentList.add(courseInfoFragment)
        courseFragmentList.add(courseLiveFragment)
        courseFragmentList.add(courseVideoFragment)
        vp2GsCourseDetails.adapter = mAdapter//设置 viewpager的adapter
        // Swiping is off, so pages change only through the tabs.
        vp2GsCourseDetails.isUserInputEnabled = false
        // A limit of 2 keeps all three pages alive around whichever page is selected.
        vp2GsCourseDetails.offscreenPageLimit = 2//预加载页面数量

        //联合viewpager
        TabLayoutMediator(binding.tabGsCourseDetails, binding.vp2GsCourseDetails) { tab, position ->
            when (position) {
                0 -> tab.text = "课程介绍"
                1 -> tab.text = "直播目录"
                else -> tab.text = "录播目录"
            }
        }.attach()
        // Tab 0 starts selected, so its text is bolded directly; later changes go through the
        // listener below, which bolds on select and calls clearTabViewTipText on unselect.
        binding.tabGsCourseDetails.getTabAt(0)?.let { it1 ->
            it1.clearTabViewTipText()
            setTabTextBold(this, it1)
        }
        binding.tabGsCourseDetails.getTabAt(1)?.let { it1 ->
            it1.clearTabViewTipText()
        }
        binding.tabGsCourseDetails.getTabAt(2)?.let { it1 ->
            it1.clearTabViewTipText()
        }
        binding.tabGsCourseDetails.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@GSCourseActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.clearTabViewTipText()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In landscape, back leaves GSY full screen, or else the live or playback
                    // full screen. Otherwise the callback disables
                    // itself and re-dispatches, so the default back handling runs; it stays
                    // disabled afterwards.
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        // backFromWindowFull handles a GSY player in window full screen. When it
                        // returns false, the HtSdk layout is taken back to portrait by checking
                        // its screen toggle, whose listener treats checked as portrait.
                        if (!GSYVideoManager.backFromWindowFull(this@GSCourseActivity)) {
                            when (nowPlayingType) {
                                LIVE -> binding.viewGsLiveBroadcast.ckLiveScreenChange.isChecked = true
                                PLAYBACK -> binding.viewGsLivePlaybackHuantuo.fullscreen.isChecked = true
                            }
                        }
                    } else {
                        //正常播放，直接关闭页面
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }

    /**
     * Filled once in initView; the pager adapter hands out these same instances by position.
     */
    private val courseFragmentList: ArrayList<Fragment> = ArrayList()
    private val courseInfoFragment by lazy {
        GSCourseInfoFragment.newInstance()
    }
    internal val courseLiveFragment by lazy {
        GSCourseLiveFragment.newInstance()
    }
    private val courseVideoFragment by lazy {
        GSCourseVideoFragment.newInstance()
    }
    /**
     * Pager adapter over courseFragmentList, created on first use when initView assigns it.
     */
    private val mAdapter by lazy {
        ViewPagerPagerAdapter()
    }

    //viewPager的adapter
    inner class ViewPagerPagerAdapter : FragmentStateAdapter(this@GSCourseActivity) {
        override fun getItemCount(): Int {
            return courseFragmentList.size
        }

        /**
         * Returns the held instance from courseFragmentList, not a new fragment, so each tab
         * always maps to the same fragment object.
         */
        override fun createFragment(position: Int): Fragment {
            return courseFragmentList[position]
        }
    }

    /**
     * Requests details for the current courseId; course_type is always sent as the fixed value 5.
     */
    private fun getData() {
        viewModel.getGSCourseDetails(mapOf("course_id" to courseId, "course_type" to 5L))
    }

    //设置课程基本数据
    internal fun setCourseData(courseData: GSCourseDetailsData) {
        // Stores the details, shows the course cover in the default area, passes the teachers to
        // the intro tab, then feeds both catalogues and picks the tab to open.
        this.courseData = courseData
        GlideUtils.load(
            this,
            courseData.introduce_image,
            binding.ivDefault
        )
        binding.ivDefault.visibility = View.VISIBLE
        //相关老师数据
        courseInfoFragment.setGSTeacherList(courseData)

        // Only the no-default case writes the course title; with a default item the title keeps
        // its previous text until setViewInfoByType writes one. When defaultId is set but
        // relationType is neither 1 nor 2, no tab is selected and neither catalogue receives data
        // here.
        if (defaultId == 0L) {//没有默认关联Id
            binding.tabGsCourseDetails.getTabAt(0)?.select()//默认展示课程简介
            courseLiveFragment.setGSLiveData(courseData, courseId)
            courseVideoFragment.setGSVideoData(courseData.record_live, courseId)
            binding.tvGsCourseTitle.text = courseData.title
        } else if (relationType == 1L) {
            //默认关联直播，展示直播目录
            binding.tabGsCourseDetails.getTabAt(1)?.select()
            // The live catalogue receives defaultId as the item to preselect, while the recorded
            // catalogue receives none.
            courseLiveFragment.setGSLiveData(courseData, courseId, defaultId)
            courseVideoFragment.setGSVideoData(courseData.record_live, courseId)
        } else if (relationType == 2L) {
            //默认关联录播，展示录播目录
            binding.tabGsCourseDetails.getTabAt(2)?.select()
            courseLiveFragment.setGSLiveData(courseData, courseId)
            // Here only the recorded catalogue receives defaultId.
            courseVideoFragment.setGSVideoData(courseData.record_live, courseId, defaultId)
        }

        //加载默认直播和录播视频封面图
        GlideUtils.load(
            this,
            courseData.introduce_image,
            binding.viewGsLiveBroadcast.ivLiveDetailsCoverImg
        )
        // isPlaybackVideo decides which playback view gets the cover: the GSY player takes an
        // ImageView as its thumb, while viewGsLivePlaybackHuantuo has its own cover image. On a
        // first load initData has just set it to false.
        if (isPlaybackVideo) {
            val player = binding.viewGsLivePlaybackVideo
            //加载封面图
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            GlideUtils.load(
                this,
                courseData.introduce_image,
                imageView,
                width = player.resources.displayMetrics.widthPixels,
                height = DensityUtil.dp2px(this, 200)
            )
            player.thumbImageView = imageView
        } else {
            GlideUtils.load(
                this,
                courseData.introduce_image,
                binding.viewGsLivePlaybackHuantuo.ivLiveDetailsCoverImg
            )
        }
        // The recorded-video player always gets a fresh cover thumb, whichever item is active.
        val videoPlayer = binding.viewGsLivePlayerVideo
        //加载封面图
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.load(
            this,
            courseData.introduce_image,
            imageView,
            width = videoPlayer.resources.displayMetrics.widthPixels,
            height = DensityUtil.dp2px(this, 200)
        )
        videoPlayer.thumbImageView = imageView
    }

    /**
     * Last chosen live item. Choosing a recorded item leaves it set, and a course change clears
     * it.
     */
    internal var curtLiveItem: GSCourseLiveItemNode? = null
    /**
     * Last chosen recorded item. Choosing a live item leaves it set, and a course change clears
     * it.
     */
    internal var curVideoItem: GSCourseVideoItemNode? = null

    //每次先展示通用的基本数据，然后开始网络请求，直播 或 视频 继续更新、直播 和 视频 刷新显示
    private fun setViewInfoByType(item: BaseExpandNode) {
        // Submits the study log of the item being left before any state changes, because
        // recordStudyLog reads nowPlayingType, relationId and relationType.
        recordStudyLog(true)
        if (item is GSCourseLiveItemNode) {
            curtLiveItem = item
            //通用数据
            relationId = item.id
            relationType = 1L
            // Type 1 becomes LIVE and 3 becomes PLAYBACK. Any other type empties nowPlayingType,
            // which makes clearOtherView show the empty status.
            when (item.type) {
                1 -> {
                    nowPlayingType = LIVE
                    binding.viewGsLiveBroadcast.tvLiveTitle.text = item.title ?: ""
                }

                3 -> {
                    nowPlayingType = PLAYBACK
                    // A positive file_id marks a playback served as a video file through the GSY
                    // player instead of through HtSdk.
                    isPlaybackVideo = item.file_id > 0
                    binding.viewGsLivePlaybackHuantuo.tvLiveTitle.text = item.title ?: ""
                }

                else -> {
                    nowPlayingType = ""
                }
            }
            //当前课次详情
            binding.tvGsCourseTitle.text = item.title ?: ""
            // start_time and end_time are converted to Long before convertTimestampRange formats
            // them into the time line.
            binding.tvGsCourseLiveTime.text =
                "直播时间：" + GSCommonAction.convertTimestampRange(item.start_time.toLong(), item.end_time.toLong())
            binding.tvGsCourseLiveTeacher.text = item.teacher?.nickname

            GlideUtils.load(this, item.teacher?.avatar, binding.ivGsCourserLiveTeacherHeadImg)
            //直播还是回放数据
            binding.tvGsCourseLiveTime.visibility = View.VISIBLE
            binding.tvGsCourseLiveTeacher.visibility = View.VISIBLE
            binding.ivGsCourserLiveTeacherHeadImg.visibility = View.VISIBLE
            //作业入口
            binding.rtvGsCourseTask.visibility = View.GONE
        } else if (item is GSCourseVideoItemNode) {
            curVideoItem = item
            //通用数据
            relationId = item.id
            relationType = 2L
            nowPlayingType = VIDEO
            //当前课次详情
            binding.tvGsCourseTitle.text = item.title ?: ""
            // A practice_id of 0 means no task, so the task button hides. A nonzero id shows it,
            // and onClick later sends that id when requesting answer sheets.
            if (item.practice_id != 0) {
                //如果有作业，更新作业入口
                binding.rtvGsCourseTask.visibility = View.VISIBLE
            } else {
                binding.rtvGsCourseTask.visibility = View.GONE
            }
            //直播还是回放数据
            binding.tvGsCourseLiveTime.visibility = View.GONE
            binding.tvGsCourseLiveTeacher.visibility = View.GONE
            binding.ivGsCourserLiveTeacherHeadImg.visibility = View.GONE
        }
        //刷新直播、录播、视频功能
        clearOtherView()
        // clearOtherView must run first. It releases whatever was playing and shows the containers
        // for the new nowPlayingType, and only then does initLiveOrVideoData start a player.
        initLiveOrVideoData()
    }

    /**
     * Releases HtSdk, the playback manager and all GSY players, clears the chat and question lists
     * and hides the course cover, then sets container visibility for nowPlayingType. LIVE and
     * VIDEO only hide the other containers; their own view becomes visible later in initLiveView
     * or initVideoPlayer. For PLAYBACK, isPlaybackVideo picks the GSY video view or
     * viewGsLivePlaybackHuantuo inside the playback container.
     */
    private fun clearOtherView() {
        //清空直播和回看
        mHtSdk.release()
        PlaybackManager.getInstance().release()
        //清空视频
        GSYVideoManager.releaseAllVideos()
        chatList.clear()
        itemList.clear()
        binding.ivDefault.visibility = View.GONE//封面图
        // setList receives the now empty itemList, so the question dialog empties too.
        liveQuestionsAdapter.setList(itemList)
        //判断当前播放类型
        when (nowPlayingType) {
            LIVE -> {
                binding.viewGsLivePlaybackBroadcast.visibility = View.GONE
                binding.viewGsLivePlayerVideo.visibility = View.GONE
            }

            PLAYBACK -> {
                binding.viewGsLiveBroadcast.root.visibility = View.GONE
                binding.viewGsLivePlayerVideo.visibility = View.GONE
                binding.viewGsLivePlaybackBroadcast.visibility = View.VISIBLE
                if (isPlaybackVideo) {
                    binding.viewGsLivePlaybackHuantuo.root.visibility = View.GONE
                    binding.viewGsLivePlaybackVideo.visibility = View.VISIBLE
                } else {
                    binding.viewGsLivePlaybackHuantuo.root.visibility = View.VISIBLE
                    binding.viewGsLivePlaybackVideo.visibility = View.GONE
                }
            }

            VIDEO -> {
                binding.viewGsLiveBroadcast.root.visibility = View.GONE
                binding.viewGsLivePlaybackBroadcast.visibility = View.GONE
            }

            else -> {
                setEmptyStatus()
            }
        }
    }

    /**
     * Chooses how to start the selected item. VIDEO uses cached videoData if there is any and
     * otherwise requests the file. Every other type goes down the live chain: a non-empty token
     * with status 1 opens the live room, and with status 3 opens HtSdk playback; status 3 with a
     * positive file_id and no token plays a video file; anything else requests a token. For
     * example, status 3 with an empty token and file_id 42 takes the video-file branch, while
     * status 1 with no token requests one.
     */
    private fun initLiveOrVideoData() {
        if (nowPlayingType == VIDEO) {
            if (curVideoItem?.videoData != null) {
                //拼装数据
                initVideoPlayer()
            } else {
                //获取视频主文件
                viewModel.getVideoById(mapOf("file_id" to curVideoItem?.file_id?.toLong()))
            }
        } else {
            if (curtLiveItem?.token != null && curtLiveItem?.token != "" && curtLiveItem?.status == 1) {
                //初始化直播
                initLiveView(true)
                //初始化直播
                initLive()
            } else if (curtLiveItem?.token != null && curtLiveItem?.token != "" && curtLiveItem?.status == 3) {
                //初始化回放
                initLiveView(false)
                //初始化回放
                initLivePlayback()
            } else if (curtLiveItem?.status == 3 && curtLiveItem!!.file_id > 0) {
                //回放为视频文件
                if (curtLiveItem?.videoData != null) {
                    //拼装视频播放数据
                    initHuantuoVideoPlayer()
                } else {
                    //获取视频主文件
                    viewModel.getVideoById(mapOf("file_id" to curtLiveItem?.file_id))
                }
            } else {
                //请求直播token
                viewModel.getGSCourseLiveToken(
                    mapOf("id" to curtLiveItem?.id, "live_id" to curtLiveItem?.live_id, "conf_type" to 2L)
                )
            }
        }
    }

    //没有数据的显示
    internal fun setEmptyStatus() {
        // Hides all four player containers and shows the course cover; clearOtherView calls it
        // when no playing type is set.
        binding.viewGsLiveBroadcast.root.visibility = View.GONE
        binding.viewGsLivePlaybackBroadcast.visibility = View.GONE
        binding.viewGsLivePlaybackVideo.visibility = View.GONE
        binding.viewGsLivePlayerVideo.visibility = View.GONE
        binding.ivDefault.visibility = View.VISIBLE
    }

    //点击按钮、监听器
    override fun onClick(view: View) {
        // A tap that isInvalidClick reports on stops here, before any branch runs.
        if (view.isInvalidClick()) return
        if (view == binding.toolbar.toolbarSubtitleImage) {
            //切换课程界面
            changeCourseLauncher.launch(
                Intent(this@GSCourseActivity, GSCourseChangeActivity::class.java)
            )
        } else if (view == binding.viewGsLiveBroadcast.viewContentBg || view == binding.viewGsLivePlaybackHuantuo.viewContentBg) {
            //拦截内容背景的点击，不做处理
        } else if (view == binding.viewGsLiveBroadcast.ivLiveExit || view == binding.viewGsLivePlaybackHuantuo.ivLiveExit) {
            //退出全屏：播放器设置为竖屏
            if (view == binding.viewGsLiveBroadcast.ivLiveExit) {
                // The exit buttons return to portrait by checking the screen toggle; its listener
                // treats checked as portrait and calls gotoNormalScreen.
                binding.viewGsLiveBroadcast.ckLiveScreenChange.isChecked = true
            } else {
                binding.viewGsLivePlaybackHuantuo.fullscreen.isChecked = true
            }
        } else if (view == binding.viewGsLiveBroadcast.viewLivePptBg || view == binding.viewGsLivePlaybackHuantuo.viewLivePptBg) {
            //是否显示屏幕中心的按钮
            showStartBg(view == binding.viewGsLiveBroadcast.viewLivePptBg)
        } else if (view == binding.viewGsLiveBroadcast.ivLiveNotice) {
            //显示公告
            if (noticeDialog == null) {
                // The notice dialog is built on first use, and initNoticeDialog fills it with any
                // notice that arrived while the screen was portrait.
                initNoticeDialog()
            }
            noticeDialog?.show()
        } else if (view == binding.viewGsLiveBroadcast.ivLiveQuestionAnswer || view == binding.viewGsLivePlaybackHuantuo.ivLivePlayBackQuestion) {
            //显示问答
            if (questionAndAnswerDialog == null) {
                // The dialog and its content are built only once, from whichever button opens it
                // first, so the send-question listeners exist only if the live button opened it
                // first. Each later opening just resets the list view, the ask button and the
                // title.
                questionAndAnswerDialog = CommonSideDialog(this)
                questionAndAnswerDialog?.setContent(
                    initQuestionViewBinding(view == binding.viewGsLiveBroadcast.ivLiveQuestionAnswer).root
                )
            }
            questionViewBinding.llLiveQuestion.visibility = View.VISIBLE
            if (view == binding.viewGsLiveBroadcast.ivLiveQuestionAnswer) {
                questionViewBinding.rtvNeedQuestions.visibility = View.VISIBLE
            } else {
                questionViewBinding.rtvNeedQuestions.visibility = View.GONE
            }
            questionViewBinding.rlLiveQuestionsSubmit.visibility = View.GONE
            questionViewBinding.tvLiveQuestionTitle.text = "问答"
            if (view == binding.viewGsLiveBroadcast.ivLiveQuestionAnswer) {
                // Opening from the live room clears the new-question badge that the question
                // listener sets in landscape.
                hideNewQuestionTips()
            }
            questionAndAnswerDialog?.show()
        } else if (view == binding.viewGsLiveBroadcast.rtvShotNote || view == binding.viewGsLivePlaybackHuantuo.rtvShotNote) {
            //截图生成笔记
            shotViewToNote(view == binding.viewGsLiveBroadcast.rtvShotNote)
        } else if (view == binding.viewGsLiveBroadcast.tvLine || view == binding.viewGsLivePlaybackHuantuo.tvLine) {
            //显示线路
            getHtNetList()
        } else if (view == binding.viewGsLivePlaybackHuantuo.start) {
            // The play button toggles ckLivePlayChange, whose listener resumes or pauses HtSdk
            // playback and swaps the icon.
            binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked =
                !binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked
        } else if (view == binding.tvGsCourseMaterial) {
            //我的资料
            if (nowPlayingType == "") {
                toast(this, "请先选择直播或录播课程")
                return
            }
            // relationId and relationType are set only when an item is chosen, so 0 here means no
            // item has been picked yet.
            if (relationId == 0L || relationType == 0L) {
                toast(this, "请先选择课次")
                return
            }
            // Type is 2 for recorded video and 1 otherwise. The section id is chapter_id for video
            // and course_unit_id for live, and each id falls back to 0 when its item is null.
            GSCommonAction.toGSMaterialList(
                this,
                courseId,//课程id
                if (nowPlayingType == VIDEO) 2L else 1L,//直播或录播关联类型  1-直播，2-录播
                if (nowPlayingType == VIDEO) curVideoItem?.chapter_id ?: 0L else curtLiveItem?.course_unit_id
                ?: 0L,//课次节id
                if (nowPlayingType == VIDEO) curVideoItem?.id ?: 0L else curtLiveItem?.id ?: 0L //直播或录播关联Id
            )
        } else if (view == binding.tvGsCourseComment) {
            //课程评价
            if (nowPlayingType != VIDEO && nowStatus == 0) {
                // Outside recorded video, a nowStatus of 0 blocks rating before the item check
                // runs.
                toast(this, "直播未开播无法评论")
                return
            }
            if (relationId == 0L || relationType == 0L) {
                toast(this, "请先选择课次")
                return
            }
            // Unlike the material and note buttons, rating sends the stored relationId and
            // relationType directly.
            GSCommonAction.toGSTeacherScore(
                this,
                courseId,//课程id
                relationId,//直播或录播关联Id
                relationType//直播或录播关联类型  1-直播，2-录播
            )
        } else if (view == binding.tvGsCourseNote) {
            //我的笔记
            if (nowPlayingType == "") {
                toast(this, "请先选择直播或录播课程")
                return
            }
            if (relationId == 0L || relationType == 0L) {
                toast(this, "请先选择课次")
                return
            }
            GSCommonAction.toGSNoteList(
                this,
                courseId,//课程id
                if (nowPlayingType == VIDEO) 2L else 1L,//直播或录播关联类型  1-直播，2-录播
                if (nowPlayingType == VIDEO) curVideoItem?.chapter_id ?: 0L else curtLiveItem?.course_unit_id
                ?: 0L,//课次节id
                if (nowPlayingType == VIDEO) curVideoItem?.id ?: 0L else curtLiveItem?.id ?: 0L //直播或录播关联Id
            )
        } else if (view == binding.rtvGsCourseTask) {
            //我的任务
            if (nowPlayingType != VIDEO) return
            // Only a recorded item can request answer sheets; the response comes back through
            // gsCourseTaskAnswerSheetsLiveData to its observer.
            viewModel.getCourseTaskAnswerSheets(
                mapOf("course_id" to courseId, "practice_id" to curVideoItem?.practice_id)
            )
        }
    }

    /**
     * Switches to landscape and moves the player view out of its parent into the window's decor
     * view at full size, since -1 is the MATCH_PARENT constant. The parent is pushed onto vgList
     * and the child index kept in viewLastIndex, so gotoNormalScreen can put the view back.
     * Nothing happens when landscape is already requested, which keeps a second call from pushing
     * the parent twice.
     */
    private fun gotoFullscreen(view: View) {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            (view.parent as ViewGroup).let {
                viewLastIndex = it.indexOfChild(view)
                vgList.add(it)
                it.removeView(view)
                window.decorView.let { vg ->
                    (vg as ViewGroup).addView(view, FrameLayout.LayoutParams(-1, -1))
                    // Hiding the system bars waits 500 ms on the view-model scope after the
                    // orientation request.
                    viewModel.viewModelScope.launch {
                        delay(500)
                        StatusBarUtils.hideSystemUI(this@GSCourseActivity)
                    }
                }
            }
        }
    }

    /**
     * Stack of parents taken out by gotoFullscreen; gotoNormalScreen reads the last one and pops
     * it.
     */
    private var vgList: java.util.LinkedList<ViewGroup> = java.util.LinkedList()
    private var viewLastIndex = 1//竖屏时，原来在 vgList 中 view 的 index
    /**
     * Undoes gotoFullscreen: removes the view from the decor view, sets its height back to 200dp,
     * reinserts it into the last pushed parent at viewLastIndex, pops that parent and shows the
     * system bars. It expects gotoFullscreen to have pushed a parent, and it does nothing when
     * portrait is already requested.
     */
    private fun gotoNormalScreen(view: View) {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val decorView = window.decorView
            (decorView as ViewGroup).let {
                it.removeView(view)
                view.layoutParams =
                    view.layoutParams.apply { height = DensityUtil.dp2px(this@GSCourseActivity, 200) }
                vgList.last?.addView(view, viewLastIndex)
                vgList.pop()
                StatusBarUtils.showSystemUI(this@GSCourseActivity)
            }
        }
    }

    /**
     * Assigned each time a GSY player is set up; onDestroy checks isInitialized before releasing
     * it, since a session may never create one.
     */
    internal lateinit var orientationUtils: OrientationUtils
    /**
     * Shows the recorded player, attaches orientation handling, configures it through
     * CommonAction.initVideoPlayer and loads every resolution of curVideoItem as a VideoResize.
     * The download callback builds a study log of type 3 from the current session fields and
     * downloads the second video entry when there is more than one, else the first: with three
     * entries it downloads index 1.
     */
    internal fun initVideoPlayer() {
        binding.viewGsLivePlayerVideo.visibility = View.VISIBLE
        //外部辅助的旋转，帮助全屏
        orientationUtils =
            OrientationUtils(this, binding.viewGsLivePlayerVideo)
        //配置video数据
        CommonAction.initVideoPlayer(
            this,
            binding.viewGsLivePlayerVideo,
            orientationUtils,
            curVideoItem?.id.toString(),
            downloadClick = {
                val activity = this@GSCourseActivity
                val studyLog = GSStudyLogItem(
                    activity.soleId,//记录客户端生成的id
                    activity.relationId,//直播或录播关联Id
                    3,//学习类型
                    activity.startDate,
                    (System.currentTimeMillis() / 1000).toLong(),
                    DateEntity.today().year,
                    DateEntity.today().month,
                    DateEntity.today().day,
                    activity.studyTime,
                    activity.relationType.toInt(),//直播或录播关联类型  1-直播，2-录播
                    course_id = activity.courseId,
                    title = "课程录播-${activity.courseData?.title}"
                )
                //下载
                val resize: GSVideoResize =
                    if (curVideoItem?.videoData?.video?.size!! > 1) curVideoItem?.videoData?.video?.get(
                        1
                    )!!
                    else curVideoItem?.videoData?.video?.get(0)!!
                DownloadFileUtils.downloadM3U8Video(
                    resize.url,
                    curVideoItem?.videoData?.file_id.toString(),
                    activity.courseData?.title + "-" + curVideoItem?.title,
                    4,
                    activity.courseData?.introduce_image.toString(),
                    studyLogItem = studyLog
                )
            })
        // The note button of the full-screen player captures the frame for a new note.
        binding.viewGsLivePlayerVideo.setNoteVideoPlayerClick(HuantuoNoteClickListener(this, binding.viewGsLivePlayerVideo))
        // currentPlayer is cast to BaseVideoPlayer so the first-start view can be shown before
        // play and the resolution list passed to setUp.
        val player = binding.viewGsLivePlayerVideo.currentPlayer as BaseVideoPlayer
        player.firstStartView?.visibility = View.VISIBLE
        curVideoItem?.videoData?.video?.let { video ->
            player.setUp(
                video.map { VideoResize(it.rate, it.type, it.url) },
                false,
                curVideoItem?.title,
            )
        }
    }

    //开启直播 初始化旧的布局 管理好直播布局跳转和显示
    @SuppressLint("ClickableViewAccessibility")
    internal fun initLiveView(isLive: Boolean) {
        //启动获取网速的协程
        getNetSpeed(isLive)
        //开启直播 初始化旧的布局 管理好直播布局跳转和显示
        if (isLive) {
            // Binds the live layout after the speed job has started: its buttons route to onClick,
            // the background-play switch is read from mmkv, and the layout starts in portrait
            // through setScreenOrientationUnspecified.
            binding.viewGsLiveBroadcast.let {
                it.root.visibility = View.VISIBLE
                it.ivLiveExit.setOnClickListener(this)
                it.ivLiveNotice.setOnClickListener(this)
                it.ivLiveQuestionAnswer.setOnClickListener(this)
                it.rtvShotNote.setOnClickListener(this)
                it.tvLine.setOnClickListener(this)
                it.viewLivePptBg.setOnClickListener(this)
                it.viewContentBg.setOnClickListener(this)

                it.switchLiveBackgroundPlay.isChecked =
                    mmkv.decodeBool("is_background_play", false)
                //切换直播全屏
                setScreenOrientationUnspecified(true)
                // Checked means portrait and unchecked means landscape. Each toggle disables the
                // box for 1000 ms, so a quick second tap cannot start another rotation.
                // ckLiveScreenChangeBg is kept equal; a CompoundButton calls its listener only on
                // a real change, so mirroring the state does not loop.
                it.ckLiveScreenChange.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    if (isChecked)
                        setScreenOrientationUnspecified(true)
                    else
                        setScreenOrientationLandscape(true)
                    it.ckLiveScreenChangeBg.isChecked = isChecked
                    viewModel.viewModelScope.launch {
                        delay(1000)
                        buttonView.isEnabled = true
                    }
                }
                // The overlay toggle only forwards its state to ckLiveScreenChange, which performs
                // the rotation.
                it.ckLiveScreenChangeBg.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    it.ckLiveScreenChange.isChecked = isChecked
                    viewModel.viewModelScope.launch {
                        delay(1000)
                        buttonView.isEnabled = true
                    }
                }
                //是否后台播放
                it.switchLiveBackgroundPlay.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    // mmkv.encode returns whether the write succeeded. The toast and the 1500 ms
                    // re-enable run only on success, so after a failed write the switch stays
                    // disabled.
                    if (mmkv.encode("is_background_play", isChecked)) {
                        if (isChecked)
                            toast(this, "后台音频已开启")
                        else
                            toast(this, "后台音频已关闭")
                        viewModel.viewModelScope.launch {
                            delay(1500)
                            buttonView.isEnabled = true
                        }
                    }
                }
                //ppt全屏
                it.ckLivePptFullScreen.isChecked = false
                // PPT full screen hides the chat column, the question, notice and line buttons,
                // the top bar and the screen toggle, and shows them again when unchecked, with a
                // 500 ms debounce.
                it.ckLivePptFullScreen.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    if (isChecked) {
                        it.llLiveAndChatView.visibility = View.GONE
                        it.ivLiveQuestionAnswer.visibility = View.GONE
                        it.ivLiveNotice.visibility = View.GONE
                        it.llLiveTopView.visibility = View.GONE
                        it.ckLiveScreenChange.visibility = View.GONE
                        it.tvLine.visibility = View.GONE
                    } else {
                        it.llLiveAndChatView.visibility = View.VISIBLE
                        it.ivLiveQuestionAnswer.visibility = View.VISIBLE
                        it.ivLiveNotice.visibility = View.VISIBLE
                        it.llLiveTopView.visibility = View.VISIBLE
                        it.ckLiveScreenChange.visibility = View.VISIBLE
                        it.tvLine.visibility = View.VISIBLE
                    }
                    viewModel.viewModelScope.launch {
                        delay(500)
                        buttonView.isEnabled = true
                    }
                }
                //是否直播
                it.ckLivePlayChange.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Checked resumes HtSdk and hides the cover; unchecked pauses it and shows
                        // the cover. isPressed is true only during a touch, so isUserPause records
                        // a pause by the user, while a programmatic uncheck, such as from the
                        // screenshot dialog, leaves it false and lets onResume restart play.
                        it.ivLiveDetailsCoverImg.visibility = View.GONE
                        mHtSdk.onResume()
                    } else {
                        it.ivLiveDetailsCoverImg.visibility = View.VISIBLE
                        mHtSdk.onPause()
                        isUserPause = buttonView.isPressed
                    }
                    showStartBg(true)
                }
            }
        } else {
            // The playback layout gets the same wiring plus the play button and a speed control;
            // its screen toggle is fullscreen instead of ckLiveScreenChange.
            binding.viewGsLivePlaybackHuantuo.let {
                it.root.visibility = View.VISIBLE
                it.ivLiveExit.setOnClickListener(this)
                it.ivLivePlayBackQuestion.setOnClickListener(this)
                it.rtvShotNote.setOnClickListener(this)
                it.tvLine.setOnClickListener(this)
                it.viewLivePptBg.setOnClickListener(this)
                it.viewContentBg.setOnClickListener(this)
                it.start.setOnClickListener(this)
                it.switchLiveBackgroundPlay.isChecked =
                    mmkv.decodeBool("is_background_play", false)
                //切换直播全屏
                setScreenOrientationUnspecified(false)
                // Same mapping as the live toggle: checked is portrait. The isChecked write sets
                // the value the box already has, so the listener is not called again.
                it.fullscreen.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    if (isChecked) {
                        setScreenOrientationUnspecified(false)
                    } else {
                        setScreenOrientationLandscape(false)
                    }
                    it.fullscreen.isChecked = isChecked
                    viewModel.viewModelScope.launch {
                        delay(1000)
                        buttonView.isEnabled = true
                    }
                }
                //是否后台播放
                it.switchLiveBackgroundPlay.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    if (mmkv.encode("is_background_play", isChecked)) {
                        if (isChecked)
                            toast(this, "后台音频已开启")
                        else
                            toast(this, "后台音频已关闭")
                        viewModel.viewModelScope.launch {
                            delay(1500)
                            buttonView.isEnabled = true
                        }
                    }
                }
                //ppt全屏
                it.ckLivePptFullScreen.isChecked = false
                it.ckLivePptFullScreen.setOnCheckedChangeListener { buttonView, isChecked ->
                    buttonView.isEnabled = false
                    // In playback, PPT full screen hides the chat column, the top bar and the
                    // start overlay.
                    if (isChecked) {
                        it.llLiveAndChatView.visibility = View.GONE
                        it.llLiveTopView.visibility = View.GONE
                        it.flLiveStartPlayBg.visibility = View.GONE
                    } else {
                        it.llLiveAndChatView.visibility = View.VISIBLE
                        it.llLiveTopView.visibility = View.VISIBLE
                        it.flLiveStartPlayBg.visibility = View.VISIBLE
                    }
                    viewModel.viewModelScope.launch {
                        delay(500)
                        buttonView.isEnabled = true
                    }
                }

                //是否播放
                it.ckLivePlayChange.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // The icon follows the state while HtSdk playback resumes or pauses;
                        // isUserPause is set the same way as in the live listener.
                        it.start.setImageResource(R.mipmap.live_play_back_start)
                        mHtSdk.playbackResume()
                    } else {
                        it.start.setImageResource(R.mipmap.live_play_back_pause)
                        mHtSdk.playbackPause()
                        isUserPause = buttonView.isPressed
                    }
                    showStartBg(false)
                }
                //视频速度
                it.speed.setOnClickListener { view ->
                    if (videoSpeedPopup == null) {
                        // The popup is built on the first tap. Later taps reuse it and only pass
                        // the current label as the default item.
                        videoSpeedPopup = VideoSpeedPopup(this)
                        videoSpeedPopup?.speedChangeListener = object : VideoSpeedPopup.SpeedChangeListener {
                            // The label is written as "<speed>X" (e.g. "1.5X"), the form the
                            // popup reads back as its default item to mark the speed in use.
                            override fun speedChange(speed: Float) {
                                mHtSdk.playbackSetRate(speed.toDouble())
                                (view as TextView).text = "${speed}X"
                            }
                        }
                    }
                    videoSpeedPopup?.setDefaultItem((view as TextView).text.toString())
                    videoSpeedPopup?.showAtLocation(
                        Utils.scanForActivity(this)!!.window.decorView,
                        Gravity.END, 0, 0
                    )
                }
            }
        }
    }

    /**
     * Starts the live room. An empty token stops with a toast; otherwise HtSdk is initialized on
     * the live PPT and video views in LIVE_NORMAL mode and resumed once, the chat and user tabs
     * are built, and all room listeners are installed. A null token is not equal to the empty
     * string and passes the check.
     */
    internal fun initLive() {
        if (curtLiveItem?.token == "") {
            toast(this, "直播不存在")
            return
        }
        showLoading()
        mHtSdk.init(this,
            binding.viewGsLiveBroadcast.pptView,
            binding.viewGsLiveBroadcast.videoView,
            curtLiveItem?.token,
            TFMode.LIVE_NORMAL
        )

        mHtSdk.onResume()//初始化调一次onResume
        lazyInitFragments(true)
        observeLiveData()
        //设置监听
        mHtSdk.setLiveListener(object : LiveInListener {
            override fun onLiveInSuccess(roomInfo: RoomInfo?) {
                // roomInfo is read later by onlineUsers for its robot list and by the chat mute
                // handlers to compare the user's xid.
                this@GSCourseActivity.roomInfo = roomInfo
                dismissLoading()
            }

            override fun onLiveInFailure(reason: String) {
                dismissLoading()
                // A failed entry shows the reload dialog with no callback; a second failure goes
                // down showReloadDialog's other branch.
                showReloadDialog()
            }

            override fun onForbidInFailure(reason: String?, forbidSeconds: Int) {
                dismissLoading()
            }

            override fun onRoomEnd(reason: String?) {
                dismissLoading()
            }

            override fun onRoomBan() {
            }

            override fun offline() {
                dismissLoading()
            }

            override fun isReconnect(b: Boolean) {
            }
        })
    }

    /**
     * Keeps the screen on, hides the system bars again in landscape and resumes the current player
     * unless the user paused it. For HtSdk it also needs the SDK initialized and isFirstLoad
     * cleared, so the first buffering pause is not undone before loading finishes.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//保持屏幕常亮

        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            StatusBarUtils.hideSystemUI(this)
        }
        //继续播放声音
        when (nowPlayingType) {
            LIVE -> {
                if (mHtSdk.isInited && !isFirstLoad && !isUserPause) {
                    binding.viewGsLiveBroadcast.ckLivePlayChange.isChecked = true
                }
            }

            PLAYBACK -> {
                if (isPlaybackVideo) {
                    if (!isUserPause) {
                        binding.viewGsLivePlaybackVideo.currentPlayer.onVideoResume()
                    }
                } else {
                    if (mHtSdk.isInited && !isFirstLoad && !isUserPause) {
                        binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = true
                    }
                }
            }

            VIDEO -> {
                if (!isUserPause) {
                    binding.viewGsLivePlayerVideo.currentPlayer.onVideoResume()
                }
            }
        }
    }

    /**
     * Records in isUserPause whether playback was already stopped, so onResume does not restart
     * what was paused, then pauses unless is_background_play is set. The work runs in a view-model
     * coroutine.
     */
    override fun onPause() {
        super.onPause()
        viewModel.viewModelScope.launch {
            //暂停播放声音
            when (nowPlayingType) {
                LIVE -> {
                    // isLiving false means the stream was not running, so onResume will not start
                    // it.
                    isUserPause = !mHtSdk.isLiving
                    if (!mmkv.decodeBool("is_background_play", false)) mHtSdk.onPause()
                }

                PLAYBACK -> {
                    if (isPlaybackVideo) {
                        isUserPause = !binding.viewGsLivePlaybackVideo.currentPlayer.isInPlayingState
                        if (!mmkv.decodeBool("is_background_play", false)) binding.viewGsLivePlaybackVideo.currentPlayer.onVideoPause()
                    } else {
                        isUserPause = !mHtSdk.isVideoPlaying
                        if (!mmkv.decodeBool("is_background_play", false)) mHtSdk.onPause()
                    }
                }

                VIDEO -> {
                    isUserPause = !binding.viewGsLivePlayerVideo.currentPlayer.isInPlayingState
                    if (!mmkv.decodeBool("is_background_play", false)) binding.viewGsLivePlayerVideo.currentPlayer.onVideoPause()
                }
            }
        }
    }

    /**
     * Drops keep-screen-on and releases HtSdk, the playback manager, every GSY player and, when
     * one was created, the orientation listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//清除屏幕常亮
        mHtSdk.release()
        PlaybackManager.getInstance().release()
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

    //学习记录：客户端生成的id、开始时间、学习时长
    private var soleId = MD5Encryption.encrypt(
        "${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}"
    )
    /**
     * soleId is an MD5 of the current second and the user id, and startDate is the session start
     * in seconds. Both are replaced after a submitted log, so each submitted record gets its own
     * id and start.
     */
    private var startDate = (System.currentTimeMillis() / 1000L)
    /**
     * Seconds counted by the job in observeLiveData; reset to 0 after a submit.
     */
    internal var studyTime: Int = 0
    /**
     * Builds a log for the current nowPlayingType and either submits it or caches it in mmkv. The
     * type field is 0 for live, 2 or 0 for playback depending on isPlaybackVideo, and 3 for
     * recorded video; with no playing type nothing is built or sent. On submit, the callback
     * passed to recordGSStudyLog starts a new session by regenerating soleId and startDate and
     * zeroing studyTime. Caching leaves them as they are, so a cached log and a later submit share
     * one id.
     */
    internal fun recordStudyLog(isSubmit: Boolean) {
        val gsStudyLogItem = when (nowPlayingType) {
            LIVE -> {
                GSStudyLogItem(
                    soleId,//记录客户端生成的id
                    relation_id = relationId,
                    type = 0,
                    start_time = startDate,
                    end_time = (System.currentTimeMillis() / 1000).toLong(),
                    year = DateEntity.today().year,
                    month = DateEntity.today().month,
                    day = DateEntity.today().day,
                    study_time = studyTime,
                    relation_type = relationType.toInt(),
                    course_id = courseId,
                    title = "课程直播-${courseData?.title}"
                )

            }

            PLAYBACK -> {
                GSStudyLogItem(
                    soleId,//记录客户端生成的id
                    relation_id = relationId,
                    type = if (isPlaybackVideo) 2 else 0,
                    start_time = startDate,
                    end_time = (System.currentTimeMillis() / 1000).toLong(),
                    year = DateEntity.today().year,
                    month = DateEntity.today().month,
                    day = DateEntity.today().day,
                    study_time = studyTime,
                    relation_type = relationType.toInt(),
                    course_id = courseId,
                    title = "课程直播回放-${courseData?.title}"
                )

            }

            VIDEO -> {
                GSStudyLogItem(
                    soleId,//记录客户端生成的id
                    relation_id = relationId,
                    type = 3,
                    start_time = startDate,
                    end_time = (System.currentTimeMillis() / 1000).toLong(),
                    year = DateEntity.today().year,
                    month = DateEntity.today().month,
                    day = DateEntity.today().day,
                    study_time = studyTime,
                    relation_type = relationType.toInt(),
                    course_id = courseId,
                    title = "课程录播-${courseData?.title}"
                )
            }

            else -> {
                return
            }
        }
        if (isSubmit) GSCommonAction.recordGSStudyLog(
            this,
            gsStudyLogItem
        ) {
            soleId = MD5Encryption.encrypt(
                "${System.currentTimeMillis() / 1000}${CommonAction.getUserInfo()?.id}"
            )
            startDate = (System.currentTimeMillis() / 1000L)
            studyTime = 0
        }
        else mmkv.encode("gs_study_log_cache", gsStudyLogItem)
    }

    /**
     * Cancels any previous speed job and starts one in lifecycleScope that, each second, shows the
     * bytes the whole device received since the last tick divided by 1024. For example, 512000 new
     * bytes show as 500KB/s. The job ends with the lifecycle or at the next call.
     */
    private fun getNetSpeed(isLive: Boolean) {
        netSpeedJob?.cancel()
        if (isLive) {
            val viewGsLiveBroadcast = binding.viewGsLiveBroadcast

            netSpeedJob = lifecycleScope.launch {
                var lastRxBytes = TrafficStats.getTotalRxBytes()
                while (isActive) {
                    // 每秒刷新一次网速
                    delay(1000)
                    val rxBytes = TrafficStats.getTotalRxBytes()
                    viewGsLiveBroadcast.tvLiveDownloadSpeed.text = "${(rxBytes - lastRxBytes) / 1024}KB/s"
                    lastRxBytes = rxBytes
                }
            }
        } else {
            val viewGsLivePlaybackHuantuo = binding.viewGsLivePlaybackHuantuo
            netSpeedJob = lifecycleScope.launch {
                var lastRxBytes = TrafficStats.getTotalRxBytes()
                while (isActive) {
                    // 每秒刷新一次网速
                    delay(1000)
                    val rxBytes = TrafficStats.getTotalRxBytes()
                    viewGsLivePlaybackHuantuo.tvLiveDownloadSpeed.text = "${(rxBytes - lastRxBytes) / 1024}KB/s"
                    lastRxBytes = rxBytes
                }
            }
        }

    }

    /**
     * Pages of the live chat pager, rebuilt on each live start.
     */
    internal val liveFragmentList: MutableList<BaseFragment<*, *>> = mutableListOf()
    /**
     * Live builds two tabs, chat and users, after resetting the chat fragment onto the current
     * HtSdk; playback builds only a chat tab with its input hidden. Each list is cleared first, so
     * a second start does not add duplicates, and swiping between tabs is turned off.
     */
    private fun lazyInitFragments(isLive: Boolean) {
        if (isLive) {
            liveFragmentList.clear()
            liveChatFragment.reset(mHtSdk)
            liveFragmentList.add(liveChatFragment)
            liveFragmentList.add(liveUsersFragment)
            binding.viewGsLiveBroadcast.vpTabLiveChat.adapter = liveChatAndUserAdapter
            TabLayoutMediator(
                binding.viewGsLiveBroadcast.tabLayoutLive,
                binding.viewGsLiveBroadcast.vpTabLiveChat
            ) { tab, position ->
                if (position == 0) tab.text = "聊天"
                else tab.text = "用户"
            }.attach()
            binding.viewGsLiveBroadcast.tabLayoutLive.getTabAt(0)?.clearTabViewTipText()
            binding.viewGsLiveBroadcast.tabLayoutLive.getTabAt(1)?.clearTabViewTipText()
            binding.viewGsLiveBroadcast.vpTabLiveChat.isUserInputEnabled = false
        } else {
            livePlaybackFragmentList.clear()
            livePlaybackFragmentList.add(livePlaybackChatFragment)
            livePlaybackChatFragment.hideSendMsgView()//隐藏输入布局
            binding.viewGsLivePlaybackHuantuo.vpTabLiveChat.adapter =
                livePlaybackChatAndUserAdapter
            TabLayoutMediator(
                binding.viewGsLivePlaybackHuantuo.tabLayoutLive,
                binding.viewGsLivePlaybackHuantuo.vpTabLiveChat
            ) { tab, position ->
                if (position == 0) tab.text = "聊天"
            }.attach()
            binding.viewGsLivePlaybackHuantuo.tabLayoutLive.getTabAt(0)?.clearTabViewTipText()
            binding.viewGsLivePlaybackHuantuo.vpTabLiveChat.isUserInputEnabled = false
        }

    }

    /**
     * Serves the stored fragments from liveFragmentList by position; the count follows that list.
     */
    inner class LiveChatAndUserPagerAdapter : FragmentStateAdapter(this@GSCourseActivity) {

        override fun getItemCount(): Int {
            return liveFragmentList.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            return liveFragmentList[position]
        }
    }

    private var netSpeedJob: Job? = null
    internal val liveChatAndUserAdapter by lazy {
        LiveChatAndUserPagerAdapter()
    }

    /**
     * Created with the activity and reset onto HtSdk at each live start instead of being replaced.
     */
    internal var liveChatFragment = LiveChatFragment.newInstance()
    private val liveUsersFragment by lazy { LiveUsersFragment.newInstance() }

    internal var roomInfo: RoomInfo? = null
    /**
     * True when the last pause came from the user, or when playback was already stopped at
     * onPause; onResume skips restarting while it is set.
     */
    internal var isUserPause: Boolean = false
    internal var isInBackground: Boolean = false//是否在后台
    /**
     * Counter job started by observeLiveData; cancelled and replaced on each live start.
     */
    internal var recordTimeJob: Job? = null
    /**
     * Starts HtSdk playback. The SDK is initialized in PLAYBACK_NORMAL mode and resumed, the chat
     * tab is built, and listeners are installed for progress, drag seeking, video status,
     * buffering, and chat and questions timed to the playback position.
     */
    internal fun initLivePlayback() {

        if (curtLiveItem?.token == "") {
            toast(this, "回放不存在")
            // Unlike initLive, an empty playback token closes the screen.
            finish()
            return
        }

        mHtSdk.init(this,
            binding.viewGsLivePlaybackHuantuo.pptView,
            binding.viewGsLivePlaybackHuantuo.videoView,
            curtLiveItem?.token,
            TFMode.PLAYBACK_NORMAL
        )
        showLoading()
        mHtSdk.onResume()

        lazyInitFragments(false)

        mHtSdk.setPlaybackListener(object : PlaybackListener {
            override fun onLiveInSuccess(info: PlaybackInfo) {
                playbackInfo = info
                // isFirstLoad is armed here, so the first buffering-complete event pauses playback
                // until the user presses play.
                isFirstLoad = true
                dismissLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onPlaybackInfoChange(info: PlaybackInfo) {
                playbackInfo = info
                // Progress text and bar follow the SDK. Once durationLong is nonzero and equals
                // videoCurrentTime the play box is unchecked, which pauses playback and shows the
                // play icon.
                val currentTime: String =
                    CommonAction.generateTime(mHtSdk.videoCurrentTime)
                binding.viewGsLivePlaybackHuantuo.current.text = currentTime
                binding.viewGsLivePlaybackHuantuo.progress.progress = info.durationPercent
                val durationLong: Long = info.durationLong
                if (durationLong != 0L && durationLong == mHtSdk.videoCurrentTime) {
                    binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = false
                }
            }
        })
        // Drag seeking works only outside portrait. A down records the start point and returns
        // true so the move events arrive; a mostly horizontal move updates the seek dialog; a
        // release seeks to the dialog's percentage.
        binding.viewGsLivePlaybackHuantuo.flLiveStartPlayBg.setOnTouchListener { v, event ->
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mProgressDialog != null) {
                        val progress: Int =
                            videoProgressDialogBinding!!.durationProgressbar.progress
                        // The seek target is the dialog percentage of durationLong, in
                        // durationLong's units: with progress 41 and durationLong 600 it seeks to
                        // 246.
                        val position: Long =
                            (progress * 1f / 100 * playbackInfo?.durationLong!!).toLong()
                        mHtSdk.playbackSeekTo(position)
                        binding.viewGsLivePlaybackHuantuo.current.text =
                            CommonAction.generateTime(position)
                        binding.viewGsLivePlaybackHuantuo.progress.progress = progress
                        // After 1200 ms the start overlay is hidden if playback is running and the
                        // play box is still checked.
                        playingJob = viewModel.viewModelScope.launch {
                            delay(1200)
                            if (mHtSdk.isVideoPlaying && binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked)
                                showStartBg(false)
                        }
                        mProgressDialog?.dismiss()
                        // Clearing the field makes the next drag build a new dialog and binding.
                        mProgressDialog = null
                    }
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX: Float = event.x - touchStartX
                    val deltaY: Float = event.y - touchStartY
                    // Only drags of more than 10 px that are wider than they are tall seek; other
                    // moves fall through and return false.
                    if (abs(deltaX) > 10 && abs(deltaX) > abs(deltaY)) {
                        touchSurfaceMove(deltaX)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
        mHtSdk.setOnVideoStatusChangeListener { videoStatus, message ->
            // 视频状态变更监听：状态 3、4、5 时暂停
            if (videoStatus == 3
                || videoStatus == 4
                || videoStatus == 5
            ) {
                // Unchecking runs the play box listener, which pauses HtSdk playback and swaps the
                // icon.
                binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = false
            }
        }
        // State 702 pauses once on first load and again whenever the play box is unchecked, so the
        // SDK follows the box; state 701 is only logged.
        mHtSdk.setOnPlayerLoadStateChangeListener { state ->
            when (state) {
                701 -> Log.d(
                    "欢拓---->",
                    "开始缓冲"
                )

                702 -> {
                    Log.d(
                        "欢拓---->",
                        "缓冲完成"
                    )
                    if (isFirstLoad) {
                        mHtSdk.onPause()
                        isFirstLoad = false
                    }
                    if (!binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked) {
                        mHtSdk.onPause()
                    }
                }
            }
        }

        // Each tick queries chat in a two-second window from the current playback second, in ms:
        // at second 65 that is 65000 to 67000. All results go into chatList, but only the last one
        // is added to the chat fragment.
        PlaybackDataManage.getInstance().setChatListener { curTime ->
            val startTime: Long = (curTime * 1000).toLong()
            val chatEntities =
                PlaybackDataManage.getInstance().getChatsByTime(startTime, (startTime + 2000))
            val size = chatEntities.size
            if (size > 0) {
                chatList.addAll(chatEntities)
                livePlaybackChatFragment.addNewMessage(chatEntities[chatEntities.size - 1])
            }
        }
        // Questions come from the same two-second window. The first loop cuts the batch after its
        // last answer; with no answer every entry stays. The second loop walks from that cut back
        // to the start, flags each answer's unanswered question in itemList by replyId, and
        // inserts every entry at index 0, so the batch lands at the front in its original order.
        PlaybackDataManage.getInstance().setQuestionListener { curTime ->
            val startTime: Long = (curTime * 1000).toLong()
            val questions =
                PlaybackDataManage.getInstance().getQuestionsByTime(startTime, (startTime + 2000))
            var size = questions.size
            if (size > 0) {
                for (i in (size - 1) downTo 0) {
                    val entity: QuestionEntity = questions.get(i)
                    if (entity.isAnswer) {
                        size = i + 1
                        break
                    }
                }
                //修改问题状态
                for (i in (size - 1) downTo 0) {
                    val entity: QuestionEntity = questions.get(i)
                    if (entity.isAnswer) {
                        for (k in itemList.indices) {
                            val oldEntity: QuestionEntity = itemList[k]
                            if (oldEntity.isAnswer) {
                                continue
                            }
                            if (oldEntity.id == entity.replyId) {
                                oldEntity.isHasAnswer = true
                                break
                            }
                        }
                    }
                    itemList.add(0, entity)
                }
                liveQuestionsAdapter.setList(itemList)
            }
        }
    }

    /**
     * Same setup as initVideoPlayer, for a live playback stored as a video file: it uses
     * viewGsLivePlaybackVideo and curtLiveItem, writes study type 2 and passes download type 3.
     */
    internal fun initHuantuoVideoPlayer() {
        binding.viewGsLivePlaybackVideo.visibility = View.VISIBLE
        //外部辅助的旋转，帮助全屏
        orientationUtils =
            OrientationUtils(this, binding.viewGsLivePlaybackVideo)
        //配置video数据
        CommonAction.initVideoPlayer(
            this,
            binding.viewGsLivePlaybackVideo,
            orientationUtils,
            curtLiveItem?.id.toString(),
            downloadClick = {
                val activity = this@GSCourseActivity
                val studyLog = GSStudyLogItem(
                    activity.soleId,//记录客户端生成的id
                    activity.relationId,//直播或录播关联Id
                    2,//学习类型
                    activity.startDate,
                    (System.currentTimeMillis() / 1000).toLong(),
                    DateEntity.today().year,
                    DateEntity.today().month,
                    DateEntity.today().day,
                    activity.studyTime,
                    activity.relationType.toInt(),//直播或录播关联类型  1-直播，2-录播
                    course_id = activity.courseId,
                    title = "课程直播回放-${activity.courseData?.title}"
                )
                //下载
                val resize: GSVideoResize =
                    if (curtLiveItem?.videoData?.video?.size!! > 1) curtLiveItem?.videoData?.video?.get(
                        1
                    )!!
                    else curtLiveItem?.videoData?.video?.get(0)!!
                DownloadFileUtils.downloadM3U8Video(
                    resize.url,
                    curtLiveItem?.videoData?.file_id.toString(),
                    activity.courseData?.title + "-" + curtLiveItem?.title,
                    3,
                    activity.courseData?.introduce_image.toString(),
                    studyLogItem = studyLog
                )
            })
        // The note button of the full-screen player captures the frame for a new note.
        binding.viewGsLivePlaybackVideo.setNoteVideoPlayerClick(HuantuoNoteClickListener(this, binding.viewGsLivePlaybackVideo))
        val player = binding.viewGsLivePlaybackVideo.currentPlayer as BaseVideoPlayer
        player.firstStartView?.visibility = View.VISIBLE
        curtLiveItem?.videoData?.video?.let { video ->
            player.setUp(
                video.map { VideoResize(it.rate, it.type, it.url) },
                false,
                curtLiveItem?.title,
            )
        }
    }

    /**
     * Turns a drag into a target position in ms. duration is durationLong times 1000, and the drag
     * adds duration times deltaX over the screen width to the current time. On a 1080 px screen
     * with durationLong 600 and current time 100.0, a 270 px drag gives 100000 + 150000 = 250000
     * ms. The result is clamped to 0 and duration before the dialog is updated.
     */
    private fun touchSurfaceMove(deltaX: Float) {
        val displayWidth = resources.displayMetrics.widthPixels
        val duration: Long = 1000 * (playbackInfo?.durationLong ?: 0L)
        var seekTimePosition =
            (mHtSdk.videoFloatCurrentTime * 1000 + duration * deltaX / displayWidth / 1).toInt().toLong()
        if (seekTimePosition < 0) seekTimePosition = 0
        if (seekTimePosition > duration) seekTimePosition = duration

        //设置进度
        val seekTime = CommonUtil.stringForTime(seekTimePosition)
        val totalTime = CommonUtil.stringForTime(duration)
        showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, duration)
    }

    private var touchStartX: Float = 0F
    private var touchStartY: Float = 0F

    /**
     * Present only during a drag; ACTION_UP seeks from it and then sets it to null.
     */
    private var mProgressDialog: CommonCenterViewDialog? = null

    private var videoProgressDialogBinding: VideoProgressDialogBinding? = null

    /**
     * Builds the dialog on first use and shows it, then writes both times, the percentage and a
     * forward or backward icon chosen by the sign of deltaX. For example, 250000 of 600000 ms
     * gives 41; a zero duration leaves the bar unchanged.
     */
    private fun showProgressDialog(
        deltaX: Float,
        seekTime: String?,
        seekTimePosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        if (mProgressDialog == null) {
            mProgressDialog = CommonCenterViewDialog(this)
            videoProgressDialogBinding = VideoProgressDialogBinding.inflate(layoutInflater)
            mProgressDialog?.setContent(videoProgressDialogBinding!!.root)
        }

        if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
            mProgressDialog?.show()
        }

        videoProgressDialogBinding!!.tvCurrent.text = seekTime
        videoProgressDialogBinding!!.tvDuration.text = " / $totalTime"
        if (totalTimeDuration > 0) videoProgressDialogBinding!!.durationProgressbar.progress = (seekTimePosition * 100 / totalTimeDuration).toInt()

        if (deltaX > 0) {
            videoProgressDialogBinding!!.durationImageTip.setBackgroundResource(com.shuyu.gsyvideoplayer.R.drawable.video_forward_icon)
        } else {
            videoProgressDialogBinding!!.durationImageTip.setBackgroundResource(com.shuyu.gsyvideoplayer.R.drawable.video_backward_icon)
        }
    }

    /**
     * Shared by live and playback: while true, the next buffering-complete event pauses once and
     * clears it. Playback sets it again on room entry.
     */
    private var isFirstLoad = true
    internal var playbackInfo: PlaybackInfo? = null

    //直播回放的聊天列表构造
    inner class LivePlaybackChatAndUserPagerAdapter : FragmentStateAdapter(this@GSCourseActivity) {

        override fun getItemCount(): Int {
            return livePlaybackFragmentList.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            return livePlaybackFragmentList[position]
        }
    }

    internal val livePlaybackChatAndUserAdapter by lazy {
        LivePlaybackChatAndUserPagerAdapter()
    }
    internal val livePlaybackChatFragment by lazy { LiveChatFragment.newInstance() }
    private val livePlaybackFragmentList: MutableList<BaseFragment<*, *>> = mutableListOf()
    /**
     * Chat entries delivered so far in playback; cleared on each item switch.
     */
    val chatList: ArrayList<ChatEntity> = ArrayList()

    internal var videoSpeedPopup: VideoSpeedPopup? = null
    internal var lineSwitchPopup: LineSwitchPopup? = null
    /**
     * Both side dialogs are created on first use and kept for the life of the screen.
     */
    private var noticeDialog: CommonSideDialog? = null
    private var questionAndAnswerDialog: CommonSideDialog? = null
    private val shotVideoImgViewBinding by lazy {
        ViewVideoShotImgBinding.inflate(layoutInflater)
    }
    private val questionViewBinding by lazy {
        ViewLiveQuestionsBinding.inflate(layoutInflater)
    }
    /**
     * One adapter serves the question list for live and playback; both feed it itemList.
     */
    internal val liveQuestionsAdapter: LiveQuestionsAdapter by lazy {
        LiveQuestionsAdapter()
    }
    private val noticeViewBinding by lazy {
        ViewLiveNoticeBinding.inflate(layoutInflater)
    }

    //直播问答列表
    inner class LiveQuestionsAdapter :
        CommonBaseAdapter<ItemLiveQuestionListBinding, QuestionEntity>() {

        /**
         * Normalizes item.time to ms before formatting: a value containing a dash goes through
         * dataToStamp, and any 10-character result gets three zeros appended, turning seconds into
         * milliseconds. Answers show their text with the time; questions show a Q prefix with
         * their text, and their time hides once isHasAnswer is set.
         */
        override fun convert(binding: ItemLiveQuestionListBinding, item: QuestionEntity) {
            var time: String = item.time
            //时间为日期格式时转为时间戳
            if (time.contains("-")) {
                time = time.dataToStamp()
            }
            //秒级时间戳补全为毫秒
            if (time.length == 10) {
                time += "000"
            }
            if (item.isAnswer) {
                binding.tvLiveQuestionAnswer.text = item.content
                binding.tvLiveQuestionAnswer.visibility = View.VISIBLE
                binding.rtvLiveQuestionTitle.visibility = View.GONE
                binding.tvLiveQuestionTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm").format(time.toLong())
            } else {
                binding.rtvLiveQuestionTitle.text = "Q：" + item.content
                binding.rtvLiveQuestionTitle.visibility = View.VISIBLE
                binding.rlLiveQuestionAnswer.visibility = View.GONE
                if (item.isHasAnswer) {
                    binding.tvLiveQuestionTime.visibility = View.GONE
                } else {
                    binding.tvLiveQuestionTime.visibility = View.VISIBLE
                    binding.tvLiveQuestionTime.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(time.toLong())
                }
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveQuestionListBinding {
            // Inflates with the activity's layoutInflater against parent, without attaching.
            return ItemLiveQuestionListBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * A null or empty list keeps the previous list and count. Robots from roomInfo are added and
     * the whole list is shuffled on every update. The count includes robots: 3 robots and 12 users
     * show 用户(15). Reading gives the last non-empty list set, without the robots.
     */
    internal var onlineUsers: List<User>? = null
        set(users) {
            if (users.isNullOrEmpty())
                return
            field = users
            val allUserList: MutableList<User> = ArrayList()
            allUserList.addAll(roomInfo?.robotList ?: ArrayList())
            allUserList.addAll(users)
            // 随机排序
            allUserList.shuffle()
            liveUsersFragment.setLiveUsers(allUserList)
            binding.viewGsLiveBroadcast.tabLayoutLive.getTabAt(1)?.text =
                "用户(${allUserList.size})"
        }

    /**
     * Shared question list for live and playback. It is copy-on-write, so an iteration sees a
     * snapshot even while another callback edits the list.
     */
    private var itemList: CopyOnWriteArrayList<QuestionEntity> = CopyOnWriteArrayList()
    /**
     * When an add brings the list to 200 entries, the oldest one is removed and released, so after
     * each question event it holds at most 199.
     */
    private val questionsListMaxLength = 200
    /**
     * Installs all live-room listeners and starts the study-time counter; initLive calls it after
     * HtSdk.init. Any previous counter is cancelled first, so two jobs never count at once.
     */
    private fun observeLiveData() {
        recordTimeJob?.cancel()
        recordTimeJob = lifecycleScope.launch {
            while (isActive) {
                // 后台或直播中时累计学习时长
                if (isInBackground || mHtSdk.isLiving) {
                    // One second is added per loop pass.
                    studyTime++
                }
                delay(1000)
            }
        }
        // Here the mmkv default is true, while initLiveView reads the same key with false; this
        // later read decides the switch when the key was never written.
        binding.viewGsLiveBroadcast.switchLiveBackgroundPlay.isChecked =
            mmkv.decodeBool("is_background_play", true)
        // Replaces any earlier load-state listener. On the first buffering-complete event it
        // pauses and shows the cover; after that it pauses and shows the cover whenever the play
        // box is unchecked, and hides the cover otherwise.
        mHtSdk.setOnPlayerLoadStateChangeListener { state ->
            when (state) {
                701 -> Log.d(
                    "研究生直播",
                    "开始缓冲"
                )

                702 -> {
                    Log.d(
                        "研究生直播",
                        "缓冲完成"
                    )
                    if (isFirstLoad) {
                        mHtSdk.onPause()
                        binding.viewGsLiveBroadcast.ivLiveDetailsCoverImg.visibility =
                            View.VISIBLE
                        isFirstLoad = false
                    }
                    if (!binding.viewGsLiveBroadcast.ckLivePlayChange.isChecked) {
                        mHtSdk.onPause()
                        binding.viewGsLiveBroadcast.ivLiveDetailsCoverImg.visibility =
                            View.VISIBLE
                    } else {
                        binding.viewGsLiveBroadcast.ivLiveDetailsCoverImg.visibility = View.GONE
                    }
                }
            }
        }
        /**
         * 在线人数改变
         *
         */
        mHtSdk.setHtDispatchRoomMemberNumListener { memberNum ->
            //客户端主动拉取在线成员列表
            mHtSdk.getMemberList(object : com.talkfun.sdk.event.Callback<List<User>> {
                // The member count itself is not used; a change only fetches a fresh member list,
                // and a failure keeps the previous one.
                override fun success(result: List<User>?) {
                    onlineUsers = result
                }

                override fun failed(failed: String?) {
                }
            })
        }
        /**
         * 提问监听
         *
         */
        mHtSdk.setHtDispatchQuestionListener { entity ->
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                // A question arriving in landscape shows the new-question badge, even when the
                // entity is null; in portrait no badge is shown.
                binding.viewGsLiveBroadcast.rtvLiveNewQuestionTips.visibility = View.VISIBLE
            if (entity == null) {
                return@setHtDispatchQuestionListener
            }
            if (entity.isAnswer()) {
                var size: Int = itemList.size
                val questionId: String = entity.replyId
                // An answer goes right after the last entry that is its question or another answer
                // to the same question, which keeps a question and its answers together. On a match,
                // the entry just before the insertion point is flagged as answered. With no match, size
                // stays at itemList.size and the answer is appended at the end.
                for (i in itemList.indices.reversed()) {
                    val localEntity: QuestionEntity = itemList[i]
                    if (localEntity.id == questionId || (!TextUtils.isEmpty(localEntity.replyId) && localEntity.replyId == questionId)
                    ) {
                        size = i + 1
                        break
                    }
                }
                if (size > 0 && (itemList[size - 1].id == questionId || itemList[size - 1].replyId == questionId)) itemList[size - 1].setHasAnswer(true)
                /* 相同问题ID的，放在一起 */
                itemList.add(size, entity)
            } else {
                itemList.add(entity)
            }
            /* 限定最长的问题长度，超过时删除一个旧问题。 */
            if (itemList.size >= questionsListMaxLength) {
                itemList.removeAt(0)
                    .release()
            }
            // The adapter is given the whole list again after each change.
            liveQuestionsAdapter.setList(itemList)
        }

        /**
         * 撤回提问监听
         *
         */
        mHtSdk.on("question:delete") { args ->
            if (args == null) {
                return@on
            }
            // Each qid removes the first question or answer whose id or replyId matches. The list
            // entry is removed here, and the adapter row at the same index is removed on the UI
            // thread.
            for (arg in args) {
                val jsonObject: JSONObject = arg as JSONObject
                val argsObject: JSONObject? = jsonObject.optJSONObject("args")
                val qid: String = argsObject?.optString("qid", "") ?: ""
                if (TextUtils.isEmpty(qid)) {
                    continue
                }
                for (i in itemList.indices) {
                    if (itemList[i].id == qid || itemList[i].replyId == qid) {
                        itemList.removeAt(i)
                        runOnUiThread { liveQuestionsAdapter.removeAt(i) }
                        break
                    }
                }
            }
        }

        /**
         * 公告监听
         *
         */
        mHtSdk.setHtDispatchNoticeListener { entity ->
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // In portrait the notice is only stored for initNoticeDialog. In landscape it is
                // shown unless it equals the last notice saved under is_see_notice, and the
                // content is then saved, so the same notice pops up only once.
                noticeContent = entity.content
                return@setHtDispatchNoticeListener
            }
            if (noticeDialog == null) initNoticeDialog()
            if (entity.content != "") {
                noticeViewBinding.emptyLiveNoticePage.root.visibility = View.GONE
                noticeViewBinding.tvLiveNotice.text = entity.content
                //判断是否已查看 公告
                if (mmkv.decodeString("is_see_notice") != entity.content) {
                    noticeDialog?.show()
                }
            } else {
                noticeViewBinding.emptyLiveNoticePage.root.visibility = View.VISIBLE
            }
            mmkv.encode("is_see_notice", entity.content)
        }

        /**
         * 聊天监听
         *
         */
        mHtSdk.setHtDispatchChatMessageListener { entity ->
            liveChatFragment.addNewMessage(entity)
        }
        //撤回聊天消息监听
        mHtSdk.setOnDeleteChatMessageListener { messageId ->
            liveChatFragment.removeMessage(messageId)
        }

        /**
         * 聊天禁言：被禁言用户为自己时禁止发言
         *
         */
        mHtSdk.on("chat:disable") { args ->
            if (args == null || args.isEmpty()) {
                return@on
            }
            for (arg in args) {
                val argsObject: JSONObject? = (arg as JSONObject).optJSONObject("args")
                // optInt gives 0 for a missing xid. The number is compared as text with this
                // user's xid, and the first match mutes the user.
                val targetXid: Int? = argsObject?.optInt("xid")
                if (roomInfo?.user != null && roomInfo?.user?.xid == targetXid.toString()) {
                    liveChatFragment.setTaboo(true)
                    return@on
                }
            }
        }
        mHtSdk.on("chat:enable") { args ->
            for (arg in args) {
                // Unmutes when an entry's xid matches this user's xid, stopping at the first
                // match.
                val argsObject: JSONObject? = (arg as JSONObject).optJSONObject("args")
                val enableXid: Int? = argsObject?.optInt("xid")
                if (roomInfo != null && roomInfo?.user != null && roomInfo?.user?.xid == enableXid.toString()) {
                    liveChatFragment.setTaboo(false)
                    return@on
                }
            }
        }
        //开启/禁言全体监听
        mHtSdk.on("chat:disable:all", Emitter.Listener { args ->
            for (o in args) {
                // Each entry sets the room-wide mute, so with several entries the last one wins.
                val status: Int? = (o as JSONObject).optJSONObject("args")
                    ?.optInt("status", 0)
                // 如果接口返回的status 是 1 的话代表禁言已开启 ，反之代表禁言关闭
                liveChatFragment.setTaboo(status != null && status == 1)
            }
        })
        mHtSdk.addSocketConnectionListener(object : OnSocketConnectListener {
            // A reconnect hides the loading view; a disconnect changes nothing here.
            override fun isConnected(connectState: Boolean) {
                if (connectState) {
                    dismissLoading()
                }
            }
        })
    }

    /**
     * Returns the live or playback layout to portrait: hides the landscape-only controls, moves
     * the view back with gotoNormalScreen and refreshes the start overlay. For live it also clears
     * the new-question badge.
     */
    private fun setScreenOrientationUnspecified(isLive: Boolean) {
        if (isLive) {
            hideNewQuestionTips()
            binding.viewGsLiveBroadcast.let {
                it.llLiveAndChatView.visibility = View.GONE
                it.ivLiveQuestionAnswer.visibility = View.GONE
                it.ivLiveNotice.visibility = View.GONE
                it.llLiveTopView.visibility = View.GONE
                it.rtvShotNote.visibility = View.GONE
                it.tvLine.visibility = View.GONE
                it.ckLivePptFullScreen.visibility = View.GONE
                it.ckLiveScreenChange.visibility = View.GONE
            }
        } else {
            binding.viewGsLivePlaybackHuantuo.let {
                it.llLiveAndChatView.visibility = View.GONE
                it.ivLivePlayBackQuestion.visibility = View.GONE
                it.llLiveTopView.visibility = View.GONE
                it.rtvShotNote.visibility = View.GONE
                it.tvLine.visibility = View.GONE
                it.ckLivePptFullScreen.visibility = View.GONE
                it.speed.visibility = View.GONE
            }
        }
        gotoNormalScreen(
            if (isLive) binding.viewGsLiveBroadcast.root
            else binding.viewGsLivePlaybackHuantuo.root
        )
        showStartBg(isLive)
    }

    /**
     * Shows the landscape controls, hides the live overlay toggle area, then moves the layout into
     * the decor view with gotoFullscreen.
     */
    private fun setScreenOrientationLandscape(isLive: Boolean) {
        if (isLive) {
            binding.viewGsLiveBroadcast.let {
                it.llLiveAndChatView.visibility = View.VISIBLE
                it.ivLiveQuestionAnswer.visibility = View.VISIBLE
                it.ivLiveNotice.visibility = View.VISIBLE
                it.llLiveTopView.visibility = View.VISIBLE
                it.ckLivePptFullScreen.visibility = View.VISIBLE
                it.ckLiveScreenChange.visibility = View.VISIBLE
                it.rlLiveScreenChangeBg.visibility = View.GONE
                it.tvLine.visibility = View.VISIBLE
            }
        } else {
            binding.viewGsLivePlaybackHuantuo.let {
                it.llLiveAndChatView.visibility = View.VISIBLE
                it.ivLivePlayBackQuestion.visibility = View.VISIBLE
                it.llLiveTopView.visibility = View.VISIBLE
                it.ckLivePptFullScreen.visibility = View.VISIBLE
                it.speed.visibility = View.VISIBLE
                it.tvLine.visibility = View.VISIBLE
            }
        }
        gotoFullscreen(
            if (isLive) binding.viewGsLiveBroadcast.root
            else binding.viewGsLivePlaybackHuantuo.root
        )
    }

    /**
     * Draws the PPT view onto a bitmap of the same size and offers it as a note. The view must be
     * laid out, since Bitmap.createBitmap rejects a zero width or height.
     */
    private fun shotViewToNote(isLive: Boolean) {
        val frameLayout: FrameLayout = if (isLive) binding.viewGsLiveBroadcast.pptView
        else binding.viewGsLivePlaybackHuantuo.pptView
        //按控件宽高截图
        val frameBitmap: Bitmap =
            Bitmap.createBitmap(frameLayout.width, frameLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frameBitmap)
        frameLayout.draw(canvas)
        showShotViewDialog(frameBitmap)
    }

    /**
     * Prepares the question list once: an empty view with a 200dp icon and zero margins, a linear
     * layout manager and the shared adapter. For live it also wires the ask toggle, enables the
     * send button only for non-empty text and sends through questionAsk; for playback the ask
     * button is hidden.
     */
    private fun initQuestionViewBinding(isLive: Boolean): ViewLiveQuestionsBinding {
        val viewBinding = questionViewBinding
        val recyclerView = viewBinding.rvLiveQuestions

        val emptyView = ViewEmptyBinding.inflate(layoutInflater)
        emptyView.tvEmptyTitle.visibility = View.VISIBLE
        (emptyView.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = DensityUtil.dp2px(this@GSCourseActivity, 0)
            bottomMargin = DensityUtil.dp2px(this@GSCourseActivity, 0)
            width = DensityUtil.dp2px(this@GSCourseActivity, 200)
            height = DensityUtil.dp2px(this@GSCourseActivity, 200)
        }
        emptyView.tvEmptyTitle.text = "暂无问答"
        liveQuestionsAdapter.setEmptyView(emptyView.root)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = liveQuestionsAdapter
        //关闭
        viewBinding.ivLiveAddQuestion.setOnClickListener {
            questionAndAnswerDialog?.dismiss()
        }
        //提问
        if (!isLive) viewBinding.rtvNeedQuestions.visibility = View.GONE
        else {
            viewBinding.rtvNeedQuestions.visibility = View.VISIBLE
            viewBinding.rtvNeedQuestions.setOnClickListener { view ->
                if (view.isInvalidClick()) return@setOnClickListener
                if (viewBinding.llLiveQuestion.visibility == View.VISIBLE) {
                    viewBinding.llLiveQuestion.visibility = View.GONE
                    viewBinding.rtvNeedQuestions.visibility = View.GONE
                    viewBinding.rlLiveQuestionsSubmit.visibility = View.VISIBLE
                    viewBinding.tvLiveQuestionTitle.text = "我要提问"
                } else {
                    viewBinding.llLiveQuestion.visibility = View.VISIBLE
                    viewBinding.rtvNeedQuestions.visibility = View.VISIBLE
                    viewBinding.rlLiveQuestionsSubmit.visibility = View.GONE
                    viewBinding.tvLiveQuestionTitle.text = "问答"
                }
            }
            viewBinding.etLiveSendQuestion.addTextChangedListener(
                onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int ->
                    viewBinding.rtvLiveSendQuestion.isEnabled = !s.isNullOrEmpty()
                })
            viewBinding.rtvLiveSendQuestion.setOnClickListener { view ->
                if (view.isInvalidClick())
                    return@setOnClickListener
                // Text that is blank after trimming is not sent, but the field is still cleared
                // and the list shown again.
                if (viewBinding.etLiveSendQuestion.text.toString().trim() != "")
                    questionAsk(viewBinding.etLiveSendQuestion.text.toString().trim())
                viewBinding.etLiveSendQuestion.setText("")
                viewBinding.llLiveQuestion.visibility = View.VISIBLE
                viewBinding.rtvNeedQuestions.visibility = View.VISIBLE
                viewBinding.rlLiveQuestionsSubmit.visibility = View.GONE
                viewBinding.tvLiveQuestionTitle.text = "问答"
            }
        }
        return viewBinding
    }

    /**
     * Sends the question as the HtSdk socket event question:ask and toasts the outcome, using the
     * SDK's failure message when one is given.
     */
    private fun questionAsk(content: String) {
        mHtSdk.emit("question:ask", content, object : com.talkfun.sdk.event.Callback<String> {
            override fun success(result: String?) {
                toast(this@GSCourseActivity, "问题上报成功")
            }

            override fun failed(failed: String?) {
                toast(this@GSCourseActivity, failed ?: "发布问题失败")
            }
        })
    }

    private fun hideNewQuestionTips() {
        // 隐藏未读新问题
        binding.viewGsLiveBroadcast.rtvLiveNewQuestionTips.visibility = View.GONE
    }

    /**
     * Last notice that arrived in portrait, used by initNoticeDialog when the dialog is first
     * built.
     */
    private var noticeContent: String = ""
    /**
     * Builds the notice dialog: stored text when there is any, otherwise the empty page with a
     * 200dp icon, plus a close button that dismisses it.
     */
    private fun initNoticeDialog() {
        noticeDialog = CommonSideDialog(this)
        if (noticeContent != "")
            noticeViewBinding.tvLiveNotice.text = noticeContent
        else {
            val emptyView = noticeViewBinding.emptyLiveNoticePage
            emptyView.root.visibility = View.VISIBLE
            (emptyView.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = DensityUtil.dp2px(this@GSCourseActivity, 0)
                bottomMargin = DensityUtil.dp2px(this@GSCourseActivity, 0)
                width = DensityUtil.dp2px(this@GSCourseActivity, 200)
                height = DensityUtil.dp2px(this@GSCourseActivity, 200)
            }
            emptyView.tvEmptyTitle.text = "暂无公告"
        }
        //关闭
        noticeViewBinding.ivLiveNoticeClose.setOnClickListener {
            noticeDialog?.dismiss()
        }

        noticeDialog?.setContent(noticeViewBinding.root)
    }

    /**
     * Auto-hide timer for the start overlay; it is cancelled before each new one, so only one can
     * run.
     */
    private var playingJob: Job? = null
    /**
     * Refreshes the start overlay for live or playback. When the overlay was hidden or nothing is
     * playing, it shows and hides itself after 1200 ms; when it was visible during play it hides
     * at once, so repeated taps toggle it. For live, rlLiveScreenChangeBg shows when playing in
     * portrait or paused outside portrait, and viewContentBg covers the view until the SDK is
     * initialized and play is checked.
     */
    internal fun showStartBg(isLive: Boolean) {
        if (isLive) {
            binding.viewGsLiveBroadcast.run {
                //ui更新
                if ((ckLivePlayChange.isChecked && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) || (!ckLivePlayChange.isChecked && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
                    rlLiveScreenChangeBg.visibility = View.VISIBLE
                else rlLiveScreenChangeBg.visibility = View.GONE
                //是否显示直播播放背景
                viewContentBg.visibility = if (mHtSdk.isInited && ckLivePlayChange.isChecked) View.GONE else View.VISIBLE
                if ((flLiveStartPlayBg.visibility == View.GONE || !mHtSdk.isVideoPlaying)) {
                    flLiveStartPlayBg.visibility = View.VISIBLE
                    // The screenshot button shows only outside portrait and while the room is
                    // live.
                    rtvShotNote.visibility =
                        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mHtSdk.isLiving) View.VISIBLE
                        else View.GONE
                    playingJob?.cancel()
                    playingJob = viewModel.viewModelScope.launch {
                        delay(1200)
                        flLiveStartPlayBg.visibility = View.GONE
                    }
                } else {
                    flLiveStartPlayBg.visibility = View.GONE
                    playingJob?.cancel()
                }
            }
        } else {
            binding.viewGsLivePlaybackHuantuo.run {
                if (flLiveStartPlayBg.visibility == View.GONE || !mHtSdk.isVideoPlaying) {
                    flLiveStartPlayBg.visibility = View.VISIBLE
                    // In playback the screenshot button shows only outside portrait and while
                    // video is playing.
                    rtvShotNote.visibility =
                        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mHtSdk.isVideoPlaying) View.VISIBLE
                        else View.GONE
                    playingJob?.cancel()
                    playingJob = viewModel.viewModelScope.launch {
                        delay(1200)
                        flLiveStartPlayBg.visibility = View.GONE
                    }
                } else {
                    flLiveStartPlayBg.visibility = View.GONE
                    playingJob?.cancel()
                }
            }
        }
    }

    private var shotVideoDialog: CommonCenterViewDialog? = null
    /**
     * The dialog is built once and pauses the current player on each show. The add-note listener
     * is set again on every call, so it captures this bitmap. Unchecking an HtSdk play box goes
     * through its listener, which leaves isUserPause false.
     */
    internal fun showShotViewDialog(bitmap: Bitmap) {
        if (shotVideoDialog == null) {
            shotVideoDialog = CommonCenterViewDialog(this, 1.0f, 1.0f)
            shotVideoDialog?.setContent(shotVideoImgViewBinding.root)
            //对话框显示时暂停播放
            shotVideoDialog?.setOnShowListener {
                when (nowPlayingType) {
                    LIVE -> {
                        binding.viewGsLiveBroadcast.ckLivePlayChange.isChecked = false
                    }

                    PLAYBACK -> {
                        if (isPlaybackVideo) {
                            binding.viewGsLivePlaybackVideo.currentPlayer.onVideoPause()
                        } else {
                            binding.viewGsLivePlaybackHuantuo.ckLivePlayChange.isChecked = false
                        }
                    }

                    VIDEO -> {
                        binding.viewGsLivePlayerVideo.currentPlayer.onVideoPause()
                    }
                }
            }
            shotVideoImgViewBinding.tvCancel.setOnClickListener {
                shotVideoDialog?.dismiss()
            }
        }
        //添加笔记
        shotVideoImgViewBinding.rtvAddNote.setOnClickListener {
            shotVideoDialog?.dismiss()
            // The note uses the same type, section id and item id choices as the material button.
            GSCommonAction.toAddGSNote(
                this,
                courseId = courseId,
                type = if (nowPlayingType == VIDEO) 2L else 1L,//直播或录播关联类型  1-直播，2-录播
                chapterId = if (nowPlayingType == VIDEO) curVideoItem?.chapter_id ?: 0L else curtLiveItem?.course_unit_id
                    ?: 0L,//课次节id
                timesId = if (nowPlayingType == VIDEO) curVideoItem?.id ?: 0L else curtLiveItem?.id ?: 0L,//直播或录播关联Id
                img = bitmap
            )
        }
        shotVideoImgViewBinding.ivImg.setImageBitmap(bitmap)
        shotVideoDialog?.show()
    }

    private var reloadDialog: CommonCenterDialog? = null
    /**
     * The first call builds and shows a dialog that cannot be cancelled; its refresh button runs
     * the callback, if any, and dismisses. Every later call toasts and finishes the activity
     * instead, since reloadDialog is never set back to null.
     */
    internal fun showReloadDialog(callback: Callback<*>? = null) {
        if (reloadDialog == null) {
            reloadDialog = CommonCenterDialog(this, "系统开小差了，点击刷新一下试试")
            reloadDialog?.setDialogTitle("温馨提示")
            reloadDialog?.hideLeftBtn()
            reloadDialog?.setRightBtn("刷新")

            //对话框监听
            reloadDialog?.setCancelable(false)
            reloadDialog?.setCanceledOnTouchOutside(false)
            reloadDialog?.setRightBtnClick {
                callback?.call()
                reloadDialog?.dismiss()
            }
            reloadDialog?.show()
        } else {
            toast(this, "刷新失败")
            finish()
        }
    }

    //直播回放的线路选择
    internal var netList: ArrayList<CDNItem> = ArrayList()
    /**
     * Name of the line the SDK reported as current at the last fetch.
     */
    internal var selectHtNet: String = ""

    //直播和回放的线路按钮点击
    private fun getHtNetList() {
        // Fetches the SDK's lines each time the line button is tapped; an empty list only toasts,
        // and errors are ignored. The popup is created once, but its listener reads the netList
        // field, so it always acts on the latest fetch. Picking a line marks it selected by desc
        // and switches to its code.
        mHtSdk.getNetworkList(object : OnGetNetworkChoicesCallback {
            override fun onSuccess(list: ArrayList<CDNItem>, name: String) {
                if (list.isEmpty()) {
                    toast(this@GSCourseActivity, "当前无可切换线路")
                    return
                }
                netList = list
                selectHtNet = name
                if (lineSwitchPopup == null) {
                    lineSwitchPopup = LineSwitchPopup(this@GSCourseActivity)
                    lineSwitchPopup?.setSwitchListener { desc: String? ->
                        for (item: CDNItem in netList) {
                            if (item.desc != desc) {
                                item.isSelected = false
                            } else {
                                item.isSelected = true
                                mHtSdk.switchLine(item.code)
                            }
                        }
                    }
                }
                lineSwitchPopup?.setNetworkList(netList, name)
                lineSwitchPopup?.showAtLocation(
                    Utils.scanForActivity(this@GSCourseActivity)!!.window.decorView,
                    Gravity.END,
                    0,
                    0
                )
            }

            override fun onError(errorMsg: String?) {
            }
        })
    }

    /**
     * nowPlayingType and isPlaybackVideo live in the companion object, so every instance of this
     * activity shares them and they keep their values after it is destroyed. initData clears both
     * when a new instance starts. isPlaybackVideo is
     * written only for type-3 live items, so other item types leave the previous value in place,
     * and setCourseData reads it before any selection.
     */
    companion object {
        /**
         * Values of nowPlayingType; the empty string means nothing is playing.
         */
        const val LIVE = "live"
        const val PLAYBACK = "playback"
        const val VIDEO = "video"

        //当前播放类型
        var nowPlayingType: String = ""

        //回放是否为视频文件
        var isPlaybackVideo: Boolean = false
    }
}
