/*
 * Search screen that puts a GSNoteListFragment into flContent and focuses the search field,
 * opening the keyboard after a short delay. Pressing Enter sends the trimmed keyword to the
 * fragment's setArguments, which reloads page 1 filtered by that text. The toolbar's top padding
 * follows the status bar height except in multi-window mode, and it is recomputed on each
 * configuration change.
 */
package com.raltanor.raltanor.postgraduate.common.note

import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityGsnoteSearchBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GSNoteSearchActivity : BaseActivity<GSViewModel, ActivityGsnoteSearchBinding>() {

    /**
     * Lazy and held in a field, so every search goes to the same fragment instance that initView
     * placed in the layout.
     */
    private val contentFragment: GSNoteListFragment by lazy{ GSNoteListFragment.newInstance() }
    private var keyword: String = ""
    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java


    override fun getViewBinding(): ActivityGsnoteSearchBinding = ActivityGsnoteSearchBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        CommonAction.replaceFragment(this,contentFragment, binding.flContent.id)

        setViewPaddingTop()
        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // The keyboard is requested 300 ms after focus is set. The coroutine runs in the
        // activity's lifecycle scope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(300L)
            showSoftInput(binding.etSearchContent, this@GSNoteSearchActivity)
        }
        binding.etSearchContent.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER&& event.action == KeyEvent.ACTION_UP ){
                keyword = binding.etSearchContent.text.trim().toString()
                // Input that is empty or only whitespace shows a toast and starts no search.
                if (keyword == "") {
                    toast(this,"请输入搜索内容")
                    return@setOnKeyListener false
                }
                // 搜索了
                hideSoftInput(binding.etSearchContent, this)
                contentFragment.setArguments(search = keyword)
                return@setOnKeyListener false
            }
            false
        }
        binding.leftBack.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }

    }

    private fun setViewPaddingTop(){
        // isInMultiWindowMode is only called on API 24 and above, where it exists. Lower versions
        // always get the status bar padding.
        if (Build.VERSION.SDK_INT >= 24 && isInMultiWindowMode) {
            // 大于安卓7.0，且处于分屏模式，不需要处理。
            binding.llToolbar.setPadding(0, 0, 0, 0)
        } else {
            binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Multi-window mode can change along with the configuration, so the padding is chosen
        // again each time.
        setViewPaddingTop()
    }


}
