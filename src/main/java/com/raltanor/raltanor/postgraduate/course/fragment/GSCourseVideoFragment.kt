/*
 * Shows a course's recorded lessons as a two-level expandable list, with groups at level 1 and
 * lessons at level 2, and tracks which lesson is marked as chosen. A caller passes the groups to
 * setGSVideoData, which tags each node's level, restores a default lesson by id and fills the
 * adapter. When the view does not exist yet, the empty-page and list visibility is left for
 * initView. The chosen lesson is held in lastItem and clickPosition, which setGSVideoData, the row
 * click listener and the event-bus observer all read and overwrite. Each choice is posted on the
 * "gs_course_choose_item" bus, and a choice of any other node type on that bus clears this list's
 * selection.
 */
package com.raltanor.raltanor.postgraduate.course.fragment

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.databinding.FragmentGsCoursePlaybackBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.course.fragment.node.video.ItemNodeGSVideoProvider
import com.raltanor.raltanor.postgraduate.course.fragment.node.video.RootNodeGSVideoProvider
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.GSCourseVideoItemNode
import com.raltanor.libs_base.utils.isInvalidClick
import com.jeremyliao.liveeventbus.LiveEventBus

class GSCourseVideoFragment : BaseFragment<GSViewModel, FragmentGsCoursePlaybackBinding>() {
    private val mAdapter: NodeAdapter by lazy { NodeAdapter() }
    private var courseId: Long = 0L
    /**
     * Adapter position of the last clicked row, or -1 after a choice elsewhere cleared this list.
     */
    private var clickPosition = 0
    /**
     * The lesson currently marked with is_default; null when nothing in this list is chosen.
     */
    private var lastItem: GSCourseVideoItemNode? = null
    override fun getViewBinding() = FragmentGsCoursePlaybackBinding.inflate(layoutInflater)
    override fun initData() {
        // Posts from this fragment carry GSCourseVideoItemNode and are ignored. Any other node
        // type means a row elsewhere was chosen, so the marked lesson here is unmarked and
        // redrawn. Observing with this as owner ties the subscription to the fragment's lifecycle.
        LiveEventBus.get<BaseNode>("gs_course_choose_item").observe(this) {
            if (it is GSCourseVideoItemNode)
                return@observe
            if (lastItem != null) {
                lastItem!!.is_default = false
                val lastPosition = mAdapter.getItemPosition(lastItem)
                if (lastPosition != -1) mAdapter.notifyItemChanged(lastPosition)
                clickPosition = -1
                lastItem = null
            }
        }
    }

    override fun initView() {
        getBinding().rvGsVideo.run {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        // Lessons that arrived before the view was created are already in the adapter.
        if (mAdapter.data.isNotEmpty()) getBinding().emptyPage.root.visibility = View.GONE
    }

    fun setGSVideoData(
        list: MutableList<GSCourseVideoItemNode>,
        courseId: Long,
        defaultId: Long = 0
    ) {
        this.courseId = courseId
        // With no default id, any earlier selection is dropped. With a nonzero id that matches no
        // lesson, lastItem keeps its previous value.
        if (defaultId == 0L)
            lastItem = null
        for (i in list.indices) {
            list[i].apply {
                level = 1
                // Children are copied into a fresh childNode list so the node adapter can expand
                // them; every child must be a GSCourseVideoItemNode or the cast below throws.
                childNode = ArrayList()
                childNode?.addAll(list[i].children)
                if (childNode.isNullOrEmpty().not()) {
                    childNode?.size.let { size ->
                        for (j in 0 until size!!) {
                            (childNode!![j] as GSCourseVideoItemNode).run {
                                level = 2
                                // Example: defaultId 42 matching the second lesson of group 0
                                // marks that lesson, expands group 0 so the lesson is flattened
                                // into the list, and makes it lastItem.
                                if (defaultId != 0L && defaultId == id) {
                                    is_default = true
                                    list[i].isExpanded = true
                                    lastItem = this

                                }
                            }
                        }
                    }
                }
            }
        }

        // Before this page's view exists only the adapter is filled; onViewCreated sets the views.
        if (view == null) {
            // An empty list leaves the adapter untouched here, so initView keeps the empty page
            // visible.
            if (list.isNotEmpty()) mAdapter.setList(list)
            if (lastItem != null) {
                LiveEventBus.get<GSCourseVideoItemNode>("gs_course_choose_item").post(lastItem!!)
                // Posting the restored lesson lets listeners open it; its position is read after
                // setList, so it reflects the expanded group.
                clickPosition = mAdapter.getItemPosition(lastItem)
            }
            return
        }
        // Empty data swaps the list for the empty page; the adapter keeps whatever it held before.
        if (list.isEmpty()) {
            getBinding().emptyPage.root.visibility = View.VISIBLE
            getBinding().rvGsVideo.visibility = View.GONE
        } else {
            getBinding().emptyPage.root.visibility = View.GONE
            getBinding().rvGsVideo.visibility = View.VISIBLE
            mAdapter.setList(list)
            if (lastItem != null) {
                LiveEventBus.get<GSCourseVideoItemNode>("gs_course_choose_item").post(lastItem!!)
                clickPosition = mAdapter.getItemPosition(lastItem)
                // Position 0 is already at the top, so only later rows are scrolled to.
                if (clickPosition > 0) {
                    getBinding().rvGsVideo.scrollToPosition(clickPosition)
                }
            }
        }
    }

    inner class NodeAdapter : BaseNodeAdapter() {
        init {
            val clickListener = object : NodeItemClickListener {
                override fun onItemClick(
                    helper: BaseViewHolder,
                    view: View,
                    data: BaseNode,
                    position: Int
                ) {
                    // A click for which isInvalidClick is true is dropped before any state
                    // changes.
                    if (view.isInvalidClick())
                        return
                    val mData = data as GSCourseVideoItemNode
                    when (data.level) {
                        1 -> {
                            // Group rows only expand or collapse; they change no selection.
                            mAdapter.expandOrCollapse(position)
                        }
                        2 -> {
                            // Tapping the already marked lesson at the recorded position leaves it
                            // marked; any other tap flips is_default. Example: with clickPosition
                            // 5 and row 5 marked, nothing changes; a tap on unmarked row 7 marks
                            // it.
                            if (clickPosition != position || !mData.is_default) {
                                mData.is_default = !mData.is_default
                                mAdapter.notifyItemChanged(position)
                            }
                            // The previous lesson is unmarked and redrawn only if it is a
                            // different lesson and still has a position in the flattened list.
                            if (lastItem != null && lastItem!!.id != mData.id) {
                                lastItem?.is_default = false
                                val lastPosition = mAdapter.getItemPosition(lastItem)
                                if (lastPosition != -1) {
                                    mAdapter.notifyItemChanged(lastPosition)
                                }
                            }
                            lastItem = mData
                            // Posted as BaseNode but still a GSCourseVideoItemNode, so this
                            // fragment's own observer skips it.
                            LiveEventBus.get<BaseNode>("gs_course_choose_item").post(data)
                        }
                    }
                    // Recorded for group clicks too, so after expanding a group the value is that
                    // group's position.
                    clickPosition = position
                }

                override fun onItemChildClick(
                    helper: BaseViewHolder,
                    view: View,
                    data: BaseNode,
                    position: Int
                ) {

                }

            }
            // One listener serves both providers; the node level decides what a click does.
            val node_root = RootNodeGSVideoProvider()
            addFullSpanNodeProvider(node_root)
            val node_item = ItemNodeGSVideoProvider()
            addNodeProvider(node_item)
            node_item.setItemNodeClick(clickListener)
            node_root.setItemNodeClick(clickListener)
        }

        /**
         * Maps level 1 to view type 0 and level 2 to view type 1, so each row is bound by the
         * provider registered for that type; any other level yields -1.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            val mData = data[position] as GSCourseVideoItemNode
            return when (mData.level) {
                1 -> 0
                2 -> 1
                else -> -1
            }
        }

    }

    companion object {
        fun newInstance() = GSCourseVideoFragment()

    }

    override fun providerVMClass() = GSViewModel::class.java
}
