/*
 * Shows one teacher's profile. initData reads a GSCourseTeacherData from the launching intent
 * under the "date" extra and fills in the name, the avatar and the HTML introduction. If that
 * extra is absent, it shows a toast and closes the screen instead.
 */
package com.raltanor.raltanor.postgraduate.common.teacher

import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGsteacherDetailsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.GSCourseTeacherData
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast

class GSTeacherDetailsActivity : BaseActivity<GSViewModel, ActivityGsteacherDetailsBinding>() {
    override fun getViewBinding(): ActivityGsteacherDetailsBinding = ActivityGsteacherDetailsBinding.inflate(layoutInflater)

    override fun initData() {
        // The elvis branch runs when either the intent or the parcelable is null, so the screen is
        // never left showing empty views.
        intent?.getParcelableExtra<GSCourseTeacherData>("date")?.let { setTeacherData(it) } ?: let {
            toast("数据异常,请稍后再试")
            finish()
        }
    }

    override fun initView() {
        setTop(binding.toolbar, "教师介绍")
        // Clears the toolbar background after setTop has set it up.
        binding.toolbar.toolbar.setBackgroundColor(getColor(R.color.transparent))
    }

    private fun setTeacherData(data: GSCourseTeacherData) {
        binding.tvGsTeacherName.text = data.nickname
        GlideUtils.load(this, data.avatar, binding.ivGsTeacherHeadImg)
        // The introduction is parsed as HTML and drawn into the same TextView that receives the
        // result, so that view is passed in as well.
        binding.tvGsTeacherInfo.text = CommonAction.getHtmlText(this, binding.tvGsTeacherInfo, data.introduce, null, false)
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
}
