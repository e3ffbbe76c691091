/*
 * Binds one leaf row of a collapsible course video list. It casts the node to
 * GSCourseVideoItemNode, writes the title and the total and studied durations, and toggles icons
 * for the default course and for a finished video. Taps go to the NodeItemClickListener passed to
 * setItemNodeClick; until one is set, onClick does nothing.
 */
package com.raltanor.raltanor.postgraduate.course.fragment.node.video

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.net.GSCourseVideoItemNode

class ItemNodeGSVideoProvider() : BaseNodeProvider() {

    private var mItemClick: NodeItemClickListener? = null

    fun setItemNodeClick(itemClick: NodeItemClickListener) {
        this.mItemClick = itemClick
    }

    /**
     * View type 1 sends leaf nodes to this provider, so it must stay different from the root
     * provider's 0.
     */
    override val itemViewType: Int = type

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        mItemClick?.onItemClick(helper,view,data,position)
    }

    companion object{
        const val type = 1
    }

    override val layoutId: Int
        get() = R.layout.item_gs_course_video

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as GSCourseVideoItemNode
        helper.setText(R.id.tv_gs_course_video_title,item.title)
        helper.setText(R.id.tv_gs_course_video_time,"视频时长 ${CommonAction.generateTime(item.total_time)}  |  已学时长" + CommonAction.generateTime(item.study_time))
        val ivCurr = helper.getView<ImageView>(R.id.iv_gs_course_video_choose)
        if(item.is_default) {//设置默认课程
            ivCurr.visibility = View.VISIBLE
        }else {
            // INVISIBLE keeps the icon's space, so titles line up whether or not the row is the
            // default.
            ivCurr.visibility = View.INVISIBLE
        }
        val ivStatus = helper.getView<ImageView>(R.id.iv_gs_course_video_status)
        // A video counts as finished once studied time reaches its length, so 600 of 600 shows the
        // icon. The non-zero check stops a video with no recorded length (0 of 0) from showing as
        // done.
        if (item.study_time>=item.total_time&&item.total_time!=0L){//完成课程（学习时长>=课程时长）
            ivStatus.visibility = View.VISIBLE
        }else {
            ivStatus.visibility = View.INVISIBLE
        }
    }
}
