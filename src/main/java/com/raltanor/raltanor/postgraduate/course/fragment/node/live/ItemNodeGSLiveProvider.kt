/*
 * Binds one live lesson row in a node list: title, time range, teacher name and avatar, a chosen
 * mark, a status label and colour, watch-time totals for finished lessons, and an exercise entry.
 * Clicks on the row and on the exercise button are forwarded to a NodeItemClickListener supplied
 * through setItemNodeClick, which holds all selection logic. The adapter picks this provider for
 * rows whose view type is 1.
 */
package com.raltanor.raltanor.postgraduate.course.fragment.node.live

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.net.GSCourseLiveItemNode
import com.raltanor.libs_base.utils.GlideUtils

class ItemNodeGSLiveProvider : BaseNodeProvider() {

    private var mItemClick: NodeItemClickListener? = null
    override val layoutId: Int
        get() = R.layout.item_gs_live_and_playback

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as GSCourseLiveItemNode
        helper.setText(R.id.tv_gs_live_title, item.title)
        // Both timestamps are converted to Long before GSCommonAction.convertTimestampRange
        // formats them into one range string.
        helper.setText(R.id.rtv_gs_live_time, GSCommonAction.convertTimestampRange(item.start_time.toLong(),item.end_time.toLong()))
        // A missing teacher leaves the name null and passes a null avatar to GlideUtils.load.
        helper.setText(R.id.tv_gs_live_teacher_name, item.teacher?.nickname)
        GlideUtils.load(
            context,
            item.teacher?.avatar,
            helper.getView<ImageView>(R.id.iv_gs_live_teacher_head_img)
        )

        // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not they
        // are chosen.
        helper.getView<ImageView>(R.id.iv_gs_live_choose).run {
            if (item.is_default) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        helper.getView<TextView>(R.id.tv_gs_live_status).run {
            // Only status 1 gets the red colour. Statuses 2 and 3 share the same ended label, and
            // an unknown status shows blank text so a recycled row keeps no old label.
            when (item.status) {
                0 -> {
                    text = "未开播"
                    setTextColor(this@ItemNodeGSLiveProvider.context.getColor(R.color.smallTextColorPrimary))
                }
                1 -> {
                    text = "直播中"
                    setTextColor(this@ItemNodeGSLiveProvider.context.getColor(R.color.common_red_bg))
                }
                2 -> {
                    text = "已结束"
                    setTextColor(this@ItemNodeGSLiveProvider.context.getColor(R.color.smallTextColorPrimary))
                }
                3 -> {
                    text = "已结束"
                    setTextColor(this@ItemNodeGSLiveProvider.context.getColor(R.color.smallTextColorPrimary))
                }
                else -> {
                    text = ""
                    setTextColor(this@ItemNodeGSLiveProvider.context.getColor(R.color.smallTextColorPrimary))
                }
            }
        }
        helper.getView<TextView>(R.id.tv_study_time).run {
            // Only statuses 2 and 3 show totals; a missing study_time or field counts as 0 before
            // CommonAction.generateTime formats it.
            if (item.status == 2 ||
                item.status == 3
            ) {
                visibility = View.VISIBLE
                val watch = CommonAction.generateTime(item.study_time?.total_live_time ?: 0)
                val total = CommonAction.generateTime(item.study_time?.total_watch_time ?: 0)
                val record =
                    CommonAction.generateTime(item.study_time?.total_record_watch_time ?: 0)
                text = "总时长/观看时长 $watch / $total | " +
                        "回放观看时长 $record"
            } else {
                visibility = View.GONE
            }
        }
        helper.getView<RelativeLayout>(R.id.rl_gs_live_work).run {
            // A practice_id of 0 means there is no exercise, so the exercise row is hidden.
            if (item.practice_id != 0L){
                visibility = View.VISIBLE
            }else{
                visibility = View.GONE
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Registering this id is what makes taps on the exercise button reach onChildClick.
        addChildClickViewIds(R.id.tv_gs_live_to_work)
    }

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        this.mItemClick = itemClick
    }

    /**
     * If no listener has been set, clicks do nothing.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mItemClick?.onItemClick(helper, view, data, position)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        mItemClick?.onItemChildClick(helper, view, data, position)
    }

    /**
     * Must equal the value the adapter's getItemType returns for lesson rows, or those rows are
     * never bound here.
     */
    override val itemViewType: Int
        get() = type

    companion object {
        const val type = 1
    }
}
