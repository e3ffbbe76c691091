/*
 * Provides a search input screen that pre-fills its field from the "search_content" extra, focuses
 * it and opens the soft keyboard. When Enter is released, it returns the trimmed text under the
 * same key with RESULT_OK; Cancel finishes without setting a result. The top padding follows the
 * status bar height and is applied again on configuration change, and it drops to zero in
 * multi-window mode.
 */
package com.raltanor.raltanor.common.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.databinding.ActivitySearchContentBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.showSoftInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜索页面
 */
class SearchContentActivity : BaseActivity<CommonViewModel, ActivitySearchContentBinding>() {

    private var defaultSearch = ""

    override fun getViewBinding(): ActivitySearchContentBinding {
        return ActivitySearchContentBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra becomes "", which leaves the field empty.
        defaultSearch = intent?.getStringExtra("search_content") ?: ""
        if (defaultSearch != "") {
            binding.etSearchContent.setText(defaultSearch)
        }
    }

    override fun initView() {
        setViewPaddingTop()
        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // 延迟一会再弹出软键盘
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before the
            // 300 ms pass.
            delay(300)
            binding.etSearchContent.showSoftInput(this@SearchContentActivity)
        }
        // The keyboard is also requested right away, in addition to the delayed request above.
        binding.etSearchContent.showSoftInput(this@SearchContentActivity)
        // Only the ACTION_UP of Enter submits, so one key press gives one result; returning false
        // still lets the EditText handle the key.
        binding.etSearchContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val intent = Intent()
                intent.putExtra("search_content", binding.etSearchContent.text.trim().toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            return@setOnKeyListener false
        }
        binding.tvSearchCancel.setOnClickListener {
            finish()
        }
    }

    private fun setViewPaddingTop() {
        // isInMultiWindowMode exists only from API 24, so the version check comes first; in
        // multi-window mode no status bar padding is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            binding.llSearch.setPadding(0, 0, 0, 0)
        } else {
            binding.llSearch.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    /**
     * Applies the padding again when a configuration change reaches this activity without
     * recreating it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

}
