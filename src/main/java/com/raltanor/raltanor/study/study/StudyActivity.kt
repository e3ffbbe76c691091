/*
 * Copies the subject, major, study material and region values from the launching intent onto the
 * stored user info. It then derives the user level and saves the record. StudyFragment is placed
 * into the root view only when that save reports success.
 */
package com.raltanor.raltanor.study.study

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityStudyBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity

/**
 * 学习中心：保存传入的科目、专业、地区和教材信息后加载学习页面
 */
class StudyActivity : BaseActivity<StudyViewModel, ActivityStudyBinding>() {

    override fun getViewBinding(): ActivityStudyBinding {
        return ActivityStudyBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initView() {
    }

    override fun initData() {
        // getLongExtra returns the default 0 when an extra is absent, so a missing value
        // overwrites the stored field with 0; these values are null only when the intent itself is
        // null.
        val subjectId = intent?.getLongExtra("subject_id", 0)
        val majorId = intent?.getLongExtra("major_id", 0)
        val learnId = intent?.getLongExtra("study_material_id", 0)
        val region = intent?.getIntExtra("region", 0)
        val userInfo = CommonAction.getUserInfo()
        subjectId?.let { userInfo?.subject_id = it }
        majorId?.let { userInfo?.major_id = it }
        region?.let { userInfo?.region = it }
        learnId?.let { userInfo?.study_material_id = it }

        if (userInfo != null) {
            // The level is one above the type, so user_type 0 gives user_level 1.
            userInfo.user_level = userInfo.user_type + 1
        }

        // userInfo is passed even when it is null, and the page loads only if this returns true.
        val isSave = CommonAction.saveUserInfo(userInfo)
        if (isSave) {
            CommonAction.replaceFragment(
                this@StudyActivity,
                StudyFragment.newInstance(),
                binding.root.id
            )
        }
    }
}
