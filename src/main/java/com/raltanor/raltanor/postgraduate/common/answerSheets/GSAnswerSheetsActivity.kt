/*
 * Shows an answer sheet: question groups, each listing its questions as numbered circles in a
 * five-column grid, coloured by whether each question has an answer and, in details mode, by its
 * is_correct value. initData reads the question id list, the grouped data, the current index and
 * the details flag from the Intent, then fills the outer section adapter. Each body row makes its
 * own NumberAdapter. Tapping a number returns that question's index in the id list as the activity
 * result and closes the sheet. Both adapters resolve numbers through questionIdData, so it must be
 * loaded before any row binds.
 */
package com.raltanor.raltanor.postgraduate.common.answerSheets

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityGsanswerSheetsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemQuestionNumberBinding
import com.raltanor.libs_base.net.GSAnswerTitleItemData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 答题卡界面
 */
class GSAnswerSheetsActivity : BaseActivity<GSViewModel, ActivityGsanswerSheetsBinding>() {
    /**
     * Outer section adapter, created with the activity and filled in initData once the extras have
     * been checked.
     */
    private val mAdapter = AnswerSheetsAdapter()
    /**
     * Ordered question ids; a question's position here is both its displayed number minus one and
     * the index sent back as the result.
     */
    private var questionIdData: MutableList<String>? = null
    private var answerData: MutableList<GSAnswerTitleItemData>? = null
    /**
     * Index into questionIdData of the question that opened the sheet; the matching circle shows
     * the choose marker.
     */
    private var currentNumber = 0
    /**
     * When true, cells are coloured by is_correct and the details legend is shown; otherwise only
     * answered versus unanswered is shown.
     */
    private var isDetails = false
    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun getViewBinding(): ActivityGsanswerSheetsBinding {
        return ActivityGsanswerSheetsBinding.inflate(layoutInflater)
    }

    /**
     * Both lists are required; if either extra is missing the user sees a toast and the activity
     * finishes before the adapter gets any data.
     */
    override fun initData() {
        questionIdData = intent.getStringArrayListExtra("gs_question_id_data")
        answerData =
            intent.getParcelableArrayListExtra<GSAnswerTitleItemData>("date")
        currentNumber = intent.getIntExtra("gs_answer_sheet_num", 0)
        isDetails = intent.getBooleanExtra("gs_is_details", false)
        if (answerData == null || questionIdData == null) {
            toast(this,"数据异常,请稍后再试")
            finish()
            return
        }
        mAdapter.setList(answerData)
    }

    override fun initView() {
        setTop(binding.toolbar,"答题卡")
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@GSAnswerSheetsActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    /**
     * The first layout is the section header bound in convertHeader; the second is the section
     * body bound in convert, which holds the inner grid.
     */
    inner class AnswerSheetsAdapter : BaseSectionQuickAdapter<GSAnswerTitleItemData, BaseViewHolder>(
        R.layout.item_gs_answer_sheets_node_first,
        R.layout.item_gs_answer_sheets_node_second
    ) {

        /**
         * Each bind gives the child RecyclerView a new five-column grid and a new NumberAdapter,
         * so the click listener always reads that row's own data.
         */
        override fun convert(holder: BaseViewHolder, item: GSAnswerTitleItemData) {
            val rvListChild = holder.getView<RecyclerView>(R.id.rv_list_child)
            val numberAdapter = NumberAdapter()
            rvListChild.run {
                layoutManager = GridLayoutManager(this@GSAnswerSheetsActivity, 5)
                itemAnimator = DefaultItemAnimator()
                adapter = numberAdapter
            }
            numberAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                val data = numberAdapter.data[position]
                val intent = Intent()
                // Sends back the tapped question's index in questionIdData; indexOf gives -1 if
                // the id is not in that list.
                intent.putExtra("gs_answer_sheet_num", questionIdData!!.indexOf(data.section_questions_id.toString()))
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            numberAdapter.setList(item.list)
        }

        /**
         * A non-empty info is shown in parentheses after the title; an empty one clears the text
         * so a reused header keeps no stale value.
         */
        override fun convertHeader(helper: BaseViewHolder, item: GSAnswerTitleItemData) {
            helper.setText(R.id.tv_type,item.title)
            if (item.info != ""){
                helper.setText(R.id.tv_type_info,"(${item.info})")
            } else {
                helper.setText(R.id.tv_type_info,"")
            }
        }
    }

    inner class NumberAdapter(list: MutableList<GSQuestionMultiViewItem> = ArrayList())
        : CommonBaseAdapter<ItemQuestionNumberBinding, GSQuestionMultiViewItem>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemQuestionNumberBinding {
            return ItemQuestionNumberBinding.inflate(inflater,parent,false)
        }

        /**
         * Cell side = (screen width − 140dp) / 5; e.g. 1080 px at density 3 gives (1080 − 420) / 5
         * = 132 px, and a corner radius of 66 px makes the cell a circle.
         */
        override fun convert(binding: ItemQuestionNumberBinding, item: GSQuestionMultiViewItem) {
            val dp = (resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@GSAnswerSheetsActivity, 140)) / 5
            binding.rtvQuestionNumber.layoutParams.width = dp
            binding.rtvQuestionNumber.layoutParams.height = dp
            binding.rtvQuestionNumber.delegate.cornerRadius = dp / 2
            // Positions 0–4 form the first grid row and get a 20dp top margin.
            if (getItemPosition(item) <= 4){
                val layoutParams = binding.rtvQuestionNumber.layoutParams
                (layoutParams as RelativeLayout.LayoutParams).topMargin =
                    DensityUtil.dp2px(this@GSAnswerSheetsActivity, 20)
            }
            //数字
            binding.rtvQuestionNumber.text = (questionIdData!!.indexOf(item.section_questions_id.toString()) + 1).toString()
            // Hidden by default so a recycled cell drops an earlier selection; the check further
            // down shows it again for the current question.
            binding.tvQuestionNumberChoose.visibility = View.INVISIBLE
            // A question counts as answered if it has an enclosure, an upload URL, or at least one
            // non-empty entry in user_answer; the loop runs only when neither attachment list
            // already settled it.
            var hasAnswer = false
            if (!item.user_enclosure.isNullOrEmpty()) hasAnswer = true
            if (!item.uploadUrlList.isNullOrEmpty()) hasAnswer = true
            if (!item.user_answer.isNullOrEmpty() && !hasAnswer) {
                for (i in 0 until item.user_answer!!.size){
                    if (item.user_answer!![i].isNotEmpty()){
                        hasAnswer = true
                        break
                    }
                }
            }
            //显示选中状态
            if (currentNumber == questionIdData!!.indexOf(item.section_questions_id.toString())){
                binding.tvQuestionNumberChoose.visibility = View.VISIBLE
            }
            if (!isDetails){
                // Sets the outer activity's legend visibility on each cell bind, not once.
                this@GSAnswerSheetsActivity.binding.llNotDetails.visibility = View.VISIBLE
                //没做
                if (!hasAnswer){
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.white))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.hintTextColorPrimary)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.hintTextColorPrimary))
                }else{
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.study_change_major_bg))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.colorPrimary)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                }
            }else{
                this@GSAnswerSheetsActivity.binding.llIsDetails.visibility = View.VISIBLE
                //提交后选项模块,判断是否正确
                if (!hasAnswer){
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.white))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.hintTextColorPrimary)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.hintTextColorPrimary))
                }else if (item.is_correct == 0){
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.gs_gray_bg))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.gs_gray_bg)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                } else if (item.is_correct == 1) {
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.study_current_bg))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.common_green_bg)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                } else if (item.is_correct == 2) {
                    //错误
                    binding.rtvQuestionNumber.delegate.setBackgroundColor(getColor(R.color.study_error_bg))
                    binding.rtvQuestionNumber.delegate.strokeColor = getColor(R.color.common_red_bg)
                    binding.rtvQuestionNumber.setTextColor(getColor(R.color.smallTextColorPrimary))
                }
            }

        }
    }
}
