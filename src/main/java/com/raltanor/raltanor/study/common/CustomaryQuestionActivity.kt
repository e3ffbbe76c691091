/*
 * Shows the details of one subjective question. It asks StudyViewModel for the question using ids
 * from the intent, falling back to the stored subject info. The result then fills the source line,
 * the question text or image, an optional video and an answer parse whose span contents stay
 * masked until tapped. When the screen is opened from the review list, a once-per-second coroutine
 * counts study seconds while the screen is resumed, and it stops counting behind a dialog after an
 * idle limit. Leaving the screen then reports the review and adds the seconds to
 * ReviewQuestionListActivity's shared total. The video position is cached every five playing
 * seconds and again on destroy.
 */
package com.raltanor.raltanor.study.common

import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityCustomaryQuestionBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.reviewQuestion.ReviewQuestionListActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SubjectiveDetailsData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toYearAndMonth
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * 题目详情
 */
class CustomaryQuestionActivity :
    BaseActivity<StudyViewModel, ActivityCustomaryQuestionBinding>() {

    // 长时间无操作 暂停计时弹窗
    private var delayDialog: CommonCenterDialog? = null
    /**
     * Seconds since the last user interaction, counted only while resumed. It is reset by
     * onUserInteraction and by the idle dialog's button.
     */
    private var noTouchTime = 0
    /**
     * Seconds counted toward the review. They are added only while resumed, with no dialog showing
     * and idle time within stopSubmitTime.
     */
    private var studyTime = 0

    // 点击试题纠错 弹窗
    private var errorCorrectionDialog: CommonBottomDialog? = null

    // 是否从复习题目过来
    private var isFormReviewQuestionActivity: Boolean = false
    private var startTime: Long = 0
    private var materialId: Long = 0
    private var subjectId: Long = 0
    private var subjectiveId: Long = 0
    private var isResume = false

    /**
     * True while the masked answer is on screen, so the next tap shows the original parse.
     */
    private var isShowNewAnswer = true
    private var answerText = "" // 原始答案解析
    private var answerTextNew = "" // 填空答案变成下划线

    /**
     * Idle limit in seconds, default 300. The dialog shows it as whole minutes by integer
     * division, so 300 becomes 5 and 90 becomes 1.
     */
    private val stopSubmitTime = mmkv.decodeInt("6stop", 300)
    /**
     * The study seconds must strictly exceed this value, default 60, before backPressed reports
     * the review.
     */
    private val minSubmitTime = mmkv.decodeInt("6min", 60)

    override fun getViewBinding(): ActivityCustomaryQuestionBinding {
        return ActivityCustomaryQuestionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra reads as 0, which triggers the fallback to the stored subject info.
        materialId = intent.getLongExtra("material_id", 0)
        subjectId = intent.getLongExtra("subject_id", 0)
        if (materialId == 0L) {
            materialId = CommonAction.getSubjectInfo()?.material_id ?: 0
        }
        if (subjectId == 0L) {
            subjectId = CommonAction.getSubjectInfo()?.id ?: 0
        }

        subjectiveId = intent.getLongExtra("subjective_id", 0)
        startTime = intent.getLongExtra("start_time", 0)
        isFormReviewQuestionActivity = intent.getBooleanExtra("is_from_review_question", false)

        // Timer loop that runs until lifecycleScope is cancelled. With the default of 300, idle
        // seconds 1 to 300 still count study time. At 301 the dialog opens instead, and later
        // ticks skip everything while it shows.
        if (isFormReviewQuestionActivity) {
            lifecycleScope.launch {
                delay(1000)
                while (true) {
                    val showDelayDialog = delayDialog?.isShowing == true
                    if (isResume && !showDelayDialog) {
                        noTouchTime++
                        if (noTouchTime > stopSubmitTime) {
                            showDelayDialog()
                        } else {
                            studyTime++
                        }
                    }
                    delay(1000)
                }
            }
        }

        viewModel.getSubjectiveDetails(
            mapOf(
                "subject_id" to subjectId,
                "material_id" to materialId,
                "subjective_id" to subjectiveId,
                "start_time" to startTime
            )
        )

        // Only a successful result with non-null data reaches setQuestionsData.
        viewModel.subjectiveDetailsLiveData.observe(
            this,
            object : IStateObserver<SubjectiveDetailsData>(this) {
                override fun onSuccess(data: BaseModel<SubjectiveDetailsData>?) {
                    super.onSuccess(data)
                    data?.data?.let { setQuestionsData(it) }
                }
            })

        // Back is ignored while the player reports it cannot go back. Otherwise the screen is
        // first returned to portrait. If leaving window fullscreen consumes the press, the screen
        // stays open; otherwise backPressed reports and finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (binding.videoPlayer.currentPlayer as BaseVideoPlayer).run {
                    if (!isCanBack) {
                        return
                    }
                }
                //先返回正常状态
                if (::orientationUtils.isInitialized) {
                    orientationUtils.backToProtVideo()
                }
                if (GSYVideoManager.backFromWindowFull(this@CustomaryQuestionActivity)) {
                    return
                }
                backPressed()
            }
        })
    }

    override fun initView() {
        setTop(
            binding.toolbar,
            title = "题目详情",
            subTitle = R.mipmap.see_more,
            secondSubTitleImg = R.mipmap.community_details_collected
        )
        binding.toolbar.toolbarSubtitleImageSecond.setOnClickListener {
            toast("收藏")
        }
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            backPressed()
        }
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            // The bottom dialog is built once and reused. Its only visible item opens error
            // correction with type 2 and the subjective_id from the intent.
            if (errorCorrectionDialog == null) {
                errorCorrectionDialog = CommonBottomDialog(this)
                val settingPop = ChooseImgDialogBinding.inflate(layoutInflater)
                settingPop.apply {
                    tvSecondItem.visibility = View.GONE
                    tvOneItem.text = "纠错"
                    tvOneItem.setOnClickListener {
                        errorCorrectionDialog?.dismiss()
                        CommonAction.toErrorCorrectionActivity(
                            this@CustomaryQuestionActivity,
                            type = 2,
                            questionId = intent.getLongExtra("subjective_id", 0)
                        )
                    }
                    tvCancel.setOnClickListener {
                        errorCorrectionDialog?.dismiss()
                    }
                }
                errorCorrectionDialog?.setContent(settingPop.root)
            }
            errorCorrectionDialog?.show()
        }

        // Toggles the favourite state. It requests collect when is_collect is not 1. On success,
        // reported as a Boolean in values[0], the local is_collect flips between 1 and 2 and the
        // icon switches to match the mapping used in setQuestionsData.
        binding.toolbar.toolbarSubtitleImageSecond.setOnClickListener {
            if (mData == null) {
                return@setOnClickListener
            }
            CommonAction.collectOrCancelQuestion(
                this,
                viewModel,
                CommonAction.getUserInfo()?.study_material_id,
                mData?.id,
                type = 2,
                collect = !(mData?.is_collect == 1),
                object : Callback<Any> {
                    override fun call(vararg values: Any?) {
                        if (values[0] as Boolean) {
                            if (mData?.is_collect == 1) {
                                mData?.is_collect = 2
                                toast("取消收藏")
                                binding.toolbar.toolbarSubtitleImageSecond.setImageResource(R.mipmap.community_details_collected)
                            } else {
                                mData?.is_collect = 1
                                toast("收藏成功")
                                binding.toolbar.toolbarSubtitleImageSecond.setImageResource(R.mipmap.community_details_add_collect)
                            }
                        }
                    }
                }
            )
        }

        initVideo()

        // Returning false leaves the event unconsumed, so the click listener below still fires
        // after focus is requested.
        binding.tvAnswerDetails.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.tvAnswerDetails.requestFocus()
            }
            false
        }

        binding.tvAnswerDetails.setOnClickListener {
            setHtmlText()
        }

        binding.viewClick.setOnClickListener {
            setHtmlText()
        }
    }

    /**
     * The player callback seeks to the cached position for mData's id string, taken when the
     * callback runs. It starts the recording job only once, guarded by the null check. Each second
     * in player state 2 adds to playTimes, and every fifth counted second (5, 10, 15…) the
     * position is cached.
     */
    private fun initVideo() {
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        CommonAction.initVideoPlayer(this, binding.videoPlayer, orientationUtils, mData?.id.toString(), callback = object : Callback<Any> {
            override fun call(vararg values: Any?) {
                binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(mData?.id.toString()))
                if (recordTimeJob == null) {
                    recordTimeJob = lifecycleScope.launch {
                        delay(1000)
                        while (true) {
                            if (binding.videoPlayer.currentPlayer.currentState == 2) {
                                playTimes++
                                if (playTimes % 5 == 0) {
                                    CommonAction.cachePlayTime(mData?.id.toString(), binding.videoPlayer.currentPositionWhenPlaying)
                                }
                            }
                            delay(1000)
                        }
                    }
                }
            }
        })
    }

    /**
     * Set by setQuestionsData. The favourite toggle later changes its is_collect in place.
     */
    internal var mData: SubjectiveDetailsData? = null
    private var recordTimeJob: Job? = null
    internal var playTimes = 0
    private lateinit var orientationUtils: OrientationUtils

    /**
     * Records the id in ReviewQuestionListActivity.seeQuestions. The video is shown only when
     * video_id is positive and resize is non-empty; otherwise it is hidden with GONE.
     */
    internal fun setQuestionsData(data: SubjectiveDetailsData) {
        mData = data
        ReviewQuestionListActivity.seeQuestions.add(mData?.id ?: 0)
        if ((data.video_id > 0) && data.resize.isNullOrEmpty().not()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.videoPlayer.setUp(data.resize, false, "")
        } else {
            binding.videoPlayer.visibility = View.GONE
        }
        var sourceText = ""
        // Builds the source line. For example, a time and a type become "真题" plus the formatted
        // year and month, a space, then the type. A time of "0" is skipped. If nothing remains,
        // the view turns INVISIBLE and still keeps its layout space.
        if (data.zhenti_time.isNullOrEmpty().not() && data.zhenti_time != "0") {
            sourceText += ("真题" + data.zhenti_time?.toYearAndMonth() + " ")
        }
        if (data.zhenti_type.isNullOrEmpty().not()) {
            sourceText += data.zhenti_type
        }
        if (sourceText.trim() != "") {
            binding.tvQuestionFrom.text = "源自：$sourceText"
        } else {
            binding.tvQuestionFrom.visibility = View.INVISIBLE
        }

        if (data.questions_title_img.isNullOrEmpty().not()) {
            binding.ivQuestions.visibility = View.VISIBLE
            binding.tvQuestions.visibility = View.GONE
            GlideUtils.load(this, data.questions_title_img, binding.ivQuestions)
            binding.ivQuestions.setOnClickListener {
                CommonAction.toPreViewActivity(this, data.questions_title_img, view = binding.ivQuestions)
            }
        } else {
            binding.tvQuestions.text = CommonAction.getHtmlText(this, binding.tvQuestions, data.questions_title)
            binding.tvQuestions.visibility = View.VISIBLE
            binding.ivQuestions.visibility = View.GONE
        }

        // The masking writes two underscores per character of each span's text, so a two-character
        // blank becomes four underscores. span.text replaces all of that span's children with the
        // new text.
        val doc = Jsoup.parse(data.answer_parse)
        val spans = doc.select("span")
        // 将填空内容替换为等长的下划线
        spans.forEach { span ->
            val value = span.text()
            val size = value.length
            var nwVal = ""
            repeat(size) {
                nwVal += "__"
            }
            span.text(nwVal)
        }

        // The raw parse is kept for the toggle, while the masked HTML is what appears first.
        answerText = data.answer_parse
        answerTextNew = doc.html()

        binding.tvAnswerDetails.text = CommonAction.getHtmlText(this, binding.tvAnswerDetails, answerTextNew)

        if (data.is_collect == 1) {
            binding.toolbar.toolbarSubtitleImageSecond.setImageResource(R.mipmap.community_details_add_collect)
        } else {
            binding.toolbar.toolbarSubtitleImageSecond.setImageResource(R.mipmap.community_details_collected)
        }
    }

    /**
     * Swaps between the original and masked parse on each tap of the text or the overlay view.
     */
    private fun setHtmlText() {
        if (isShowNewAnswer) {
            binding.tvAnswerDetails.text =
                CommonAction.getHtmlText(this, binding.tvAnswerDetails, answerText)
        } else {
            binding.tvAnswerDetails.text =
                CommonAction.getHtmlText(this, binding.tvAnswerDetails, answerTextNew)
        }
        isShowNewAnswer = !isShowNewAnswer
    }

    /**
     * isResume gates the study timer, so time spent paused is never counted.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        binding.videoPlayer.currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        binding.videoPlayer.currentPlayer.onVideoPause()
    }

    /**
     * The position is cached only when a video was shown. After that, all players and the
     * orientation listener are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer.visibility == View.VISIBLE) {
            CommonAction.cachePlayTime(mData?.id.toString(), binding. videoPlayer.currentPositionWhenPlaying)
        }
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

    /**
     * With the default limit of 60, 61 seconds is reported and 60 is not. A report adds the
     * seconds to the shared total, sends the same four ids used to load the question and sets
     * RESULT_OK. The activity finishes in every case.
     */
    private fun backPressed() {
        //如果从复习题目过来 则退出时需上传时间
        if (isFormReviewQuestionActivity && studyTime > minSubmitTime) {
            ReviewQuestionListActivity.studyTime += studyTime
            viewModel.setSubjectiveReview(
                mapOf(
                    "subject_id" to subjectId,
                    "material_id" to materialId,
                    "subjective_id" to subjectiveId,
                    "start_time" to startTime
                )
            )
            viewModel.setSubjectiveReviewLiveData.observe(this, object :
                IStateObserver<Any>(this, false) {})
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * The dialog is created once and cannot be cancelled by touching outside it or by back. Only
     * its button closes it, and that button zeroes noTouchTime so counting resumes on the next
     * tick.
     */
    private fun showDelayDialog() {
        if (delayDialog == null) {
            delayDialog = CommonCenterDialog(
                this,
                "系统检测到您已超过${stopSubmitTime / 60}分钟没有操作，已暂停计时"
            )
            delayDialog?.apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续做题")
                setRightBtnClick {
                    this.dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog?.show()
    }

    /**
     * Any interaction with the activity restarts the idle count that the timer loop compares
     * against stopSubmitTime.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    override fun providerVMClass() = StudyViewModel::class.java
}
