/*
 * Shows ChapterSiteFragment for one test point, identified by id, details and weight passed as
 * intent extras, and closes with a toast if any of them is missing. When the type extra is 2, it
 * also counts a weakness view. It then shows a button that opens WeaknessDetailsActivity and runs
 * a once-a-second timer that adds to weaknessStudyTime. The timer runs only while the activity is
 * resumed and the idle dialog is hidden, and it stops adding once noTouchTime passes
 * stopSubmitTime. onUserInteraction resets the idle count, and onDestroy moves the counted time
 * into WeaknessNotesActivity.seeWeaknessTime when it is above minSubmitTime.
 */
package com.raltanor.raltanor.study.common

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityTestInfoBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.chapterStudy.ChapterSiteFragment
import com.raltanor.raltanor.study.weaknessNotes.WeaknessDetailsActivity
import com.raltanor.raltanor.study.weaknessNotes.WeaknessNotesActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestInfoActivity : BaseActivity<StudyViewModel, ActivityTestInfoBinding>() {
    companion object {
        const val TEST_INFO_WEIGHT = "weight"
        const val TEST_INFO_DETAILS = "details"
        const val TEST_INFO_TYPE = "type"
        const val TEST_INFO_ID = "id"

        /**
         * This counter lives in the companion, so it is shared by all instances, and seconds not
         * moved out in onDestroy carry over to the next instance.
         */
        var weaknessStudyTime = 0//弱项学习时长
    }

    override fun getViewBinding(): ActivityTestInfoBinding =
        ActivityTestInfoBinding.inflate(layoutInflater)

    /**
     * Idle seconds before timing pauses, read from MMKV with a default of 300.
     */
    private val stopSubmitTime = mmkv.decodeInt("2stop", 300)

    private var details: String? = null
    private var weight: String? = null
    private var type: Int? = null
    private var id: Long = 0


    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java
    /**
     * Least time that is moved into seeWeaknessTime, read from MMKV with a default of 60.
     */
    private val minSubmitTime = mmkv.decodeInt("2min", 60)
    private var noTouchTime = 0//未操作的秒数
    //一次性延时dialog
    private var delayDialog: CommonCenterDialog? = null
    //是否处于resume的状态
    private var isResume = false

    override fun initData() {
        details = intent?.getStringExtra(TEST_INFO_DETAILS)
        weight = intent?.getStringExtra(TEST_INFO_WEIGHT)
        // A missing type extra becomes 0, and only the value 2 turns on the timer and the question
        // button.
        type = intent?.getIntExtra(TEST_INFO_TYPE, 0)
        // A missing id becomes 0, which later closes the activity.
        id = intent?.getLongExtra(TEST_INFO_ID, 0) ?: 0

        if (type == 2) {
            // Each opening of a type 2 page adds one to the shared view count before any data
            // check runs.
            WeaknessNotesActivity.seeDetailsNum += 1
            //定时器记录时长信息
            viewModel.viewModelScope.launch {
                delay(1000)
                while (true) {
                    val inDelayDialog = delayDialog?.isShowing ?: false
                    if (isResume && !inDelayDialog) {
                        noTouchTime += 1
                        // With the default of 300, idle seconds 1 to 300 are still counted, and
                        // the 301st opens the pause dialog.
                        if (noTouchTime > stopSubmitTime) {
                            showDelayDialog()
                        } else {
                            weaknessStudyTime += 1
                        }
                    }
                    delay(1000L)
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.setTop("关联考点")

        // The click listener sends this activity's id, qualified explicitly because it would
        // otherwise be the button's id.
        if (type == 2)
            binding.tvMakeQuestion.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (it.isInvalidClick()) return@setOnClickListener
                    startActivity(Intent(this@TestInfoActivity, WeaknessDetailsActivity::class.java)
                        .apply {
                            putExtra("test_question_id", this@TestInfoActivity.id)
                        })
                }
            }

        // An id of 0, or null details or weight, ends the activity with a toast and no fragment is
        // added.
        if (id == 0L || details == null || weight == null) {
            toast("数据异常,请稍后再试")
            finish()
        } else
            CommonAction.replaceFragment(
                this,
                ChapterSiteFragment.newInstance(
                    id = id,
                    details = details!!,
                    weight = weight!!.toInt(),
                    source = ""
                ),
                binding.rlContent.id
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

    override fun onDestroy() {
        // The comparison is strict, so with the default of 60, exactly 60 seconds is not moved and
        // stays in the shared counter; 75 seconds is added and the counter is set to 0.
        if (type == 2 && weaknessStudyTime > minSubmitTime) {
            WeaknessNotesActivity.seeWeaknessTime += weaknessStudyTime
            weaknessStudyTime = 0
        }
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        noTouchTime = 0
    }

    private fun showDelayDialog() {
        // The dialog is built once and then reused; its button resets noTouchTime so counting can
        // resume.
        if (delayDialog == null)
            delayDialog = CommonCenterDialog(
                this,
                "系统检测到您已超过${stopSubmitTime / 60}分钟没有操作，已暂停计时"
            ).apply {
                setDialogTitle("提示")
                hideLeftBtn()
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setRightBtn("继续做题")
                setRightBtnClick {
                    this.dismiss()
                    noTouchTime = 0
                }
            }
        delayDialog?.show()
    }
}
