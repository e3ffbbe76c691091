/*
 * Shows a section's collected questions as swipeable pages, one fragment per question, with a
 * question counter in the toolbar. initData reads the section id and requests that section's
 * question ids. The ids observer passes them to getQuestionDetails, which requests the question
 * items. The items observer then calls initViewPager, which builds the fragments and hands them to
 * the ViewPager2 adapter. Each fragment reports back through the shared callback to go to the next
 * page or close, while page changes keep nowFragmentCommon, which the correction dialog reads, and
 * the toolbar counter in step.
 */
package com.raltanor.raltanor.postgraduate.common.collect

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGscollectDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSQuestionIdItemData
import com.raltanor.libs_base.net.GSQuestionIdsData
import com.raltanor.libs_base.net.GSQuestionMultiViewData
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * Gets its view model and binding through getViewModel and getViewBinding, and handles clicks on
 * the toolbar back and more icons itself.
 */
class GSCollectDetailsActivity : BaseActivity<GSViewModel, ActivityGscollectDetailsBinding>(),
    View.OnClickListener {


    /**
     * Stays 0 when the intent has no "gs_section_id" extra, and the id request is still sent with
     * that value.
     */
    private var sectionId: Long = 0

    /**
     * Pager pages in order, where list index equals pager position; the adapter and page callback
     * read it by index, and this code only ever appends to it.
     */
    private val fragmentCommons = arrayListOf<GSCommonExerciseFragment>()

    /**
     * Built on the first tap of the more icon and reused on later taps.
     */
    private var errorCorrectionDialog: CommonBottomDialog? = null

    /**
     * Fragment of the page now shown; it stays null until the questions load, and the correction
     * item does nothing while it is null.
     */
    private var nowFragmentCommon: GSCommonExerciseFragment? = null

    /**
     * 题目操作的数据回调，用于跳转下一题或者退出
     */
    private val callback: Callback<Any> = object : Callback<Any> {
        // Only the first value is checked, against two string keys; empty calls and any other
        // value are ignored.
        override fun call(vararg values: Any) {
            if (values.isNotEmpty()) {
                when (values[0]) {
                    "next_question" -> {
                        nextQuestion()
                    }
                    "submit_all_answer" -> {
                        backPressed()
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * 更新顶部题目数据
     */
    private fun updatePages() {
        // currentItem is zero-based, so 1 is added: on the third of five pages the toolbar reads
        // "3/5".
        val pos = binding.vp2ChapterPractice.currentItem
        val numSpan = SpannableString((pos + 1).toString())
        numSpan.setSpan(StyleSpan(Typeface.BOLD), 0, numSpan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        numSpan.setSpan(
            ForegroundColorSpan(getColor(R.color.textColorPrimary)),
            0,
            numSpan.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The true flag makes 20 a dp size, so the current number is bold, primary-coloured and
        // larger than the total.
        numSpan.setSpan(
            AbsoluteSizeSpan(20, true),
            0,
            numSpan.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )

        // The slash is part of the total span, so it shares its normal weight, secondary colour
        // and 14dp size.
        val allNumSpan = SpannableString("/" + fragmentCommons.size)
        allNumSpan.setSpan(StyleSpan(Typeface.NORMAL), 0, allNumSpan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        allNumSpan.setSpan(
            ForegroundColorSpan(getColor(R.color.subTextColorPrimary)),
            0,
            allNumSpan.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        allNumSpan.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            allNumSpan.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        // The counter stays hidden until the first page selection reaches here; append adds the
        // total after the number, keeping both sets of spans.
        binding.toolbar.tvToolbarPages.visibility = View.VISIBLE
        binding.toolbar.tvToolbarPages.text = numSpan
        binding.toolbar.tvToolbarPages.append(allNumSpan)
    }


    override fun getViewBinding(): ActivityGscollectDetailsBinding {
        return ActivityGscollectDetailsBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun initData() {
        // A null intent also gives 0.
        sectionId = intent?.getLongExtra("gs_section_id", 0L) ?: 0L
        // 请求id列表数据
        getViewModel().getGSCollectQuestionIds(mapOf("section_id" to sectionId))
        // id列表观察者
        viewModel.gsCollectQuestionIdsLiveData.observe(this, object : IStateObserver<GSQuestionIdsData>(this) {
            override fun onSuccess(data: BaseModel<GSQuestionIdsData>?) {
                super.onSuccess(data)
                // A null body or null list stops here silently, while an empty list is handled in
                // getQuestionDetails.
                data?.data?.let { _data ->
                    _data.list?.let { _list ->
                        getQuestionDetails(_list)
                    }
                }
            }
        })

        // 请求题目回答列表的观察者
        viewModel.gsCollectQuestionItemLiveData.observe(this, object : IStateObserver<GSQuestionMultiViewData>(this) {
            override fun onSuccess(data: BaseModel<GSQuestionMultiViewData>?) {
                super.onSuccess(data)
                // A null body or null list builds no pages, and an empty list toasts and closes in
                // initViewPager.
                data?.data?.let { _data ->
                    _data.list?.let { _list ->
                        initViewPager(_list)
                    }
                }
            }
        })
    }

    override fun initView() {
        setPracticeTop(binding.toolbar, isPractice = true)
        binding.toolbar.ivSeeMore.visibility = View.VISIBLE
        binding.toolbar.toolbarLeftImageBack.setOnClickListener(this)
        binding.toolbar.ivSeeMore.setOnClickListener(this)
        // System back goes through backPressed, the same path as the toolbar back icon and the
        // "submit_all_answer" callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * 先 请求问题回答选项，再显示问题
     */
    private fun getQuestionDetails(list: List<GSQuestionIdItemData>) {
        // An empty id list shows a toast and closes the screen without requesting any items.
        if (list.isNotEmpty()) {
            val ids = arrayListOf<Long>()
            val size = list.size
            // The ids are sent in the same order as the received list, so the items request lists
            // them in that order.
            for (i in 0 until size) {
                ids.add(list[i].section_questions_id)
            }
            getViewModel().getGSCollectQuestionItem(mapOf("section_questions_ids" to ids))
        } else {
            toast("题目数据为空")
            finish()
        }
    }

    /**
     * 初始化 ViewPager2 及其 Adapter
     */
    private fun initViewPager(data: List<GSQuestionMultiViewItem>) {
        // An empty item list toasts and closes, the same as an empty id list.
        if (data.isEmpty()) {
            toast("题目数据为空")
            finish()
        } else {

            val size = data.size
            for (i in 0 until size) {
                // Each item is flagged as a details view before its fragment is built.
                data[i].isDetails = true
                // Each fragment gets its item, its index, the total count and the "collect" mode,
                // and they all share one callback.
                val fragment = GSCommonExerciseFragment.newInstance(data[i], i, data.size, "collect")
                fragment.setCallback(callback)
                fragmentCommons.add(fragment)
            }
            var viewPage2 = binding.vp2ChapterPractice
            // The first page is set before the adapter is attached.
            viewPage2.currentItem = 0
            viewPage2.adapter = PracticePagerAdapter()
            // Keeps one page on each side of the current one alive next to the visible page.
            viewPage2.offscreenPageLimit = 1

            if (fragmentCommons.isNotEmpty()) {
                // Set directly so correction works on the first page before any swipe.
                nowFragmentCommon = fragmentCommons[0]
            }

            // On each selection it swaps in the page's fragment and redraws the counter.
            binding.vp2ChapterPractice.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    nowFragmentCommon = fragmentCommons[position]
                    updatePages()
                }
            })
        }
    }


    inner class PracticePagerAdapter : FragmentStateAdapter(this@GSCollectDetailsActivity) {
        /**
         * Hands back the instances built in initViewPager rather than making new ones, so position
         * n always maps to fragmentCommons[n].
         */
        override fun getItemCount(): Int = fragmentCommons.size

        override fun createFragment(position: Int): GSCommonExerciseFragment = fragmentCommons[position]

    }


    /**
     * 退出页面
     */
    private fun backPressed() {
        finish()
    }


    /**
     * 下一题
     */
    private fun nextQuestion() {
        val viewPage2 = binding.vp2ChapterPractice
        // With 5 pages, indices 0 to 3 move forward one page, and index 4 shows the last-question
        // toast instead.
        if (viewPage2.currentItem < fragmentCommons.size - 1) {
            viewPage2.currentItem++
        } else {
            viewPage2.toast("已经是最后一题了")
        }
    }



    override fun onClick(v: View) {
        // A click that isInvalidClick reports as invalid is dropped before any handling.
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.toolbar.ivSeeMore -> {
                // The dialog and its listeners are built only once; later taps just show it again.
                if (errorCorrectionDialog == null) {
                    errorCorrectionDialog = CommonBottomDialog(this)
                    val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)

                    // Hides the second option, leaving only correction and cancel.
                    dialogBinding.tvSecondItem.visibility = View.GONE
                    dialogBinding.tvOneItem.text = "纠错"
                    dialogBinding.tvOneItem.setOnClickListener {
                        // The dialog is dismissed first, and if no page is current nothing else
                        // happens.
                        errorCorrectionDialog!!.dismiss()
                        val fragment = nowFragmentCommon ?: return@setOnClickListener
                        // Opens the correction screen with the current question's id and version;
                        // the !! throws if either is null.
                        GSCommonAction.toGSErrorCorrectActivity(
                            this,
                            fragment.data?.section_questions_id!!,
                            fragment.data?.version!!
                        )
                    }
                    dialogBinding.tvCancel.setOnClickListener {
                        errorCorrectionDialog!!.dismiss()
                    }
                    errorCorrectionDialog!!.setContent(dialogBinding.root)
                }
                errorCorrectionDialog!!.show()
            }
            // The toolbar back icon closes the screen, the same as system back.
            binding.toolbar.toolbarLeftImageBack -> {
                backPressed()
            }
        }
    }


}
