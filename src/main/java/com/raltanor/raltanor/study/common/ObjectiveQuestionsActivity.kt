/*
 * Loads one objective-question set by id and shows it in a CommonExerciseFragment, with a toolbar
 * menu offering error correction. initData validates the id from the intent, requests the data
 * through the view model and, on success, swaps the exercise fragment into flRoot. initView sets
 * the toolbar padding, the back button and the bottom dialog.
 */
package com.raltanor.raltanor.study.common

import android.os.Build
import android.view.View
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityObjectiveQuestionsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast

class ObjectiveQuestionsActivity : BaseActivity<CommonViewModel, ActivityObjectiveQuestionsBinding>() {
    private var questionData: PracticeData? = null
    private var errorCorrectionDialog: CommonBottomDialog? = null
    private var questionsId: Long = 0

    override fun getViewBinding() = ActivityObjectiveQuestionsBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra or missing intent yields 0, which is treated as invalid: a toast is
        // shown and the activity finishes before any request is made.
        questionsId = intent?.getLongExtra("id", 0) ?: 0
        if (questionsId == 0L) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        val requestData = mapOf("examination_id" to questionsId)
        // The observer is attached right after the request; LiveData delivers its latest value
        // once the activity is active, so a result that arrives in between is still received.
        viewModel.getObjectiveQuestions(requestData)
        viewModel.objectiveQuestionsLiveData.observe(this, object : IStateObserver<PracticeData>(this) {
            override fun onSuccess(data: BaseModel<PracticeData>?) {
                super.onSuccess(data)
                // A success with no data body leaves the screen without an exercise fragment.
                data?.data?.let {
                    questionData = it
                    val fragment = CommonExerciseFragment.newInstance(it, 1, 0, "objective_questions", true)
                    // Replaces whatever fragment is in flRoot, so each successful emission shows a
                    // fresh exercise fragment for the received data.
                    CommonAction.replaceFragment(this@ObjectiveQuestionsActivity, fragment, binding.flRoot.id)
                }
            }
        })
    }

    override fun initView() {
        setViewPaddingTop()
        binding.toolbar.run {
            ivSeeMore.visibility = View.VISIBLE
            toolbarLeftImageBack.setOnClickListener {
                finish()
            }
            ivSeeMore.setOnClickListener {
                // The dialog is built on the first tap and reused afterward, keeping listeners
                // that read questionsId at click time.
                if (null == errorCorrectionDialog) {
                    errorCorrectionDialog = CommonBottomDialog(this@ObjectiveQuestionsActivity)
                    val dialogBinding = ChooseImgDialogBinding.inflate(layoutInflater)
                    dialogBinding.run {
                        // Only the first item, relabelled for error correction, and cancel stay
                        // visible.
                        tvSecondItem.visibility = View.GONE
                        tvOneItem.text = "纠错"

                        tvOneItem.setOnClickListener {
                            errorCorrectionDialog?.dismiss()
                            // Dismisses the dialog first, then opens error correction with type 3
                            // and the question set id.
                            CommonAction.toErrorCorrectionActivity(this@ObjectiveQuestionsActivity, 3, questionsId)
                        }
                        tvCancel.setOnClickListener {
                            errorCorrectionDialog?.dismiss()
                        }
                    }
                    errorCorrectionDialog?.setContent(dialogBinding.root)
                }
                errorCorrectionDialog?.show()
            }
        }
    }

    /**
     * 处理状态栏占位高度
     */
    private fun setViewPaddingTop() {
        // In multi-window mode on API 24 and later the toolbar gets no top padding; otherwise its
        // top padding equals the status bar height so it sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
