/*
 * Shows the per-section scores of a submitted test. initData reads the submission, test type,
 * details data, section and relation ids and a details flag from the intent. It closes the screen
 * if the submission is missing; otherwise it fills in the total time and the score list. initView
 * turns the type string into a toolbar title and wires two buttons: one closes the screen, the
 * other opens the test details through GSCommonAction with the stored values. When the details
 * flag is set, the bottom button bar is hidden.
 */
package com.raltanor.raltanor.postgraduate.common.testResult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGstestResultBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemGsTestResultBinding
import com.raltanor.libs_base.net.GSCourseQuestionSubmitData
import com.raltanor.libs_base.net.GSCourseQuestionSubmitScoreData
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData
import com.raltanor.libs_base.utils.toast

/**
 * 考试结果
 */
class GSTestResultActivity : BaseActivity<GSViewModel, ActivityGstestResultBinding>() {
    private val mAdapter = GSTestResultAdapter()
    /**
     * Holds the "gs_test_type" extra; any value not matched in initView gives an empty toolbar
     * title.
     */
    private var type: String = ""
    private var sectionId = 0L
    private var relationId = 0L
    private var mData: GSCourseQuestionSubmitData? = null
    /**
     * Not shown here, only handed on to the details screen.
     */
    private var detailsData: GSCourseSmartAnswerSheetsData? = null
    /**
     * Set from "gs_is_details"; when true, setData hides the bottom bar.
     */
    private var isDetails = false

    override fun getViewBinding(): ActivityGstestResultBinding = ActivityGstestResultBinding.inflate(layoutInflater)

    override fun initData() {
        mData = intent?.getParcelableExtra("date")
        type = intent?.getStringExtra("gs_test_type") ?: ""
        detailsData = intent?.getParcelableExtra("gs_details_data")
        // The ?: 0 fallback only covers a null intent, since a missing extra already gives 0L.
        sectionId = intent?.getLongExtra("gs_section_id", 0L) ?: 0
        relationId = intent?.getLongExtra("gs_relation_id", 0L) ?: 0
        isDetails = intent?.getBooleanExtra("gs_is_details", false) ?: false
        // Only the submission is required; every other extra falls back to its default.
        if (mData == null) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        setData()
    }

    override fun initView() {
        val title = when (type) {
            "smart_test" -> {
                "智能组卷"
            }
            "mock_test" -> {
                "真题模拟"
            }
            "work" -> {
                "我的作业"
            }
            "test" -> {
                "我的考试"
            }
            "course_task" -> {
                "课后练习"
            }
            else -> {
                ""
            }
        }
        setTop(binding.toolbar, title)
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(this@GSTestResultActivity)
            adapter = mAdapter
        }

        binding.rtvExitTest.setOnClickListener {
            finish()
        }

        binding.rtvSeeDetails.setOnClickListener {
            // Forwards the type, details data and both ids read in initData, together with a fixed
            // true.
            GSCommonAction.toTestDetails(this, type, detailsData!!, sectionId, relationId, true)
        }
    }

    /**
     * 设置页面数据
     *
     */
    private fun setData() {
        // A null submission time counts as 0 seconds before being formatted by generateTime.
        binding.tvTotalTime.text = "总用时:${CommonAction.generateTime(mData?.total_second ?: 0)}"
        mAdapter.setList(mData?.question_score_list)
        if (isDetails) {
            // 隐藏底部按钮
            binding.llBottomView.visibility = View.GONE
        }
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
    inner class GSTestResultAdapter(list: MutableList<GSCourseQuestionSubmitScoreData> = ArrayList()) :
        CommonBaseAdapter<ItemGsTestResultBinding, GSCourseQuestionSubmitScoreData>(list) {
        override fun convert(binding: ItemGsTestResultBinding, item: GSCourseQuestionSubmitScoreData) {
            // For example, an item named A with total_num 10 is shown as "A(10)道".
            binding.tvTitle.text = "${item.name}(${item.total_num})道"
            binding.tvScore.text = "得分: ${item.score}"
            binding.tvCurrent.text = "正确(道): ${item.right_num}"
            // An empty percent string is shown as "-"; any other value, such as "80%", is shown
            // unchanged.
            binding.tvWrong.text = "正确率: ${item.percent.ifEmpty { "-" }}"
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGsTestResultBinding = ItemGsTestResultBinding.inflate(inflater, parent, false)

    }


}
