/*
 * Displays HTML content passed through the launching intent in one text view, under a toolbar
 * titled from the intent. initData reads both extras and closes the screen when the content is
 * missing; the title falls back to an empty string.
 */
package com.raltanor.raltanor.common

import com.raltanor.raltanor.databinding.ActivityShowHtmlContentBinding
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.utils.toast

class ShowHtmlContentActivity : BaseActivity<CommonViewModel, ActivityShowHtmlContentBinding>() {
    private var htmlStr: String? = null
    private var title: String? = null
    override fun providerVMClass() = CommonViewModel::class.java

    override fun getViewBinding() = ActivityShowHtmlContentBinding.inflate(layoutInflater)

    override fun initData() {
        title = intent.getStringExtra("title")
        htmlStr = intent.getStringExtra("date")
        // Null or empty content shows a toast and finishes before the text view is touched.
        if (htmlStr.isNullOrEmpty()) {
            toast("数据异常,请稍后再试")
            finish()
            return
        }
        binding.tvContent.text = CommonAction.getHtmlText(this, binding.tvContent, htmlStr!!)

    }

    override fun initView() {
        setTop(binding.toolbar, title ?: "")
    }
}
