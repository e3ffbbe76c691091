/*
 * Shows a course's live sessions as three expandable groups (today's, upcoming and past), each
 * holding item nodes from the matching list in GSCourseDetailsData. setGSLiveData builds the tree,
 * tags each item with its group type and teacher, and can preselect one session by id, expanding
 * its group and scrolling to it. The selected session is tracked through lastItem, clickPosition
 * and each item's is_default flag. Each selection is broadcast on the "gs_course_choose_item"
 * LiveEventBus channel. The fragment also listens on that channel and drops its own selection when
 * any other kind of node is posted there. Tapping a group toggles it, and the homework button on a
 * session opens the work screen.
 */
package com.raltanor.raltanor.postgraduate.course.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.databinding.FragmentGsCourseLiveBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.course.fragment.node.live.ItemNodeGSLiveProvider
import com.raltanor.raltanor.postgraduate.course.fragment.node.live.RootNodeGSLiveProvider
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.GSCourseDetailsData
import com.raltanor.libs_base.net.GSCourseLiveItemNode
import com.raltanor.libs_base.net.GSCourseLiveRootNode
import com.raltanor.libs_base.net.GSCourseTeacherData
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus
import android.view.View

class GSCourseLiveFragment : BaseFragment<GSViewModel,FragmentGsCourseLiveBinding>() {

    companion object {
        fun newInstance(): GSCourseLiveFragment {
            return GSCourseLiveFragment()
        }
    }

    /**
     * Adapter position of the last tapped row in the flattened list. It is set to -1 when the
     * selection is cleared from outside, so the next tap on the same item toggles it again.
     */
    private var clickPosition = 0
    /**
     * Currently selected session; its is_default is true while selected, and it is cleared back to
     * false whenever another selection replaces it.
     */
    private var lastItem : GSCourseLiveItemNode? = null
    private var courseId = 0L

    private val mAdapter by lazy {
        NodeAdapter()
    }


    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun getViewBinding(): FragmentGsCourseLiveBinding {
        return FragmentGsCourseLiveBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // This fragment posts only GSCourseLiveItemNode values on this channel, so its own posts
        // pass through the check below. A node of any other type, posted from elsewhere, means the
        // choice moved away from the live list, so the highlighted row is reset.
        LiveEventBus
            .get<BaseNode>("gs_course_choose_item")
            .observe(this) {
                // Any event other than a live item clears the current selection
                if (it !is GSCourseLiveItemNode){
                    if (lastItem != null){
                        lastItem?.is_default = false
                        // getItemPosition gives -1 when the item is not in the flattened list, for
                        // example inside a collapsed group. The flag is still cleared on the
                        // model, but no row is redrawn.
                        val lastPosition = mAdapter.getItemPosition(lastItem)
                        if (lastPosition != -1){
                            mAdapter.notifyItemChanged(lastPosition)
                        }
                        clickPosition = -1
                        lastItem = null
                    }
                }
            }
    }

    override fun initView() {
        binding.rvGsLive.layoutManager = LinearLayoutManager(activity)
        binding.rvGsLive.itemAnimator = DefaultItemAnimator()
        binding.rvGsLive.adapter = mAdapter
    }

    /**
     * A choose_id of 0 means no preselection; courseId is kept for the homework screen opened from
     * a row.
     */
    fun setGSLiveData(data: GSCourseDetailsData ,courseId:Long,choose_id:Long = 0L){
        this.courseId = courseId
        // Reset so a refill without a matching choose_id leaves nothing selected.
        lastItem = null
        val list = mutableListOf<BaseNode>()

        val chaiItemList0 = mutableListOf<BaseNode>()
        chaiItemList0.addAll(data.live_list)
        list.add(GSCourseLiveRootNode("今日直播(${data.live_list.size})", true ,chaiItemList0))

        val chaiItemList1 = mutableListOf<BaseNode>()
        chaiItemList1.addAll(data.future_list)
        list.add(GSCourseLiveRootNode("后续直播(${data.future_list.size})", false ,chaiItemList1))

        val chaiItemList2 = mutableListOf<BaseNode>()
        chaiItemList2.addAll(data.history_list)
        list.add(GSCourseLiveRootNode("历史直播(${data.history_list.size})", false ,chaiItemList2))

        (list[0] as GSCourseLiveRootNode).isExpanded = false
        (list[1] as GSCourseLiveRootNode).isExpanded = false
        (list[2] as GSCourseLiveRootNode).isExpanded = false

        // Every group starts collapsed. A group is expanded only if it holds the item whose id
        // equals choose_id. If several match, the last one found (history before future before
        // today) becomes lastItem.
        for (i in data.live_list.indices) {
            (data.live_list[i] as GSCourseLiveItemNode).type = 1
            // Teachers are matched by id against teacher_list; an item with no match keeps
            // whatever teacher it already had.
            val teacher = data.teacher_list.find { it.id == (data.live_list[i] as GSCourseLiveItemNode).teacher_id }
            if (teacher != null)
                (data.live_list[i] as GSCourseLiveItemNode).teacher = teacher
            if (choose_id != 0L && choose_id== (data.live_list[i] as GSCourseLiveItemNode).id){
                lastItem = (data.live_list[i] as GSCourseLiveItemNode)
                lastItem?.is_default = true
                (list[0] as GSCourseLiveRootNode).isExpanded = true
            }
        }
        for (i in data.future_list.indices) {
            (data.future_list[i] as GSCourseLiveItemNode).type = 2
            val teacher = data.teacher_list.find { it.id == (data.future_list[i] as GSCourseLiveItemNode).teacher_id }
            if (teacher != null)
                (data.future_list[i] as GSCourseLiveItemNode).teacher = teacher
            if (choose_id != 0L && choose_id== (data.future_list[i] as GSCourseLiveItemNode).id){
                lastItem = (data.future_list[i] as GSCourseLiveItemNode)
                lastItem?.is_default = true
                (list[1] as GSCourseLiveRootNode).isExpanded = true
            }
        }
        for (i in data.history_list.indices) {
            (data.history_list[i] as GSCourseLiveItemNode).type = 3
            val teacher = data.teacher_list.find { it.id == (data.history_list[i] as GSCourseLiveItemNode).teacher_id }
            if (teacher != null)
                (data.history_list[i] as GSCourseLiveItemNode).teacher = teacher
            if (choose_id != 0L && choose_id== (data.history_list[i] as GSCourseLiveItemNode).id){
                lastItem = (data.history_list[i] as GSCourseLiveItemNode)
                lastItem?.is_default = true
                (list[2] as GSCourseLiveRootNode).isExpanded = true
            }
        }
        // BaseNodeAdapter flattens the tree here and lists children only for expanded roots, so
        // the preselected item gets a real position below.
        mAdapter.setList(list)
        if (lastItem!=null){
            // The preselection is announced like a tap, so listeners on the channel learn the
            // chosen session.
            LiveEventBus
                .get<BaseNode>("gs_course_choose_item")
                .post(lastItem)
            // Positions of -1 (not found) and 0 (the first group header) need no scroll.
            val position = mAdapter.getItemPosition(lastItem)
            clickPosition = position
            // Before this page's view exists there is nothing to scroll yet.
            if (position>0 && view != null)
                binding.rvGsLive.scrollToPosition(position)
        }
    }

    /**
     * Redraws a node whose fields were changed elsewhere; it does nothing if the node is hidden in
     * a collapsed group.
     */
    fun updateItem(item : GSCourseLiveItemNode){
        val position = mAdapter.getItemPosition(item)
        if (position != -1){
            mAdapter.notifyItemChanged(position)
        }
    }

    inner class NodeAdapter : BaseNodeAdapter() {
        init {
            // 设置一个能支持全行的布局
            val rootNodeProvider = RootNodeGSLiveProvider()
            addFullSpanNodeProvider(rootNodeProvider)
            // 设置普通布局
            val itemNodeProvider = ItemNodeGSLiveProvider()
            addNodeProvider(itemNodeProvider)
            // The same listener is given to both providers, so it branches on the node's class.
            val clickListener = object:NodeItemClickListener{
                override fun onItemClick(
                    helper: BaseViewHolder,
                    view: View,
                    data: BaseNode,
                    position: Int
                ) {
                    if (view.isInvalidClick())
                        return
                    if(data is GSCourseLiveItemNode){
                        // Tapping the row that is already selected at the same position keeps it
                        // selected instead of toggling it off. For example, if the selected item
                        // sits at position 3 and is tapped at 3, nothing changes. Any other tap
                        // flips is_default.
                        if (!(clickPosition == position && data.is_default)){
                            data.is_default = !(data.is_default)
                            mAdapter.notifyItemChanged(position)
                        }
                        if (lastItem !=null){
                            // The id comparison avoids undoing the toggle just made when the same
                            // session is tapped again.
                            if (lastItem!!.id != data.id){
                                lastItem?.is_default = false
                                val lastPosition = mAdapter.getItemPosition(lastItem)
                                if (lastPosition!=-1){
                                    mAdapter.notifyItemChanged(lastPosition)
                                }
                            }
                        }
                        lastItem = data
                        LiveEventBus
                            .get<BaseNode>("gs_course_choose_item")
                            .post(data)
                    }else if(data is GSCourseLiveRootNode){
                        // Root rows only expand or collapse, which shifts the positions of the
                        // rows below them.
                        mAdapter.expandOrCollapse(position)
                    }
                    clickPosition = position
                }

                override fun onItemChildClick(
                    helper: BaseViewHolder,
                    view: View,
                    data: BaseNode,
                    position: Int
                ) {
                    clickPosition = position
                    // Only item rows carry the homework button, so the cast treats the clicked
                    // node as a session.
                    val gsCourseLiveItemNode = data as GSCourseLiveItemNode
                    when (view.id){
                        R.id.tv_gs_live_to_work->{
                            /*
                            去作业界面，需要传入practice id 和 course_id
                             */
                            GSCommonAction.toGSWorkDetailsActivity(activity,gsCourseLiveItemNode.practice_id,courseId,gsCourseLiveItemNode.course_unit_id,gsCourseLiveItemNode.id)
                        }

                    }
                }


            }
            itemNodeProvider.setItemNodeClick(clickListener)
            rootNodeProvider.setItemNodeClick(clickListener)

        }

        /**
         * BaseNodeAdapter uses this value to choose the provider that binds each flattened row: 1
         * for sessions, 0 for group headers and -1 for anything else.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return when (data[position]) {
                is GSCourseLiveItemNode -> {
                    1
                }
                is GSCourseLiveRootNode -> {
                    0
                }
                else -> -1
            }
        }
    }
}
