/*
 * Shows the about screen: it sets the toolbar title and a version label, then sends taps on three
 * text views to one click handler. initView registers this activity as the listener for each view,
 * and onClick works out which view was tapped by comparing it with the binding's fields.
 */
package com.raltanor.raltanor.mine.about

import android.content.Intent
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityAboutBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * 关于我们
 */
class AboutActivity : BaseActivity<CommonViewModel, ActivityAboutBinding>(), View.OnClickListener {
    /*****************************************************************************************************************
     * 初始化
     *****************************************************************************************************************/
    override fun providerVMClass(): Class<CommonViewModel> {
        // Returns the shared CommonViewModel class, since this screen loads no data of its own and
        // initData is empty.
        return CommonViewModel::class.java
    }
    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }
    override fun initData() {
    }
    override fun initView() {
        setTop(binding.toolbar, getString(R.string.about_us))
        // The version is read from BaseApplication each time the view is set up, not stored in the
        // layout.
        binding.tvVersionCode.text = "版本${BaseApplication.getVersion()}"

        binding.tvServiceStatement.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvVersionCode.setOnClickListener(this)
    }
    /*****************************************************************************************************************
     * 普通方法区
     *****************************************************************************************************************/
    override fun onClick(v: View?) {
        // The isInvalidClick check runs before any routing, so when it reports true, no screen is
        // opened.
        if (isInvalidClick(v)) return
        // v is compared by equality with each bound view, so null or any other view matches no
        // branch and does nothing.
        when (v) {
            binding.tvServiceStatement -> startActivity(Intent(this@AboutActivity, ServiceStatementActivity::class.java))
            binding.tvAboutUs -> startActivity(Intent(this@AboutActivity, AboutUsActivity::class.java))
            binding.tvVersionCode -> {
            }
        }
    }
}
