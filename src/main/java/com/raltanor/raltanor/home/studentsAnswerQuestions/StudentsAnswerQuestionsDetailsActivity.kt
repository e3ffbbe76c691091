/*
 * Shows one student question with its replies, and lets the question's author either mark it
 * resolved or add a follow-up. initData reads the question id from the intent, requests the
 * details through HomeViewModel and registers observers for the details, follow-up and resolve
 * results. setDetails fills a header view with the question text, author and image grid, and loads
 * the replies into a RecyclerView adapter. detailsData is shared state: the adapter reads it to
 * set item margins, and the follow-up and resolve observers change it and post it on the
 * "answer_question_update" LiveEventBus channel. Follow-ups are typed into an EditTextDialog and
 * sent when Enter is released.
 */
package com.raltanor.raltanor.home.studentsAnswerQuestions

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityStudentsAnswerQuestionsDetailsBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemAnswerQuestionCommentBinding
import com.raltanor.libs_base.databinding.ViewAnswerQuestionCommentBottomBinding
import com.raltanor.libs_base.databinding.ViewAnswerQuestionDetailsBinding
import com.raltanor.libs_base.dialog.EditTextDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsCommentsData
import com.raltanor.libs_base.net.StudentAnswerQuestionDetailsData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.SoftKeyBoardListener
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.toast
import com.google.android.flexbox.FlexboxLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat

class StudentsAnswerQuestionsDetailsActivity :
    BaseActivity<HomeViewModel, ActivityStudentsAnswerQuestionsDetailsBinding>() {
    /**
     * Null until the first details response reaches setDetails; the adapter's convert and both
     * action observers read or change it afterwards.
     */
    var detailsData: StudentAnswerQuestionDetailsData? = null
    /**
     * Question id sent as "answering_question_id" with every request this screen makes.
     */
    private var id: Long? = null

    /**
     * Inner class, so convert can read the activity's detailsData and mAdapter to decide each
     * item's margins.
     */
    inner class DetailsCommentAdapter(data: MutableList<StudentAnswerQuestionDetailsCommentsData> = arrayListOf()) :
        CommonBaseAdapter<ItemAnswerQuestionCommentBinding, StudentAnswerQuestionDetailsCommentsData>(
            data
        ) {
        override fun convert(
            binding: ItemAnswerQuestionCommentBinding,
            item: StudentAnswerQuestionDetailsCommentsData
        ) {
            val layoutParams =  binding.root.layoutParams as RecyclerView.LayoutParams
            // getItemPosition counts within the data list, so the header view does not shift it:
            // the first reply gets 12dp above it and the rest get 20dp.
            if (getItemPosition(item) == 0) {
                layoutParams.topMargin = DensityUtil.dp2px(
                    this@StudentsAnswerQuestionsDetailsActivity, 12
                )
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(
                    this@StudentsAnswerQuestionsDetailsActivity, 20
                )
            }
            // Same condition setDetails uses to attach the action footer: answered, not yet
            // solved, and the current user owns the question.
            val isShow =
                if (detailsData?.answer_status == 2 && detailsData?.solve_status == 1) CommonAction.getUserInfo()?.id == detailsData?.user_id else false
            // The last reply gets 30dp of bottom space only when no footer follows it; otherwise
            // the footer supplies the spacing.
            if (getItemPosition(item) == mAdapter.data.size - 1 && !isShow) {
                layoutParams.bottomMargin = DensityUtil.dp2px(
                    this@StudentsAnswerQuestionsDetailsActivity, 30
                )
            } else {
                layoutParams.bottomMargin = 0
            }
            GlideUtils.load(
                this@StudentsAnswerQuestionsDetailsActivity,
                item.portrait,
                binding.itemHeadImg,
                placeholder = R.mipmap.head_img_boys_bg,
                viewWidth = DensityUtil.dp2px(this@StudentsAnswerQuestionsDetailsActivity, 36),
                viewHeight = DensityUtil.dp2px(this@StudentsAnswerQuestionsDetailsActivity, 36)
            )
            binding.tvContent.text = item.content
            binding.tvName.text = item.nickname
            if (item.user_type == 1) {
                binding.rtvAuthority.visibility = View.VISIBLE
            } else {
                binding.rtvAuthority.visibility = View.GONE
            }
            // SimpleDateFormat.format takes a Number as milliseconds since the epoch, so
            // create_time is multiplied by 1000 and read as seconds before covertTime receives the
            // formatted string.
            binding.tvTime.text =
                CommonAction.covertTime(
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                        item.create_time * 1000
                    )
                )
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemAnswerQuestionCommentBinding {
            // Inflates with the activity's layoutInflater rather than the inflater parameter,
            // attached to parent's layout params but not added to it.
            return ItemAnswerQuestionCommentBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Lazy and reused, so the header and footer below are inflated once and the same views are
     * attached to this adapter.
     */
    private val mAdapter by lazy {
        DetailsCommentAdapter()
    }


    private val topBinding by lazy {
        ViewAnswerQuestionDetailsBinding.inflate(layoutInflater)
    }

    private val bottomBinding by lazy {
        ViewAnswerQuestionCommentBottomBinding.inflate(layoutInflater)
    }
    private val editTextDialog: EditTextDialog by lazy {
        EditTextDialog(this)
    }

    override fun getViewBinding(): ActivityStudentsAnswerQuestionsDetailsBinding {
        return ActivityStudentsAnswerQuestionsDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // getLongExtra returns 0 when the key is absent, so the null branch runs only when intent
        // itself is null.
        id = intent?.getLongExtra("id", 0L)
        if (id == null) {
            toast(this,"数据异常,请稍后再试")
            finish()
            return
        }
        viewModel.getStudentAnswerQuestionDetails(mapOf("answering_question_id" to id))
        viewModel.studentAnswerQuestionDetailsLiveData.observe(this, object :
            IStateObserver<StudentAnswerQuestionDetailsData>(this) {
            override fun onSuccess(data: BaseModel<StudentAnswerQuestionDetailsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setDetails(it)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A failed details request closes the screen, since there is nothing to show.
                finish()
            }
        })
        viewModel.additionStudentAnswerQuestionLiveData.observe(this, object :
            IStateObserver<StudentAnswerQuestionDetailsCommentsData>(this) {
            override fun onSuccess(data: BaseModel<StudentAnswerQuestionDetailsCommentsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // A follow-up moves the question out of the state that shows the footer, so
                    // the resolve and ask buttons are hidden.
                    bottomBinding.root.visibility = View.GONE
                    // Copies the existing comments into a new list and appends the new one, so
                    // detailsData matches the adapter before it is posted to other screens.
                    val list = arrayListOf<StudentAnswerQuestionDetailsCommentsData>()
                    detailsData?.answering_question_comment?.let { it1 ->
                        list.addAll(it1)
                    }
                    list.add(it)
                    detailsData?.answering_question_comment = list
                    // Setting answer_status to 1 mirrors what setDetails uses to show
                    // rtvCommentStatus, which is made visible a few lines below.
                    detailsData?.answer_status = 1
                    LiveEventBus.get<StudentAnswerQuestionDetailsData?>("answer_question_update").post(detailsData)
                    mAdapter.addData(it)
                    binding.rtvCommentStatus.visibility = View.VISIBLE
                }
            }
        })
        viewModel.studentAnswerQuestionResolveLiveData.observe(this, object :
            IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // Marks the question solved locally with solve_status 2, which no longer meets the
                // footer condition, then notifies listeners on the same update channel.
                detailsData?.solve_status = 2
                bottomBinding.root.visibility = View.GONE
                LiveEventBus.get<StudentAnswerQuestionDetailsData?>("answer_question_update").post(detailsData)
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, title = "问题详情")
        initEditView()
        binding.rvCommentList.apply {
            layoutManager = LinearLayoutManager(this@StudentsAnswerQuestionsDetailsActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        // Both buttons live in the footer, which setDetails attaches only for the question's
        // author.
        bottomBinding.rtvResolved.setOnClickListener {
            viewModel.setStudentAnswerQuestionResolve(
                mapOf("answering_question_id" to id)
            )
        }
        bottomBinding.rtvAsk.setOnClickListener {
            editTextDialog.show()
        }
    }

    /**
     * Runs for each successful details response; it stores the data, attaches the header, and adds
     * the footer only when the author may still act.
     */
    fun setDetails(data: StudentAnswerQuestionDetailsData) {
        detailsData = data
        mAdapter.addHeaderView(topBinding.root)
        val isShow =
            if (data.answer_status == 2 && data.solve_status == 1) CommonAction.getUserInfo()?.id == detailsData?.user_id else false
        if (isShow) {
            mAdapter.addFooterView(bottomBinding.root)
        }
        topBinding.tvContent.text = data.content
        GlideUtils.load(
            this,
            data.portrait,
            topBinding.ivHeadImg,
            viewWidth = DensityUtil.dp2px(this, 20),
            viewHeight = DensityUtil.dp2px(this, 20)
        )
        topBinding.tvName.text = data.nickname
        topBinding.tvTime.text = data.answering_time
        if (data.answer_status == 1) {
            binding.rtvCommentStatus.visibility = View.VISIBLE
        } else {
            binding.rtvCommentStatus.visibility = View.GONE
        }
        // Reply count comes from the comment list size, taken before the adapter receives the
        // list.
        topBinding.tvTotalNum.text = "回复 ${data.answering_question_comment.size}"
        if (data.imgs.isEmpty()) {
            topBinding.flImg.visibility = View.GONE
        } else {
            topBinding.flImg.visibility = View.VISIBLE
            // Each image becomes a square view. Example: with a screen 1080 px wide and a density
            // of 3, 51dp is 153 px, so each side is (1080 - 153) / 3 = 309 px.
            for (i in data.imgs.indices) {
                val img = ImageView(this)
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    width =
                        (resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@StudentsAnswerQuestionsDetailsActivity, 51)) / 3
                    height = width
                    // Indices 0, 3, 6 and so on start a row of three with no left margin; the
                    // other two get 5dp each.
                    if (i % 3 == 0) {
                        leftMargin = 0
                    } else {
                        leftMargin = DensityUtil.dp2px(this@StudentsAnswerQuestionsDetailsActivity, 5F)
                    }
                }
                img.layoutParams = layoutParams
                // Every thumbnail receives the full path list plus its own index i, so the preview
                // can open at the tapped image and page through the rest.
                val imgs = arrayListOf<String>()
                for (im in data.imgs){
                    imgs.add(im.path)
                }
                GlideUtils.load(
                    this,
                    data.imgs[i].path,
                    img,
                    viewWidth = layoutParams.width,
                    viewHeight = layoutParams.width
                )
                img.setOnClickListener {
                    CommonAction.toPreViewActivity(this,
                        imgList = imgs,
                        position = i,
                        shareView = img,
                        shareName ="preViewImg_${i}")
                }
                topBinding.flImg.addView(img)
            }
        }
        // setList replaces the adapter's data with this response's comments.
        mAdapter.setList(data.answering_question_comment)
    }

    override fun providerVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    private fun initEditView() {
        editTextDialog.dialogBinding.etLive.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val editText = editTextDialog.dialogBinding.etLive.text.trim()
                if (editText.toString() != "") {
                    // If sensitive words are found, the handler returns early, leaving the text in
                    // place and the dialog open for editing.
                    if (CommonAction.detectSensitiveWords(
                            this@StudentsAnswerQuestionsDetailsActivity,
                            editText.toString(),
                            8
                        )
                    ) {
                        return@setOnKeyListener false
                    }
                    additionStudentAnswerQuestion(editText.toString())
                }
                // Runs after a send and also for blank input, clearing the field, closing the
                // dialog and hiding the keyboard.
                editTextDialog.dialogBinding.etLive.setText("")
                editTextDialog.dialogBinding.etLive.clearFocus()
                editTextDialog.dismiss()
                binding.rvCommentList.hideSoftInput(this)
            }
            // Returning false leaves the key event unconsumed.
            return@setOnKeyListener false
        }
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // This scrolls the list to the last comment when the keyboard opens, and the
                    // position is taken from the header count plus the data list's size.
                    val position = mAdapter.headerLayoutCount + mAdapter.data.size - 1
                    // Example: one header and three comments give 1 + 3 - 1 = 3, the last
                    // comment's adapter position; with no header and no comments the result is -1
                    // and no scroll happens.
                    if (position >= 0) {
                        binding.rvCommentList.smoothScrollToPosition(position)
                    }
                }

                override fun keyBoardHide(height: Int) {
                    // Closing the keyboard also closes the input dialog, so the dialog never stays
                    // open without its keyboard.
                    editTextDialog.dismiss()
                }
            })
    }

    /**
     * The reply arrives through additionStudentAnswerQuestionLiveData, whose observer in initData
     * appends the new comment.
     */
    private fun additionStudentAnswerQuestion(content: String) {
        viewModel.additionStudentAnswerQuestion(
            mapOf("answering_question_id" to id, "content" to content)
        )
    }
}
