/*
 * Shows a three-level tree of chapter exercises for one section bank, fetches it again on every
 * resume, and opens the exercise detail screen for a chosen node. initData reads the bank and
 * section ids from the intent and observes the view model's live data. getData requests the list,
 * and the response reaches setData, which tags each node with its depth, fills childNode, and
 * expands the path to default_id before giving the top-level list to the adapter. Row taps expand
 * or collapse by level; child-button taps first record clickPosition, which toExercise later uses
 * to pick the node it opens.
 */
package com.raltanor.raltanor.postgraduate.questionBank.chapterExercise

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGschapterExerciseBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.exercise.GSChapterExerciseDetailsActivity
import com.raltanor.raltanor.postgraduate.questionBank.chapterExercise.node.GSChapterExerciseTreeAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode
import com.raltanor.libs_base.utils.isInvalidClick

class GSChapterExerciseActivity : BaseActivity<GSViewModel, ActivityGschapterExerciseBinding>() {
    /**
     * Adapter position of the last handled row or child button; toExercise reads mAdapter.data at
     * this index.
     */
    private var clickPosition = 0
    /**
     * Read from the "gs_section_bank_id" extra, sent as section_bank_id when fetching and
     * forwarded to the detail screen.
     */
    private var bankId: Long = 0
    private var sectionId: Long = 0
    /**
     * Built on the first restart request and reused after that, so the isInitialized check guards
     * every access.
     */
    private lateinit var restartDialog: CommonCenterDialog
    private val clickListener = object : NodeItemClickListener {
        override fun onItemClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            // This check runs before anything else, so a rejected click changes neither the tree
            // nor clickPosition.
            if (view.isInvalidClick()) {
                return
            }
            // Levels are assigned in setData: 1 is top, 2 is middle, 3 is leaf; any other level
            // skips the when but still updates clickPosition.
            when ((data as GSCourseChapterExerciseNode).level) {
                1 -> {
                    mAdapter.expandOrCollapse(
                        position,
                        animate = true,
                        notify = true,
                        GSChapterExerciseTreeAdapter.EXPAND_COLLAPSE_PAYLOAD
                    )
                }

                // Second-level rows toggle on their own isExpanded flag: open ones collapse,
                // closed ones open through expandAndCollapseOther.
                2 -> {
                    if (data.isExpanded) {
                        mAdapter.collapse(position)
                    } else {
                        mAdapter.expandAndCollapseOther(position)
                    }
                }

                3 -> {
                    updateClick(position, data)
                }
            }
            clickPosition = position
        }

        override fun onItemChildClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            if (view.isInvalidClick()) {
                return
            }
            data as GSCourseChapterExerciseNode
            updateClick(position, data)
            // Set before the when so toExercise, directly or from the dialog button, reads the
            // node whose button was tapped.
            clickPosition = position
            when (view.id) {
                R.id.rtv_to_exercise_parent -> {
                    toExercise()
                }
                // Restart only proceeds from the dialog's right button, which calls toExercise
                // with isRestart true.
                R.id.rtv_to_exercise_restart -> {
                    showRestartDialog()
                }
                R.id.rtv_to_exercise_analyse -> {
                    toExercise(isDetails = true)
                }
            }
        }
    }
    /**
     * Built lazily so it exists with clickListener attached when initView assigns it to the list.
     */
    private val mAdapter: GSChapterExerciseTreeAdapter by lazy {
        GSChapterExerciseTreeAdapter(clickListener)
    }
    /**
     * Holds the last node matching default_id; because deeper levels are checked after their
     * parents, a deeper match overwrites a shallower one.
     */
    private var chooseNode: GSCourseChapterExerciseNode? = null
    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
    override fun getViewBinding(): ActivityGschapterExerciseBinding =
        ActivityGschapterExerciseBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing intent or extra gives 0.
        bankId = intent?.getLongExtra("gs_section_bank_id", 0) ?: 0
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0
        viewModel.gsChapterExerciseListLiveData.observe(this, object :
            IStateObserver<GSCourseChapterExerciseData>(this) {
            // Only a successful response with non-null data reaches setData.
            override fun onSuccess(data: BaseModel<GSCourseChapterExerciseData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }
        })
    }

    private fun getData() {
        // The result is delivered through gsChapterExerciseListLiveData, observed in initData.
        viewModel.getChapterExerciseList(
            mapOf(
                "section_id" to sectionId,
                "section_bank_id" to bankId
            )
        )
    }

    override fun initView() {
        setTop(binding.toolbar, "章节练习")
        binding.rvList.run {
            layoutManager = LinearLayoutManager(this@GSChapterExerciseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }


    /**
     * Fetching here rather than in initData reloads the tree each time the screen returns to the
     * foreground, including after the detail screen closes.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun updateClick(position: Int, data: GSCourseChapterExerciseNode) {}

    internal fun setData(data: GSCourseChapterExerciseData) {
        // An empty list shows the empty page and leaves the adapter's previous contents in place.
        if (data.list.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.emptyPage.root.visibility = View.VISIBLE
        } else {
            binding.rvList.visibility = View.VISIBLE
            binding.emptyPage.root.visibility = View.GONE
            //一级节点展开
            for (i in 0 until data.list.size) {
                val node1 = data.list[i] as GSCourseChapterExerciseNode
                node1.level = 1
                // childNode always becomes a fresh list holding the contents of child, so a null
                // child leaves an empty list.
                node1.childNode = ArrayList()
                node1.child?.run {
                    node1.childNode?.addAll(this)
                }
                // A default_id of 0 means nothing is preselected. For example, if default_id is 42
                // and a level-3 node has chapter_id 42, that node is checked and its level-2 and
                // level-1 ancestors are expanded so it is visible.
                if (data.default_id != 0.toLong() && data.default_id == node1.chapter_id) {
                    node1.isCheck = true
                    node1.isExpanded = true
                    chooseNode = node1
                }
                if (node1.childNode != null && node1.childNode!!.isNotEmpty()) {
                    for (j in 0 until node1.childNode!!.size) {
                        //二级节点展开
                        val node2 = node1.childNode!![j] as GSCourseChapterExerciseNode
                        node2.level = 2
                        node2.childNode = ArrayList()
                        node2.child?.run {
                            node2.childNode?.addAll(this)
                        }
                        if (data.default_id != 0.toLong() && data.default_id == node2.chapter_id) {
                            node2.isCheck = true
                            node2.isExpanded = true
                            node1.isExpanded = true
                            chooseNode = node2
                        }

                        if (node2.childNode != null && node2.childNode!!.isNotEmpty()) {
                            for (k in 0 until node2.childNode!!.size) {
                                //三级节点
                                val node3 = node2.childNode!![k] as GSCourseChapterExerciseNode
                                // Leaf nodes get no childNode setup, so they have no children in
                                // the tree.
                                node3.level = 3
                                if (data.default_id != 0.toLong() && data.default_id == node3.chapter_id) {
                                    node3.isCheck = true
                                    node3.isExpanded = true
                                    node2.isExpanded = true
                                    node1.isExpanded = true
                                    chooseNode = node3
                                }
                            }
                        }
                    }
                }

            }
            // Only the top-level list is passed in; the adapter reaches deeper levels through each
            // node's childNode.
            mAdapter.setList(data.list)
        }
    }

    private fun toExercise(isDetails: Boolean = false, isRestart: Boolean = false) {
        // The cast requires every adapter entry to be a GSCourseChapterExerciseNode.
        val node = mAdapter.data[clickPosition] as GSCourseChapterExerciseNode
        val intent = Intent(this, GSChapterExerciseDetailsActivity::class.java)
        intent.putExtra("gs_section_bank_id", bankId)
        intent.putExtra("gs_chapter_id", node.chapter_id)
        intent.putExtra("gs_section_id", node.section_id)
        // With both flags false the exercise opens normally; the analyse button sets isDetails and
        // the restart dialog sets isRestart.
        intent.putExtra("gs_is_restart", isRestart)
        intent.putExtra("gs_is_details", isDetails)
        startActivity(intent)
    }

    private fun showRestartDialog() {
        if (!::restartDialog.isInitialized) {
            restartDialog = CommonCenterDialog(this, "答题记录将清零并重做，是否确定重做？").apply {
                setRightBtnClick {
                    // The dialog is dismissed before the detail screen starts.
                    restartDialog.dismiss()
                    toExercise(isRestart = true)
                }
            }
        }
        restartDialog.show()
    }

}
