/*
 * Shows a subject's summary screen: initData reads ids from the launching Intent, asks
 * StudyViewModel for the subject details and observes the reply, and each successful reply goes
 * through setData. setData fills the video player, the four pager fragments and the bottom study
 * button. The video can be switched between the overview source and the regular source through the
 * class-play fragment. A coroutine counts the seconds in which the player is playing and caches
 * the position every fifth counted second, and that cached position is sought to on the next
 * start. The fragments are lazy fields that the pager adapter hands back as its pages, so setData
 * can update them directly.
 */
package com.raltanor.raltanor.study.subjectSummary

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySubjectSummaryBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.chapterStudy.ChapterStudyActivity
import com.raltanor.raltanor.study.courseGoods.fragment.CourseGoodsInformationFragment
import com.raltanor.raltanor.study.subjectSummary.fragment.SubjectClassInfoFragment
import com.raltanor.raltanor.study.subjectSummary.fragment.SubjectClassPlayFragment
import com.raltanor.raltanor.study.subjectSummary.fragment.SubjectClassTestInfoFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SubjectDetailsData
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.raltanor.libs_video.BaseVideoPlayer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles clicks only for the study button; every other view is ignored in onClick.
 */
class SubjectSummaryActivity : BaseActivity<StudyViewModel, ActivitySubjectSummaryBinding>(),
    View.OnClickListener {

    /**
     * 播放计时
     */
    private var recordTimeJob: Job? = null
    /**
     * Counts one-second samples in which the player reported state 2 and is never reset; the 5th,
     * 10th and 15th counted seconds each write the position to the cache.
     */
    internal var playTimes = 0

    /**
     * 屏幕方向工具
     */
    private lateinit var orientationUtils: OrientationUtils

    /**
     * 数据
     */
    private var subjectId = 0L                    //学科id
    private var majorId = 0L                     //专业id
    private var studyMaterialId = 0L             //资料id
    private var region = 0                       //大区id
    /**
     * A value of 1 logs an analytics event on play start; in onClick, 0 opens ChapterStudyActivity
     * and any other value calls CommonAction.toStudy.
     */
    private var type = 0
    /**
     * Stays null until the first successful reply; before then the cache key built from it is the
     * string "null", and onClick treats the subject as not purchased.
     */
    internal var subjectData: SubjectDetailsData? = null

    override fun getViewBinding(): ActivitySubjectSummaryBinding =
        ActivitySubjectSummaryBinding.inflate(layoutInflater)

    override fun initData() {
        /**
         * 数据
         */
        subjectId = intent?.getLongExtra("subject_id", 0L) ?: 0L
        // Missing extras fall back to 0, and the safe calls cover a null intent the same way.
        majorId = intent?.getLongExtra("major_id", 0L) ?: 0L
        studyMaterialId = intent?.getLongExtra("study_material_id", 0L) ?: 0L
        region = intent?.getIntExtra("region", 0) ?: 0
        type = intent?.getIntExtra("type", 0) ?: 0
        // The request goes out before the observer is attached; LiveData still hands a value it
        // already holds to an observer once it becomes active.
        getData()
        /**
         * 观察者监听
         */
        viewModel.subjectDetailsLiveData.observe(this, object : IStateObserver<SubjectDetailsData>(this@SubjectSummaryActivity) {
            override fun onSuccess(data: BaseModel<SubjectDetailsData>?) {
                super.onSuccess(data)
                // A reply with no body or no data never reaches setData, so the player and the
                // study button are left as they were.
                data?.data?.let {
                    setData(it)
                }
            }
        })

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the player reports isCanBack as false, the back press is swallowed
                // entirely.
                if (!(binding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack) {
                    return
                }
                //先返回正常状态
                if (::orientationUtils.isInitialized) {
                    // Guarded because orientationUtils is only assigned in initVideo; reading it
                    // earlier would throw.
                    orientationUtils.backToProtVideo()
                }
                // If the player was in window fullscreen, this call leaves fullscreen and uses up
                // the back press; only a second press finishes.
                if (GSYVideoManager.backFromWindowFull(this@SubjectSummaryActivity)) {
                    return
                }
                finish()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "学科概述")
        initVideo()
        binding.tvSubjectSummaryStudy.setOnClickListener(this)
        binding.vp2TabSubjectSummary.apply {
            // The order of these adds fixes page positions 0 to 3, which must match the tab titles
            // below and the tags "f0" to "f3" used by the lazy fields.
            fragmentList.add(subjectClassInfo)
            fragmentList.add(subjectClassPlay)
            fragmentList.add(subjectClassTestInfo)
            fragmentList.add(subjectClassInformation)
            adapter = mAdapter
            // Keeps pages up to two positions away from the current one alive, so most of the four
            // fragments stay attached while swiping.
            offscreenPageLimit = 2
        }
        TabLayoutMediator(
            binding.tabLayoutSubjectSummary,
            binding.vp2TabSubjectSummary
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "课程介绍"
                }
                1 -> {
                    tab.text = "课程安排"
                }
                2 -> {
                    tab.text = "考试说明"
                }
                else -> {
                    // Position 3 and any later position fall into this branch.
                    tab.text = "学习资料"
                }
            }
        }.attach()

        binding.tabLayoutSubjectSummary.getTabAt(0)?.let {
            it.clearTabViewTipText()
            // Only the first tab is made bold because it is the one selected at start; after that
            // the listener moves the bold style.
            setTabTextBold(it)
        }
        binding.tabLayoutSubjectSummary.getTabAt(1)?.let {
            it.clearTabViewTipText()
        }
        binding.tabLayoutSubjectSummary.getTabAt(2)?.let {
            it.clearTabViewTipText()
        }
        binding.tabLayoutSubjectSummary.getTabAt(3)?.let {
            it.clearTabViewTipText()
        }
        binding.tabLayoutSubjectSummary.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@SubjectSummaryActivity.setTabTextBold(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                this@SubjectSummaryActivity.setTabTextNormal(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    //获取数据
    private fun getData() {
        // The material id goes out under the key "material_id", although the Intent extra is
        // "study_material_id".
        val map = mapOf(
            "subject_id" to subjectId,
            "material_id" to studyMaterialId,
            "major_id" to majorId,
            "region" to region
        )
        viewModel.getSubjectDetails(map)
    }

    //设置数据
    internal fun setData(data: SubjectDetailsData) {
        subjectData = data
        // The overview source wins when it has entries; if both lists are null or empty, the
        // player is not set up at all.
        if (!data.overview_resize.isNullOrEmpty()) {
            setVideoData(data, true)
        } else {
            if (!data.resize.isNullOrEmpty()) {
                setVideoData(data, false)
            }
        }
        subjectClassInfo.setViewData(data)
        subjectClassPlay.setViewData(data)
        // A new listener is registered on every call, and each one captures that call's data, so
        // the two buttons always switch between the latest sources.
        subjectClassPlay.setOnClassPlayClick(object : SubjectClassPlayFragment.OnClassPlayClick {
            override fun onFirst() {
                setVideoData(data, true)
            }

            override fun onSecond() {
                setVideoData(data, false)
            }
        })
        subjectClassTestInfo.setViewData(data)
        subjectClassInformation.setViewData(data.material_file, "", data.is_purchase)

        binding.tvSubjectSummaryTitle.text = data.subject_name
        // Only is_purchase == 1 shows "去学习"; any other value shows "去购买", and then onClick just
        // finishes.
        if (data.is_purchase == 1) {
            binding.tvSubjectSummaryStudy.text = "去学习"
        } else {
            binding.tvSubjectSummaryStudy.text = "去购买"
        }
        binding.tvSubjectSummaryStudy.visibility = View.VISIBLE
    }

    private fun setVideoData(data: SubjectDetailsData, isFirst: Boolean) {
        // true loads overview_resize behind the cover image; false loads resize behind the default
        // background.
        if (isFirst) {
            //播放器封面图片
            val imageViewBg = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // The cover is requested at screen width by 200 dp; for example, at a density of 3
            // that is 600 px high.
            if (data.cover_img != null && data.cover_img != "") {
                GlideUtils.load(
                    this,
                    data.cover_img,
                    imageViewBg,
                    width = binding.videoPlayer.resources.displayMetrics.widthPixels,
                    height = DensityUtil.dp2px(this, 200)
                )
            } else {
                imageViewBg.setImageResource(R.drawable.video_bg)
            }
            binding.videoPlayer.thumbImageView = imageViewBg
            // Stops whatever was playing before the player is set up with the new list.
            GSYVideoManager.releaseAllVideos()
            //设置播放地址
            videoResizeList.clear()
            data.overview_resize?.let { videoResizeList.addAll(it) }
            binding.videoPlayer.setUp(videoResizeList, false, data.subject_name)
            //是否是游客模式
            binding.videoPlayer.setVideoIsLock(isVisitor)
            //显示正常的封面
            binding.videoPlayer.firstStartView?.visibility = View.VISIBLE
        } else {
            //播放器封面图片
            val imageViewBg = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.video_bg)
            }
            binding.videoPlayer.thumbImageView = imageViewBg
            //设置播放地址
            videoResizeList.clear()
            GSYVideoManager.releaseAllVideos()
            // videoResizeList is cleared first, so a null resize leaves the player set up with an
            // empty list.
            data.resize?.let { videoResizeList.addAll(it) }
            binding.videoPlayer.setUp(videoResizeList, false, data.subject_name)
            //是否是游客模式
            binding.videoPlayer.setVideoIsLock(isVisitor)
            //显示正常的封面
            binding.videoPlayer.firstStartView?.visibility = View.VISIBLE
        }
    }
    /**
     * 初始化播放器
     */
    private fun initVideo() {
        // Must run before the back callback or onDestroy can use orientationUtils, which is why
        // both of them check isInitialized.
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        val onStartPlayClick = object : Callback<Any> {
            override fun call(vararg values: Any?) {
                if (type == 1) {
                    MobclickAgent.onEvent(this@SubjectSummaryActivity, "cm_kcxqx")
                }
                // Every start seeks to the position cached under the current subject id.
                binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(subjectData?.subject_id.toString()))
                // The timer is started only once; later starts reuse it. It runs in
                // viewModelScope, so it lasts until the ViewModel is cleared.
                if(recordTimeJob ==null){
                    recordTimeJob = viewModel.viewModelScope.launch {
                        // The first sample comes one second after start, then one each second;
                        // seconds in a paused or buffering state add nothing to playTimes.
                        delay(1000L)
                        while (true) {
                            // 2: 播放中
                            if (binding.videoPlayer.currentPlayer.currentState == 2) {
                                //每秒记录一次
                                playTimes++
                                if (playTimes % 5 == 0) {
                                    //每5秒更新一次缓存
                                    CommonAction.cachePlayTime(
                                        subjectData?.subject_id.toString(),
                                        binding.videoPlayer.currentPositionWhenPlaying
                                    )
                                }
                            }
                            delay(1000L)
                        }
                    }
                }
            }
        }
        // The subject id string is built at this moment, while initView runs, not when playback
        // starts.
        CommonAction.initVideoPlayer(
            this,
            binding.videoPlayer,
            orientationUtils,
            subjectData?.subject_id.toString(),
            onStartPlayClick = onStartPlayClick
        )
    }

    override fun onResume() {
        super.onResume()
        //显示封面图标
        binding.videoPlayer.firstStartView?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground.
        binding.videoPlayer.currentPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the last position before everything is released, so the next visit resumes from
        // there through the seek in initVideo.
        CommonAction.cachePlayTime(
            subjectData?.subject_id.toString(),
            binding.videoPlayer.currentPositionWhenPlaying
        )
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }


    override fun onClick(v: View) {
        // Clicks that isInvalidClick rejects are dropped before any handling.
        if (v.isInvalidClick()) {
            return
        }
        if (v == binding.tvSubjectSummaryStudy) {
            val data = subjectData
            if (data != null && data.is_purchase == 1) { //已购买，可进行学习
                if (type == 0) {
                    startActivity(Intent(this@SubjectSummaryActivity, ChapterStudyActivity::class.java))
                } else {
                    CommonAction.toStudy(
                        this@SubjectSummaryActivity,
                        subjectId,
                        studyMaterialId
                    )
                }
            } else { //未购买
                // A subject that isn't purchased, or data that hasn't loaded yet, just closes the
                // screen.
                finish()
            }
        }
    }


    /**
     * 所持有的fragment列表
     */
    private val fragmentList: MutableList<BaseFragment<*, *>> = mutableListOf()
    /**
     * The adapter returns these same instances, so setData can call into the fragments directly.
     * After a recreation they are the pages the pager restored (tagged "f" + position).
     */
    private val mAdapter by lazy { SubjectSummaryPagerAdapter() }
    /**
     * The safe cast means a tag holding a different fragment type falls back to a new instance
     * instead of crashing.
     */
    private val subjectClassInfo by lazy {
        supportFragmentManager.findFragmentByTag("f0") as? SubjectClassInfoFragment ?: SubjectClassInfoFragment.newInstance()
    }
    private val subjectClassPlay by lazy {
        supportFragmentManager.findFragmentByTag("f1") as? SubjectClassPlayFragment ?: SubjectClassPlayFragment.newInstance()
    }
    private val subjectClassTestInfo by lazy {
        supportFragmentManager.findFragmentByTag("f2") as? SubjectClassTestInfoFragment ?: SubjectClassTestInfoFragment.newInstance()
    }
    private val subjectClassInformation by lazy {
        supportFragmentManager.findFragmentByTag("f3") as? CourseGoodsInformationFragment ?: CourseGoodsInformationFragment.newInstance()
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    inner class SubjectSummaryPagerAdapter :
        FragmentStateAdapter(this@SubjectSummaryActivity) {
        /**
         * The page count comes from fragmentList, so the list has to be filled before the adapter
         * is attached, as initView does.
         */
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            // Returns the held instance instead of a new one, so a page is the same object that
            // setData updates.
            return fragmentList[position]
        }
    }
    /**
     * 是否是游客
     */
    private var isVisitor = mmkv.decodeBool("is_visitor", false)
    /**
     * A single buffer that setVideoData clears and refills for whichever source is loaded.
     */
    private val videoResizeList = ArrayList<VideoResize>()
}
