/*
 * Loads one weakness-practice question by the id passed in the intent, shows it in a
 * CommonExerciseFragment, and sends the user's answer through the StudyViewModel. The fragment
 * reports back through a shared callback: a single-answer submit calls putAnswers, and an
 * all-answers submit closes the screen. The server's reply to a submitted answer is handed back to
 * the fragment. A once-a-second coroutine counts idle seconds while the screen is resumed and adds
 * to the shared weakness study time. Once the configured idle limit is passed, it stops counting
 * and shows a blocking dialog; any user interaction resets the idle counter.
 */
package com.raltanor.raltanor.study.weaknessNotes

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityWeaknessDetailsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.common.CommonExerciseFragment
import com.raltanor.raltanor.study.common.TestInfoActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.PracticeData
import com.raltanor.libs_base.net.PutAnswerData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.mmkv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeaknessDetailsActivity : BaseActivity<StudyViewModel, ActivityWeaknessDetailsBinding>() {
    /**
     * Assigned only in setData, so putAnswers and the putWeakNessLiveData observer rely on the
     * question having loaded first.
     */
    lateinit var fragment: CommonExerciseFragment
    private lateinit var mData: PracticeData
    private var errorCorrectionDialog: CommonBottomDialog? = null
    private var delayDialog: CommonCenterDialog? = null
    private var isResume: Boolean = false         //当前界面是否显示了
    private var noTouchTime: Int = 0         //未操作的时间
    /**
     * Captured in seconds when the activity is constructed and sent unchanged as start_time with
     * every answer submitted from this screen.
     */
    private val startTime = System.currentTimeMillis() / 1000
    /**
     * Idle limit in seconds, read once from mmkv with a default of 300; showDelayDialog divides it
     * by 60 for its message, so 300 reads as 5 minutes.
     */
    private val stopSubmitTime = mmkv.decodeInt("2stop", 5 * 60)//获取设置的暂停的时长
    private val callback = object : Callback<Any> {
        override fun call(vararg values: Any) {
            // Calls with no arguments, or with a first value matching neither key, are ignored.
            if (values.isNotEmpty()) {
                val keyType = values[0]
                if (keyType == "submit_one_answer") {
                    putAnswers()
                } else if (keyType == "submit_all_answer") {
                    finish()
                }

            }
        }
    }


    override fun getViewBinding(): ActivityWeaknessDetailsBinding {
        return ActivityWeaknessDetailsBinding.inflate(layoutInflater);
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java;
    }

    override fun initData() {
        val intent = intent
        // Falls back to 0 when the extra is absent, and that id is still requested.
        val id = intent.getLongExtra("test_question_id", 0L)
        viewModel.getWeaknessInfo(mapOf("test_id" to id))
        viewModel.weakNessInfoLiveData.observe(this, object : IStateObserver<PracticeData>(this) {
            override fun onSuccess(data: BaseModel<PracticeData>?) {
                super.onSuccess(data)
                data?.data?.let { setData(it) }
            }
        })
        viewModel.putWeakNessLiveData.observe(this, object : IStateObserver<PutAnswerData>(this) {
            override fun onSuccess(data: BaseModel<PutAnswerData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    fragment.setPutAnswerData(it)
                }
            }
        })
        // Runs until lifecycleScope is cancelled with the activity. A tick counts only while the
        // screen is resumed and the idle dialog is not showing. With the default limit, ticks 1 to
        // 300 each add a second of study time; tick 301 pushes noTouchTime to 301, which exceeds
        // 300 and shows the dialog. Until the dialog is dismissed, neither counter moves.
        lifecycleScope.launch {
            while (true) {
                delay(1000)
                val isShowing = delayDialog?.isShowing == true
                if (isResume && !isShowing) {
                    noTouchTime++
                    if (noTouchTime > stopSubmitTime) {
                        showDelayDialog()
                    } else {
                        TestInfoActivity.weaknessStudyTime++   // 学习时间
                    }
                }
            }
        }
    }

    override fun initView() {
        setViewPaddingTop()
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            finish()
        }
        binding.toolbar.ivSeeMore.visibility = View.VISIBLE
        // The bottom dialog is built on the first tap only and reused afterwards.
        binding.toolbar.ivSeeMore.setOnClickListener {
            /**
             * 底部选择弹框
             */
            if (null == errorCorrectionDialog) {
                errorCorrectionDialog = CommonBottomDialog(this@WeaknessDetailsActivity)
                val bindingDialog: ChooseImgDialogBinding =  ChooseImgDialogBinding.inflate(layoutInflater)

                /**
                 * 纠错
                 */
                bindingDialog.tvSecondItem.visibility = View.GONE
                bindingDialog.tvOneItem.text = "纠错"
                bindingDialog.tvOneItem.setOnClickListener {
                    errorCorrectionDialog?.dismiss()
                    // mData is set only after the info request succeeds, so a tap before then just
                    // closes the dialog.
                    if (::mData.isInitialized) {
                        CommonAction.toErrorCorrectionActivity(this@WeaknessDetailsActivity,3,mData.id)
                    }
                }
                bindingDialog.tvCancel.setOnClickListener {
                    errorCorrectionDialog?.dismiss()
                }
                val tempRoot = bindingDialog.root
                errorCorrectionDialog?.setContent(tempRoot)
            }
            errorCorrectionDialog?.show()
        }
    }

    fun setData(data: PracticeData) {
        this.mData = data
        // Records the shown question id in the shared set kept by WeaknessNotesActivity.
        WeaknessNotesActivity.seeQuestions.add(data.id)
        fragment = CommonExerciseFragment.newInstance(data, 1, 0,"weakness_notes")
        fragment.setCallback(callback)
        CommonAction.replaceFragment(this, fragment, binding.flTestQuestion.id)
    }

    //更新预留出的顶部栏位置
    private fun setViewPaddingTop() {
        // isInMultiWindowMode exists only from API 24, hence the version check; in multi-window
        // mode the toolbar gets no status-bar padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            binding.toolbar.toolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.toolbar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    /**
     * 提交一道题的信息
     */
    private fun putAnswers() {
        // Marks the fragment as submitted before the request is sent.
        fragment.isSubmit = true
        var answers = ""
        val answerSize = mData.answers.size
        // Builds a comma-terminated id list, for example "4,7," for answers 4 and 7, before it is
        // passed to CommonAction.reloadStr with the separator.
        for (i in 0 until answerSize) {
            answers += "${mData.answers[i].id},"
        }
        //用户选择的答案
        var answersSel = ""
        val adapterDataSize = fragment.adapterData.size
        for (i in 0 until adapterDataSize) {
            // Only options whose isChecked is exactly true count as selected; false and null are
            // both skipped.
            if (fragment.adapterData[i].isChecked == true) {
                answersSel += "${fragment.adapterData[i].id},"
            }
        }
        viewModel.putWeaknessAnswer(
            mapOf(
                "batch_number" to WeaknessNotesActivity.soleId,//批次
                "material_id" to mData.material_id,
                "questions_id" to mData.id,//试题ID
                "answers" to CommonAction.reloadStr(answers, ","),
                "answers_sel" to CommonAction.reloadStr(answersSel, ","),//选择的答案
                "start_time" to startTime
            )
        )
    }


    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Called for touch, key and trackball events while the activity is in front, so any of them
     * restarts the idle count.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0         //重置
    }

    /**
     * 延时提示
     */
    private fun showDelayDialog() {
        // Created once, so the message keeps the minutes computed from stopSubmitTime at first
        // display.
        if (delayDialog == null) {
            val content = "系统检测到您已超过${stopSubmitTime / 60}分钟没有操作，已暂停计时"
            delayDialog = CommonCenterDialog(this, content).apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续做题")
                // Resetting noTouchTime lets the timer loop resume adding study time on its next
                // tick.
                setRightBtnClick {
                    dismiss()
                    noTouchTime = 0
                }
            }
        }
        delayDialog?.show()
    }

}
