/*
 * Lets the user build a practice test by picking chapters from a three-level tree, an optional
 * difficulty and a question count per question type, then requests an answer sheet and opens the
 * test. initData checks the ids from the intent, requests the chapter tree and wires three
 * LiveData observers that feed setData, initBottomView and toTestQuestion. Toggling a chapter in
 * setItemCheck or a difficulty in updateDegree updates the shared idList or degree and calls
 * getTypeList, which reloads the per-type rows. The start button reads the counts typed into
 * typeList and sends them with idList and degree to fetch the answer sheet.
 */
package com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.node.NodeItemClickListener
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySmartAssembleVolumesBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.raltanor.postgraduate.questionBank.smartAssembleVolumes.node.GSSmartAssembleVolumesTreeAdapter
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ItemGsQuestionLevelBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseChapterExerciseData
import com.raltanor.libs_base.net.GSCourseChapterExerciseNode
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSCourseSmartChapterTypeData
import com.raltanor.libs_base.net.GSCourseSmartChapterTypeItem
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import java.util.ArrayList
import java.util.HashSet

class GSSmartAssembleVolumesActivity : BaseActivity<GSViewModel, ActivitySmartAssembleVolumesBinding>() {
    /**
     * Both ids come from the launching intent; a value of 0 means the extra was missing, and
     * initData closes the screen in that case.
     */
    private var bankId: Long = 0
    private var sectionId: Long = 0
    /**
     * Lazy because clickListener is declared further down; an eager initializer here would run
     * first and receive a null listener.
     */
    private val mAdapter: GSSmartAssembleVolumesTreeAdapter by lazy { GSSmartAssembleVolumesTreeAdapter(clickListener) }

    /**
     * chapter_id of every checked node at any tree level, sent as chapter_ids; being a set,
     * checking the same id twice leaves one entry.
     */
    private val idList = HashSet<Long>()

    /**
     * Rows from the latest type response; each row's num is written by its text watcher and read
     * by getAnswerSheets.
     */
    private val typeList = ArrayList<GSCourseSmartChapterTypeItem>()

    /**
     * "" when no difficulty box is checked, otherwise "01", "02" or "03" for simple, medium and
     * hard.
     */
    private var degree: String? = ""
    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

    override fun getViewBinding(): ActivitySmartAssembleVolumesBinding {
        return ActivitySmartAssembleVolumesBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The elvis fallback covers a null intent; getLongExtra itself already defaults to 0.
        bankId = intent?.getLongExtra("gs_section_bank_id", 0) ?: 0
        sectionId = intent?.getLongExtra("gs_section_id", 0) ?: 0
        if (sectionId == 0L || bankId == 0L) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }

        // The response arrives through smartAssembleChapterListLiveData and builds the tree in
        // setData.
        viewModel.getSmartAssembleVolumesChapterList(
            mapOf(
                "section_id" to sectionId,
                "section_bank_id" to bankId
            )
        )

        viewModel.smartAssembleChapterListLiveData.observe(this,
            object : IStateObserver<GSCourseChapterExerciseData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseChapterExerciseData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        setData(it)
                    }
                }

            }
        )

        // Fires after every getTypeList call; initBottomView rebuilds all rows, so counts typed
        // earlier are discarded.
        viewModel.smartAssembleChapterTypeLiveData.observe(this,
            object : IStateObserver<GSCourseSmartChapterTypeData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseSmartChapterTypeData>?) {
                    super.onSuccess(data)
                    data?.data?.list?.let {
                        initBottomView(it)
                    }
                }

            }
        )

        // A successful answer sheet opens the test, and this screen then finishes.
        viewModel.smartAssembleAnswerSheetsLiveData.observe(this,
            object : IStateObserver<GSCourseSmartAnswerSheetsData>(this) {
                override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        toTestQuestion(it)
                    }
                }

            }
        )
    }

    override fun initView() {
        binding.toolbar.also {
            setTop(
                it,
                "智能组卷",
                R.mipmap.live_list_history_icon
            )
        }
        // The history screen is given only the section id, not the bank id.
        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            Intent(this, GSSmartAssembleHistoryActivity::class.java).apply {
                putExtra("gs_section_id", sectionId)
                startActivity(this)
            }
        }

        binding.rvList.apply {
            layoutManager= LinearLayoutManager(this@GSSmartAssembleVolumesActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        // Setting isChecked in code, as updateDegree does, fires these listeners again with
        // isChecked false.
        binding.ckSimple.setOnCheckedChangeListener { _, isChecked ->
            updateDegree(binding.ckSimple, isChecked)
        }
        binding.ckMedium.setOnCheckedChangeListener { _, isChecked ->
            updateDegree(binding.ckMedium, isChecked)
        }
        binding.ckHard.setOnCheckedChangeListener { _, isChecked ->
            updateDegree(binding.ckHard, isChecked)
        }

        binding.rtvToStart.setOnClickListener {
            if (it.isInvalidClick()) {
                return@setOnClickListener
            }
            getAnswerSheets()
        }
    }

    fun toTestQuestion(data: GSCourseSmartAnswerSheetsData) {
        // finish removes this screen, so going back from the test skips the selection page.
        GSCommonAction.toTestDetails(this, "smart_test", data, sectionId, sectionId,false)
        finish()
    }

    private fun getAnswerSheets() {
        // Only rows with a positive count are sent, e.g. counts 0, 3, 0 produce one item carrying
        // num 3.
        val list = ArrayList<GSCourseSmartChapterTypeItem>()
        for (i in typeList.indices) {
            if (typeList[i].num > 0) {
                list.add(
                    GSCourseSmartChapterTypeItem(
                        typeList[i].paper_type_id,
                        typeList[i].question_type_name,
                        typeList[i].total_num,
                        typeList[i].num
                    )
                )
            }
        }

        if (list.isEmpty()) {
            toast("请至少填写一项题型题量")
            return
        }

        viewModel.getSmartAssembleVolumesAnswerSheets(
            mapOf(
                "section_id" to sectionId,
                "chapter_ids" to idList,
                "difficulty_degree" to degree,
                "add_list" to list
            )
        )
    }


    /**
     * 更新难度选中状态
     */
    private fun updateDegree(view: CheckBox, isCheck: Boolean) {
        // A difficulty needs at least one chapter, so the box is unchecked again and nothing is
        // requested.
        if (idList.isEmpty()) {
            toast("请先选择章节知识点")
            view.isChecked = false
            return
        }
        // Checking one box clears the other two, keeping at most one checked. For example,
        // checking medium while simple is checked re-enters here for simple with isCheck false;
        // medium is already checked, so the else-if is skipped and getTypeList runs once, with
        // degree "02".
        if (isCheck) {
            when (view.id) {
                binding.ckSimple.id -> {
                    binding.ckMedium.isChecked = false
                    binding.ckHard.isChecked = false
                    degree = "01"
                }
                binding.ckMedium.id -> {
                    binding.ckSimple.isChecked = false
                    binding.ckHard.isChecked = false
                    degree = "02"
                }
                binding.ckHard.id -> {
                    binding.ckSimple.isChecked = false
                    binding.ckMedium.isChecked = false
                    degree = "03"
                }
            }
            getTypeList()
        } else if (!binding.ckSimple.isChecked && !binding.ckMedium.isChecked && !binding.ckHard.isChecked) {
            degree = ""
            getTypeList()
        }


    }


    private val clickListener = object : NodeItemClickListener {
        override fun onItemClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            // Rapid repeated taps are ignored.
            if (view.isInvalidClick()) {
                return
            }
            val item = data as GSCourseChapterExerciseNode
            // Levels come from setData. A level-1 node with children expands or collapses with
            // animation and a payload, a level-2 node with children uses the default expand, and
            // leaves or childless nodes toggle their selection.
            when (item.level) {
                1 -> {
                    if (item.childNode.isNullOrEmpty()) {
                        setItemCheck(item, position)
                    } else {
                        mAdapter.expandOrCollapse(
                            position,
                            true,
                            true,
                            GSSmartAssembleVolumesTreeAdapter.EXPAND_COLLAPSE_PAYLOAD
                        )
                    }
                }
                2 -> {
                    if (item.childNode.isNullOrEmpty()) {
                        setItemCheck(item, position)
                    } else {
                        mAdapter.expandOrCollapse(position)
                    }
                }
                3 -> {
                    setItemCheck(item, position)
                }
            }
        }

        override fun onItemChildClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            val item = data as GSCourseChapterExerciseNode
            when (view.id) {
                // The check icon toggles selection even on nodes that have children, so a whole
                // chapter can be picked directly.
                R.id.iv_now -> {
                    setItemCheck(item, position)
                }

            }
        }
    }

    fun setData(data: MutableList<GSCourseChapterExerciseNode>) {
        //列表不为null
        binding.rvList.visibility = View.VISIBLE
        // Copies each node's child list into childNode and stamps levels 1 to 3; nodes below the
        // third level get no level.
        for (i in data.indices) {
            data[i].level = 1
            // childNode was just set to a new list, so the null check below only depends on child.
            data[i].childNode = ArrayList()
            if (data[i].child != null && data[i].childNode != null) {
                data[i].childNode?.addAll(data[i].child!!)
            }
            if (!data[i].childNode.isNullOrEmpty()) {
                for (j in data[i].childNode!!.indices) {
                    // The cast requires every child element to be a GSCourseChapterExerciseNode.
                    val secondItem = data[i].childNode!![j] as GSCourseChapterExerciseNode
                    secondItem.level = 2
                    secondItem.childNode = ArrayList()
                    if (secondItem.child != null && secondItem.childNode != null) {
                        secondItem.childNode?.addAll(secondItem.child!!)
                    }
                    if (!secondItem.childNode.isNullOrEmpty()) {
                        for (k in secondItem.childNode!!.indices) {
                            val thirdItem = secondItem.childNode!![k] as GSCourseChapterExerciseNode
                            thirdItem.level = 3
                        }
                    }

                }
            }
        }
        // Replaces the whole adapter list.
        mAdapter.setList(data)
    }

    /**
     * 设置底部list item
     */
    fun initBottomView(data: MutableList<GSCourseSmartChapterTypeItem>) {
        // typeList holds the same item objects as data, so num values written by the watchers are
        // visible through typeList.
        typeList.clear()
        typeList.addAll(data)
        binding.llGsQuestionLevelList.removeAllViews()
        for (index in 0 until data.size) {
            val itemBinding = ItemGsQuestionLevelBinding.inflate(layoutInflater)
            itemBinding.tvTitle.text = data[index].question_type_name
            itemBinding.tvMaxNum.text = "最多${data[index].total_num}(道)"
            // The divider is hidden on the last row only.
            if (index == data.size - 1) {
                itemBinding.viewLines.visibility = View.GONE
            }
            itemBinding.etNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Empty text counts as 0. A count above total_num is clamped: with total_num 20,
                // typing 25 resets the text to "20"; that setText calls this method again, which
                // then stores 20.
                override fun afterTextChanged(s: Editable?) {
                    var num = if (itemBinding.etNum.text.toString() == "") {
                        0
                    } else {
                        itemBinding.etNum.text.toString().toInt()
                    }
                    if (num > data[index].total_num) {
                        itemBinding.etNum.setText(data[index].total_num.toString())
                        num = data[index].total_num
                    }
                    data[index].num = num
                    // Moves the cursor to the end after a clamp has replaced the text.
                    itemBinding.etNum.setSelection(itemBinding.etNum.text.length)
                }
            })
            binding.llGsQuestionLevelList.addView(itemBinding.root)
        }
    }

    /**
     * 获取当前点击章节的可选题型详情
     */
    private fun getTypeList() {
        // Sends the current idList and degree, which may be "" when no difficulty is chosen; the
        // answer comes back through smartAssembleChapterTypeLiveData.
        viewModel.getSmartAssembleVolumesChapterType(
            mapOf(
                "section_id" to sectionId,
                "chapter_ids" to idList,
                "difficulty_degree" to degree
            )
        )
    }

    private fun setItemCheck(data: GSCourseChapterExerciseNode, position: Int) {
        // Checking adds only this node's id and expands it if it has collapsed children;
        // unchecking removes only this node's id. Child nodes' selection is left unchanged.
        data.isCheck = !data.isCheck
        if (data.isCheck) {
            idList.add(data.chapter_id)
            if (!data.childNode.isNullOrEmpty() && !data.isExpanded) {
                mAdapter.expandOrCollapse(position)
            }
        } else {
            idList.remove(data.chapter_id)
        }
        mAdapter.notifyItemChanged(position)
        // The type rows are reloaded after every toggle, so counts typed earlier are lost.
        getTypeList()
    }

}
