/*
 * Shows one teacher's score summary and a paged list of comments, and lets the current user add or
 * edit their own rating and comment. initData reads the ids from the intent, asks the view model
 * for page 1 and observes two LiveData results. Each score response goes through setCommentInfo:
 * on page 1 it redraws the header and bar charts, then it records the user's own comment, restyles
 * the comment button and fills or appends the list. The shared page counter is changed before each
 * request, so the response handlers read the page it belongs to. The comment dialog is built on
 * first use; a successful submit dismisses it and reloads from page 1.
 */
package com.raltanor.raltanor.study.study

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.ResultCallback
import com.raltanor.raltanor.databinding.ActivityChapterScoreBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLiveCommentBinding
import com.raltanor.libs_base.databinding.ViewCommentDialogBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsIntroduceBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.AddOrEditTeacherHeadComment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.TeacherHeadComment
import com.raltanor.libs_base.net.TeacherHeadScore
import com.raltanor.libs_base.net.TeacherHeadScoreList
import com.raltanor.libs_base.net.TeacherHeadScoresData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.raltanor.common.utils.IStateObserver
import com.jeremyliao.liveeventbus.LiveEventBus

class TeacherScoreActivity : BaseActivity<StudyViewModel, ActivityChapterScoreBinding>() {

    /**
     * The three ids come from intent extras and stay 0 when an extra is missing; all of them are
     * sent in the request maps.
     */
    private var teacherId: Long = 0
    private var studentId: Long = 0
    private var majorId: Long = 0

    private val mCommentAdapter by lazy { ChapterCommentsAdapter() }

    /**
     * One-based number of the page most recently requested, not of the last one loaded;
     * getCommentScore changes it before the call and onError steps it back.
     */
    private var page = 1

    /**
     * Header view that holds the score summary, inflated once and added as the adapter header, so
     * it scrolls with the comments.
     */
    private val liveIntroduceBinding by lazy {
        ViewLiveDetailsIntroduceBinding.inflate(layoutInflater)
    }
    /**
     * Dialog content is inflated once and reused, so the rating and text stay between openings
     * unless the existing comment is filled in again.
     */
    private val commentsDialogBinding by lazy {
        ViewCommentDialogBinding.inflate(layoutInflater)
    }
    /**
     * Set on the first showCommentDialog call; the submit observer dismisses it, so it has to
     * exist before a submit result arrives.
     */
    private lateinit var commentDialog: CommonBottomDialog
    /**
     * True once the server returns a non-empty own comment or a submit succeeds; it picks the
     * button label and whether the dialog is prefilled.
     */
    private var isHadComment: Boolean = false
    private var nowComment: TeacherHeadComment? = null

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun getViewBinding(): ActivityChapterScoreBinding {
        return ActivityChapterScoreBinding.inflate(layoutInflater)
    }

    override fun initData() {
        teacherId = intent.getLongExtra("id", 0)
        studentId = intent.getLongExtra("student_id", 0)
        majorId = intent.getLongExtra("major_id", 0)
        getCommentScore(false)

        // Score responses drive the header, the own-comment state and the list through
        // setCommentInfo.
        viewModel.teacherHeadScoresDataLiveData.observe(this, object : IStateObserver<TeacherHeadScoresData>(this) {
            override fun onSuccess(data: BaseModel<TeacherHeadScoresData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setCommentInfo(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Undoes the increment so the next load-more asks for the same page again, e.g. a
                // failed page 3 sets page to 2 and the retry requests 3.
                if (page > 1) page--
                mCommentAdapter.loadMoreModule.loadMoreFail()
            }
        })
        viewModel.addOrEditTeacherHeadCommentLiveData.observe(this, object : IStateObserver<AddOrEditTeacherHeadComment>(this) {
            override fun onSuccess(data: BaseModel<AddOrEditTeacherHeadComment>?) {
                super.onSuccess(data)
                // Set before updateSubmitBtn so the label switches to edit mode; the refresh from
                // page 1 then reloads the summary and the list.
                isHadComment = true
                commentDialog.dismiss()
                updateSubmitBtn()
                getCommentScore(false)
            }
        })
    }

    override fun initView() {
        // The comment button is shown only when MainActivity.isOpenS() is true.
        if (MainActivity.isOpenS()) {
            binding.rtvComment.visibility = View.VISIBLE
        } else {
            binding.rtvComment.visibility = View.GONE
        }
        setTop(binding.toolbar, "评论")
        binding.rtvComment.setOnClickListener {
            showCommentDialog()
        }
        binding.rvChapterCommentsList.apply {
            layoutManager = LinearLayoutManager(this@TeacherScoreActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mCommentAdapter
        }
        liveIntroduceBinding.flTitle.visibility = View.GONE
        mCommentAdapter.addHeaderView(liveIntroduceBinding.root)
        // With auto load enabled, the list calls the listener below when it scrolls to its end.
        mCommentAdapter.loadMoreModule.isAutoLoadMore = true
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            if (mCommentAdapter.data.isEmpty()) {
                page = 1
            }
            getCommentScore(true)
        }
    }

    /**
     * false starts a refresh at page 1 and true moves to the next page, e.g. page 2 becomes 3;
     * pages hold 10 items each.
     */
    private fun getCommentScore(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page++
        }
        viewModel.getTeacherHeadScores(
            mapOf(
                "teacher_head_id" to teacherId,
                "page" to page,
                "page_size" to 10
            )
        )
    }

    /**
     * Content made up only of whitespace is sent as an empty string; any other text is sent
     * unchanged.
     */
    internal fun addOrEditChapterComment(score: Int, content: String) {
        viewModel.addOrEditTeacherComment(
            mapOf(
                "teacher_head_id" to teacherId,
                "score" to score,
                "content" to (if (content.trim() == "") "" else content),
                "major_id" to majorId,
                "student_id" to studentId
            )
        )
    }

    internal fun setCommentInfo(data: TeacherHeadScoresData) {
        data.run {
            liveIntroduceBinding.run {
                // Only the first page redraws the summary, so scrolling through later pages leaves
                // the header as it is.
                if (page == 1) {
                    updateScore(statistics)
                    if (list.list.isEmpty()) {
                        // An empty first page turns auto loading off, so scrolling to the end does
                        // not keep asking for more.
                        mCommentAdapter.loadMoreModule.isAutoLoadMore = false
                    }
                }
                // The own-comment fields are read on every page, so the latest response decides
                // the button state and the dialog prefill.
                if (commentInfo.content.isEmpty()) {
                    isHadComment = false
                } else {
                    isHadComment = true
                    nowComment = commentInfo
                }
                // A status of 2 switches the button to its disabled style and replaces its click
                // action.
                updateSubmitBtn(commentInfo.status == 2)
                setCommentsListData(list)
            }
        }
    }

    internal fun updateScore(data: TeacherHeadScore) {
        // Posts the raw score string on the "teacher_comment_score" bus key for any listeners
        // elsewhere.
        LiveEventBus.get<Any>("teacher_comment_score").post(data.scores)
        liveIntroduceBinding.apply {
            // A one-character score such as "4" is shown as "4.0"; longer strings such as "4.5"
            // are shown as they are.
            if (data.scores.length == 1) {
                tvLiveDetailsScore.text = "${data.scores}.0"
            } else {
                tvLiveDetailsScore.text = data.scores
            }
            data.count.apply {
                tvLiveDetailsScoreTotal.text = "共${this}人参与评分"
                // Each bar is that star count divided by the total count, times 100 and truncated,
                // e.g. 3 of 8 gives 37.5 and then 37; with zero votes every bar and label is set
                // to 0, so no division takes place.
                if (this > 0) {
                    pbLiveDetails5x.progress =
                        (((data.scoresMap.scores5.toFloat()) / this.toFloat()) * 100).toInt()
                    tvLiveDetails5x.text = data.scoresMap.scores5

                    pbLiveDetails4x.progress =
                        (((data.scoresMap.scores4.toFloat()) / this.toFloat()) * 100).toInt()
                    tvLiveDetails4x.text = data.scoresMap.scores4

                    pbLiveDetails3x.progress =
                        (((data.scoresMap.scores3.toFloat()) / this.toFloat()) * 100).toInt()
                    tvLiveDetails3x.text = data.scoresMap.scores3

                    pbLiveDetails2x.progress =
                        (((data.scoresMap.scores2.toFloat()) / this.toFloat()) * 100).toInt()
                    tvLiveDetails2x.text = data.scoresMap.scores2

                    pbLiveDetails1x.progress =
                        (((data.scoresMap.scores1.toFloat()) / this.toFloat()) * 100).toInt()
                    tvLiveDetails1x.text = data.scoresMap.scores1
                } else {
                    pbLiveDetails5x.progress = 0
                    tvLiveDetails5x.text = "0"

                    pbLiveDetails4x.progress = 0
                    tvLiveDetails4x.text = "0"

                    pbLiveDetails3x.progress = 0
                    tvLiveDetails3x.text = "0"

                    pbLiveDetails2x.progress = 0
                    tvLiveDetails2x.text = "0"

                    pbLiveDetails1x.progress = 0
                    tvLiveDetails1x.text = "0"
                }

            }
        }
    }

    private fun setCommentsListData(data: TeacherHeadScoreList) {
        // Page 1 replaces the list and later pages append to it.
        if (page == 1) {
            mCommentAdapter.setList(data.list)
        } else if (page > 1) {
            mCommentAdapter.addData(data.list)
        }

        // The loaded item count, without the header, is compared with the server total: fewer
        // means more pages can load, otherwise loading ends.
        if (mCommentAdapter.data.size < data.pagination.total) {
            mCommentAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mCommentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun showCommentDialog() {
        // Listeners and the dialog are set up only once, on the first call.
        if (!this::commentDialog.isInitialized) {
            commentsDialogBinding.apply {
                rbLiveComments.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (rating <= 0 && fromUser) {
                        ratingBar.rating = 0f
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
                tvLiveSendCommentsCancel.setOnClickListener {
                    commentDialog.dismiss()
                }
                tvLiveSendCommentsConfirm.setOnClickListener {
                    // Checks run in order: a rating is needed, then non-blank text, then the local
                    // sensitive-word check, then the asynchronous word check; only its onSuccess
                    // submits.
                    if (rbLiveComments.rating == 0f) {
                        toast("请选择评分")
                        return@setOnClickListener
                    }
                    if (etLiveSendComments.text.trim().toString() == "") {
                        toast("请输入评分内容")
                        return@setOnClickListener
                    }
                    // A true result stops the submission here.
                    if (CommonAction.detectSensitiveWords(
                            this@TeacherScoreActivity, etLiveSendComments.text.toString(), 3
                        )
                    ) {
                        return@setOnClickListener
                    }
                    CommonAction.checkWords(this@TeacherScoreActivity,
                        etLiveSendComments.text.toString(),
                        object : ResultCallback() {
                            override fun onSuccess() {
                                // The rating is cut to an Int, e.g. 4.5 becomes 4, and the text is
                                // trimmed before it is sent.
                                addOrEditChapterComment(
                                    rbLiveComments.rating.toInt(),
                                    etLiveSendComments.text.trim().toString()
                                )
                            }

                            override fun onBlack() {
                                toast("检测到内容可能含有敏感信息，请修改后再提交")
                            }

                            override fun onAnother() {
                            }
                        })
                }
                // The dialog height is 90% of the screen, e.g. 2400 px gives 2160.
                val heightPixels: Int = resources.displayMetrics.heightPixels
                commentDialog = CommonBottomDialog(
                    this@TeacherScoreActivity,
                    height = (heightPixels * 0.9).toInt()
                )
                commentDialog.setContent(root, true)
            }
        }
        if (isHadComment) {
            commentsDialogBinding.apply {
                // Fills in the saved score and text, with 5 stars and empty text when nowComment
                // or its fields are missing.
                rbLiveComments.rating = nowComment?.score?.toFloat() ?: 5f
                etLiveSendComments.setText(nowComment?.content ?: "")
                commentDialog.show()
            }
        } else if (!isHadComment) {
            // Without an existing comment, the dialog keeps whatever was left in it from the last
            // time it was opened.
            commentDialog.show()
        }
    }

    /**
     * The label is only ever set to edit mode, never set back.
     */
    private fun updateSubmitBtn(isHideComment: Boolean = false) {
        if (isHadComment) {
            binding.rtvComment.text = "编辑评论"
        }
        // Replacing the click listener means the dialog cannot be opened again from this button
        // while the activity lives; the new handler only shows a toast.
        if (isHideComment) {
            binding.rtvComment.delegate.setBackgroundColor(getColor(R.color.community_un_follow_bg))
            binding.rtvComment.setTextColor(getColor(R.color.subTextColorPrimary))
            binding.rtvComment.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // A flagged comment can no longer be edited
            binding.rtvComment.setOnClickListener {
                toast("你的评论涉嫌违规，暂不能编辑")
            }
        }
    }

    inner class ChapterCommentsAdapter :
        CommonBaseAdapter<ItemLiveCommentBinding, TeacherHeadComment>(), LoadMoreModule{
        /**
         * Binds one comment row; empty content is swapped for placeholder text.
         */
        override fun convert(binding: ItemLiveCommentBinding, item: TeacherHeadComment) {
            binding.itemCommentName.text = item.name
            binding.itemCommentContent.text =
                if (item.content != "") item.content else "用户没有填写评论"
            binding.itemCommentTime.text = item.updated_at
            // The avatar placeholder depends on the signed-in user's sex field, not on the comment
            // author; "0" selects the boys image.
            if (CommonAction.getUserInfo()?.sex == "0") {
                GlideUtils.load(
                    context,
                    item.head_url,
                    binding.itemCommentHeadImg,
                    R.mipmap.head_img_boys_bg,
                    R.mipmap.head_img_boys_bg,
                    width = DensityUtil.dp2px(this@TeacherScoreActivity, 36),
                    height = DensityUtil.dp2px(this@TeacherScoreActivity, 36)
                )
            } else {
                GlideUtils.load(
                    context,
                    item.head_url,
                    binding.itemCommentHeadImg,
                    R.mipmap.head_img_girl_bg,
                    R.mipmap.head_img_girl_bg,
                    width = DensityUtil.dp2px(this@TeacherScoreActivity, 36),
                    height = DensityUtil.dp2px(this@TeacherScoreActivity, 36)
                )
            }
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveCommentBinding {
            // attachToParent is false because RecyclerView attaches the row itself.
            return ItemLiveCommentBinding.inflate(layoutInflater, parent, false)
        }

    }

}
