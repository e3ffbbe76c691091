/*
 * Shows a title and a block of HTML-derived text: the activity reads both from its launching
 * intent and closes at once when the text is missing. Otherwise it renders the text into the
 * content view through CommonAction and puts the title on the toolbar.
 */
package com.raltanor.raltanor.common.activity

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityShowHtmlContentBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.utils.toast

class ShowHtmlContentActivity : BaseActivity<CommonViewModel, ActivityShowHtmlContentBinding>() {

    private var title: String? = null
    private var htmlStr: String? = null

    override fun getViewBinding(): ActivityShowHtmlContentBinding {
        return ActivityShowHtmlContentBinding.inflate(layoutInflater)
    }

    override fun initData() {
        title = intent.getStringExtra("title")
        htmlStr = intent.getStringExtra("date")
        // Null and empty both count as missing, so the toast and finish happen before the !! below
        // could ever see null.
        if (htmlStr.isNullOrEmpty()) {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        binding.tvContent.text = CommonAction.getHtmlText(this, binding.tvContent, htmlStr!!)
    }

    override fun initView() {
        setTop(binding.toolbar, title ?: "")
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
