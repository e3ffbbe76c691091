/*
 * Search screen for student questions that hosts one StudentsAnswerQuestionsFragment, created with
 * newInstance(0, true), in flContent. On start the search field takes focus and the soft keyboard
 * opens after a 300 ms delay. Pressing Enter trims the input and shows a toast if it is empty;
 * otherwise it passes the keyword to the fragment's searchByKeywords. The toolbar's top padding
 * matches the status bar height, except in multi-window mode, and is recomputed on configuration
 * changes.
 */
package com.raltanor.raltanor.home.studentsAnswerQuestions

import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityStudentAnswerQuestionsSearchBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.text.trim

class StudentAnswerQuestionsSearchActivity :
    BaseActivity<HomeViewModel, ActivityStudentAnswerQuestionsSearchBinding>() {
    /**
     * This one instance is both attached in initView and searched in the key listener, so both
     * steps act on the same fragment.
     */
    private val searchFragment = StudentsAnswerQuestionsFragment.newInstance(0, true)
    private var keyword = ""

    override fun getViewBinding() =
        ActivityStudentAnswerQuestionsSearchBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        setViewPaddingTop()
        // 激活自己的控件，也就是默认状态
        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // The keyboard is requested 300 ms later inside lifecycleScope, so the coroutine is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                delay(300)
                showSoftInput(this@StudentAnswerQuestionsSearchActivity)
            }
        }

        binding.etSearchContent.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                keyword = binding.etSearchContent.text.trim().toString()
                if (keyword == "") {
                    toast("请输入搜索内容")
                    return@OnKeyListener false
                }

                searchFragment.searchByKeywords(keyword)
                // Returning false leaves the key event unconsumed, both here and in the
                // empty-input branch.
                return@OnKeyListener false
            }
            false
        })

        binding.leftBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }

        CommonAction.replaceFragment(this, searchFragment, binding.flContent.id)

    }

    private fun setViewPaddingTop() {
        // isInMultiWindowMode exists only from API 24 (N), so older versions always take the
        // status-bar padding branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
            // 在分屏模式下的操作
            binding.llToolbar.setPadding(0, 0, 0, 0)
        } else {
            // 正常模式下的操作、
            binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Split-screen can start or end with a configuration change, so the padding is recomputed
        // here.
        setViewPaddingTop()
    }

    override fun providerVMClass() = HomeViewModel::class.java

}
