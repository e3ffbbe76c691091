/*
 * Shows a two-level list of chapters and their nodes for the user's study material, and opens
 * practice for a selected row. StudyViewModel requests feed three LiveData observers. The chapter
 * list fills NodeAdapter, and for the default chapter its nodes are requested and expanded.
 * Clicking a chapter that has nodes expands it, collapses it or loads its nodes; any other click
 * goes to toStartTest, which launches ChapterPracticeActivity. The practice result updates the
 * answered counts on the clicked row and on its parent. clickPosition and openPosition tie clicks,
 * async responses and results to rows, so they must be set before the requests or launches that
 * read them.
 */
package com.raltanor.raltanor.study.chapterExercise

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChapterExerciseBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.chapterExercise.node.ItemNodeChapterProvider
import com.raltanor.raltanor.study.chapterExercise.node.RootNodeChapterProvider
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ChapterNode
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ChapterExerciseActivity : BaseActivity<StudyViewModel, ActivityChapterExerciseBinding>() {

    //当前打开项的位置 default = 0
    private var openPosition = 0
    /**
     * Inner adapter, so its click listener can write clickPosition, openPosition and
     * isChooseOtherItem directly.
     */
    private val mAdapter: NodeAdapter by lazy { NodeAdapter() }
    /**
     * Adapter position of the last clicked row; resetData, toStartTest and the practice result
     * callback all index mAdapter.data with it.
     */
    private var clickPosition: Int = 0
    /**
     * Assigned in initData; toStartTest launches it, so initData must have run first.
     */
    private lateinit var startTest: ActivityResultLauncher<Intent>
    /**
     * Built on the first showRestartDialog call and reused after that.
     */
    private lateinit var restartDialog: CommonCenterDialog
    /**
     * Set by toStartTest when the selection moved to a different row than the previously selected
     * one.
     */
    private var isChooseOtherItem: Boolean = false
    /**
     * Row that held the selection before the latest toStartTest; it ends equal to clickPosition.
     */
    private var lastPosition: Int = 0

    override fun getViewBinding() = ActivityChapterExerciseBinding.inflate(layoutInflater)

    override fun initView() {
        setTop(binding.toolbar, "章节练习")
        binding.rvChapterExercise.layoutManager = LinearLayoutManager(this)
        binding.rvChapterExercise.itemAnimator = DefaultItemAnimator()
        binding.rvChapterExercise.adapter = mAdapter
    }

    override fun initData() {

        // The request is sent before the observers are attached, but LiveData hands an active
        // observer its latest value, so the response is still delivered.
        getChapterList()

        viewModel.chapterDataLiveData.observe(this, object : IStateObserver<List<ChapterNode>>(this) {
            override fun onSuccess(data: BaseModel<List<ChapterNode>>?) {
                super.onSuccess(data)
                data?.data?.let { list ->

                    for (i in list.indices) {
                        // Every chapter becomes a collapsed root (type 1). The default chapter
                        // records its index in openPosition. If it has nodes (for example
                        // node_number 4), it is marked expanded and its nodes are requested.
                        list[i].run {
                            type = 1
                            isExpanded = false
                            if (is_default) {
                                openPosition = i
                                //请求默认项的child数据
                                if (node_number.toInt() > 0) {
                                    isExpanded = true
                                    getChapterNodeList(id)
                                }
                            }
                        }
                    }

                    // The node observer reads mAdapter.data[openPosition], so it relies on this
                    // list already being set when the node response arrives.
                    mAdapter.setList(list)
                    //滚动到最后一个进入的项
                    binding.rvChapterExercise.scrollToPosition(openPosition)

                }
            }
        })

        viewModel.chapterNodeDataLiveData.observe(this, object : IStateObserver<List<ChapterNode>>(this) {
            override fun onSuccess(data: BaseModel<List<ChapterNode>>?) {
                super.onSuccess(data)
                data?.data?.let { list ->
                    for (i in list.indices) {
                        list[i].run {
                            // Nodes are type 2 leaves; getItemType maps them to view type 1.
                            type = 2
                            isExpanded = true
                        }
                    }

                    (mAdapter.data[openPosition] as ChapterNode).run {
                        //先把之前的脏数据清空
                        childNode = arrayListOf()
                        // A fresh list replaces the old children, so a repeated fetch does not
                        // duplicate nodes.
                        childNode?.addAll(list as MutableList<BaseNode>)
                        // Reset to collapsed so the following expand call inserts the new
                        // children, even when the chapter observer had already set it to true.
                        isExpanded = false

                        mAdapter.notifyItemChanged(openPosition)
                        mAdapter.expand(openPosition)

                    }

                }
            }
        })

        viewModel.resetChapterQuestionLiveData.observe(this, object : IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // Reset succeeded: practice is relaunched with isReset true, which zeroes the
                // local answered count and sends no finish flag.
                toStartTest(true)
            }
        })

        startTest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.run {
                    // The result is ignored when the list is empty, so clickPosition cannot index
                    // an empty list.
                    if (mAdapter.data.isNotEmpty()) {
                        val answer = getIntExtra("chapter_test_ok_questions_num", 0)
                        val newId = getLongExtra("chapter_test_new_question_id", 0)
                        (mAdapter.data[clickPosition] as ChapterNode).run {
                            // The increment is added to the parent chapter. Example: 3 answered
                            // before and 7 returned gives add = 4; the node is set to 7 and its
                            // chapter total rises by 4.
                            val add = answer - answer_question_number
                            //得到新增的答案数量
                            answer_question_number = answer
                            work_question_id = newId
                            mAdapter.notifyItemChanged(clickPosition)

                            if (type == 2) {
                                // For a node row, findParentNode gives the chapter's position so
                                // the chapter total can be kept in step.
                                val parentPosition = mAdapter.findParentNode(clickPosition)
                                (mAdapter.data[parentPosition] as ChapterNode).run {
                                    answer_question_number += add
                                    mAdapter.notifyItemChanged(parentPosition)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private fun getChapterList() {
        // The material id is null when there is no user info, and it is sent as is.
        viewModel.getChapterList(mapOf("material_id" to CommonAction.getUserInfo()?.study_material_id))
    }

    /**
     * The response is attached to the row at openPosition, so callers set openPosition to the
     * chapter first.
     */
    fun getChapterNodeList(chapterId: Long) {

        viewModel.getChapterNodeList(mapOf(
                "material_id" to CommonAction.getUserInfo()?.study_material_id,
                "chapter_id" to chapterId
        ))
    }

    override fun providerVMClass() = StudyViewModel::class.java

    fun showRestartDialog() {
        // Confirming acts on whatever row clickPosition names at the moment the right button is
        // pressed.
        if (!::restartDialog.isInitialized) {
            restartDialog = CommonCenterDialog(this, "重做后,已做题目将清零\n是否确定重做?").apply {
                setRightBtnClick {
                    restartDialog.dismiss()
                    resetData()
                }
            }
        }
        restartDialog.show()
    }

    private fun resetData() {

        val node = mAdapter.data[clickPosition] as ChapterNode
        var chapterId: Long
        var nodeId: Long

        node.let {
            // A chapter is reset by its own id with node_id 0. A node is reset by its chapter_id
            // plus its own id.
            if (it.type == 1) {
                //parent
                chapterId = it.id
                nodeId = 0L
            } else {
                //child
                chapterId = it.chapter_id
                nodeId = it.id
            }
        }
        viewModel.resetChapterQuestion(mapOf(
            "material_id" to CommonAction.getUserInfo()?.study_material_id,
            "chapter_id" to chapterId,
            "node_id" to nodeId
        ))
    }

    /**
     * 判断是否需要重置, 同时设置点击去掉相应item的选中
     */
    fun toStartTest(isReset: Boolean) {
        (mAdapter.getItem(clickPosition) as ChapterNode).also {
            // A row with no questions only gets a toast; the early return also skips the selection
            // update below.
            if (it.question_number == 0) {
                toast(this, "该章节暂无题目")
                return
            }
            startTest.launch(
                Intent(this, ChapterPracticeActivity::class.java).apply {
                    putExtra("test_question_id", it.work_question_id)
                    if (it.type == 1) {
                        putExtra("chapter_id", it.id)
                    } else {
                        putExtra("node_id", it.id)
                        putExtra("chapter_id", it.chapter_id)
                    }
                    // When not resetting, the finish flag is true once the answered count reaches
                    // the total, for example 10 of 10.
                    if (isReset) it.answer_question_number = 0
                    else putExtra("chapter_test_is_finish", it.question_number <= it.answer_question_number)
                }
            )
        }
        // mAdapter.data holds every visible row, chapters and expanded nodes alike. The row with
        // the previous selection, or a chapter holding a selected child, is found, and only the
        // clicked row is flagged afterward.
        for (i in mAdapter.data.indices) {
            val parent = mAdapter.data[i] as ChapterNode
            if (parent.is_default)
                lastPosition = i

            if (parent.childNode?.isNotEmpty() == true) {
                for (j in parent.childNode!!.indices) {
                    val child = parent.childNode!![j] as ChapterNode
                    if (child.is_default)
                        lastPosition = i
                }
            }
            //表示当前的操作项 根据自己的需要更改选中
            parent.is_default = i == clickPosition
        }
        //取消选中原来进入的项
        isChooseOtherItem = true
        // Same row as before, so nothing needs deselecting.
        if (lastPosition == clickPosition) {
            isChooseOtherItem = false
        } else if (lastPosition != -1) {
            // Clears the selection on the previous row's children and redraws that row.
            mAdapter.data[lastPosition].childNode?.let {
                if (it.isNotEmpty()) {
                    for (i in mAdapter.data[lastPosition].childNode!!.indices) {
                        (mAdapter.data[lastPosition].childNode!![i] as ChapterNode).apply {
                            if (is_default)
                                is_default = false
                        }
                    }
                }
            }
            mAdapter.notifyItemChanged(lastPosition)
        } else {
            isChooseOtherItem = false
        }
        mAdapter.notifyItemChanged(clickPosition)
        // Remembers the clicked row as the current selection.
        lastPosition = clickPosition
    }

    inner class NodeAdapter : BaseNodeAdapter() {

        init {
            val listener = object : NodeItemClickListener {
                override fun onItemClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                    // isInvalidClick filters out rapid repeat taps before any state changes.
                    if (view.isInvalidClick()) return
                    clickPosition = position

                    val node = data as ChapterNode
                    // Chapters with nodes expand or collapse. Nodes, and chapters without nodes,
                    // go straight to practice.
                    if (node.type == 1 && node.node_number.toInt() > 0) {

                        //收起了其它分类之后不需要再对之前的item做选中操作
                        isChooseOtherItem = false
                        // Set here so that a node fetch triggered below attaches its children to
                        // this chapter.
                        openPosition = position

                        node.childNode?.apply {

                            // Loaded children toggle the chapter. A null or empty child list
                            // triggers a fetch instead.
                            if (isNotEmpty()) {
                                if(node.isExpanded)
                                    mAdapter.collapse(position)
                                else {
                                    if (isChooseOtherItem) {
                                        val data = arrayListOf<BaseNode>()
                                        for (i in node.childNode!!.indices) {
                                            (node.childNode!![i] as ChapterNode).is_default = false
                                            data.add(node.childNode!![i])
                                        }
                                        mAdapter.nodeReplaceChildData(node, data)
                                    }

                                    mAdapter.expand(position)
                                }

                            } else getChapterNodeList(node.id)

                        } ?: run { getChapterNodeList(node.id) }

                    } else toStartTest(false)
                }

                // The restart buttons on chapter and node rows both record the row and share the
                // same dialog; there is no repeat-tap filter here.
                override fun onItemChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
                    clickPosition = position

                    when(view.id){
                        R.id.rtv_to_exercise_restart_parent -> showRestartDialog()
                        R.id.rtv_to_exercise_restart_child -> showRestartDialog()
                    }
                }
            }
            // Chapter rows span the full width; node rows use the item provider. Both share one
            // listener.
            addFullSpanNodeProvider(RootNodeChapterProvider().apply { setItemNodeClick(listener) })
            addNodeProvider(ItemNodeChapterProvider().apply { setItemNodeClick(listener) })
        }

        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return if (data[position] is ChapterNode) {
                // type 1 gives view type 0 and any other ChapterNode gives 1; anything that is not
                // a ChapterNode gives -1.
                if ((data[position] as ChapterNode).type == 1) 0 else 1
            } else -1
        }
    }
}
