/*
 * Shows one course session, fetched by the id passed in the intent, and lays the page out by the
 * session's status: 0 for not started, 1 for live and 2 for recorded. For status 0 it shows only a
 * cover image, for 1 it opens a live room through HtSdk, and for 2 it sets up a video player. The
 * ViewModel's LiveData drive the flow: the details reply calls setDetailsData, which fills the
 * header views and calls initDetailsView. initDetailsView builds the comment list, the material
 * list, the rating summary and the player for that status. Watch seconds build up in studyTime
 * through coroutines on the ViewModel scope. Leaving through back or the toolbar sends them as a
 * study log and a view record before finishing, while comments, questionnaire tags, live Q&A and
 * notices share fields that the dialogs and SDK listeners all read and write.
 */
package com.raltanor.raltanor.live.liveDetails

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.material.tabs.TabLayoutMediator
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.adapter.MaterialAdapter
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityLiveDetailsBinding
import com.raltanor.raltanor.live.LiveViewModel
import com.raltanor.raltanor.live.liveDetails.fragment.LiveChatFragment
import com.raltanor.raltanor.live.liveDetails.fragment.LiveUsersFragment
import com.raltanor.raltanor.live.liveDetails.videoPlayer.LiveVideoPlayer
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommentQuestionnaireBinding
import com.raltanor.libs_base.databinding.ItemLiveCommentBinding
import com.raltanor.libs_base.databinding.ItemLiveQuestionListBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.databinding.ViewEmptyBinding
import com.raltanor.libs_base.databinding.ViewLiveCommentsDialogBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsClassInfoBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsInfoBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsIntroduceBinding
import com.raltanor.libs_base.databinding.ViewLiveMsgBinding
import com.raltanor.libs_base.databinding.ViewLiveNoticeBinding
import com.raltanor.libs_base.databinding.ViewLiveQuestionsBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonSideDialog
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.DataState
import com.raltanor.libs_base.net.CourseGoodsFilesData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.net.LiveListItemData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.MD5Encryption
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.dataToStamp
import com.raltanor.libs_base.utils.formatCurrentDateComplete
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.liveMmkv
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.talkfun.sdk.HtSdk
import com.talkfun.sdk.consts.TFMode
import com.talkfun.sdk.event.Callback as HtCallback
import com.talkfun.sdk.event.LiveInListener
import com.talkfun.sdk.event.OnSocketConnectListener
import com.talkfun.sdk.module.QuestionEntity
import com.talkfun.sdk.module.RoomInfo
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 详情
 * 0:未开播
 * 1:直播
 * 2:录播
 */
class LiveDetailsActivity : BaseActivity<LiveViewModel, ActivityLiveDetailsBinding>(),
    View.OnClickListener {

    /**
     * 详情类型
     */
    private var detailsType = 0

    /**
     * id
     */
    internal var detailsId: Long = 0

    /**
     * 直播相关
     */
    val mHtSdk: HtSdk by lazy { HtSdk.getInstance() }
    /**
     * Pages for LiveChatAndUserPagerAdapter, whose item count is this list's size and whose
     * fragments are these exact instances. lazyInitFragments adds the chat and users fragments in
     * that order, so position 0 is chat and 1 is users. initMsgDialogViewBinding adds the chat
     * fragment again, so the order and number of adds decide what each tab shows.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()
    private val liveChatAndUserAdapter: LiveChatAndUserPagerAdapter by lazy { LiveChatAndUserPagerAdapter() }
    /**
     * Single instances that the SDK chat listeners call directly (addNewMessage, removeMessage,
     * setTaboo), so they exist before any page of the pager is created.
     */
    private val liveChatFragment: LiveChatFragment by lazy { LiveChatFragment() }
    private val liveUsersFragment: LiveUsersFragment by lazy { LiveUsersFragment() }
    private val liveQuestionsAdapter: LiveQuestionsAdapter by lazy { LiveQuestionsAdapter() }
    /**
     * Live questions and answers in display order, built by the question listener so that each
     * answer sits right after the question or earlier answer it replies to. The delete listener
     * posts its adapter change to the UI thread, which shows that changes can arrive off the main
     * thread; a copy-on-write list lets each read work on a stable snapshot.
     */
    private var itemList: CopyOnWriteArrayList<QuestionEntity> = CopyOnWriteArrayList()
    /**
     * Set from the "is_in_background" event; true makes the page cache a study log, and false
     * clears that cache.
     */
    var isInBackground = false
    /**
     * Cap on itemList. After an add brings the size to 200, the oldest entry is removed and
     * released, so 199 entries remain. For example, at 199 entries a new question makes 200, and
     * the first entry is dropped.
     */
    private val questionsListMaxLength = 200
    /**
     * Filled from the details reply. setDetailsData toasts and finishes when it is null, and the
     * code after that check dereferences it with !!.
     */
    var detailsData: LiveListItemData? = null
    /**
     * Room state captured in onLaunch; the chat mute listeners compare its user xid with the xid
     * in socket events.
     */
    var roomInfo: RoomInfo? = null
    /**
     * Latest notice received while in portrait, held so that initNoticeDialog can show it when the
     * dialog is first built later.
     */
    private var noticeContent: String = ""
    /**
     * Created only in initVideoPlayer for recorded sessions. The back key uses it to return to
     * portrait, and onDestroy releases its listener.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * 课程学习记录
     */
    private val soleId = MD5Encryption.encrypt((System.currentTimeMillis() / 1000).toString() + CommonAction.getUserInfo()?.id.toString())
    /**
     * Creation-time values fixed for this activity instance: startTime is the formatted start sent
     * with the view record, and startDate is the same moment in epoch seconds for study logs.
     * soleId above hashes that second with the user id so that logs from one visit share an id.
     */
    private val startTime = formatCurrentDateComplete()
    val startDate = System.currentTimeMillis() / 1000
    /**
     * Seconds counted for the study log and the view record. A per-second counter on this page
     * writes it for types 0 and 1, and initVideoPlayer's job writes it for type 2 from the
     * playback position. recordStudyLog compares it with minLiveSubmitTime or
     * minLiveBackSubmitTime.
     */
    var studyTime = 0// 时长

    /**
     * 评论相关
     */
    private var page = 1
    internal val mCommentAdapter: LiveCommentsAdapter by lazy { LiveCommentsAdapter() }
    /**
     * Minimum seconds before a live (type 1) study log is sent, read from mmkv key "7min" with a
     * default of 60; minLiveBackSubmitTime does the same for other types under "8min".
     */
    private val minLiveSubmitTime = mmkv.decodeInt("7min", 60)
    private val minLiveBackSubmitTime = mmkv.decodeInt("8min", 60)
    /**
     * Seconds already watched, according to the server's long_time, set in initDetailsView and
     * compared with showCommentTimes.
     */
    var nowViewLiveTimes = 0L
    /**
     * Threshold, as a string, for showing the comment button; the default is "600". A long_time of
     * "720" gives 720 >= 600, so the button appears; "300" keeps it hidden.
     */
    val showCommentTimes = liveMmkv.decodeString("show_comment_times", "600")
    var isShowComment = false
    /**
     * True once the comment-info reply returns an existing comment. It turns submit into an edit
     * of nowComment and prefills the dialog.
     */
    internal var isHadComment: Boolean = false
    var nowComment: LiveCommentListData? = null
    /**
     * Built once by showCommentDialog and then reused, so listeners on the dialog's views are
     * attached only the first time.
     */
    internal var commentDialog: CommonBottomDialog? = null
    /**
     * Questionnaire tags from the server. While it is null, showCommentDialogCheck requests them
     * instead of opening the dialog.
     */
    var questionnaireList: List<CommentQuestionnaireData>? = null
    /**
     * Stack of parents that a fullscreen view was taken from. gotoFullscreen appends the parent,
     * and gotoNormalScreen puts the view back into the last entry and then pops the list.
     */
    private var vgList = LinkedList<ViewGroup>()
    /**
     * Child index the view had in its parent before fullscreen, so gotoNormalScreen puts it back
     * in the same position among its siblings.
     */
    private var viewLastIndex = 1
    /**
     * Questionnaire tags split by their score "1" to "5" in setCommentDialogQuestionnaire; the
     * rating bar picks which bucket the dialog lists and which bucket submit reads.
     */
    private var questionnaireList1 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList2 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList3 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList4 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList5 = arrayListOf<CommentQuestionnaireData>()
    /**
     * Shows the bucket that matches the current star rating. Its items are the same objects held
     * in the buckets, so toggling a check here is seen at submit.
     */
    private val mCommentQuestionnaireAdapter: LiveCommentQuestionnaireAdapter by lazy { LiveCommentQuestionnaireAdapter() }

    /**
     * 网络异常弹窗
     */
    private var reloadDialog: CommonCenterDialog? = null

    /**
     * 弹窗
     */
    private val questionViewBinding: ViewLiveQuestionsBinding by lazy { ViewLiveQuestionsBinding.inflate(layoutInflater) }
    /**
     * Each binding here is inflated on first use and then reused, so a dialog keeps its views and
     * their state between openings.
     */
    private val msgViewBinding: ViewLiveMsgBinding by lazy { ViewLiveMsgBinding.inflate(layoutInflater) }
    private val recyclerViewBinding: RecyclerViewCommonBinding by lazy { RecyclerViewCommonBinding.inflate(layoutInflater) }
    private val emptyViewBinding: ViewEmptyBinding by lazy { ViewEmptyBinding.inflate(layoutInflater) }
    private val noticeViewBinding: ViewLiveNoticeBinding by lazy { ViewLiveNoticeBinding.inflate(layoutInflater) }
    private val commentsDialogBinding: ViewLiveCommentsDialogBinding by lazy { ViewLiveCommentsDialogBinding.inflate(layoutInflater) }
    private val liveIntroduceBinding: ViewLiveDetailsIntroduceBinding by lazy { ViewLiveDetailsIntroduceBinding.inflate(layoutInflater) }
    private val liveDetailsInfoBinding: ViewLiveDetailsInfoBinding by lazy { ViewLiveDetailsInfoBinding.inflate(layoutInflater) }
    private val liveDetailsClassInfoBinding: ViewLiveDetailsClassInfoBinding by lazy { ViewLiveDetailsClassInfoBinding.inflate(layoutInflater) }

    /**
     * dialog
     */
    private var noticeDialog: CommonSideDialog? = null
    /**
     * Built on the first tap of the Q&A button, with content from initQuestionViewBinding, and
     * then reused.
     */
    var questionAndAnswerDialog: CommonSideDialog? = null
    var msgDialog: CommonSideDialog? = null
    private var materialDialog: CommonBottomDialog? = null

    /**
     * 记录播放的任务
     */
    var recordTimeJob: Job? = null
    /**
     * Job that runs the start-playing overlay. showStartBg cancels it when a later call hides the
     * overlay.
     */
    private var playingJob: Job? = null

    private val userInfo: UserInfo? by lazy { CommonAction.getUserInfo() }
    /**
     * Created once in initDetailsView and kept, so a repeated details reply reuses the same
     * adapter and click handler.
     */
    private var materialAdapter: MaterialAdapter? = null

    override fun getViewBinding(): ActivityLiveDetailsBinding {
        return ActivityLiveDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Screenshots are blocked and portrait is fixed before the details request. detailsId must be
     * read before initDetails sends it, and a missing extra gives 0, which is sent as the id.
     */
    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) // 禁止截屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//固定为竖屏
        detailsId = intent.getLongExtra("live_details_id", 0)
        initDetails()
    }

    /**
     * Clears the padding on the content frame so the layout starts at the window edge, then sets
     * the toolbar title and the two page-level click targets.
     */
    override fun initView() {
        (window.decorView.findViewById(android.R.id.content) as FrameLayout).setPadding(0, 0, 0, 0)
        setTop(binding.toolbar, "课程详情")
        binding.rtvLiveDetailsComment.setOnClickListener(this)
        binding.tvInformation.setOnClickListener(this)
    }

    /**
     * Sends the details request and observes the reply; every emission of goodsLiveDetailsLiveData
     * stores the data and rebuilds the page through setDetailsData.
     */
    private fun initDetails() {
        viewModel.getGoodsLiveDetails(mapOf("id" to detailsId))
        viewModel.goodsLiveDetailsLiveData.observe(this) {
            detailsData = it.data
            setDetailsData()
        }
    }

    /**
     * Entry point once details arrive. It fixes detailsType, wires the toolbar back button, fills
     * the teacher and course header views, builds the rest through initDetailsView, and then
     * reports an analytics event.
     */
    internal fun setDetailsData() {
        if (detailsData == null) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        // Status arrives as a string; "0", "1" and "2" select the layouts below, and any other
        // number reaches initDetailsView's else branch, which finishes the page.
        detailsType = detailsData!!.status.toInt()
        // Toolbar back for each status: 0 closes at once; 1 sends the study log and then the view
        // record; 2 does the same and also stores the playback position. For types 1 and 2,
        // addViewRecord finishes the page once its reply arrives.
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            when (detailsType) {
                0 -> finish()
                1 -> {// 直播
                    recordStudyLog(true)
                    addViewRecord()
                }

                2 -> {//录播
                    recordStudyLog(true)
                    // Stores the player's current position under the session id through
                    // CommonAction before the record is sent.
                    CommonAction.cachePlayTime(
                        detailsData?.id.toString(),
                        binding.viewLivePlayerVideo.currentPositionWhenPlaying
                    )
                    addViewRecord()
                }
            }
        }
        liveDetailsInfoBinding.tvLiveDetailsTitle.text = detailsData!!.title
        liveDetailsInfoBinding.tvLiveDetailsTime.text = detailsData!!.start_time
        GlideUtils.load(
            this, detailsData!!.lecture_teacher_avatar, liveDetailsInfoBinding.ivLiveDetailsHeadImg,
            width = DensityUtil.dp2px(this, 24), height = DensityUtil.dp2px(this, 24)
        )
        liveDetailsInfoBinding.tvLiveDetailsName.text = detailsData!!.lecture_teacher_name
        // Status label in the header. For live, the text is hidden and the living badge image is
        // shown; for recorded, both are hidden, and INVISIBLE keeps the badge's space in the
        // layout.
        when (detailsType) {
            0 -> {
                liveDetailsInfoBinding.tvNotLive.text = "未开播"
            }
            1 -> {
                liveDetailsInfoBinding.tvNotLive.text = "直播"
                liveDetailsInfoBinding.tvNotLive.visibility = GONE
                liveDetailsInfoBinding.ivLiveStatus.visibility = VISIBLE
                liveDetailsInfoBinding.ivLiveStatus.setImageResource(R.mipmap.live_status_living)
            }
            2 -> {
                liveDetailsInfoBinding.tvNotLive.text = "录播"
                liveDetailsInfoBinding.tvNotLive.visibility = GONE
                liveDetailsInfoBinding.ivLiveStatus.visibility = INVISIBLE
            }
        }
        GlideUtils.load(
            this, detailsData!!.lecture_teacher_professional_photo, liveDetailsClassInfoBinding.ivLiveDetailsPersonImg,
            width = DensityUtil.dp2px(this, 90), height = DensityUtil.dp2px(this, 90)
        )
        liveDetailsClassInfoBinding.tvLiveDetailsTeacherName.text = detailsData!!.lecture_teacher_name
        liveDetailsClassInfoBinding.tvClassInfoContent.text = detailsData!!.course_introduce
        liveDetailsClassInfoBinding.tvLiveDetailsDoctor.text = detailsData!!.lecture_teacher_education
        liveDetailsClassInfoBinding.tvLiveDetailsDoctorPosition.text = detailsData!!.lecture_teacher_position
        liveDetailsClassInfoBinding.tvLiveDetailsPersonalProfile.text = detailsData!!.lecture_teacher_personal_profile
        initDetailsView()
        // 统计直播详情页
        val map = HashMap<String, Any>()
        // The event's type field reuses the label text set just above, so it reads "未开播", "直播" or
        // "录播" depending on which case ran.
        map["zbxqr_type"] = liveDetailsInfoBinding.tvNotLive.text
        map["zbxqr_id"] = detailsData?.id ?: 0L
        map["zbxqr_name"] = detailsData?.title ?: ""
        MobclickAgent.onEventObject(this, "cm_zbxqr", map)
    }

    /**
     * 初始化详情布局
     */
    private fun initDetailsView() {
        // Builds everything below the header: the comment list with its header views, the
        // materials list, the rating summary, the comment-button rules, the LiveData observers,
        // and the player or cover for the status.
        binding.rvLiveDetailsCommentsList.layoutManager = LinearLayoutManager(this)
        binding.rvLiveDetailsCommentsList.itemAnimator = DefaultItemAnimator()
        binding.rvLiveDetailsCommentsList.adapter = mCommentAdapter
        //添加直播评论头布局
        mCommentAdapter.apply {
            // Removing the headers first keeps a repeated setDetailsData from stacking the same
            // header views twice.
            removeAllHeaderView()
            addHeaderView(liveDetailsInfoBinding.root)// 直播基本内容
            addHeaderView(liveDetailsClassInfoBinding.root)// 老师介绍
            // The course-intro header and paging of comments exist only for live or recorded
            // sessions, and only when MainActivity.isOpenS() returns true.
            if (detailsType != 0 && MainActivity.isOpenS()) {// 评论
                addHeaderView(liveIntroduceBinding.root)// 课程介绍
                loadMoreModule.isAutoLoadMore = true
                // Each load-more asks for the next page through getLiveComments(true), which
                // raises page before the request.
                loadMoreModule.setOnLoadMoreListener { getLiveComments(true) }
            }
        }
        // is_buy is passed to the adapter; when details are missing, 2 is passed instead.
        if (materialAdapter == null) {
            materialAdapter = MaterialAdapter(this, detailsData?.is_buy ?: 2, viewModel)
        }
        materialAdapter!!.apply {
            // Both child actions need is_buy == 1: the download icon hands the file's status,
            // file, download flag, position and point to setDownloadClick, and the lock icon opens
            // a preview.
            setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                // The adapter's items are cast to CourseGoodsFilesData here, while the preview
                // branch reads the same position through materialAdapter.data.
                val data = data[position] as CourseGoodsFilesData
                when (view.id) {
                    itemBinding.ivDownload.id -> {// 下载
                        if (detailsData == null || detailsData!!.is_buy != 1) {
                            toast("购买直播后才能下载哦")
                            return@setOnItemChildClickListener
                        }
                        setDownloadClick(data.status, data.file, data.is_download == 1, position, data.point)
                    }

                    itemBinding.ivIsLock.id -> {// 预览
                        if (detailsData == null || detailsData!!.is_buy != 1) {
                            toast("购买直播后才能预览哦")
                        } else {
                            // Files whose ext is exactly "jpg", "png" or "gif" open in the image
                            // preview by path; any other ext, including upper-case image
                            // extensions, goes to the file preview by yz_id.
                            if (materialAdapter!!.data[position].ext == "jpg"
                                || materialAdapter!!.data[position].ext == "png"
                                || materialAdapter!!.data[position].ext == "gif"
                            ) {
                                CommonAction.toStudyPreviewActivity(
                                    this@LiveDetailsActivity, materialAdapter!!.data[position].path,
                                    materialAdapter!!.data[position].name
                                )
                            } else {
                                CommonAction.toFilePreview(
                                    this@LiveDetailsActivity, materialAdapter!!.data[position].yz_id,
                                    materialAdapter!!.data[position].name, null, false
                                )
                            }
                        }
                    }
                }
            }
        }
        recyclerViewBinding.rvCommon.layoutManager = LinearLayoutManager(recyclerViewBinding.rvCommon.context)
        recyclerViewBinding.rvCommon.itemAnimator = DefaultItemAnimator()
        recyclerViewBinding.rvCommon.adapter = materialAdapter
        // The list is filled now for every buyer state, and refilled on resume for bought sessions
        // further down.
        materialAdapter!!.setList(detailsData?.live_broadcasts_attachments)
        // Comments, the rating summary and the comment rules below apply only to live or recorded
        // sessions.
        if (detailsType != 0) {// 获取评论列表
            getLiveComments(false)
            viewModel.liveCommentsLiveData.observe(this) {
                it.data?.let { data -> setLiveCommentsData(data) }
            }
            with(liveIntroduceBinding) {
                // Score text is padded to one decimal when it is a single character: "4" shows
                // "4.0", "4.5" shows as is, and an empty score shows "0.0".
                if (detailsData!!.score != "") {
                    if (detailsData!!.score.length == 1) {
                        tvLiveDetailsScore.text = "${detailsData!!.score}.0"
                    } else {
                        tvLiveDetailsScore.text = detailsData!!.score
                    }
                } else {
                    tvLiveDetailsScore.text = "0.0"
                }
                // The distribution is drawn only when the server sends exactly five score entries;
                // otherwise the bars and the total keep their layout defaults.
                if (detailsData!!.live_broadcast_score != null && detailsData!!.live_broadcast_score!!.size == 5) {
                    var totalPeople = 0
                    var num1 = 0
                    var num2 = 0
                    var num3 = 0
                    var num4 = 0
                    var num5 = 0
                    // Sums every entry's number into totalPeople and keeps each star level's
                    // count; an entry whose score is outside 1 to 5 counts toward the total but
                    // sets no bar.
                    detailsData!!.live_broadcast_score!!.forEachIndexed { _, it ->
                        totalPeople += it.number
                        when (it.score) {
                            5 -> num5 = it.number
                            4 -> num4 = it.number
                            3 -> num3 = it.number
                            2 -> num2 = it.number
                            1 -> num1 = it.number
                        }
                    }
                    tvLiveDetailsScoreTotal.text = "共${totalPeople}人参与评分"
                    // The percentages divide by totalPeople, so with zero raters the bars and
                    // counts are left untouched.
                    if (totalPeople > 0) {
                        // Each bar is its share times 100, truncated; 3 five-star ratings out of 8
                        // give 3 / 8 = 0.375, so 37.
                        pbLiveDetails5x.progress = (num5.div(totalPeople.toFloat()) * 100).toInt()
                        tvLiveDetails5x.text = num5.toString()
                        pbLiveDetails4x.progress = (num4.div(totalPeople.toFloat()) * 100).toInt()
                        tvLiveDetails4x.text = num4.toString()
                        pbLiveDetails3x.progress = (num3.div(totalPeople.toFloat()) * 100).toInt()
                        tvLiveDetails3x.text = num3.toString()
                        pbLiveDetails2x.progress = (num2.div(totalPeople.toFloat()) * 100).toInt()
                        tvLiveDetails2x.text = num2.toString()
                        pbLiveDetails1x.progress = (num1.div(totalPeople.toFloat()) * 100).toInt()
                        tvLiveDetails1x.text = num1.toString()
                    }
                }
            }
        }
        // 买了课才能评论
        if (detailsData != null && detailsData!!.is_buy == 0) {
            // Without a purchase the button reads "去购买", and onClick finishes the page for any
            // session that is not bought.
            binding.rtvLiveDetailsComment.visibility = VISIBLE
            binding.rtvLiveDetailsComment.text = "去购买"
        } else {// 观看时长达到才能评论
            // A missing or blank long_time is written back as "0" so that the toLong below has a
            // number to parse.
            if (detailsData!!.long_time == null || detailsData!!.long_time == "") {
                detailsData!!.long_time = "0"
            }
            nowViewLiveTimes = detailsData!!.long_time!!.toLong()
            // Past the watch threshold, the comment button appears and the user's existing comment
            // is requested, which may turn the button into an edit.
            if (nowViewLiveTimes >= showCommentTimes!!.toLong()) {
                isShowComment = true
                binding.rtvLiveDetailsComment.visibility = VISIBLE
                getLiveCommentInfo()
            }
            // Except on recorded pages, which count playback instead, counts whole seconds on this
            // page into studyTime, ticking once a second until the ViewModel scope is cancelled.
            // Cancellation arrives as CancellationException and is only logged.
            if (detailsType != 2) viewModel.viewModelScope.launch {
                try {
                    repeat(Integer.MAX_VALUE) {
                        studyTime = it + 1
                        delay(1000)
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                }
            }
            viewModel.liveCommentInfoLiveData.observe(this) {
                val data = it.data
                // Only a successful reply with a comment (a non-zero id) and a status other than
                // -2 counts as an existing comment. Status -1 greys out the button and replaces its
                // click action.
                if (it.isSuccess() && data != null && data.id != 0L && data.status != "-2") {
                    isHadComment = true
                    this.nowComment = data
                    // Status "-1" passes true, which greys the button and makes taps only show a
                    // toast.
                    updateSubmitBtn(data.status == "-1")
                }
            }
            viewModel.addLiveCommentLiveData.observe(this) {
                // The loading post carries no reply yet.
                if (it.dataState == DataState.STATE_LOADING) return@observe
                toast(it.msg)
                if (it.isSuccess()) {
                    // After a successful add, the info is fetched again so the button switches to
                    // editing, the input is cleared, and the list reloads from page 1 to show the
                    // new comment.
                    getLiveCommentInfo()
                    commentsDialogBinding.etLiveSendComments.setText("")
                    page = 1
                    getLiveComments(false)
                }
            }
            viewModel.editLiveCommentLiveData.observe(this) {
                // The loading post carries no reply yet.
                if (it.dataState == DataState.STATE_LOADING) return@observe
                toast(it.msg)
                if (it.isSuccess()) {
                    // Same follow-up as for a new comment: refresh the info, clear the input and
                    // reload page 1.
                    getLiveCommentInfo()
                    commentsDialogBinding.etLiveSendComments.setText("")
                    page = 1
                    getLiveComments(false)
                }
            }
            // On success the tags are stored, bucketed and the dialog opens. On failure
            // questionnaireList stays null, so the next tap requests the tags again.
            viewModel.liveCommentQuestionnaireLiveData.observe(this) {
                if (it.isSuccess()) {
                    questionnaireList = it.data
                    // 弹出评论弹窗
                    setCommentDialogQuestionnaire()
                }
            }
            // Going to the background caches a study log in mmkv, but only once studyTime has
            // reached the minimum for the type. Returning removes that cache, so a cached log
            // survives only while the app stays in the background.
            LiveEventBus.get<Any>("is_in_background").observe(this) {
                isInBackground = (it as Boolean)
                if (isInBackground) {
                    recordStudyLog(false)
                } else {
                    clearCacheStudyLog()
                }
            }
        }
        // 显示布局
        when (detailsType) {
            // Not started: only the cover image is shown, full screen width and 200 dp high.
            0 -> {
                GlideUtils.load(
                    this, detailsData!!.course_cover, binding.ivLiveSubscribe,
                    width = resources.displayMetrics.widthPixels, height = DensityUtil.dp2px(this, 200)
                )
                binding.ivLiveSubscribe.visibility = VISIBLE
            }
            // Live: the cover is shown over the player area. Without a purchase, the broadcast
            // view stays locked; with one, the live controls are wired and then the SDK starts.
            1 -> {
                binding.viewLiveBroadcast.ivLiveDetailsCoverImg.visibility = VISIBLE
                GlideUtils.load(
                    this, detailsData!!.course_cover, binding.viewLiveBroadcast.ivLiveDetailsCoverImg,
                    width = resources.displayMetrics.widthPixels, height = DensityUtil.dp2px(this, 200)
                )
                // 买了课才显示直播
                if (detailsData != null && detailsData!!.is_buy == 0) {
                    binding.viewLiveBroadcast.root.visibility = VISIBLE
                    setScreenOrientationUnspecified()
                    binding.viewLiveBroadcast.ckLivePlayChange.setBackgroundResource(R.mipmap.video_lock)
                    // The touch listener returns true for every touch, so the play checkbox never
                    // toggles and playback cannot start; a toast explains why while the session is
                    // unbought.
                    binding.viewLiveBroadcast.ckLivePlayChange.setOnTouchListener { _, _ ->
                        if (detailsData != null && detailsData!!.is_buy == 0) {
                            toast("购买课程后才能观看这节课哦")
                        }
                        true
                    }
                } else {
                    initLiveView()
                    initLive()
                }
            }

            // Recorded without a purchase: the player is shown with a lock icon and the cover as
            // its thumbnail, and no video source is set.
            2 -> {
                // 买了课才显示录播
                if (detailsData != null && detailsData!!.is_buy == 0) {
                    binding.viewLivePlayerVideo.visibility = VISIBLE
                    // 改变播放按钮图标
                    binding.viewLivePlayerVideo.firstStartView?.setImageResource(R.mipmap.video_lock)
                    binding.viewLivePlayerVideo.setVideoLock(true)
                    val imageView = ImageView(this)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The cover is used when present; an empty or null cover falls back to the
                    // bundled video_bg image.
                    if (detailsData?.course_cover != null && detailsData?.course_cover != "") {
                        GlideUtils.load(
                            this, detailsData?.course_cover, imageView, width = binding.viewLivePlayerVideo.resources.displayMetrics.widthPixels,
                            height = DensityUtil.dp2px(this, 200)
                        )
                    } else {
                        imageView.setImageResource(R.drawable.video_bg)
                    }
                    binding.viewLivePlayerVideo.setThumbImageView(imageView)
                    binding.viewLivePlayerVideo.thumbImageViewLayout.visibility = VISIBLE
                } else {
                    // Player setup comes before setVideoData, which sets the thumbnail and the
                    // video source.
                    initVideoPlayer()
                    setVideoData()
                }
            }

            else -> {
                toast("数据异常,请稍后再试")
                finish()
            }
        }
        // 显示素材
        if (detailsData != null && detailsData!!.is_buy == 1) {
            // For bought sessions the material list is set again, after the activity reaches
            // resumed.
            lifecycleScope.launchWhenResumed {
                materialAdapter!!.setList(detailsData?.live_broadcasts_attachments)
            }
        }
    }

    /**
     * 获取评论列表
     */
    private fun getLiveComments(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        // parent_id 0 requests top-level comments for this session, page_size comes from the
        // ViewModel.
        viewModel.getLiveComments(mapOf("live_broadcast_id" to detailsId, "parent_id" to 0, "page" to page, "page_size" to viewModel.pageSize))
    }

    /**
     * Page 1 replaces the list and later pages append. Paging ends once the adapter holds at least
     * total items; with total 25 and 10 per page, the third page brings 25 >= 25 and calls
     * loadMoreEnd.
     */
    fun setLiveCommentsData(data: LiveCommentListData) {
        if (!MainActivity.isOpenS()) {
            // When isOpenS() returns false, the list is emptied whatever the server sent.
            mCommentAdapter.setList(arrayListOf())
        } else {
            with(mCommentAdapter) {
                if (page == 1) {
                    setList(data.data)
                } else if (page > 1) {
                    if (data.data != null) {
                        addData(data.data!!)
                    }
                }
                if (this.data.size < data.total) {
                    loadMoreModule.loadMoreComplete()
                } else {
                    loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * 添加观看记录
     */
    private fun addViewRecord() {
        // Visitors leave at once, with no record. Others send start, end, and studyTime, and the
        // page finishes when the first reply arrives, success or not; success also resets
        // studyTime and cancels recordTimeJob.
        when (mmkv.decodeBool("is_visitor", false)) {// 游客直接返回
            true -> finish()
            false -> {
                viewModel.addLiveViewRecord(
                    mapOf("live_broadcast_id" to detailsId, "start_time" to startTime, "end_time" to formatCurrentDateComplete(), "long_time" to studyTime)
                )
                // The observer is added on each call, so the page closes on whichever reply comes
                // first.
                viewModel.addLiveViewRecordLiveData.observe(this) {
                    if (it.isSuccess()) {
                        studyTime = 0
                        recordTimeJob?.cancel()
                        recordTimeJob = null
                    }
                    finish()
                }
            }
        }
    }

    /**
     * 记录学习记录
     */
    fun recordStudyLog(isSubmit: Boolean) {
        // Live sessions use the "7min" minimum and every other type uses "8min".
        val time = when (detailsType) {
            1 -> minLiveSubmitTime
            else -> minLiveBackSubmitTime
        }
        // Short visits produce no log; with the default of 60, a live visit of 45 seconds returns
        // here.
        if (studyTime < time) return
        // Log payload: visit id, the user's subject and material ids (0 when unknown), session id,
        // start and end in epoch seconds, studyTime, and a type code of 7 for live or 8 otherwise.
        val studyLog = StudyLogInfo(
            soleId,
            userInfo?.subject_id ?: 0L,
            userInfo?.study_material_id ?: 0L,
            detailsId,
            startDate,
            System.currentTimeMillis() / 1000,
            studyTime,
            0,
            "",
            when (detailsType) {
                1 -> 7
                else -> 8
            },
            0
        )
        // Submitting goes through CommonAction, whose callback ignores the result; otherwise the
        // log is cached in mmkv under "study_log_cache" until clearCacheStudyLog removes it.
        if (isSubmit) {
            CommonAction.recordStudyLog(this, studyLog, object : Callback<Any> {
                override fun call(vararg values: Any?) {
                }
            })
        } else {
            mmkv.encode("study_log_cache", studyLog)
        }
    }

    /**
     * 清空缓存
     */
    private fun clearCacheStudyLog() {
        mmkv.remove("study_log_cache")
    }

    /**
     * 点击评论
     */
    fun showCommentDialogCheck() {
        // On the first tap the questionnaire is fetched, and its observer bucket-sorts the tags
        // and opens the dialog through setCommentDialogQuestionnaire; later taps open the dialog
        // directly.
        if (questionnaireList == null) {
            viewModel.getLiveCommentQuestionnaire(emptyMap())
        } else {
            showCommentDialog()
        }
    }

    /**
     * Builds the comment dialog once: the rating bar switches the tag bucket, and confirm checks
     * the words, collects the checked tags and sends an add or an edit. Each showing then sets the
     * rating and text.
     */
    private fun showCommentDialog() {
        if (commentDialog == null) {
            with(commentsDialogBinding) {
                // A user dragging the rating to 0 is pushed back to 1. Each rating's whole part
                // picks the bucket, so 3.5 lists the score-3 tags.
                rbLiveComments.setOnRatingBarChangeListener { ratingBar, score, fromUser ->
                    if (score <= 0f) {
                        if (fromUser) {
                            ratingBar.rating = 1f
                        }
                    }
                    when (score.toInt()) {
                        1 -> mCommentQuestionnaireAdapter.setList(questionnaireList1)
                        2 -> mCommentQuestionnaireAdapter.setList(questionnaireList2)
                        3 -> mCommentQuestionnaireAdapter.setList(questionnaireList3)
                        4 -> mCommentQuestionnaireAdapter.setList(questionnaireList4)
                        5 -> mCommentQuestionnaireAdapter.setList(questionnaireList5)
                    }
                }
                etLiveSendComments.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                tvLiveSendCommentsCancel.setOnClickListener { commentDialog!!.dismiss() }
                tvLiveSendCommentsConfirm.setOnClickListener {// 确定评论
                    // A true result from detectSensitiveWords stops the submit.
                    if (CommonAction.detectSensitiveWords(this@LiveDetailsActivity, etLiveSendComments.text.toString(), 0)) {
                        return@setOnClickListener
                    }
                    var ids = ""
                    // Submit reads the bucket for the rating's whole part; a rating of 0 falls
                    // back to the score-5 bucket.
                    val nowList = when (commentsDialogBinding.rbLiveComments.rating.toInt()) {
                        1 -> questionnaireList1
                        2 -> questionnaireList2
                        3 -> questionnaireList3
                        4 -> questionnaireList4
                        5 -> questionnaireList5
                        else -> questionnaireList5
                    }
                    // Checked tag ids are joined with a trailing comma; tags 3 and 7 checked give
                    // "3,7,".
                    for (i in 0 until nowList.size) {
                        if (nowList[i].isCheck) {
                            ids += nowList[i].id.toString() + ","
                        }
                    }
                    // At least one tag must be checked before sending.
                    if (ids == "") {
                        toast("请选择您认为符合该老师讲课的描述内容")
                        return@setOnClickListener
                    }
                    // checkWords runs the callback that sends the request. Editing uses
                    // nowComment's id, and the dialog closes right after the request is sent,
                    // before any reply.
                    CommonAction.checkWords(
                        this@LiveDetailsActivity, commentsDialogBinding.etLiveSendComments.text.toString(),
                        object : Callback<Any> {
                            override fun call(vararg values: Any?) {
                                if (isHadComment) {
                                    editLiveComment(nowComment!!.id.toLong(), rbLiveComments.rating, etLiveSendComments.text.toString(), ids)
                                } else {
                                    addLiveComment(rbLiveComments.rating, etLiveSendComments.text.toString(), ids)
                                }
                                commentDialog!!.dismiss()
                            }
                        }
                    )
                }
            }
            // The dialog takes 90% of the screen height; on a 2000 px screen that is 1800 px.
            val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            commentDialog = CommonBottomDialog(this@LiveDetailsActivity, 0, height)
            commentDialog!!.setContent(commentsDialogBinding.root, true)
        }
        // When editing, the rating and text come from the existing comment, with a rating of 5
        // when it has no score. For a new comment the rating resets to 5 and any typed text stays.
        if (isHadComment) {
            with(commentsDialogBinding) {
                rbLiveComments.rating = nowComment?.score?.toFloat() ?: 5f
                etLiveSendComments.setText(nowComment?.content ?: "")
                commentDialog!!.show()
            }
        } else {
            commentsDialogBinding.rbLiveComments.rating = 5f
            commentDialog!!.show()
        }
    }

    /**
     * 给问卷调查排序
     */
    fun setCommentDialogQuestionnaire() {
        // Marks tags the user chose before as checked, then appends each tag to the bucket for its
        // score string; a score other than "1" to "5" leaves the tag in no bucket.
        for (j in 0 until questionnaireList!!.size) {
            if (nowComment != null && nowComment!!.questionnaire_id.isNotEmpty()) {
                for (z in 0 until nowComment!!.questionnaire_id.size) {
                    // Stored questionnaire ids are strings and are converted to Int to compare
                    // with tag ids.
                    if (questionnaireList!![j].id == nowComment!!.questionnaire_id[z].toInt()) {
                        questionnaireList!![j].isCheck = true
                    }
                }
            }
            when (questionnaireList!![j].score) {
                "1" -> questionnaireList1.add(questionnaireList!![j])
                "2" -> questionnaireList2.add(questionnaireList!![j])
                "3" -> questionnaireList3.add(questionnaireList!![j])
                "4" -> questionnaireList4.add(questionnaireList!![j])
                "5" -> questionnaireList5.add(questionnaireList!![j])
            }
        }
        with(commentsDialogBinding) {
            rvQuestionnaire.layoutManager = LinearLayoutManager(this@LiveDetailsActivity)
            rvQuestionnaire.itemAnimator = DefaultItemAnimator()
            rvQuestionnaire.adapter = mCommentQuestionnaireAdapter
            // A tap flips the tag's check flag and redraws that row; because the row's object is
            // the one in the bucket, submit sees the change.
            mCommentQuestionnaireAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                mCommentQuestionnaireAdapter.data[position].isCheck =
                    !mCommentQuestionnaireAdapter.data[position].isCheck
                mCommentQuestionnaireAdapter.notifyItemChanged(position)
            }
        }
        // Opened only after the buckets are filled, so the rating listener has tags to show.
        showCommentDialog()
    }

    fun getLiveCommentInfo() {
        viewModel.getLiveCommentInfo(mapOf("live_broadcast_id" to detailsId))
    }

    /**
     * Content that is only whitespace is sent as an empty string; other content is sent untrimmed.
     */
    fun addLiveComment(score: Float, content: String, ids: String) {
        viewModel.addLiveComment(
            mapOf(
                "live_broadcast_id" to detailsId,
                "parent_id" to 0,
                "score" to score,
                "content" to if (content.trim() == "") "" else content,
                "questionnaire_config_id" to ids
            )
        )
    }

    /**
     * Same fields as addLiveComment plus the id of the comment being changed.
     */
    fun editLiveComment(id: Long, score: Float, content: String, ids: String) {
        viewModel.editLiveComment(
            mapOf(
                "id" to id,
                "live_broadcast_id" to detailsId,
                "parent_id" to 0,
                "score" to score,
                "content" to if (content.trim() == "") "" else content,
                "questionnaire_config_id" to ids
            )
        )
    }

    /**
     * 网络异常弹窗
     */
    fun showReloadDialog(callback: Callback<*>? = null) {
        // The first call builds and shows a dialog whose only button runs the callback and closes
        // it. Any later call toasts and finishes the page instead of showing the dialog again.
        if (reloadDialog == null) {
            reloadDialog = CommonCenterDialog(this, "系统开小差了，点击刷新一下试试")
            reloadDialog!!.setDialogTitle("温馨提示")
            reloadDialog!!.hideLeftBtn()
            reloadDialog!!.setRightBtn("刷新")
            reloadDialog!!.setCancelable(false)
            reloadDialog!!.setCanceledOnTouchOutside(false)
            reloadDialog!!.setRightBtnClick {
                callback?.call()
                reloadDialog?.dismiss()
            }
            reloadDialog!!.show()
        } else {
            toast("刷新失败")
            finish()
        }
    }

    /**
     * 设置全屏
     *
     * @param view 指定全屏区域的 View
     */
    private fun gotoFullscreen(view: View) {
        // Only acts when not already landscape. It turns the screen, detaches the view from its
        // parent while remembering parent and index, and attaches it to the decor view at full
        // size.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE // 设置横屏
            view.let {
                it.parent.run {
                    this as ViewGroup
                    viewLastIndex = indexOfChild(it)
                    vgList.add(this)
                    removeView(it)
                }
            }
            // 将视图添加到 DecorView
            (window.decorView as ViewGroup).addView(
                view,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // System bars are hidden 300 ms after the view moves, through a coroutine on the
            // ViewModel scope.
            viewModel.viewModelScope.launch {
                delay(300)
                StatusBarUtils.hideSystemUI(this@LiveDetailsActivity)
            }
        }
    }

    /**
     * 退出全屏
     */
    private fun gotoNormalScreen(view: View) {
        // Reverses gotoFullscreen when not in portrait: detaches from the decor view, sets the
        // height to 200 dp, puts the view back into the saved parent at the saved index, and shows
        // the system bars.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // 移除
            (window.decorView as ViewGroup).removeView(view)
            // 回收之前的状态
            view.let {
                val lp = it.layoutParams
                lp.height = DensityUtil.dp2px(this, 200)
                it.layoutParams = lp
            }
            vgList.last?.apply {
                addView(view, viewLastIndex)
            }
            vgList.pop()
            StatusBarUtils.showSystemUI(this)
        }
        // Runs in either orientation, so the comment button returns whenever the viewer has earned
        // it.
        if (isShowComment) binding.rtvLiveDetailsComment.visibility = VISIBLE
    }

    /**
     * 初始化音视频播放器
     */
    private fun initVideoPlayer() {
        // Question tips for the player come flattened from the nested reply, keeping only items
        // whose is_show is 1.
        viewModel.liveQuestionListLiveData.observe(this) {
            if (it.isSuccess() && !it.data.isNullOrEmpty()) {
                binding.viewLivePlayerVideo.setLiveQuestionTips(ArrayList(it.data!!.flatten().filter { item -> item.is_show == 1 }))
            }
        }
        // 外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, binding.viewLivePlayerVideo)
        binding.viewLivePlayerVideo.visibility = VISIBLE
        // The player asks the ViewModel for a question's answers and for the answers already
        // skipped at a pause point.
        binding.viewLivePlayerVideo.setLiveVideoPlayerClick(object : LiveVideoPlayer.LiveVideoPlayerClick {
            override fun getQuestionAnswersList(id: Long) {
                viewModel.getLiveQuestionAnswersList(id)
            }

            override fun getHasSkipQuestionAnswerList(id: Long, pause_id: Int) {
                viewModel.getLiveQuestionHasSkipAnswersList(mapOf("live_broadcasts_record_id" to id, "pause_id" to pause_id))
            }
        })
        // 下载视频
        val downloadListener = View.OnClickListener {
            // Downloads carry their own study log with type code 8 and the studyTime at the moment
            // of the tap.
            val studyLog = StudyLogInfo(
                soleId, userInfo?.subject_id ?: 0L, userInfo?.study_material_id ?: 0L, detailsId, startDate, System.currentTimeMillis() / 1000,
                studyTime, 0, "", 8, 0
            )
            val url = if (detailsData!!.resize!!.size > 1) {// 多个清晰度时取第二个
                detailsData!!.resize!![1].new_url
            } else {
                detailsData!!.resize!![0].new_url
            }
            DownloadFileUtils.downloadM3U8Video(url, detailsId.toString(), detailsData!!.title, 2, detailsData!!.course_cover ?: "", null, studyLog)
        }
        // CommonAction wires the player with the orientation helper and the session id, and its
        // callback starts the timer that derives studyTime from playback.
        CommonAction.initVideoPlayer(
            this, binding.viewLivePlayerVideo, orientationUtils!!, detailsData?.id.toString(), false,
            object : Callback<Any> {
                override fun call(vararg values: Any?) {
                    // 记录学习时长
                    recordTimeJob = viewModel.viewModelScope.launch {
                        try {
                            repeat(Integer.MAX_VALUE) {
                                // Playback position in milliseconds becomes whole seconds plus
                                // one, so 125,400 ms gives 126; seeking moves studyTime with the
                                // position.
                                studyTime = (binding.viewLivePlayerVideo.currentPlayer.currentPositionWhenPlaying.toLong() / 1000).toInt() + 1
                                delay(1000)
                            }
                        } catch (e: CancellationException) {
                            e.printStackTrace()
                        }
                    }
                }
            },
            null,
            downloadClick = downloadListener
        )
    }

    /**
     * 设置音视频播放器数据
     */
    private fun setVideoData() {
        // Sets the cover thumbnail first so it shows even when there is no source, stops any other
        // GSY player, and then loads the resolution list. An empty list returns with only the
        // thumbnail.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (detailsData?.course_cover != null && detailsData?.course_cover != "") {
            GlideUtils.load(
                this, detailsData?.course_cover, imageView, width = binding.viewLivePlayerVideo.resources.displayMetrics.widthPixels,
                height = DensityUtil.dp2px(this, 200)
            )
        } else {
            imageView.setImageResource(R.drawable.video_bg)
        }
        binding.viewLivePlayerVideo.setThumbImageView(imageView)
        GSYVideoManager.releaseAllVideos()
        val resize = detailsData?.resize
        if (resize != null && resize.size == 0) return
        resize?.let {
            binding.viewLivePlayerVideo.setUp(it, false, detailsData?.title)
        }
    }

    /**
     * 配置对话框视图
     */
    private fun initMsgDialogViewBinding(): ViewLiveMsgBinding {
        // Builds a chat-only pager for the message dialog, with one tab label, and swiping is
        // turned off.
        fragmentList.add(liveChatFragment)
        msgViewBinding.vpTabLiveChat.adapter = liveChatAndUserAdapter
        TabLayoutMediator(
            msgViewBinding.tabLayoutLive, msgViewBinding.vpTabLiveChat
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "聊天"
            }
        }.attach()
        msgViewBinding.tabLayoutLive.getTabAt(0)?.clearTabViewTipText()
        msgViewBinding.ivLiveMsgDialogClose.setOnClickListener {
            msgDialog!!.dismiss()
        }
        // 禁止左右滑动
        msgViewBinding.vpTabLiveChat.isUserInputEnabled = false
        return msgViewBinding
    }

    /**
     * 初始化直播布局
     */
    private fun initLiveView() {
        // Up and down speeds on the live view, updated every second (GetNetSpeed.kt).
        viewModel.viewModelScope.launch { getNetSpeed() }
        binding.viewLiveBroadcast.root.visibility = VISIBLE
        with(binding.viewLiveBroadcast) {
            // All live-overlay taps go through onClick, which tells them apart by view.
            ivLiveExit.setOnClickListener(this@LiveDetailsActivity)// 退出
            ivLiveNotice.setOnClickListener(this@LiveDetailsActivity)// 公告
            ivLiveQuestionAnswer.setOnClickListener(this@LiveDetailsActivity)// 问答
            viewLivePptBg.setOnClickListener(this@LiveDetailsActivity)//PPT背景
            viewContentBg.setOnClickListener(this@LiveDetailsActivity)
            // The switch starts from the stored setting with false as its default; observeLiveData
            // later sets it again with true as the default.
            switchLiveBackgroundPlay.isChecked = mmkv.decodeBool("is_background_play", false)
            // The live view starts in the portrait layout with the overlay controls hidden.
            setScreenOrientationUnspecified()
            // 课件、视频切换
            ckLiveScreenChange.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isEnabled = false
                // Checked returns to portrait and unchecked goes landscape. The switch is disabled
                // for one second after each change so that the orientation work is not repeated.
                if (isChecked) {
                    // 课件全屏
                    setScreenOrientationUnspecified()
                } else {
                    setScreenOrientationLandscape()
                }
                // The two checkboxes mirror each other. Setting a box to the value it already has
                // fires no listener, so the mirroring stops after one round.
                binding.viewLiveBroadcast.ckLiveScreenChangeBg.isChecked = isChecked
                viewModel.viewModelScope.launch {
                    delay(1000)
                    buttonView.isEnabled = true
                }
            }
            ckLiveScreenChangeBg.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isEnabled = false
                binding.viewLiveBroadcast.ckLiveScreenChange.isChecked = isChecked
                viewModel.viewModelScope.launch {
                    delay(1000)
                    buttonView.isEnabled = true
                }
            }
            switchLiveBackgroundPlay.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isEnabled = false
                // mmkv.encode returns whether the write succeeded. Only then does the user get a
                // toast and the switch is enabled again after one second, so a failed write leaves
                // the switch disabled.
                if (mmkv.encode("is_background_play", isChecked)) {
                    if (isChecked) {
                        toast("后台音频已开启")
                    } else {
                        toast("后台音频已关闭")
                    }
                    viewModel.viewModelScope.launch {
                        delay(1000)
                        buttonView.isEnabled = true
                    }
                }
            }
            // 全屏
            ckLivePptFullScreen.isChecked = false
            // Checked hides the chat panel, the Q&A and notice buttons, the top bar and the screen
            // switch, so the slides fill the view; unchecked brings them back.
            ckLivePptFullScreen.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isEnabled = false
                if (isChecked) {
                    binding.viewLiveBroadcast.llLiveAndChatView.visibility = GONE
                    binding.viewLiveBroadcast.ivLiveQuestionAnswer.visibility = GONE
                    binding.viewLiveBroadcast.ivLiveNotice.visibility = GONE
                    binding.viewLiveBroadcast.llLiveTopView.visibility = GONE
                    binding.viewLiveBroadcast.ckLiveScreenChange.visibility = GONE
                } else {
                    binding.viewLiveBroadcast.llLiveAndChatView.visibility = View.VISIBLE
                    binding.viewLiveBroadcast.ivLiveQuestionAnswer.visibility = VISIBLE
                    binding.viewLiveBroadcast.ivLiveNotice.visibility = VISIBLE
                    binding.viewLiveBroadcast.llLiveTopView.visibility = VISIBLE
                    binding.viewLiveBroadcast.ckLiveScreenChange.visibility = VISIBLE
                }
                viewModel.viewModelScope.launch {
                    delay(1000)
                    buttonView.isEnabled = true
                }
            }
            // 播放、暂停
            ckLivePlayChange.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Play resumes the SDK and hides the cover, pause shows the cover and pauses
                    // the SDK, and both refresh the overlays through showStartBg.
                    binding.viewLiveBroadcast.ivLiveDetailsCoverImg.visibility = GONE
                    mHtSdk.onResume()
                } else {
                    binding.viewLiveBroadcast.ivLiveDetailsCoverImg.visibility = VISIBLE
                    mHtSdk.onPause()
                }
                showStartBg()
            }
        }
    }

    /**
     * 初始化直播
     */
    private fun initLive() {
        // An empty token ends the page; a null token still goes to init because null is not equal
        // to "".
        if (detailsData?.token == "") {
            toast("直播不存在")
            finish()
            return
        }
        /**
         * 初始化流媒体
         * 初始化需要传直播房间号/口令
         */
        showLoading()
        // The SDK draws slides into pptView and the camera into videoView for this token in normal
        // live mode; a loading indicator is shown first.
        mHtSdk.init(this, binding.viewLiveBroadcast.pptView, binding.viewLiveBroadcast.videoView, detailsData?.token, TFMode.LIVE_NORMAL)
        // Fragments and the SDK listeners are set up before the room listener, so they are in
        // place for the chat and question callbacks.
        lazyInitFragments()
        observeLiveData()
        mHtSdk.setLiveListener(object : LiveInListener {
            override fun onLaunch() {
                // roomInfo is set only here; until launch the mute events find no user and change
                // nothing.
                roomInfo = mHtSdk.roomInfo
            }

            override fun onInitFail(msg: String?) {
                toast(msg ?: "")
            }

            override fun onLiveStart() {
            }

            override fun onLiveStop() {
            }

            override fun memberForceout() {
                finish()
            }

            override fun memberKick() {
                finish()
            }
        })
    }

    private fun observeLiveData() {
        // Another per-second counter for the live room, next to the one started in
        // initDetailsView; both write their own elapsed seconds into studyTime.
        viewModel.viewModelScope.launch {
            try {
                repeat(Integer.MAX_VALUE) {
                    studyTime = it + 1
                    delay(1000)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
            }
        }
        // Runs after initLiveView set the switch and its listener. With nothing stored, the
        // default here is true while initLiveView read false, so the switch changes, the listener
        // saves true and shows the background-audio-on toast.
        binding.viewLiveBroadcast.switchLiveBackgroundPlay.isChecked = mmkv.decodeBool("is_background_play", true)
        /**
         * 视频连接状态
         */
        mHtSdk.setVideoConnectListener {
            toast(it)
        }
        /**
         * 聊天室在线人数
         */
        mHtSdk.setHtDispatchRoomMemberNumListener {
            Log.d("RoomMemberNum---->", it.toString())
            // Tab 1 is the users tab from lazyInitFragments, and its label carries the member
            // count.
            binding.viewLiveBroadcast.tabLayoutLive.getTabAt(1)?.text = "用户($it)"
        }
        /**
         * 广播消息
         */
        mHtSdk.setHtBroadcastListener {
            Log.d("HtBroadcastListener------->", it.toString())
        }
        /**
         * 播放器加载状态
         */
        mHtSdk.setOnPlayerLoadStateChangeListener {
            when (it) {
                // Only these two player load states are logged; all others are ignored.
                701 -> Log.d("OnPlayerLoadStateChangeListener", "缓冲开始")
                702 -> Log.d("OnPlayerLoadStateChangeListener", "缓冲结束")
            }
        }
        /**
         * 问答消息
         */
        mHtSdk.setHtDispatchQuestionListener {
            Log.d("问答数据------>", it.toString())
            // A new-question tip shows only in landscape, where the Q&A list is reached by a
            // button; setScreenOrientationUnspecified and opening the dialog hide it.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 全屏
                binding.viewLiveBroadcast.rtvLiveNewQuestionTips.visibility = VISIBLE
            }
            it?.let { item ->
                if (item.isAnswer) {
                    val replyId = item.replyId
                    // Scans from the newest entry back for the question this answer replies to, or
                    // an earlier answer with the same replyId, and inserts the answer right after
                    // it. For example, [Q1, A1→Q1, Q2] plus A2→Q1 stops at A1 (index 1), so index
                    // is 2 and the list becomes [Q1, A1, A2, Q2]. With no match, index becomes
                    // size and the answer is appended.
                    var index = -1
                    for (i in itemList.size - 1 downTo 0) {
                        if (itemList[i].id == replyId || !TextUtils.isEmpty(itemList[i].replyId) && itemList[i].replyId == replyId) {
                            index = i + 1
                            break
                        }
                    }
                    // index - 1 is the matched entry, which gets isHasAnswer set; when the match
                    // is an earlier answer, that answer is flagged rather than the question.
                    if (index > 0) itemList[index - 1].isHasAnswer = true else index = itemList.size
                    itemList.add(index, item)
                } else {
                    itemList.add(item)
                }
                // Trims the oldest entry once the cap is reached and releases it.
                if (itemList.size >= questionsListMaxLength) {
                    val removeItem = itemList.removeAt(0)
                    removeItem.release()
                }
                // The adapter gets the shared list itself.
                liveQuestionsAdapter.setList(itemList)
            }
        }
        // For each deleted question id, removes the first entry whose id or replyId equals it,
        // then removes the same row from the adapter on the UI thread; elements without args or
        // qid are skipped.
        mHtSdk.on("question:delete") { array ->
            if (array == null) return@on
            for (it in array) {
                val data: JSONObject? = (it as JSONObject).optJSONObject("args")
                if (data != null) {
                    val qid: String? = data.optString("qid", "")
                    if (!TextUtils.isEmpty(qid)) {
                        for (i in itemList.indices) {
                            if (itemList[i].id == qid || itemList[i].replyId == qid) {
                                itemList.removeAt(i)
                                runOnUiThread { liveQuestionsAdapter.removeAt(i) }
                                break
                            }
                        }
                    }
                }
            }
        }
        /**
         * 公告
         */
        mHtSdk.setHtDispatchNoticeListener {
            // In landscape the notice dialog pops up only when the content differs from the last
            // one stored under "is_see_notice". In portrait the content is kept for
            // initNoticeDialog and shown in a dialog that already exists.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (noticeDialog == null) {
                    initNoticeDialog()
                }
                if (it.content != "") {
                    noticeViewBinding.emptyLiveNoticePage.root.visibility = GONE
                    noticeViewBinding.tvLiveNotice.text = it.content
                    if (mmkv.decodeString("is_see_notice") != it.content) {
                        noticeDialog!!.show()
                    }
                } else {
                    noticeViewBinding.emptyLiveNoticePage.root.visibility = VISIBLE
                }
                // Each landscape notice is stored as the last seen, so the same text does not pop
                // up again.
                mmkv.encode("is_see_notice", it.content)
            } else {
                noticeContent = it.content
                if (noticeDialog != null) {
                    noticeViewBinding.tvLiveNotice.text = it.content
                    noticeViewBinding.emptyLiveNoticePage.root.visibility = if (it.content != "") GONE else VISIBLE
                }
            }
        }
        /**
         * 基于Socket的聊天消息
         */
        mHtSdk.setHtDispatchChatMessageListener {
            // Socket chat messages go straight to the chat fragment, which also handles deletions.
            liveChatFragment.addNewMessage(it)
        }
        /**
         * 基于Socket的删除聊天消息
         */
        mHtSdk.setOnDeleteChatMessageListener {
            liveChatFragment.removeMessage(it)
        }
        /**
         * 聊天禁言
         */
        mHtSdk.on("chat:disable") { array ->
            if (array == null || array.isEmpty()) return@on
            // Each event's xid is compared as a string with the user's xid; when args are missing,
            // xid is null and its string "null" matches nothing. The first match mutes chat and
            // stops the loop.
            for (obj in array) {
                val data: JSONObject? = (obj as JSONObject).optJSONObject("args")
                val xid: Int? = data?.optInt("xid")
                if (roomInfo?.user != null && xid.toString() == roomInfo?.user?.xid) {
                    liveChatFragment.setTaboo(true)
                    return@on
                }
            }
        }
        /**
         * 取消聊天禁言
         */
        mHtSdk.on("chat:enable") { array ->
            for (obj in array) {
                // Unmute mirrors mute, but it has no null or empty check on the array.
                val data: JSONObject? = (obj as JSONObject).optJSONObject("args")
                val xid: Int? = data?.optInt("xid")
                if (roomInfo != null && roomInfo?.user != null && xid.toString() == roomInfo?.user?.xid) {
                    liveChatFragment.setTaboo(false)
                    return@on
                }
            }
        }
        /**
         * 全体禁或解言
         */
        mHtSdk.on("chat:disable:all") { array ->
            for (obj in array) {
                // Every element sets the state in turn: status 1 mutes and anything else,
                // including a missing status, unmutes. The last element decides.
                val data: JSONObject? = (obj as JSONObject).optJSONObject("args")
                val status: Int? = data?.optInt("status", 0)
                liveChatFragment.setTaboo(status != null && status == 1)
            }
        }
        /**
         * 连接状态
         */
        mHtSdk.addSocketConnectionListener(object : OnSocketConnectListener {
            // A connect event is only logged.
            override fun onConnect() {
                super.onConnect()
                Log.e("网络连接状态", "onConnect: ")
            }
        })
    }

    /**
     * Returns to portrait through gotoNormalScreen, hides every landscape-only control and the
     * new-question tip, then refreshes the play overlays.
     */
    private fun setScreenOrientationUnspecified() {
        gotoNormalScreen(binding.viewLiveBroadcast.root)
        with(binding.viewLiveBroadcast) {
            llLiveAndChatView.visibility = GONE
            ivLiveQuestionAnswer.visibility = GONE
            ivLiveNotice.visibility = GONE
            llLiveTopView.visibility = GONE
            ckLivePptFullScreen.visibility = GONE
            ckLiveScreenChange.visibility = GONE
            hideNewQuestionTips()
        }
        showStartBg()
    }

    /**
     * Moves the live view to landscape fullscreen, shows the landscape controls, and hides the
     * start background.
     */
    private fun setScreenOrientationLandscape() {
        gotoFullscreen(binding.viewLiveBroadcast.root)
        with(binding.viewLiveBroadcast) {
            llLiveAndChatView.visibility = VISIBLE
            ivLiveQuestionAnswer.visibility = VISIBLE
            ivLiveNotice.visibility = VISIBLE
            llLiveTopView.visibility = VISIBLE
            ckLivePptFullScreen.visibility = VISIBLE
            ckLiveScreenChange.visibility = VISIBLE
            rlLiveScreenChangeBg.visibility = GONE
        }
    }

    /**
     * Sets up the two-page chat/users pager inside the live view and labels its tabs.
     */
    private fun lazyInitFragments() {
        fragmentList.add(liveChatFragment)
        fragmentList.add(liveUsersFragment)
        binding.viewLiveBroadcast.vpTabLiveChat.adapter = liveChatAndUserAdapter
        // Position 0 is labelled chat and every other position users, matching the order
        // fragmentList was filled in.
        TabLayoutMediator(binding.viewLiveBroadcast.tabLayoutLive, binding.viewLiveBroadcast.vpTabLiveChat) { tab, position ->
            when (position) {
                0 -> tab.text = "聊天"
                else -> tab.text = "用户"
            }
        }.attach()
        binding.viewLiveBroadcast.tabLayoutLive.getTabAt(0)?.clearTabViewTipText()
        binding.viewLiveBroadcast.tabLayoutLive.getTabAt(1)?.clearTabViewTipText()
        // 禁止滑动
        binding.viewLiveBroadcast.vpTabLiveChat.isUserInputEnabled = false
    }

    /**
     * 配置问题列表视图
     */
    fun initQuestionViewBinding(): ViewLiveQuestionsBinding {
        // 直播问答
        questionViewBinding.rvLiveQuestions.layoutManager = LinearLayoutManager(this)
        // Builds the Q&A dialog content once: the shared question list with an empty view, a close
        // button, a toggle between the list and the ask form, and a send action.
        questionViewBinding.rvLiveQuestions.itemAnimator = DefaultItemAnimator()
        questionViewBinding.rvLiveQuestions.adapter = liveQuestionsAdapter
        liveQuestionsAdapter.setEmptyView(ViewEmptyBinding.inflate(layoutInflater).apply {
            tvEmptyTitle.isVisible = true
            (ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtil.dp2px(this@LiveDetailsActivity, 0)
            (ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtil.dp2px(this@LiveDetailsActivity, 0)
            (ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).width = DensityUtil.dp2px(this@LiveDetailsActivity, 200)
            (ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).height = DensityUtil.dp2px(this@LiveDetailsActivity, 200)
            tvEmptyTitle.text = "暂无问答"
        }.root)
        // Despite its name, this button only closes the dialog.
        questionViewBinding.ivLiveAddQuestion.setOnClickListener {
            questionAndAnswerDialog!!.dismiss()
        }
        // Switches between the question list and the ask form, changing the title to match.
        questionViewBinding.rtvNeedQuestions.setOnClickListener {// 我要提问
            if (it.isInvalidClick()) return@setOnClickListener
            if (questionViewBinding.llLiveQuestion.visibility == VISIBLE) {
                questionViewBinding.llLiveQuestion.visibility = GONE
                questionViewBinding.rtvNeedQuestions.visibility = GONE
                questionViewBinding.rlLiveQuestionsSubmit.visibility = VISIBLE
                questionViewBinding.tvLiveQuestionTitle.text = "我要提问"
            } else {
                questionViewBinding.llLiveQuestion.visibility = VISIBLE
                questionViewBinding.rtvNeedQuestions.visibility = VISIBLE
                questionViewBinding.rlLiveQuestionsSubmit.visibility = GONE
                questionViewBinding.tvLiveQuestionTitle.text = "问答"
            }
        }
        questionViewBinding.etLiveSendQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Non-blank text is sent trimmed; the input is cleared and the list view restored either
        // way.
        questionViewBinding.rtvLiveSendQuestion.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            if (questionViewBinding.etLiveSendQuestion.text.toString().trim() != "") {
                questionAsk(questionViewBinding.etLiveSendQuestion.text.toString().trim())
            }
            questionViewBinding.etLiveSendQuestion.setText("")
            questionViewBinding.llLiveQuestion.visibility = VISIBLE
            questionViewBinding.rtvNeedQuestions.visibility = VISIBLE
            questionViewBinding.rlLiveQuestionsSubmit.visibility = GONE
            questionViewBinding.tvLiveQuestionTitle.text = "问答"
        }
        return questionViewBinding
    }

    private fun questionAsk(content: String) {
        // Sends the question over the SDK socket; only a failure shows a toast.
        mHtSdk.emit("question:ask", content, object : HtCallback<Any> {
            override fun success(result: Any?) {
            }

            override fun failed(failed: String?) {
                toast(failed ?: "")
            }
        })
    }

    private fun hideNewQuestionTips() {
        binding.viewLiveBroadcast.rtvLiveNewQuestionTips.visibility = GONE
    }

    /**
     * Builds the notice dialog with the notice stored while in portrait, or an empty state sized
     * 200 dp when none has arrived.
     */
    private fun initNoticeDialog() {
        noticeDialog = CommonSideDialog(this)
        if (noticeContent != "") {
            noticeViewBinding.tvLiveNotice.text = noticeContent
        } else {
            noticeViewBinding.emptyLiveNoticePage.root.visibility = VISIBLE
            (noticeViewBinding.emptyLiveNoticePage.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtil.dp2px(this, 0)
            (noticeViewBinding.emptyLiveNoticePage.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtil.dp2px(this, 0)
            (noticeViewBinding.emptyLiveNoticePage.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).width = DensityUtil.dp2px(this, 200)
            (noticeViewBinding.emptyLiveNoticePage.ivEmptyIcon.layoutParams as LinearLayout.LayoutParams).height = DensityUtil.dp2px(this, 200)
            noticeViewBinding.emptyLiveNoticePage.tvEmptyTitle.text = "暂无公告"
        }
        noticeViewBinding.ivLiveNoticeClose.setOnClickListener {// 关闭公告
            noticeDialog!!.dismiss()
        }
        noticeDialog!!.setContent(noticeViewBinding.root)
    }

    /**
     * 显示开始播放背景
     */
    private fun showStartBg() {
        // Shows the screen-switch background when playing in portrait or paused outside portrait.
        // Playing in landscape or paused in portrait hides it.
        if (binding.viewLiveBroadcast.ckLivePlayChange.isChecked && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            || (!binding.viewLiveBroadcast.ckLivePlayChange.isChecked && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        ) {
            binding.viewLiveBroadcast.rlLiveScreenChangeBg.visibility = VISIBLE
        } else {
            binding.viewLiveBroadcast.rlLiveScreenChangeBg.visibility = GONE
        }
        // Each call toggles the start-playing overlay. The first call shows it, and the next call
        // hides it and cancels the job that would hide it.
        if (mHtSdk.isInited && binding.viewLiveBroadcast.ckLivePlayChange.isChecked) {
            // The content background hides only once the SDK is started and playing; otherwise it
            // covers the view.
            binding.viewLiveBroadcast.viewContentBg.visibility = GONE
            if (binding.viewLiveBroadcast.flLiveStartPlayBg.visibility == View.GONE) {
                binding.viewLiveBroadcast.flLiveStartPlayBg.visibility = View.VISIBLE
                // The overlay hides itself after 3 s while playback stays on (LiveDetailsStartBg.kt).
                playingJob = viewModel.viewModelScope.launch {
                    com.raltanor.raltanor.live.liveDetails.showStartBg(this@LiveDetailsActivity)
                }
            } else {
                binding.viewLiveBroadcast.flLiveStartPlayBg.visibility = View.GONE
                playingJob?.cancel()
            }
        } else {
            binding.viewLiveBroadcast.viewContentBg.visibility = VISIBLE
        }
    }

    /**
     * 更新评论按钮状态
     */
    fun updateSubmitBtn(isHideComment: Boolean = false) {
        // An existing comment turns the label into "编辑评论".
        if (isHadComment) binding.rtvLiveDetailsComment.text = "编辑评论"
        if (isHideComment) {
            binding.rtvLiveDetailsComment.delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
            binding.rtvLiveDetailsComment.setTextColor(getColor(R.color.subTextColorPrimary))
            binding.rtvLiveDetailsComment.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Replaces the comment-opening listener, so taps only show the blocked-edit toast for
            // the rest of this page's life.
            binding.rtvLiveDetailsComment.setOnClickListener { toast("你的评论涉嫌违规，暂不能编辑") }
        }
    }

    /**
     * 直播资源
     */
    private fun showMaterialDialog() {
        // The materials dialog is built once at 70% of the screen height, with the shared list as
        // its content.
        if (materialDialog == null) {
            val height = (resources.displayMetrics.heightPixels * 0.7).toInt()
            materialDialog = CommonBottomDialog(this, 0, height)
            materialDialog!!.setContent(recyclerViewBinding.root)
        }
        // With no attachments, the dialog's content is swapped to the empty view before showing.
        if (detailsData?.live_broadcasts_attachments == null || detailsData?.live_broadcasts_attachments!!.isEmpty()) {
            emptyViewBinding.root.visibility = VISIBLE
            emptyViewBinding.tvEmptyTitle.text = "暂无数据"
            emptyViewBinding.tvEmptyContent.visibility = GONE
            materialDialog!!.setContent(emptyViewBinding.root)
        }
        materialDialog!!.show()
    }

    /**
     * Resumes the live SDK or the recorded player by type, and hides the system bars again if
     * still landscape.
     */
    override fun onResume() {
        super.onResume()
        when (detailsType) {
            1 -> mHtSdk.onResume()
            2 -> binding.viewLivePlayerVideo.currentPlayer.onVideoResume()
        }
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            StatusBarUtils.hideSystemUI(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The live room is paused only when background playback is off; with nothing stored the
        // default is true, so it keeps playing.
        if (detailsType == 1 && !mmkv.decodeBool("is_background_play", true)) {
            mHtSdk.onPause()
        }
    }

    /**
     * Releases the live SDK or all GSY players by type, and detaches the orientation listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (detailsType) {
            1 -> mHtSdk.release()
            2 -> GSYVideoManager.releaseAllVideos()
        }
        orientationUtils?.releaseListener()
    }

    /**
     * Back in landscape leaves fullscreen instead of the page. In portrait it finishes for type 0,
     * and for types 1 and 2 it sends logs and lets addViewRecord finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 横屏时返回
                when (detailsType) {
                    1 -> {// 缩小课件
                        // Checking the screen switch runs its listener, which returns the live
                        // view to portrait.
                        binding.viewLiveBroadcast.ckLiveScreenChange.isChecked = true
                    }

                    2 -> {
                        val player = binding.viewLivePlayerVideo.getCurrentPlayer() as BaseVideoPlayer
                        // When the player does not allow back, false is returned so the key event
                        // is not consumed here.
                        if (!player.isCanBack) return false
                        if (orientationUtils != null) {
                            orientationUtils!!.backToProtVideo()
                        }
                        // False is also returned when GSY closes its own fullscreen window;
                        // otherwise the event is consumed below.
                        if (GSYVideoManager.backFromWindowFull(this)) {
                            return false
                        }
                    }
                }
            } else {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    when (detailsType) {
                        0 -> finish()
                        1 -> {// 直播
                            recordStudyLog(true)
                            addViewRecord()
                        }

                        2 -> {//录播
                            // On back the position is cached before the log is sent, the reverse
                            // of the toolbar button's order.
                            CommonAction.cachePlayTime(
                                detailsData?.id.toString(),
                                binding.viewLivePlayerVideo.currentPositionWhenPlaying
                            )
                            recordStudyLog(true)
                            addViewRecord()
                        }
                    }
                } else {
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        // isInvalidClick filters the tap first and ends handling when it returns true.
        if (v.isInvalidClick()) return
        if (v == binding.rtvLiveDetailsComment) {// 去评论
            // Only buyers open the comment flow; for anyone else the button's "去购买" tap closes the
            // page.
            if (detailsData != null && detailsData!!.is_buy == 1) {
                showCommentDialogCheck()
            } else {
                finish()
            }
        } else if (v == binding.tvInformation) {// 查看资料
            showMaterialDialog()
        } else if (v == binding.viewLiveBroadcast.viewContentBg) {// 直播出现背景
        } else if (v == binding.viewLiveBroadcast.ivLiveExit) {// 退出
            // Exit puts the live view back in portrait through the screen switch's listener.
            binding.viewLiveBroadcast.ckLiveScreenChange.isChecked = true
        } else if (v == binding.viewLiveBroadcast.viewLivePptBg) {// 正在加载
            showStartBg()
        } else if (v == binding.viewLiveBroadcast.ivLiveNotice) {// 公告
            if (noticeDialog == null) {
                initNoticeDialog()
            }
            noticeDialog!!.show()
        } else if (v == binding.viewLiveBroadcast.ivLiveQuestionAnswer) {// 问答
            if (questionAndAnswerDialog == null) {
                questionAndAnswerDialog = CommonSideDialog(this)
                questionAndAnswerDialog!!.setContent(initQuestionViewBinding().root)
            }
            // Each opening resets the dialog to the list view and clears the new-question tip.
            questionViewBinding.llLiveQuestion.visibility = VISIBLE
            questionViewBinding.rtvNeedQuestions.visibility = VISIBLE
            questionViewBinding.rlLiveQuestionsSubmit.visibility = GONE
            questionViewBinding.tvLiveQuestionTitle.text = "问答"
            hideNewQuestionTips()
            questionAndAnswerDialog!!.show()
        }
    }

    override fun providerVMClass(): Class<LiveViewModel> = LiveViewModel::class.java

    /**
     * 聊天、用户的适配器
     */
    inner class LiveChatAndUserPagerAdapter : FragmentStateAdapter(this@LiveDetailsActivity) {
        /**
         * Page count and pages come straight from fragmentList, so each position returns the
         * shared fragment instance rather than a new one.
         */
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): BaseFragment<*, *> {
            return fragmentList[position]
        }
    }

    /**
     * 直播问答的列表
     */
    inner class LiveQuestionsAdapter : CommonBaseAdapter<ItemLiveQuestionListBinding, QuestionEntity>() {
        /**
         * Rows show a question with its time, or an answer's text with its time; questions that
         * have an answer hide their time.
         */
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveQuestionListBinding {
            return ItemLiveQuestionListBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemLiveQuestionListBinding, item: QuestionEntity) {
            // Times containing "-" are converted by dataToStamp. A ten-digit value is seconds and
            // gains "000" to become milliseconds before formatting.
            var timeStamp = item.time
            if (item.time.contains("-")) {
                timeStamp = dataToStamp(item.time)
            }
            if (timeStamp.length == 10) timeStamp = "${timeStamp}000"
            if (item.isAnswer) {
                binding.tvLiveQuestionAnswer.text = item.content
                binding.tvLiveQuestionAnswer.visibility = VISIBLE
                binding.rtvLiveQuestionTitle.visibility = GONE
                binding.tvLiveQuestionTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeStamp.toLong())
            } else {
                binding.rtvLiveQuestionTitle.text = "Q：${item.content}"
                binding.rtvLiveQuestionTitle.visibility = VISIBLE
                binding.rlLiveQuestionAnswer.visibility = GONE
                // Questions with a reply hide their time, which then shows on the answer row that
                // follows.
                if (item.isHasAnswer) {
                    binding.tvLiveQuestionTime.visibility = GONE
                } else {
                    binding.tvLiveQuestionTime.visibility = VISIBLE
                    binding.tvLiveQuestionTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeStamp.toLong())
                }
            }
        }
    }

    /**
     * 课程评论
     */
    inner class LiveCommentsAdapter : CommonBaseAdapter<ItemLiveCommentBinding, LiveCommentListData>(), LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveCommentBinding {
            return ItemLiveCommentBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Shows the commenter's name, content and update time; an empty content gets a
         * placeholder. The avatar placeholder is chosen by the current user's sex: "0" uses the
         * boys image and anything else the girls image.
         */
        override fun convert(binding: ItemLiveCommentBinding, item: LiveCommentListData) {
            with(binding) {
                itemCommentName.text = item.nickname
                itemCommentContent.text = if (item.content != "") {
                    item.content
                } else {
                    "用户没有填写评论"
                }
                itemCommentTime.text = item.updated_at
                when (userInfo?.sex) {
                    "0" -> GlideUtils.load(
                        context, item.avatar, itemCommentHeadImg, R.mipmap.head_img_boys_bg, R.mipmap.head_img_boys_bg,
                        width = DensityUtil.dp2px(this@LiveDetailsActivity, 36), height = DensityUtil.dp2px(
                            this@LiveDetailsActivity, 36
                        )
                    )

                    else -> GlideUtils.load(
                        context, item.avatar, itemCommentHeadImg, R.mipmap.head_img_girl_bg, R.mipmap.head_img_girl_bg,
                        width = DensityUtil.dp2px(this@LiveDetailsActivity, 36), height = DensityUtil.dp2px(
                            this@LiveDetailsActivity, 36
                        )
                    )
                }
            }
        }
    }

    /**
     * 问卷调查
     */
    inner class LiveCommentQuestionnaireAdapter : CommonBaseAdapter<ItemCommentQuestionnaireBinding, CommentQuestionnaireData>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommentQuestionnaireBinding {
            return ItemCommentQuestionnaireBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * A row's selected state follows the tag's isCheck flag, which the item click in
         * setCommentDialogQuestionnaire flips.
         */
        override fun convert(binding: ItemCommentQuestionnaireBinding, item: CommentQuestionnaireData) {
            binding.ivCheck.isSelected = item.isCheck
            binding.ivTitle.text = item.title
        }
    }
}
