/*
 * Shows a teacher's rating summary and a paged list of comments for one course relation, and lets
 * the user submit or edit their own score, text and tags. initData reads three ids from the
 * intent, fires the score, list and my-comment requests, and registers one LiveData observer for
 * each response; initView sets up the list, whose header shows the score breakdown and whose
 * load-more callback fetches the next page. The button fetches the questionnaire once, sorts its
 * items into five score buckets and opens a bottom dialog built on first use, where the rating
 * picks which bucket is listed. Confirming runs a local word check, requires at least one tag,
 * runs a remote check and then saves; the save observer refreshes the list and the score.
 */
package com.raltanor.raltanor.postgraduate.common.teacher

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityChapterScoreBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommentQuestionnaireBinding
import com.raltanor.libs_base.databinding.ItemLiveCommentBinding
import com.raltanor.libs_base.databinding.ViewLiveCommentsDialogBinding
import com.raltanor.libs_base.databinding.ViewLiveDetailsIntroduceBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.GSCommentQuestionnaireItem
import com.raltanor.libs_base.net.GSTeacherCommentData
import com.raltanor.libs_base.net.GSTeacherCommentItemData
import com.raltanor.libs_base.net.GSTeacherScoreData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class GSTeacherScoreActivity : BaseActivity<GSViewModel, ActivityChapterScoreBinding>() {
    /**
     * Lists other users' comments; it also carries the score header view and the load-more state
     * that getCommentsList and setCommentsListData drive.
     */
    private val mCommentAdapter: ChapterCommentsAdapter by lazy { ChapterCommentsAdapter() }
    private var courseId = 0L                   // 该评论所属教程ID
    private var relationId = 0L                 // 该评论所属关联ID
    private var relationType = 0L               // 评论类型
    /**
     * One-based page of the last list request. It is bumped before a load-more request and stepped
     * back when that request fails, so it always names the page the next response belongs to.
     */
    private var page = 1                        // 评论列表当前页数
    private val liveIntroduceBinding by lazy { ViewLiveDetailsIntroduceBinding.inflate(layoutInflater) }   //课程介绍头
    private val commentsDialogBinding by lazy { ViewLiveCommentsDialogBinding.inflate(layoutInflater) }
    private lateinit var commentDialog: CommonBottomDialog
    /**
     * Set only from the my-comment response. It makes showCommentDialog prefill the saved score
     * and text, and makes updateSubmitBtn relabel the button.
     */
    private var isHadComment = false            //如果已评论，则需要将已存内容填入窗口
    private var nowComment: GSTeacherCommentItemData ?= null           //已保存的评论
    /**
     * Stays null until the questionnaire response arrives. Null is what makes
     * showCommentDialogCheck fetch it; once set, later responses are ignored, so the buckets below
     * are filled exactly once.
     */
    private var questionnaireList: MutableList<GSCommentQuestionnaireItem>?= null
    /**
     * The five buckets hold items whose score string is "1" to "5". Items with any other score go
     * into no bucket and are never shown.
     */
    private val questionnaireList1 = ArrayList<GSCommentQuestionnaireItem>()     //需要选做1*的问卷列表
    private val questionnaireList2 = ArrayList<GSCommentQuestionnaireItem>()     //需要选做2*的问卷列表
    private val questionnaireList3 = ArrayList<GSCommentQuestionnaireItem>()     //需要选做3*的问卷列表
    private val questionnaireList4 = ArrayList<GSCommentQuestionnaireItem>()     //需要选做4*的问卷列表
    private val questionnaireList5 = ArrayList<GSCommentQuestionnaireItem>()     //需要选做5*的问卷列表
    private val mCommentQuestionnaireAdapter: ChapterCommentQuestionnaireAdapter by lazy { ChapterCommentQuestionnaireAdapter() }

    override fun getViewBinding(): ActivityChapterScoreBinding {
        return ActivityChapterScoreBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    /**
     * The three requests are sent before the observers are registered. Their results still arrive,
     * because LiveData hands its latest value to a newly active observer.
     */
    override fun initData() {
        courseId = intent.getLongExtra("gs_course_id", 0)
        relationId = intent.getLongExtra("gs_relation_id", 0)
        relationType = intent.getLongExtra("gs_relation_type", 0)
        getCommentScoreInfo()                                                       //获取该课程讲师评分
        getCommentsList(false)                                                      //获取该课程讲师已有评论列表
        getMyCommentInfo()                                                          //获取该课程讲师已有评论

        //获取讲师总评价
        viewModel.gsCourseTeacherCommentInfoLiveData.observe(this) {
            // Only a success code counts; data is then assumed non-null.
            if (it?.isSuccess == true) {
                setCommentInfo(it.data!!)
                return@observe
            }
            toast(it?.message.toString())
        }
        //获取评论列表
        viewModel.gsCourseTeacherCommentListLiveData.observe(this) {
            if (it?.isSuccess == true) {
                setCommentsListData(it.data!!)
                return@observe
            }
            // Undoes the increment made in getCommentsList, so a failed page 3 request leaves page
            // at 2 and the next scroll asks for page 3 again.
            if (page > 1) page--
            mCommentAdapter.loadMoreModule.loadMoreFail()
            toast(it?.message.toString())
        }
        //我的评论
        viewModel.gsCourseTeacherMyCommentInfoLiveData.observe(this) {
            if (it?.isSuccess == true) {
                if (it.data != null) {
                    // A relationId of 5 greys out and disables the button without marking the
                    // comment as existing, so neither prefill nor relabelling happens.
                    if (relationId == 5L) {
                        updateSubmitBtn(true)
                    } else {
                        isHadComment = true
                        updateSubmitBtn()
                        nowComment = it.data.comment
                    }
                } else {
                    isHadComment = false
                    nowComment = null
                }
                return@observe
            }
            toast(it?.message.toString())
        }
        //提交评论
        viewModel.gsSaveCourseTeacherCommentLiveData.observe(this) {
            if (it?.isSuccess == true) {
                toast("您的评论已提交")
                commentDialog.dismiss()
                getCommentsList(false)                     //刷新评论列表
                getCommentScoreInfo()                      //获取该课程讲师评分
            } else if (it?.code == 10001){
                if (CommonAction.workWarningNum == 0) {
                    toast("您的评论已提交，但含有敏感信息，暂时需要人工审核，请耐心等待评论列表刷新")
                } else {
                    // Disables editing when the user's match_config.config is true, more than 2
                    // warnings are recorded, or workHeartNum is below 0.
                    updateSubmitBtn(CommonAction.getUserInfo()!!.match_config.config || CommonAction.workWarningNum > 2 || CommonAction.workHeartNum < 0)
                    toast("您的评论含有敏感信息，触碰规则，已被删除，并判定一次违规，请注意您的后续违规次数！")
                }

                commentDialog.dismiss()
                getCommentsList(false)                     //刷新评论列表
                getCommentScoreInfo()                      //获取该课程讲师评分
            } else {
                toast(it?.message.toString())
            }
        }
        //获取问卷选项
        viewModel.gsCourseTeacherQuestionnairesLiveData.observe(this) {
            if (it?.isSuccess == true) {
                // A second questionnaire response would add every item to the buckets again, so it
                // is dropped here.
                if (questionnaireList != null) return@observe
                questionnaireList = it.data!!.questionnaires.toMutableList()
                setCommentDialogQuestionnaire()
                return@observe
            }
            toast(it?.message.toString())
        }
    }

    override fun initView() {

        setTop(binding.toolbar, "评论")
        binding.rtvComment.setOnClickListener {                  //提交评论
            showCommentDialogCheck()
        }
        val list = binding.rvChapterCommentsList
        list.layoutManager = LinearLayoutManager(this)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = mCommentAdapter
        // The header reuses the course introduction layout with its title block hidden. Only the
        // score widgets that setCommentInfo fills are shown.
        liveIntroduceBinding.flTitle.visibility = View.GONE
        mCommentAdapter.addHeaderView(liveIntroduceBinding.root)
        // When the list scrolls to its end, the next page is requested with isMore = true.
        mCommentAdapter.loadMoreModule.isAutoLoadMore = true
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            getCommentsList(true)
        }
    }

    /**
     * 获取讲师评分信息
     */
    private fun getCommentScoreInfo() {
        // Sends course_type 5 together with the intent ids. The same four keys identify the
        // relation in the my-comment and save requests.
        viewModel.getGSCourseTeacherCommentInfo(
            mapOf(
                "course_type" to 5L,
                "course_id" to courseId,
                "relation_type" to relationType,
                "relation_id" to relationId
            )
        )
    }

    /**
     * 显示讲师评分信息
     */
    private fun setCommentInfo(data: GSTeacherScoreData) {
        // 平均评分
        if (data.averageScore.length == 1) {
            // Pads a one-character score with a decimal place, so "4" shows as "4.0" while "4.5"
            // is shown as it is.
            liveIntroduceBinding.tvLiveDetailsScore.text = (data.averageScore + ".0")
        } else {
            liveIntroduceBinding.tvLiveDetailsScore.text = data.averageScore
        }
        // 评分人数
        val total = data.score1 + data.score2 + data.score3 + data.score4 + data.score5
        // The participant count is the sum of the five star counts, not a separate field.
        liveIntroduceBinding.tvLiveDetailsScoreTotal.text = ("共$total" + "人参与评分")
        if (total > 0) {
            // Each bar is that star count as a whole percentage of the total, truncated. For
            // example, 3 five-star votes out of 7 gives 42.8, which shows as 42.
            liveIntroduceBinding.pbLiveDetails5x.progress = (data.score5.toFloat()/total*100).toInt()
            liveIntroduceBinding.tvLiveDetails5x.text = data.score5.toString()
            liveIntroduceBinding.pbLiveDetails4x.progress = (data.score4.toFloat()/total*100).toInt()
            liveIntroduceBinding.tvLiveDetails4x.text = data.score4.toString()
            liveIntroduceBinding.pbLiveDetails3x.progress = (data.score3.toFloat()/total*100).toInt()
            liveIntroduceBinding.tvLiveDetails3x.text = data.score3.toString()
            liveIntroduceBinding.pbLiveDetails2x.progress = (data.score2.toFloat()/total*100).toInt()
            liveIntroduceBinding.tvLiveDetails2x.text = data.score2.toString()
            liveIntroduceBinding.pbLiveDetails1x.progress = (data.score1.toFloat()/total*100).toInt()
            liveIntroduceBinding.tvLiveDetails1x.text = data.score1.toString()
        } else {
            // With no votes every bar and count is zeroed, which also avoids dividing by zero.
            liveIntroduceBinding.pbLiveDetails5x.progress = 0
            liveIntroduceBinding.tvLiveDetails5x.text = "0"
            liveIntroduceBinding.pbLiveDetails4x.progress = 0
            liveIntroduceBinding.tvLiveDetails4x.text = "0"
            liveIntroduceBinding.pbLiveDetails3x.progress = 0
            liveIntroduceBinding.tvLiveDetails3x.text = "0"
            liveIntroduceBinding.pbLiveDetails2x.progress = 0
            liveIntroduceBinding.tvLiveDetails2x.text = "0"
            liveIntroduceBinding.pbLiveDetails1x.progress = 0
            liveIntroduceBinding.tvLiveDetails1x.text = "0"
        }
    }

    /**
     * 获取我的评论
     */
    private fun getMyCommentInfo() {
        viewModel.getGSCourseTeacherMyCommentInfo(
            mapOf(
                "course_type" to 5L,
                "course_id" to courseId,
                "relation_type" to relationType,
                "relation_id" to relationId
            )
        )
    }

    /**
     * 获取评论列表
     */
    private fun getCommentsList(isMore: Boolean) {
        // A refresh always restarts at page 1. Load-more increments first, so the request carries
        // the new page number.
        page = if (!isMore) 1 else page + 1

        viewModel.getGSCourseTeacherCommentList(
            mapOf(
                "course_id" to courseId,
                "course_type" to 5,
                "relation_id" to relationId,
                "relation_type" to relationType,
                "page" to page,
                "limit" to viewModel.pageSize
            )
        )
    }

    /**
     * 显示评论列表
     */
    private fun setCommentsListData(data: GSTeacherCommentData) {
        when {
            // Page 1 replaces the adapter's data and later pages append to it. A null comments
            // field leaves the list unchanged, but the load-more state is still updated below.
            page == 1 -> {
                data.comments?.let {
                    mCommentAdapter.setList(it)
                }
            }
            page > 1 -> {
                data.comments?.let {
                    mCommentAdapter.addData(it)
                }
            }
        }
        // Stops load-more once the shown rows reach the server total. For example, 20 of 45 keeps
        // paging, while 45 of 45 ends it.
        if (mCommentAdapter.data.size < data.pagination.total) {
            mCommentAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mCommentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 选择评论问卷
     */
    private fun setCommentDialogQuestionnaire() {

        // Runs once per questionnaire response. Preselection uses whatever nowComment holds at
        // that moment, so tags saved earlier come back checked.
        for(i in questionnaireList!!.indices) {
            nowComment?.let {                                             //将之前已选问卷做选中处理
                if (it.tags.isNotEmpty()) {
                    for (j in it.tags.indices) {
                        // Each tag is converted to a Long and compared with the questionnaire_id.
                        // A match sets isCheck on the shared item object, and that item is then
                        // filed into its score bucket.
                        if (questionnaireList!![i].questionnaire_id == it.tags[j].toLong()) {
                            questionnaireList!![i].isCheck = true       //将之前已选问卷做选中处理
                        }
                    }
                }
            }

            when (questionnaireList!![i].score) {
                "1" -> {
                    questionnaireList1.add(questionnaireList!![i])
                }
                "2" -> {
                    questionnaireList2.add(questionnaireList!![i])
                }
                "3" -> {
                    questionnaireList3.add(questionnaireList!![i])
                }
                "4" -> {
                    questionnaireList4.add(questionnaireList!![i])
                }
                "5" -> {
                    questionnaireList5.add(questionnaireList!![i])
                }
            }
        }
        val list = commentsDialogBinding.rvQuestionnaire
        list.layoutManager = LinearLayoutManager(this)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = mCommentQuestionnaireAdapter
        // Toggles isCheck on the item object, which is the same object the bucket holds. The
        // confirm handler later reads these flags back from the bucket for the current rating.
        mCommentQuestionnaireAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            mCommentQuestionnaireAdapter.data[position].let {
                it.isCheck = !it.isCheck
            }
            mCommentQuestionnaireAdapter.notifyItemChanged(position)
        }

        //显示评论弹窗
        showCommentDialog()
    }

    /**
     * 点击评论按钮时
     */
    private fun showCommentDialogCheck() {
        if ( questionnaireList == null) {
            // Asks for questionnaire type 2 when relationType is 1 and type 1 otherwise. The
            // response observer then opens the dialog, so the first tap shows it only after the
            // network returns.
            viewModel.getGSCourseTeacherQuestionnaires(
                mapOf(
                    "type" to if (relationType == 1L) 2 else 1
                )
            )
        } else {
            showCommentDialog()
        }
    }

    /***
     * 显示弹窗
     */
    private fun showCommentDialog() {
        // 评论弹窗
        if (!::commentDialog.isInitialized) {
            commentsDialogBinding.rbLiveComments.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->     //点击评分
                if (rating <= 0 && fromUser) {
                    // A user cannot drag the rating to 0; it snaps back to 1. At 0 the branch
                    // below matches no case, so the listed tags stay as they were.
                    ratingBar.rating = 1F
                }
                // Switching the rating swaps the tag list to that star's bucket. Checks made in
                // one bucket persist on its items, even while another bucket is shown.
                when (rating.toInt()) {
                    1 -> mCommentQuestionnaireAdapter.setList(questionnaireList1)
                    2 -> mCommentQuestionnaireAdapter.setList(questionnaireList2)
                    3 -> mCommentQuestionnaireAdapter.setList(questionnaireList3)
                    4 -> mCommentQuestionnaireAdapter.setList(questionnaireList4)
                    5 -> mCommentQuestionnaireAdapter.setList(questionnaireList5)
                }
            }
            commentsDialogBinding.etLiveSendComments.addTextChangedListener(object : TextWatcher{ //评论输入框监听
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The counter caps at 300, so a 320-character entry still reads as 300 of 300.
                    // The text itself is not cut here.
                    if (s.toString().length >= 300) {
                        commentsDialogBinding.tvLiveCommentsMaxSize.text =
                            String.format(getString(R.string.community_comment_input_size), 300, 300)
                    } else {
                        commentsDialogBinding.tvLiveCommentsMaxSize.text =
                            String.format(getString(R.string.community_comment_input_size), s.toString().length, 300)
                    }
                }
            })
            commentsDialogBinding.tvLiveSendCommentsCancel.setOnClickListener {                 //取消评论
                commentDialog.dismiss()
            }
            commentsDialogBinding.tvLiveSendCommentsConfirm.setOnClickListener {                //确定评论
                // Stops before any network work when this local check returns true.
                if (CommonAction.detectSensitiveWords(
                        this,
                        commentsDialogBinding.etLiveSendComments.text.toString(),
                        2
                    )
                ) {
                    return@setOnClickListener
                }
                val id : ArrayList<Long> = ArrayList()                                   //一系列问卷选择有关
                // A rating that does not match 1 to 4 is treated as 5. Only the checked items of
                // the bucket for the current rating become tag ids.
                val questionnaireList = when (commentsDialogBinding.rbLiveComments.rating.toInt()) {
                    1 -> questionnaireList1
                    2 -> questionnaireList2
                    3 -> questionnaireList3
                    4 -> questionnaireList4
                    else ->  questionnaireList5
                }
                for (i in questionnaireList.indices) {
                    if (questionnaireList[i].isCheck) {
                        id.add(questionnaireList[i].questionnaire_id)
                    }
                }
                // At least one tag must be checked. The comment text may be empty.
                if (id.isEmpty()) {
                    toast("请选择您认为符合该老师讲课的描述内容")
                    return@setOnClickListener
                }

                //检测评论内容是否敏感
                CommonAction.checkWords(
                    this,
                    commentsDialogBinding.etLiveSendComments.text.toString(),
                    Callback {
                        // The callback gets (true, CheckWordsData) when the check answered, (false)
                        // when it failed. Text passes only when the risk level is "none"; score and
                        // text are read again then, not when the button was pressed.
                        if (it[0] as Boolean) {
                            if ((it[1] as CheckWordsData).risk_level == "none") {
                                saveComment(commentsDialogBinding.rbLiveComments.rating.toInt(),  commentsDialogBinding.etLiveSendComments.text.toString(), id)
                            } else {
                                toast("您的评论含有敏感信息，请修改后再提交")
                            }
                        }
                    })
            }
            // The dialog takes 90 percent of the screen height, so a 2000-pixel-high screen gives
            // 1800.
            val dropDown = resources.displayMetrics.heightPixels
            val height = (dropDown * 0.9).toInt()
            commentDialog = CommonBottomDialog(this, 0, height)
            commentDialog.setContent(commentsDialogBinding.root, true)
        }
        if (isHadComment) {
            // A saved comment with no score opens at 5 stars, and with no content opens with empty
            // text.
            commentsDialogBinding.rbLiveComments.rating = nowComment?.score?.toFloat() ?: 5.0F
            commentsDialogBinding.etLiveSendComments.setText(nowComment?.content ?: "")
            commentDialog.show()
        } else if(!isHadComment) {
            // A new comment starts at 5 stars. Any text left from an earlier cancelled open is
            // kept.
            commentsDialogBinding.rbLiveComments.rating = 5F
            commentDialog.show()
        }
    }

    /**
     * 保存评论
     */
    private fun saveComment(score: Int, content: String, ids: List<Long>) {
        // Saves the score, text and tag ids, again with course_type 5. The result reaches the
        // gsSaveCourseTeacherCommentLiveData observer in initData.
        viewModel.saveCourseTeacherComment(
            mapOf(
                "course_type" to 5,
                "course_id" to courseId,
                "relation_type" to relationType,
                "relation_id" to relationId,
                "score" to score,
                "content" to if (content.trim().toString() == "") "" else content,
                "tags" to ids
            )
        )
    }

    /**
     * 显示评论列表adapter
     */
    inner class ChapterCommentsAdapter: CommonBaseAdapter<ItemLiveCommentBinding, GSTeacherCommentItemData>(),
        LoadMoreModule {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveCommentBinding {
            return ItemLiveCommentBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(holder: ItemLiveCommentBinding, item: GSTeacherCommentItemData) {
            holder.itemCommentName.text = item.nickname
            // An empty comment is shown with placeholder text instead of a blank row.
            holder.itemCommentContent.text = if (item.content != "") item.content else "用户没有填写评论"
            holder.itemCommentTime.text = item.updated_at
            // The fallback avatar is chosen by the signed-in user's sex, where "0" picks the boy
            // image, not by the commenter's. Avatars are loaded at 36 dp in both branches.
            if (CommonAction.getUserInfo()?.sex == "0") {
                GlideUtils.load(context, item.avatar,  holder.itemCommentHeadImg, R.mipmap.head_img_boys_bg, R.mipmap.head_img_boys_bg, width = DensityUtil.dp2px(this@GSTeacherScoreActivity, 36), height = DensityUtil.dp2px(this@GSTeacherScoreActivity, 36))
            } else {
                GlideUtils.load(context, item.avatar,  holder.itemCommentHeadImg, R.mipmap.head_img_girl_bg, R.mipmap.head_img_girl_bg, width = DensityUtil.dp2px(this@GSTeacherScoreActivity, 36), height = DensityUtil.dp2px(this@GSTeacherScoreActivity, 36))
            }
        }
    }

    /**
     * 显示评论问卷adapter
     */
    inner class ChapterCommentQuestionnaireAdapter: CommonBaseAdapter<ItemCommentQuestionnaireBinding, GSCommentQuestionnaireItem>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommentQuestionnaireBinding {
            return ItemCommentQuestionnaireBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(holder: ItemCommentQuestionnaireBinding, item: GSCommentQuestionnaireItem) {
            // The check mark is drawn only from isCheck, so a toggle shows only after
            // notifyItemChanged rebinds the row.
            holder.ivCheck.isSelected = item.isCheck
            holder.ivTitle.text = item.title
        }
    }

    /**
     * 修改提交按钮样式
     */
    private fun updateSubmitBtn(isHideComment : Boolean = false) {
        // Only relabels the button; isHideComment decides whether it is also disabled.
        if (isHadComment) {
            binding.rtvComment.text = "编辑评论"
        }
        if (isHideComment) {
            binding.rtvComment.run {
                delegate.setBackgroundColor(getColor( R.color.community_un_follow_bg))
                setTextColor(getColor( R.color.subTextColorPrimary))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // Replaces the listener set in initView. After this, tapping the button only shows
                // a toast and never reaches showCommentDialogCheck.
                setOnClickListener {
                    toast("你的评论涉嫌违规，暂不能编辑")
                }
            }
        }
    }
}
