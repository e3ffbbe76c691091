/*
 * Shows a test point passed as a parcelable TestCenter extra by placing a ChapterSiteFragment in
 * rlContent. The toolbar's subtitle opens error correction with type "1" and the test point's id.
 * tvMakeQuestion opens WeaknessDetailsActivity with that same id. Missing data shows a toast and
 * closes the screen before the fragment is built.
 */
package com.raltanor.raltanor.study.weaknessNotes

import android.content.Intent
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityTestInfoBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.study.chapterStudy.ChapterSiteFragment
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.TestCenter
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 考点详情页
 */
class TestInfoActivity :
    BaseActivity<StudyViewModel, ActivityTestInfoBinding>() {
    /**
     * This is null when the launching intent did not include test_center_info.
     */
    private var testInfoData: TestCenter? = null
    override fun getViewBinding(): ActivityTestInfoBinding {
        return ActivityTestInfoBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }


    override fun initData() {
        testInfoData = intent.getParcelableExtra("test_center_info")
    }

    override fun initView() {
        setTop(binding.toolbar, "关联考点", "纠错")
        binding.toolbar.toolbarSubtitle.setTextColor(getColor(R.color.agree_text_hint))
        binding.toolbar.toolbarSubtitle.setOnClickListener {
            if (isInvalidClick(it)) return@setOnClickListener
            CommonAction.toErrorCorrectionActivity(this, "1", testInfoData!!.id)
        }
        binding.tvMakeQuestion.setOnClickListener {
            if (isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(this, WeaknessDetailsActivity::class.java)
            // The test point's id is sent under the key test_question_id.
            intent.putExtra("test_question_id", testInfoData!!.id)
            startActivity(intent)
        }

        // The return skips building the fragment, which needs every field used below.
        if (testInfoData == null) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        // A null test_source becomes an empty string. test_weight is stored as text and parsed to
        // an Int, so "3" becomes 3, and a non-numeric value throws NumberFormatException.
        val fragment = ChapterSiteFragment.newInstance(
            testInfoData!!.test_text,
            testInfoData!!.test_source ?: "",
            Integer.parseInt(testInfoData!!.test_weight)
        )
        // The fragment is placed in the container identified by rlContent's view id.
        CommonAction.replaceFragment(this, fragment, binding.rlContent.id)
    }
}
