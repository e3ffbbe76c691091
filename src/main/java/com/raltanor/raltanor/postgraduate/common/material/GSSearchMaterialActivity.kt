/*
 * Shows a material list fragment under a search box and sends the typed keyword to it. initView
 * places the fragment in the content container, focuses the input and opens the keyboard after a
 * short delay. Pressing Enter trims the text and shows a toast if nothing is left; otherwise it
 * hides the keyboard and passes the keyword to the fragment through setArguments. The toolbar's
 * top padding is recalculated on each configuration change so it clears the status bar, except in
 * multi-window mode.
 */
package com.raltanor.raltanor.postgraduate.common.material

import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGssearchMaterialBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 研究生复习资料搜索
 */
class GSSearchMaterialActivity : BaseActivity<GSViewModel, ActivityGssearchMaterialBinding>() {

    /**
     * Created once on first use, so the fragment placed in the container is the same instance that
     * later receives search keywords.
     */
    private val contentFragment by lazy { GSMaterialListFragment.newInstance() }

    private var keyword = ""

    override fun getViewBinding(): ActivityGssearchMaterialBinding =
        ActivityGssearchMaterialBinding.inflate(layoutInflater)

    override fun initView() {
        CommonAction.replaceFragment(this, contentFragment, binding.flContent.id)
        setViewPaddingTop()

        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // The keyboard is shown 300 ms later on the lifecycle scope, so the request is cancelled
        // if the activity is destroyed first.
        lifecycleScope.launch {
            delay(300)
            binding.etSearchContent.showSoftInput(this@GSSearchMaterialActivity)
        }

        binding.etSearchContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                keyword = binding.etSearchContent.text.trim().toString()
                if (keyword == "") {
                    toast("请输入搜索内容")
                } else {
                    binding.etSearchContent.hideSoftInput(this)
                    contentFragment.setArguments(search = keyword)
                }
            }
            // Returning false leaves the key event unconsumed, so the field still handles it as
            // usual.
            return@setOnKeyListener false
        }

        binding.leftBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
    }

    /**
     * 设置 view 的 padding 值
     */
    private fun setViewPaddingTop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isInMultiWindowMode) { //分屏的情况下
            //分屏模式下的 padding 设置
            binding.llToolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    override fun initData() {}

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java
}
