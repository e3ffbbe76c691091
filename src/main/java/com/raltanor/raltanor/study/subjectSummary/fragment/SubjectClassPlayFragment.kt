/*
 * Lists a subject's curriculum entries as a selectable playlist and reports taps to a host
 * listener. The host passes subject details to setViewData, which builds the rows and hands them
 * to the inner adapter. Taps go through the listener set in initView, which moves the single
 * checked row tracked by clickPosition and calls onFirst for the "学科概述" row or onSecond for other
 * rows with a non-empty url. The adapter draws the checked row with a marquee title and shows the
 * status icon only for rows with a url.
 */
package com.raltanor.raltanor.study.subjectSummary.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.databinding.FragmentSubjectClassPlayBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ViewSubjectClassPlayItemBinding
import com.raltanor.libs_base.net.CurriculumItemData
import com.raltanor.libs_base.net.SubjectDetailsData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick

class SubjectClassPlayFragment : BaseFragment<StudyViewModel, FragmentSubjectClassPlayBinding>() {
    companion object {
        fun newInstance() = SubjectClassPlayFragment()
    }
    /**
     * Index of the checked row; it starts at 0 to match the first row, which setViewData builds
     * with a true flag when the subject is not purchased.
     */
    private var clickPosition = 0
    private val mAdapter: SubjectClassPlayAdapter by lazy { SubjectClassPlayAdapter() }

    override fun getViewBinding(): FragmentSubjectClassPlayBinding {
        return FragmentSubjectClassPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvSubjectClassPlay.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        // The lambda's clickPosition shadows the field, so this.clickPosition is the previous
        // selection. Re-tapping the selected row does nothing, and a non-overview row with an
        // empty url returns before anything changes. Example: row 0 checked, tap row 2 with a url:
        // onSecond fires, row 2 is checked and redrawn, row 0 is unchecked and redrawn, and the
        // field becomes 2.
        mAdapter.setOnItemClickListener { _, view, clickPosition ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            if (this.clickPosition == clickPosition) return@setOnItemClickListener
            //点击的是学科概述
            if (mAdapter.data[clickPosition].title == "学科概述") {
                clickListener?.onFirst()
            } else {
                if (mAdapter.data[clickPosition].url.isEmpty()) return@setOnItemClickListener
                clickListener?.onSecond()
            }
            mAdapter.data[clickPosition].isCheck = true
            mAdapter.notifyItemChanged(clickPosition)
            // Unchecking the old row keeps exactly one row checked.
            if (this.clickPosition != clickPosition) {
                mAdapter.data[this.clickPosition].isCheck = false
                mAdapter.notifyItemChanged(this.clickPosition)
            }
            this.clickPosition = clickPosition
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    fun setViewData(data: SubjectDetailsData) {
        // Rows are built only once the fragment is resumed, so the host may call this early.
        lifecycleScope.launchWhenResumed {
            val list = ArrayList<CurriculumItemData>()
            // Not purchased: an overview row comes first when overview_resize has content, and
            // only the first curriculum entry gets the resize list, starting checked only if there
            // is no overview row. Example: overview_resize non-empty and three entries give four
            // rows, with only the overview row checked. Purchased: every entry gets an empty list,
            // so no status icon shows and taps are ignored.
            if (data.is_purchase != 1) {
                if (!data.overview_resize.isNullOrEmpty()) {
                    list.add(CurriculumItemData("学科概述", data.resize ?: ArrayList(), true))
                }
                for ((index, item) in data.curriculum_list.withIndex()) {
                    if (index == 0) {
                        if (!data.overview_resize.isNullOrEmpty()) {
                            list.add(CurriculumItemData(item, data.resize ?: ArrayList(), false))
                        } else {
                            list.add(CurriculumItemData(item, data.resize ?: ArrayList(), true))
                        }
                    } else {
                        list.add(CurriculumItemData(item, ArrayList(), false))
                    }
                }
            } else {
                for (item in data.curriculum_list) {
                    list.add(CurriculumItemData(item, ArrayList(), false))
                }
            }
            mAdapter.setList(list)
        }
    }

    inner class SubjectClassPlayAdapter(list: MutableList<CurriculumItemData> = ArrayList()) :
        CommonBaseAdapter<ViewSubjectClassPlayItemBinding, CurriculumItemData>(list), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewSubjectClassPlayItemBinding {
            return ViewSubjectClassPlayItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ViewSubjectClassPlayItemBinding, item: CurriculumItemData) {
            binding.tvSubjectPlayContent.text = item.title
            // Caps the title width at the screen width minus 150 dp; at density 3 on a 1080 px
            // screen that is 1080 - 450 = 630 px.
            binding.tvSubjectPlayContent.maxWidth = resources.displayMetrics.widthPixels -
                    DensityUtil.dp2px(activity, 150)
            // Rows with a url show the status icon and the audition view, with the icon enabled
            // only on the checked row; rows without a url hide both but keep their space.
            if (item.url.isNotEmpty() && item.isCheck) {
                binding.ivArrangementStatus.visibility = View.VISIBLE
                binding.rtvArrangementAudition.visibility = View.VISIBLE
                binding.ivArrangementStatus.isEnabled = true
            } else if (item.url.isNotEmpty() && !item.isCheck) {
                binding.ivArrangementStatus.visibility = View.VISIBLE
                binding.rtvArrangementAudition.visibility = View.VISIBLE
                binding.ivArrangementStatus.isEnabled = false
            } else {
                binding.ivArrangementStatus.visibility = View.INVISIBLE
                binding.rtvArrangementAudition.visibility = View.INVISIBLE
            }
            // A checked title scrolls as an endless marquee (repeat limit -1), which needs focus,
            // so the view is made focusable and requests it; every other row sets an end ellipsis,
            // which resets recycled views.
            if (item.isCheck) {
                binding.tvSubjectPlayContent.apply {
                    setHorizontallyScrolling(true)
                    marqueeRepeatLimit = -1
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            } else {
                binding.tvSubjectPlayContent.apply {
                    setHorizontallyScrolling(false)
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }
    }

    /**
     * Null until setOnClassPlayClick is called; taps still move the selection without it.
     */
    private var clickListener: OnClassPlayClick? = null

    /**
     * onFirst fires for the "学科概述" row, onSecond for any other row whose url is non-empty.
     */
    interface OnClassPlayClick {
        fun onFirst()
        fun onSecond()
    }

    fun setOnClassPlayClick(listener: OnClassPlayClick) {
        clickListener = listener
    }
}
