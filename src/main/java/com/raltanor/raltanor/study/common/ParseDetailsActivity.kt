/*
 * Shows the answer explanation for one question, with an optional video. initData reads a question
 * id from the intent, requests the explanation data and, on success, passes the first list item to
 * setQuestionsData. That method records the id as seen, shows or hides the player and renders the
 * explanation HTML with every span's text masked. initView builds the toolbar and a bottom dialog
 * that opens error correction for the same question id, then sets up the player. The player
 * follows the activity lifecycle: it is resumed and paused with the activity, released on destroy,
 * and gets the first say on back presses.
 */
package com.raltanor.raltanor.study.common

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityParseDetailsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.reviewQuestion.ReviewQuestionListActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ParseDetailsData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_video.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import org.jsoup.Jsoup

class ParseDetailsActivity: BaseActivity<StudyViewModel, ActivityParseDetailsBinding>() {

    private var mData: ParseDetailsData? = null
    private var orientationUtils: OrientationUtils? = null
    private var errorCorrectionDialog: CommonBottomDialog? = null
    /**
     * Stays 0 when the intent has no "test_question_id" extra, and that 0 is then used for both
     * the request and error correction.
     */
    private var questionId: Long = 0L
    /**
     * Raw explanation HTML as received; answerTextNew holds the same HTML after span text is
     * masked.
     */
    private var answerText = ""
    private var answerTextNew = ""

    override fun getViewBinding(): ActivityParseDetailsBinding {
        return ActivityParseDetailsBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.currentPlayer.onVideoPause()
    }

    override fun initData() {
        questionId = intent?.getLongExtra("test_question_id", 0) ?: 0
        viewModel.getParseDetailsData(mapOf(Pair("examination_ids", arrayListOf(questionId))))
        viewModel.parseDetailsDataLiveData.observe(this, object: IStateObserver<List<ParseDetailsData>>(this@ParseDetailsActivity) {
            override fun onSuccess(data: BaseModel<List<ParseDetailsData>>?) {
                super.onSuccess(data)
                data?.data?.run {
                    // Only the first item is shown; a null or empty list leaves the screen
                    // unchanged.
                    if (isNotEmpty()) setQuestionsData(this[0])
                }
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the player reports it cannot go back, the press is consumed and nothing
                // else happens.
                if (!(binding.videoPlayer.currentPlayer as BaseVideoPlayer).isCanBack) return

                // Returns to portrait first; if the player was in full-window mode, leaving that
                // mode consumes the press so the activity stays open, and only otherwise does it
                // finish.
                orientationUtils?.backToProtVideo()
                if (GSYVideoManager.backFromWindowFull(this@ParseDetailsActivity)) return

                finish()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "解析详情", R.mipmap.see_more)
        binding.run {
            toolbar.toolbarSubtitleImageSecond.setOnClickListener { toast(this@ParseDetailsActivity, "收藏") }
            toolbar.toolbarLeftImageBack.setOnClickListener { finish() }
            toolbar.toolbarSubtitleImage.setOnClickListener {
                if (isInvalidClick(it)) return@setOnClickListener
                // The dialog and its content binding are built on the first tap only and reused
                // afterwards, so listeners are attached once.
                if (errorCorrectionDialog == null){
                    errorCorrectionDialog = CommonBottomDialog(this@ParseDetailsActivity)
                    val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                    dialogBinding.run {
                        tvSecondItem.visibility = View.GONE
                        tvOneItem.text = "纠错"
                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog?.dismiss()
                            CommonAction.toErrorCorrectionActivity(this@ParseDetailsActivity, 3, questionId)
                        }
                        tvCancel.setOnClickListener { errorCorrectionDialog?.dismiss() }
                        errorCorrectionDialog?.setContent(root)
                    }
                }
                errorCorrectionDialog?.show()
            }
        }

        initVideo()
    }

    fun setQuestionsData(data: ParseDetailsData) {
        mData = data
        // Adds to a collection held statically on ReviewQuestionListActivity; a null id is
        // recorded as 0.
        ReviewQuestionListActivity.seeQuestions.add(mData?.id ?: 0L)

        // A null or empty resize hides the player; otherwise resize is passed to the player as its
        // source.
        if (data.resize?.isNotEmpty() == true) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.videoPlayer.setUp(data.resize!!, false, "")
        } else
            binding.videoPlayer.visibility = View.GONE

        val doc = Jsoup.parse(data.answer_parse)
        // Every span's text becomes two underscores per character, so a 3-character span "abc"
        // turns into "______".
        for (div in doc.select("span")) {
            var newText = ""
            for (i in 0 until div.text().length)
                newText += "__"

            div.text(newText)
        }
        answerText = data.answer_parse
        answerTextNew = doc.html()
        // Shows the masked HTML, while answerText keeps the unmasked original.
        binding.tvAnswerDetails.text = CommonAction.getHtmlText(this@ParseDetailsActivity, binding.tvAnswerDetails, answerTextNew)
    }

    /**********************************视频播放**********************************/
    private fun initVideo() {
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        CommonAction.initVideoPlayer(this@ParseDetailsActivity, binding.videoPlayer, orientationUtils!!, mData?.id.toString(),
            callback = object : Callback<Any>{
                override fun call(vararg values: Any?) {
                    // When the player invokes this callback, it seeks to the cached play time
                    // stored for the string form of the current mData id.
                    binding.videoPlayer.seekTo(CommonAction.getCachePlayTime(mData?.id.toString()))
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the video manager, not only this screen's, and then the
        // orientation listener.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
