/*
 * Shows a chapter's rating summary and a paged list of comments, and lets the user add or edit
 * their own rated comment with a list of descriptive choices. initData sends three requests: the
 * score summary, page 1 of the comments and the user's own comment. LiveData observers then feed
 * the header bars, the list adapter and the shared fields nowComment and isHadComment. The choice
 * list is fetched only on the first tap of the comment button, split into five score groups, and
 * the dialog's rating bar decides which group is shown. A successful add or edit reloads the
 * summary and page 1 of the list.
 */
package com.raltanor.raltanor.study.chapterStudy

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.ResultCallback
import com.raltanor.raltanor.databinding.ActivityChapterScoreBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommentQuestionnaireBinding
import com.raltanor.libs_base.databinding.ItemLiveCommentBinding
import com.raltanor.libs_base.databinding.ViewLiveCommentsDialogBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsIntroduceBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.ChapterScoreData
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.LiveCommentListData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ChapterScoreActivity : BaseActivity<StudyViewModel, ActivityChapterScoreBinding>() {
    /**
     * Read from the "id" extra with a default of 0, and sent as "curriculum_id" in every request.
     */
    private var chapterId = 0L
    private var subjectId = 0L
    /**
     * Built once, on the first showCommentDialog call, then reused; a successful add or edit
     * dismisses it.
     */
    internal var commentDialog: CommonBottomDialog? = null
    /**
     * The user's own comment: its id selects the edit call, and its score, content and
     * questionnaire_id prefill the dialog. After an edit, the observer patches it in place.
     */
    internal var nowComment: LiveCommentListData? = null
    /**
     * Set to true once the user's comment is known, from the info reply or a successful add.
     * Together with nowComment, it decides between editing and adding.
     */
    internal var isHadComment = false
    /**
     * Paged list of comments with the score summary as its header view; load-more is driven by
     * page.
     */
    internal val mCommentAdapter: ChapterCommentsAdapter by lazy { ChapterCommentsAdapter() }
    /**
     * 1-based page of the last comments request. getLiveComments raises it before sending, and a
     * failed reply lowers it again, so the next load-more asks for the same page.
     */
    private var page = 1

    // Questionnaire items grouped by the score (1..5) they belong to
    private var questionnaireList1 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList2 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList3 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList4 = arrayListOf<CommentQuestionnaireData>()
    private var questionnaireList5 = arrayListOf<CommentQuestionnaireData>()
    /**
     * Stays null until the first successful choice reply. The observer and showCommentDialogCheck
     * test this, so grouping runs once; a second pass would add duplicates to the five score
     * lists.
     */
    internal var questionnaireList: List<CommentQuestionnaireData>? = null
    private val mCommentQuestionnaireAdapter: ChapterCommentQuestionnaireAdapter by lazy {
        ChapterCommentQuestionnaireAdapter()
    }

    /**
     * Header view holding the average score and the per-star bars; it is attached to the comment
     * list in initView.
     */
    private val liveIntroduceBinding: ViewLiveDetailsIntroduceBinding by lazy {
        ViewLiveDetailsIntroduceBinding.inflate(layoutInflater)
    }
    /**
     * Content of the bottom dialog; its listeners are set once, when commentDialog is first built.
     */
    private val commentsDialogBinding: ViewLiveCommentsDialogBinding by lazy {
        ViewLiveCommentsDialogBinding.inflate(
            layoutInflater
        )
    }

    override fun getViewBinding(): ActivityChapterScoreBinding {
        return ActivityChapterScoreBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    /**
     * The three requests go out before the observers below are attached; each reply is handled by
     * the matching observer.
     */
    override fun initData() {
        chapterId = intent.getLongExtra("id", 0)
        subjectId = intent.getLongExtra("subject_id", 0)
        getChapterCommentScore()
        getLiveComments(false)
        getChapterCommentInfo()
        viewModel.chapterScoreDataLiveData.observe(this, Observer {
            // Each observer treats code 200 as success and shows msg in a toast otherwise.
            if (it.code == 200) {
                setChapterCommentInfo(it.data)
            } else {
                toast(it.msg)
            }
        })
        viewModel.chapterCommentsDataLiveData.observe(this, Observer {
            if (it.code == 200) {
                setLiveCommentsData(it.data)
            } else {
                // A failed first page only shows a toast and leaves the list as it was.
                if (page > 1) {
                    page--
                    mCommentAdapter.loadMoreModule.loadMoreFail()
                }
                toast(it.msg)
            }
        })
        viewModel.chapterCommentInfoDataLiveData.observe(this, Observer {
            if (it.code != 200) {
                toast(it.msg)
            } else if ((it.data?.id ?: 0L) != 0L) {
                // A non-zero id is the user's earlier comment, which a later submit edits.
                isHadComment = true
                nowComment = it.data
                // A status of "-1" greys the button and replaces its click action, so the dialog
                // can no longer be opened.
                updateSubmitBtn(it.data.status == "-1")
            }
        })
        viewModel.addCommentDataLiveData.observe(this, Observer {
            if (it.code == 200) {
                toast("评论成功")
                commentDialog?.dismiss()
                isHadComment = true
                nowComment = it.data
                // A publish value whose contain flag is true greys the button in the same way;
                // otherwise only the label changes.
                if (it.data.publish != null && it.data.publish!!.contain) {
                    updateSubmitBtn(true)
                } else {
                    updateSubmitBtn()
                }
                // The new comment changes the counts, so the summary and page 1 are fetched again.
                getChapterCommentScore()
                getLiveComments(false)
            } else {
                toast(it.msg)
            }
        })
        viewModel.editCommentDataLiveData.observe(this, Observer {
            if (it.code == 200) {
                toast("编辑成功")
                commentDialog?.dismiss()
                // The kept record is patched with what was submitted, so the dialog reopens with
                // it. A 4.0 rating becomes "4".
                nowComment?.apply {
                    score = commentsDialogBinding.rbLiveComments.rating.toInt().toString()
                    content = commentsDialogBinding.etLiveSendComments.text.toString()
                }

                // The kept record is not a list row, so the list from page 1 is reloaded with the
                // summary.
                getChapterCommentScore()
                getLiveComments(false)
            } else {
                toast(it.msg)
            }
        })
        viewModel.chapterCommentQuestionnaireLiveData.observe(this, Observer {
            if (it.code == 200) {
                // Later replies are ignored once the list is set; only the first one is grouped
                // and opens the dialog.
                if (questionnaireList == null) {
                    questionnaireList = it.data
                    setCommentDialogQuestionnaire()
                }
            } else {
                toast(it.msg)
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "评论")

        // The first tap fetches the choices, and their observer opens the dialog; later taps open
        // it directly.
        binding.rtvComment.setOnClickListener {
            showCommentDialogCheck()
        }

        binding.rvChapterCommentsList.apply {
            layoutManager = LinearLayoutManager(this@ChapterScoreActivity)
            itemAnimator = DefaultItemAnimator()

            adapter = mCommentAdapter
        }

        // The header's title row is hidden here; only the score block is shown above the comments.
        liveIntroduceBinding.flTitle.visibility = View.GONE
        mCommentAdapter.addHeaderView(liveIntroduceBinding.root)
        // Scrolling near the end calls getLiveComments(true), which asks for the next page.
        mCommentAdapter.loadMoreModule.isAutoLoadMore = true
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            getLiveComments(true)
        }
    }

    internal fun getChapterCommentScore() {
        viewModel.getChapterScore(
            mapOf(
                "curriculum_id" to chapterId
            )
        )
    }

    /**
     * Fills the header from the summary. A one-character average such as "4" is shown as "4.0",
     * while "4.5" is shown unchanged. Each bar is the share of votes for that star, truncated: 3
     * five-star votes out of 8 give 3/8*100 = 37.5, which becomes 37. With no votes at all, every
     * bar and count is set to 0, so there is no division by zero.
     */
    internal fun setChapterCommentInfo(data: ChapterScoreData) {
        liveIntroduceBinding.apply {
            if (data.averageScore.length == 1) {
                tvLiveDetailsScore.text = "${data.averageScore}.0"
            } else {
                tvLiveDetailsScore.text = data.averageScore
            }
            val allComments =
                data.score1 + data.score2 + data.score3 + data.score4 + data.score5
            tvLiveDetailsScoreTotal.text = "共${allComments}人参与评分"
            if (allComments > 0) {
                pbLiveDetails5x.progress = (data.score5.toFloat() / allComments * 100).toInt()
                tvLiveDetails5x.text = data.score5.toString()

                pbLiveDetails4x.progress = (data.score4.toFloat() / allComments * 100).toInt()
                tvLiveDetails4x.text = data.score4.toString()

                pbLiveDetails3x.progress = (data.score3.toFloat() / allComments * 100).toInt()
                tvLiveDetails3x.text = data.score3.toString()

                pbLiveDetails2x.progress = (data.score2.toFloat() / allComments * 100).toInt()
                tvLiveDetails2x.text = data.score2.toString()

                pbLiveDetails1x.progress = (data.score1.toFloat() / allComments * 100).toInt()
                tvLiveDetails1x.text = data.score1.toString()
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

    private fun getChapterCommentInfo() {
        viewModel.getChapterCommentInfo(
            mapOf(
                "curriculum_id" to chapterId
            )
        )
    }

    /**
     * isMore true asks for the page after the current one; false resets to page 1. The page size
     * comes from the view model.
     */
    private fun getLiveComments(isMore: Boolean) {
        if (isMore) {
            page++
        } else {
            page = 1
        }
        viewModel.getChapterComments(
            mapOf(
                "curriculum_id" to chapterId,
                "page" to page,
                "page_size" to viewModel.pageSize
            )
        )
    }

    /**
     * Page 1 replaces the rows and later pages append them; a null row list on a later page adds
     * nothing. Load-more stays open while fewer rows are loaded than total. For example, 20 of 25
     * keeps it open, and 25 of 25 ends it.
     */
    internal fun setLiveCommentsData(data: LiveCommentListData) {
        if (page == 1) {
            mCommentAdapter.setList(data.data)
        } else if (page > 1) {
            data.data?.apply {
                mCommentAdapter.addData(this)
            }
        }
        if (mCommentAdapter.data.size < data.total) {
            mCommentAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mCommentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Marks each choice whose id is among nowComment's questionnaire_id, parsing each entry with
     * toInt, which throws on text that is not a number. It then puts each choice into the list for
     * its score "1" to "5"; any other score drops it from every group. The group lists hold the
     * same objects as questionnaireList, so a toggled isCheck is seen through both.
     */
    internal fun setCommentDialogQuestionnaire() {
        for (index in questionnaireList!!.indices) {
            nowComment?.apply {
                if (questionnaire_id.isNotEmpty()) {
                    for (index2 in questionnaire_id.indices) {
                        if (questionnaireList!![index].id == questionnaire_id[index2].toInt()) {
                            questionnaireList!![index].isCheck = true
                        }
                    }
                }
            }
            when (questionnaireList!![index].score) {
                "1" -> {
                    questionnaireList1.add(questionnaireList!![index])
                }
                "2" -> {
                    questionnaireList2.add(questionnaireList!![index])
                }
                "3" -> {
                    questionnaireList3.add(questionnaireList!![index])
                }
                "4" -> {
                    questionnaireList4.add(questionnaireList!![index])
                }
                "5" -> {
                    questionnaireList5.add(questionnaireList!![index])
                }
                else -> {
                }
            }
        }
        commentsDialogBinding.rvQuestionnaire.apply {
            layoutManager = LinearLayoutManager(this@ChapterScoreActivity)
            itemAnimator = DefaultItemAnimator()

            adapter = mCommentQuestionnaireAdapter
            // Tapping a row flips isCheck on the shared object, so checks stay when the rating
            // changes and when the dialog is reopened.
            mCommentQuestionnaireAdapter.setOnItemClickListener { _, v, position ->
                if (v.isInvalidClick()) {
                    return@setOnItemClickListener
                }
                mCommentQuestionnaireAdapter.apply {
                    data[position].isCheck = !data[position].isCheck
                    notifyItemChanged(position)
                }
            }
        }

        // The dialog opens only after grouping, so the rating listener has the lists to show.
        showCommentDialog()
    }

    internal fun showCommentDialogCheck() {
        if (questionnaireList == null) {
            viewModel.getChapterCommentQuestionnaire(
                mapOf()
            )
        } else {
            showCommentDialog()
        }
    }

    /**
     * Wires the dialog once and then prefills it on every call. Setting the rating below calls the
     * rating listener when the value changes, which loads the matching choice list.
     */
    private fun showCommentDialog() {
        if (commentDialog == null) {
            commentsDialogBinding.apply {
                // Dragging the rating to 0 is pushed back to 1 star. That setter calls this
                // listener again with 1, which shows group 1. A rating with a fraction is cut down
                // to its whole number when picking the group.
                rbLiveComments.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (rating <= 0 && fromUser) {
                        ratingBar.rating = 1f
                    }
                    when (rating.toInt()) {
                        1 -> {
                            mCommentQuestionnaireAdapter.setList(questionnaireList1)
                        }
                        2 -> {
                            mCommentQuestionnaireAdapter.setList(questionnaireList2)
                        }
                        3 -> {
                            mCommentQuestionnaireAdapter.setList(questionnaireList3)
                        }
                        4 -> {
                            mCommentQuestionnaireAdapter.setList(questionnaireList4)
                        }
                        5 -> {
                            mCommentQuestionnaireAdapter.setList(questionnaireList5)
                        }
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
                    commentDialog?.dismiss()
                }
                tvLiveSendCommentsConfirm.setOnClickListener {
                    // A true result stops the submit; the text is not sent.
                    if (CommonAction.detectSensitiveWords(
                            this@ChapterScoreActivity,
                            etLiveSendComments.text.toString(),
                            2
                        )
                    ) {
                        return@setOnClickListener
                    }
                    // Ratings 1 to 4 pick their own group; any other value uses group 5.
                    val score = rbLiveComments.rating.toInt()
                    val questionnaireList = when (score) {
                        1 -> {
                            questionnaireList1
                        }
                        2 -> {
                            questionnaireList2
                        }
                        3 -> {
                            questionnaireList3
                        }
                        4 -> {
                            questionnaireList4
                        }
                        else -> {
                            questionnaireList5
                        }
                    }
                    // Collects the checked ids of the current group only, each followed by a
                    // comma; for example, ids 3 and 7 give "3,7,".
                    var ids = ""
                    questionnaireList.apply {
                        for (i in indices) {
                            if (get(i).isCheck) {
                                ids += "${get(i).id},"
                            }
                        }
                    }
                    // At least one checked choice is needed before the text check and the request.
                    if (ids == "") {
                        toast("请选择您认为符合该老师讲课的描述内容")
                        return@setOnClickListener
                    }
                    // The request is sent only from onSuccess, after the text check passes.
                    CommonAction.checkWords(
                        this@ChapterScoreActivity,
                        etLiveSendComments.text.toString(),
                        object : ResultCallback() {
                            override fun onSuccess() {
                                // Drop the trailing comma of the id list
                                val questionnaireIds = ids.substring(0, ids.length - 1)
                                // Edits when the user's comment is known, and adds a new one
                                // otherwise.
                                if (isHadComment && nowComment != null) {
                                    editChapterComment(
                                        nowComment!!.id.toLong(),
                                        rbLiveComments.rating,
                                        etLiveSendComments.text.toString(),
                                        questionnaireIds
                                    )
                                } else {
                                    addChapterComment(
                                        rbLiveComments.rating,
                                        etLiveSendComments.text.toString(),
                                        questionnaireIds
                                    )
                                }
                            }
                        }
                    )
                }
            }
            // The dialog is 90% of the screen height; for example, 2000 px gives 1800.
            commentDialog = CommonBottomDialog(
                this@ChapterScoreActivity,
                height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            )
            commentDialog?.setContent(commentsDialogBinding.root, true)
        }
        // A known comment prefills its rating and text; a null score falls back to 5 stars. A
        // score that is not a number makes toFloat throw.
        if (isHadComment) {
            commentsDialogBinding.apply {
                rbLiveComments.rating = nowComment?.score?.toFloat() ?: 5f
                etLiveSendComments.setText(nowComment?.content ?: "")
            }
            commentDialog?.show()
        } else {
            // A new comment starts at 5 stars, which shows group 5 of the choices; the text box
            // keeps whatever it last held.
            commentsDialogBinding.rbLiveComments.rating = 5f
            commentDialog?.show()
        }
    }

    /**
     * parent_id 0 and the chapter and subject ids go with each add. Text made only of spaces is
     * sent as an empty string, and the rating is sent as a Float such as 4.0.
     */
    internal fun addChapterComment(score: Float, content: String, ids: String) {
        viewModel.addChapterComment(
            mapOf(
                "curriculum_id" to chapterId,
                "subject_id" to subjectId,
                "parent_id" to 0,
                "score" to score,
                "content" to if (content.trim() == "") "" else content,
                "questionnaire_config_id" to ids
            )
        )
    }

    /**
     * Takes the same fields as addChapterComment plus the comment's id, which comes from
     * nowComment.
     */
    internal fun editChapterComment(id: Long, score: Float, content: String, ids: String) {
        viewModel.editChapterComment(
            mapOf(
                "id" to id,
                "curriculum_id" to chapterId,
                "subject_id" to subjectId,
                "parent_id" to 0,
                "score" to score,
                "content" to if (content.trim() == "") "" else content,
                "questionnaire_config_id" to ids
            )
        )
    }

    /**
     * Row adapter for the comment list; LoadMoreModule supplies the loadMoreModule used for
     * paging.
     */
    inner class ChapterCommentsAdapter :
        CommonBaseAdapter<ItemLiveCommentBinding, LiveCommentListData>(), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLiveCommentBinding {
            return ItemLiveCommentBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            binding: ItemLiveCommentBinding,
            item: LiveCommentListData
        ) {
            binding.itemCommentName.text = item.nickname
            // An empty comment shows fixed placeholder text instead of a blank row.
            binding.itemCommentContent.text = if (item.content != "") {
                item.content
            } else {
                "用户没有填写评论"
            }
            binding.itemCommentTime.text = item.updated_at
            // The placeholder avatar depends on the sex field from CommonAction.getUserInfo(). "0"
            // picks the boys image, and any other value, or no user, picks the girl image. Avatars
            // load at 36 dp square.
            val userInfo = CommonAction.getUserInfo()
            if (userInfo?.sex == "0") {
                GlideUtils.load(
                    context,
                    item.avatar,
                    binding.itemCommentHeadImg,
                    R.mipmap.head_img_boys_bg,
                    R.mipmap.head_img_boys_bg,
                    width = DensityUtil.dp2px(this@ChapterScoreActivity, 36),
                    height = DensityUtil.dp2px(this@ChapterScoreActivity, 36)
                )
            } else {
                GlideUtils.load(
                    context,
                    item.avatar,
                    binding.itemCommentHeadImg,
                    R.mipmap.head_img_girl_bg,
                    R.mipmap.head_img_girl_bg,
                    width = DensityUtil.dp2px(this@ChapterScoreActivity, 36),
                    height = DensityUtil.dp2px(this@ChapterScoreActivity, 36)
                )
            }

        }
    }

    /**
     * Shows one choice per row, with its check mark taken from isCheck; the click listener set in
     * setCommentDialogQuestionnaire toggles it.
     */
    inner class ChapterCommentQuestionnaireAdapter :
        CommonBaseAdapter<ItemCommentQuestionnaireBinding, CommentQuestionnaireData>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCommentQuestionnaireBinding {
            return ItemCommentQuestionnaireBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            binding: ItemCommentQuestionnaireBinding,
            item: CommentQuestionnaireData
        ) {
            binding.apply {
                ivCheck.isSelected = item.isCheck
                ivTitle.text = item.title
            }
        }
    }

    /**
     * Relabels the button once isHadComment is set. When isHideComment is true, it greys the
     * button and swaps its click for a warning toast. The default false leaves the button's colour
     * and click unchanged; it does not undo an earlier greying.
     */
    internal fun updateSubmitBtn(isHideComment: Boolean = false) {
        if (isHadComment) {
            binding.rtvComment.text = "编辑评论"
        }
        if (isHideComment) {
            binding.rtvComment.apply {
                delegate.setBackgroundColor(getColor(R.color.community_un_follow_bg))
                setTextColor(getColor(R.color.subTextColorPrimary))
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                setOnClickListener {
                    toast("你的评论涉嫌违规，暂不能编辑")
                }
            }
        }
    }
}
