/*
 * Shows a course's lesson list in a vertical RecyclerView, keeps one lesson marked as selected and
 * passes taps on playable lessons to a host listener. The host calls setViewData to load the
 * lessons and the purchase flag. The adapter's convert then reads isPurchase and isFirst and
 * selects position 0 on its first bind. After that, the click handler moves the selection by
 * toggling isChecked and nowPosition. The selected row's title becomes a marquee through
 * setTextScrolling, which the scroll listener also calls again for a visible checked row.
 */
package com.raltanor.raltanor.study.courseGoods.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentCourseGoodsArrangementBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCourseGoodsArrangementBinding
import com.raltanor.libs_base.net.CourseGoodsDetailsData
import com.raltanor.libs_base.net.CourseGoodsHourData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay

class CourseGoodsArrangementFragment : BaseFragment<StudyViewModel, FragmentCourseGoodsArrangementBinding>() {

    private val mAdapter: CourseGoodsArrangementAdapter by lazy {
        CourseGoodsArrangementAdapter()
    }

    /**
     * Set by setViewData. When true every lesson is playable; otherwise only lessons with
     * is_audition == 1 are.
     */
    private var isPurchase = false

    private var operationListener: ArrangementFragmentOperationListener? = null
    /**
     * Adapter position of the checked lesson, or -1 before any selection. It is kept in step with
     * the isChecked flags so that at most one row is checked.
     */
    private var nowPosition: Int = -1

    /**
     * Cleared the first time convert selects lesson 0 and never set back, so a later setList does
     * not select a lesson again.
     */
    private var isFirst = true

    override fun getViewBinding(): FragmentCourseGoodsArrangementBinding {
        return FragmentCourseGoodsArrangementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding!!.apply {
            rvCourseGoodsArrangement.layoutManager = LinearLayoutManager(getActivity())
            rvCourseGoodsArrangement.itemAnimator = DefaultItemAnimator()
            rvCourseGoodsArrangement.adapter = mAdapter
            rvCourseGoodsArrangement.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // On each scroll, finds the first visible row whose lesson is checked,
                    // restarts its marquee and stops there. The visible position i indexes
                    // mAdapter.data directly.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstItemPosition: Int = linearLayoutManager!!.findFirstVisibleItemPosition()
                    val lastItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
                    for (i in firstItemPosition..lastItemPosition) {
                        val item: View? = linearLayoutManager.findViewByPosition(i)
                        if (item != null) {
                            // Rows without the title view are skipped.
                            val tvTitle: TextView = item.findViewById(R.id.tv_arrangement_title) ?: continue
                            if (mAdapter.data[i].isChecked) {
                                setTextScrolling(tvTitle, mAdapter.data[i].isChecked)
                                return
                            }
                        }
                    }
                }
            })

            mAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // A lesson is playable if the course is bought or it is an audition lesson. The
                // listener is told even when the tapped row is already selected, but the selection
                // only changes for a new position.
                if (isPurchase || mAdapter.data[position].is_audition == 1) {
                    operationListener?.onItemClick(mAdapter.data[position])
                    if (nowPosition == position) return@setOnItemClickListener
                    mAdapter.data[position].isChecked = true
                    if (nowPosition >= 0) {
                        mAdapter.data[nowPosition].isChecked = false
                    }
                    // Both rows are rebound so the old row loses its marquee and status icon and
                    // the new row gains them. For example, moving from 2 to 5 rebinds row 2, then
                    // row 5.
                    mAdapter.notifyItemChanged(nowPosition)
                    mAdapter.notifyItemChanged(position)
                    nowPosition = position
                } else {
                    toast("购买课程后才能观看这节课哦")
                }
            }
        }
    }

    fun setViewData(data: CourseGoodsDetailsData) {
        // The update is deferred until the lifecycle is at least CREATED. isPurchase is set before
        // setList so the rows bound from the new list see the right flag.
        lifecycleScope.launchWhenCreated {
            isPurchase = data.is_purchase == 1
            mAdapter.setList(data.small_class_hours)
        }
    }

    /**
     * Runs after a 100 ms delay and only while the fragment is at least RESUMED. A leading title
     * scrolls as an endless marquee, which needs focus to run; otherwise it is cut with an
     * ellipsis at the end.
     */
    private fun setTextScrolling(tvTitle: TextView, isLeading: Boolean) {
        lifecycleScope.launchWhenResumed {
            delay(100)
            if (isLeading) {
                tvTitle.setHorizontallyScrolling(true)
                tvTitle.marqueeRepeatLimit = -1
                tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                tvTitle.isFocusable = true
                tvTitle.isFocusableInTouchMode = true
                tvTitle.requestFocus()
            } else {
                tvTitle.setHorizontallyScrolling(false)
                tvTitle.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    fun setCommentFragmentOperationListener(listener: ArrangementFragmentOperationListener) {
        this.operationListener = listener
    }

    /**
     * Receives the tapped lesson; called only for lessons that pass the purchase or audition
     * check.
     */
    interface ArrangementFragmentOperationListener {
        fun onItemClick(data: CourseGoodsHourData)
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    inner class CourseGoodsArrangementAdapter : CommonBaseAdapter<ItemCourseGoodsArrangementBinding, CourseGoodsHourData>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemCourseGoodsArrangementBinding {
            // Inflates with the fragment's layoutInflater rather than the inflater argument.
            return ItemCourseGoodsArrangementBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemCourseGoodsArrangementBinding, item: CourseGoodsHourData) {
            binding.apply {
                tvArrangementTitle.text = item.hour_name

                // Caps the title at screen width minus 180 dp. For example, a 1080 px screen at
                // density 3 gives 1080 − 540 = 540 px.
                val maxWidth = (resources.displayMetrics.widthPixels - DensityUtil.dp2px(getActivity(), 180))
                tvArrangementTitle.maxWidth = maxWidth

                tvArrangementTime.text = CommonAction.generateTime(item.video_length)

                // All optional views are hidden first because row views are reused; the branches
                // below then show only what applies.
                ivArrangementLock.visibility = View.GONE
                tvArrangementTime.visibility = View.GONE
                ivArrangementStatus.visibility = View.GONE
                rtvArrangementAudition.visibility = View.GONE

                // Selects lesson 0 on its first bind if it is playable. The flag is set directly,
                // without a notify, because this row is being bound now.
                if (isFirst && getItemPosition(item) == 0 && (isPurchase || item.is_audition == 1)) {
                    // 初始化目录时，默认展示第一集
                    nowPosition = 0
                    item.isChecked = true
                    isFirst = false
                }

                // A checked row gets the marquee and status icon, plus the audition badge for a
                // trial lesson in an unbought course.
                if (item.isChecked) {
                    // 目录选择动画
                    setTextScrolling(tvArrangementTitle, true)
                    ivArrangementStatus.visibility = View.VISIBLE
                    if (!isPurchase && item.is_audition == 1){
                        rtvArrangementAudition.visibility = View.VISIBLE
                    }
                } else {
                    // An unchecked row shows its icon and duration. The icon is a video image for
                    // playable lessons and a lock for is_audition == 4; for other values no image
                    // is set here.
                    setTextScrolling(tvArrangementTitle, false)
                    ivArrangementLock.visibility = View.VISIBLE
                    tvArrangementTime.visibility = View.VISIBLE
                    if (isPurchase || item.is_audition == 1) {
                        ivArrangementLock.setImageResource(R.mipmap.course_goods_video_icon)
                        if (!isPurchase && item.is_audition == 1){
                            rtvArrangementAudition.visibility = View.VISIBLE
                        }
                    } else if (item.is_audition == 4) {
                        ivArrangementLock.setImageResource(R.mipmap.lock_icon)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; data arrives later through setViewData.
         */
        fun newInstance(): CourseGoodsArrangementFragment {
            return CourseGoodsArrangementFragment()
        }
    }
}
