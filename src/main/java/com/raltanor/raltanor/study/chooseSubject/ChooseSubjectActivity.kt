/*
 * Lets the user choose between an undergraduate entry and a specialty entry, stores that choice as
 * the saved user's layer, and opens MainActivity. initData requests majors for the stored user's
 * region and observes majorInfoLiveData. On success, setMajorInfo picks one item per layer, fills
 * the two rows and wires their clicks. initView makes both rows INVISIBLE, so they keep their
 * layout space but are not shown until setMajorInfo reveals them.
 */
package com.raltanor.raltanor.study.chooseSubject

import android.content.Intent
import android.view.View
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.databinding.ActivityChooseSubjectBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseResp
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * 学习选择页面
 */
class ChooseSubjectActivity : BaseActivity<StudyViewModel, ActivityChooseSubjectBinding>() {
    /*****************************************************************************************************************
     * 初始化
     *****************************************************************************************************************/
    override fun providerVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }

    override fun getViewBinding(): ActivityChooseSubjectBinding {
        return ActivityChooseSubjectBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // When there is no stored user or no region, no request is made, and the rows stay
        // invisible.
        CommonAction.getUserInfo()?.let {
            it.region?.let { region ->
                viewModel.getUserMajor(region)
            }
        }
        viewModel.majorInfoLiveData.observe(this, object : IStateObserver<BaseResp?>(this) {
            override fun onSuccess(data: BaseResp?) {
                super.onSuccess(data)
                data?.let { dataResp ->
                    (dataResp.data as List<MajorInfo>?)?.let {
                        setMajorInfo(it)
                    }
                }
            }
        })
    }

    private fun setMajorInfo(data: List<MajorInfo>) {
        // Each search stops at its first match. Example: for layers ["2","1","1"], specialty is
        // index 1 and undergraduate is index 0. If no item has a given layer, its variable stays
        // null and its row shows empty texts.
        var specialtyData: MajorInfo? = null
        var undergraduateData: MajorInfo? = null
        for (i in data.indices) {
            if (data[i].layer == "1") {
                //专科
                specialtyData = data[i]
                break
            }
        }
        for (i in data.indices) {
            if (data[i].layer == "2") {
                //本科
                undergraduateData = data[i]
                break
            }
        }

        // Both rows are shown even when one of them found no matching item.
        binding.llChooseUndergraduate.visibility = View.VISIBLE
        binding.llChooseSpecialty.visibility = View.VISIBLE
        binding.tvUndergraduateSchool.text = undergraduateData?.school_name ?: ""
        binding.tvUndergraduateSubject.text = undergraduateData?.name ?: ""
        binding.tvSpecialtySchool.text = specialtyData?.school_name ?: ""
        binding.tvSpecialtySubject.text = specialtyData?.name ?: ""
        //用于保存基本信息
        val userInfo = CommonAction.getUserInfo()
        binding.llChooseUndergraduate.setOnClickListener {
            if (isInvalidClick(it)) return@setOnClickListener
            // A matched item always has layer "2", and the fallback is also "2", so this click
            // always stores "2". The specialty click below likewise always stores "1".
            userInfo?.let { result -> result.layer = undergraduateData?.layer ?: "2" }
            CommonAction.saveUserInfo(userInfo)
            startActivity(Intent(this@ChooseSubjectActivity, MainActivity::class.java))
            // Finishing removes this screen, so pressing back from MainActivity does not return
            // here.
            finish()
        }
        binding.llChooseSpecialty.setOnClickListener {
            if (isInvalidClick(it)) return@setOnClickListener
            userInfo?.let { result -> result.layer = specialtyData?.layer ?: "1" }
            CommonAction.saveUserInfo(userInfo)
            startActivity(Intent(this@ChooseSubjectActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "学习选择")
        // The back arrow is hidden, so the only ways forward are the two choice rows.
        binding.toolbar.toolbarLeftImageBack.visibility = View.GONE
        binding.llChooseUndergraduate.visibility = View.INVISIBLE
        binding.llChooseSpecialty.visibility = View.INVISIBLE
    }
}
