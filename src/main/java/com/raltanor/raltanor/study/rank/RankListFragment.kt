/*
 * Displays a vertical ranking list whose rows come from the host through setDataList, and passes
 * the list's scroll state changes to an optional listener. The fragment loads no data of its own.
 * The host pushes a list into the inner adapter, which binds each row's rank, nickname, time with
 * its unit, avatar and avatar frame. Scroll events reach the registered OnRVScrollListener through
 * the RecyclerView listener added in initView.
 */
package com.raltanor.raltanor.study.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.FragmentRankListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemStudyRankBinding
import com.raltanor.libs_base.net.RankItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils

class RankListFragment : BaseFragment<StudyViewModel, FragmentRankListBinding>() {

    private val mAdapter by lazy { RankListAdapter() }

    override fun getViewBinding(): FragmentRankListBinding {
        return FragmentRankListBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.rvStudyRankList.layoutManager = LinearLayoutManager(activity)
        binding.rvStudyRankList.itemAnimator = DefaultItemAnimator()
        binding.rvStudyRankList.adapter = mAdapter
        binding.rvStudyRankList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The field is read on each event, so a listener set before or after initView is
                // used. With no listener set, the event is dropped.
                scrollListener?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * This is the only way rows reach the list, because this fragment never fetches rank data
     * itself.
     */
    fun setDataList(list: List<RankItemData>) {
        mAdapter.setList(list)
    }

    /**
     * Null until setOnRVScrollListener is called. Only one listener is held, and a later call
     * replaces the earlier one.
     */
    private var scrollListener: OnRVScrollListener? = null

    fun setOnRVScrollListener(listener: OnRVScrollListener) {
        scrollListener = listener
    }

    interface OnRVScrollListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    inner class RankListAdapter : CommonBaseAdapter<ItemStudyRankBinding, RankItemData>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyRankBinding {
            return ItemStudyRankBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemStudyRankBinding, item: RankItemData) {
            // Only the first row gets a 14 dp gap above it. Other rows are set to 0 explicitly so
            // a recycled first-row view does not keep the gap.
            if (getItemPosition(item) == 0) {
                (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = DensityUtil.dp2px(activity, 14)
            } else {
                (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = DensityUtil.dp2px(activity, 0)
            }
            binding.tvStudyRankSerial.text = item.rank.toString()
            binding.tvStudyRankName.text = item.nickname
            // The time and the unit are joined without a space: a time of 12 with a unit of "min"
            // shows as "12min".
            binding.tvStudyRankTime.text = "${item.time}${item.unit}"
            // The avatar loads at 45 dp square, with the default head image passed as the fallback
            // drawable.
            GlideUtils.load(activity, item.avatar, binding.ivStudyRankImg, null, R.mipmap.head_img_boys_bg, false, 0, DensityUtil.dp2px(activity, 45), DensityUtil.dp2px(activity, 45))
            // The frame is shown only when avatar_frame is neither null nor empty. INVISIBLE
            // rather than GONE keeps the frame's space, and the explicit reset stops a recycled
            // row from showing an old frame.
            if (item.avatar_frame != null && item.avatar_frame != "") {
                binding.ivHeadImgFrame.visibility = View.VISIBLE
                GlideUtils.load(activity, item.avatar_frame, binding.ivHeadImgFrame, null, null, false, 0, DensityUtil.dp2px(activity, 64), DensityUtil.dp2px(activity, 64))
            } else {
                binding.ivHeadImgFrame.visibility = View.INVISIBLE
            }
        }

    }

}
