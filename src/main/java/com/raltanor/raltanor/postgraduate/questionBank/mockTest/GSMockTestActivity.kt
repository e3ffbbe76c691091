/*
 * Shows the mock test papers of one section and lets the user start, review or redo each one. The
 * list is reloaded from the view model on every resume. Taps on an item's two buttons reach the
 * adapter's child-click listener, which saves the row position and asks the view model for either
 * a fresh answer sheet or the sheet of an earlier attempt. Three LiveData observers set up in
 * initData receive the list and the two kinds of sheet. Both sheet results open the test screen;
 * only the earlier-attempt result opens it in details mode.
 */
package com.raltanor.raltanor.postgraduate.questionBank.mockTest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsmockTestBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsMockTestBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.net.GSMockTestData
import com.raltanor.libs_base.net.GSMockTestItemData
import com.raltanor.libs_base.utils.isInvalidClick

class GSMockTestActivity: BaseActivity<GSViewModel, ActivityGsmockTestBinding>() {

    private val mAdapter by lazy { MockTestListAdapter() }

    /**
     * Read from the intent in initData and sent as section_id in every list request.
     */
    private var sectionId = 0L
    /**
     * Stays -1 until the first tap. The restart dialog reads it when its button is pressed.
     */
    private var clickPosition = -1
    /**
     * Replaced by every newly created item binding. Only its view ids are used, and these are the
     * same for every row.
     */
    private lateinit var itemBinding: ItemGsMockTestBinding
    private lateinit var restartDialog: CommonCenterDialog

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun getViewBinding(): ActivityGsmockTestBinding {
        return ActivityGsmockTestBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra gives 0, which is then sent as section_id unchanged.
        sectionId = intent?.getLongExtra("gs_section_id",0)?:0
        viewModel.gsMockTestListLiveData.observe(this,object : IStateObserver<GSMockTestData>(this) {
            override fun onSuccess(data: BaseModel<GSMockTestData>?) {
                super.onSuccess(data)
                data?.data?.list?.let {
                    setData(it)
                }
            }
        })
        viewModel.mockTestAnswerSheetsLiveData.observe(this,object : IStateObserver<GSCourseSmartAnswerSheetsData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    toTestQuestion(it,false)
                }
            }
        })
        viewModel.gsAnswerSheetsLiveData.observe(this,object : IStateObserver<GSCourseSmartAnswerSheetsData>(this) {
            override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    toTestQuestion(it,true)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar,"真题模拟")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemChildClickListener
            }
            // Saved before the branch so that the restart dialog, which opens later, knows which
            // row was tapped.
            clickPosition = position
            when(view.id) {
                // Comparing ids through itemBinding works because the tapped view came from a
                // created binding, so itemBinding is already set.
                itemBinding.rtvToExerciseRestart.id -> {
                    showRestartDialog()
                }
                itemBinding.rtvToExerciseStartOrAnalyse.id -> {
                    // A nonzero record id means an earlier attempt exists. For example, record 57
                    // sends both ids, and the reply from gsAnswerSheetsLiveData opens the test
                    // with isDetails true.
                    if (mAdapter.data[position].question_record_id != 0L) {
                        getDetailsAnswerSheets(mAdapter.data[position])
                    } else {
                        getAnswerSheets(mAdapter.data[position])
                    }
                }
            }
        }
    }

    private fun getData() {
        val params = mapOf("section_id" to sectionId)
        viewModel.getMockTestList(params)
    }

    fun setData(data: List<GSMockTestItemData>) {
        // An empty result hides the list and shows the empty-state view.
        if (data.isEmpty()) {
            binding.rvList.visibility = View.GONE
            binding.emptyList.root.visibility = View.VISIBLE
        } else {
            mAdapter.setList(data)
            binding.rvList.visibility = View.VISIBLE
            binding.emptyList.root.visibility = View.GONE
        }
    }

    private fun getAnswerSheets(data: GSMockTestItemData) {
        val params = mapOf("real_test_id" to data.real_test_id)
        viewModel.getMockTestAnswerSheets(params)
    }

    private fun getDetailsAnswerSheets(data: GSMockTestItemData) {
        val params = mapOf(
            "question_record_id" to data.question_record_id,
            "real_test_id" to data.real_test_id
        )
        viewModel.getGSAnswerSheets(params)
    }

    fun toTestQuestion(data: GSCourseSmartAnswerSheetsData,isDetails: Boolean) {
        // Every sheet opens the test under "mock_test" with this screen's sectionId and the paper
        // id from answer_info. Only the isDetails flag differs between the two observers.
        GSCommonAction.toTestDetails(this,"mock_test",data,sectionId,data.answer_info.test_paper_id,isDetails)
    }

    private fun showRestartDialog() {
        // Built once and reused afterwards. The button lambda reads clickPosition when pressed, so
        // it always uses the most recently tapped row.
        if (!::restartDialog.isInitialized) {
            restartDialog = CommonCenterDialog(this, "答题记录将清零并重做，是否确定重做？")
            restartDialog.setRightBtnClick {
                restartDialog.dismiss()
                // Redoing asks for a fresh sheet by real_test_id only, the same call as a first
                // start, so the result opens with isDetails false.
                getAnswerSheets(mAdapter.data[clickPosition])
            }
        }
        restartDialog.show()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    inner class MockTestListAdapter(list: MutableList<GSMockTestItemData> = mutableListOf()):
        CommonBaseAdapter<ItemGsMockTestBinding, GSMockTestItemData>(list) {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsMockTestBinding {
            // The latest item binding is kept so the click listener can compare view ids
            val parentBinding = ItemGsMockTestBinding.inflate(inflater,parent,false).also {
                itemBinding = it
            }
            // Registers both buttons for child clicks each time a binding is created, so taps on
            // them reach the activity's listener.
            addChildClickViewIds(itemBinding.rtvToExerciseRestart.id,itemBinding.rtvToExerciseStartOrAnalyse.id)
            return parentBinding
        }

        override fun convert(binding: ItemGsMockTestBinding, item: GSMockTestItemData) {
            // Type codes 1 to 5 add a suffix to the paper name, and any other code adds nothing.
            // For example, type 2 with name "A" shows "A - 模拟题".
            binding.tvTitle.text = item.test_paper_name + when(item.test_paper_type) {
                1 -> { " - 真题" }
                2 -> { " - 模拟题" }
                3 -> { " - 课后练习" }
                4 -> { " - 课后作业" }
                5 -> { " - 考试试卷" }
                else -> { "" }
            }
            // The restart button only appears when an attempt exists. The same test picks between
            // the review and start labels and matches the branch in the click listener.
            if (item.question_record_id != 0L) {
                binding.rtvToExerciseRestart.visibility = View.VISIBLE
                binding.rtvToExerciseStartOrAnalyse.text = "查看分析"
            } else {
                binding.rtvToExerciseRestart.visibility = View.GONE
                binding.rtvToExerciseStartOrAnalyse.text = "开始做题"
            }

        }

    }
}
