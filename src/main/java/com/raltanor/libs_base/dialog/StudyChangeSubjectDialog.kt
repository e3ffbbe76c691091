/*
 * Presents a bottom sheet 90% of the screen height that holds a TabLayout linked to a ViewPager2,
 * whose pages come from the supplied FragmentStateAdapter, with one tab per MajorInfo. The
 * constructor labels the tabs through TabLayoutMediator and replaces each tab's view with a
 * TextView so its color and weight can be changed. It then selects, on the next frame, the tab
 * flagged with is_study. Later selection changes go through updateTabTextView, which restyles a
 * tab after a 300 ms delay inside the host activity's lifecycleScope. tabList and pagerAdapter
 * must describe the same pages, since the mediator indexes tabList with the adapter's positions.
 */
package com.raltanor.libs_base.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.TabListDialogBinding
import com.raltanor.libs_base.net.MajorInfo
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyChangeSubjectDialog(context: BaseActivity<*, *>, tabList: List<MajorInfo>, pagerAdapter: FragmentStateAdapter)
    : Dialog(context, R.style.chooseImgDialog) {
    private val listDialogBinding: TabListDialogBinding = TabListDialogBinding.inflate(context.layoutInflater)
    var mContext: BaseActivity<*, *> = context
    private var dialogHeight = 0
    private var dialogBottom = 0
    private var dialogRight = 0
    /**
     * Index of the tab to select once the tabs are laid out; it is filled in by the mediator
     * callback and defaults to the first tab.
     */
    private var selectPosition = 0

    init {
        setContentView(listDialogBinding.root)
        val window = window
        val dm = context.resources.displayMetrics
        // For example, a screen 2400 px tall gives a dialog 2160 px tall.
        dialogHeight = (dm.heightPixels * 0.9).toInt()
        dialogBottom = dm.heightPixels
        dialogRight = dm.widthPixels
        val windowParams = window?.attributes
        windowParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams?.height = dialogHeight
        window?.let {
            it.attributes = windowParams
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_anim_style)
            it.decorView.setPadding(0, 0, 0, 0)
        }
        //设置viewpager2 adapter
        listDialogBinding.vp2TabDialog.adapter = pagerAdapter
        // Keeps every page's fragment alive so switching tabs does not recreate them. ViewPager2
        // accepts only 1 or more here (or its default constant), so tabList must not be empty.
        listDialogBinding.vp2TabDialog.offscreenPageLimit = tabList.size
        // Runs for every tab when attach() is called. The last subject with is_study == "1"
        // wins, and if none matches, selectPosition stays 0.
        val tabLayoutMediator = TabLayoutMediator(listDialogBinding.tabLayoutCommon, listDialogBinding.vp2TabDialog) { tab, position ->
            tab.text = (tabList[position].major_name + if (tabList[position].layer == "1") "(专)" else "(本)")
            if (tabList[position].is_study == "1") {
                selectPosition = position
            }
        }
        tabLayoutMediator.attach()
        //初始化tab布局
        for (i in 0..listDialogBinding.tabLayoutCommon.tabCount) {
            listDialogBinding.tabLayoutCommon.getTabAt(i)?.let { ele ->
                clearTabViewTipText(ele)
                val textView = TextView(listDialogBinding.tabLayoutCommon.context)
                textView.text = ele.text
                textView.textSize = 15f
                textView.gravity = Gravity.CENTER
                textView.setTextColor(
                    if (ele.isSelected) ContextCompat.getColor(mContext, R.color.textColorPrimary) else
                        ContextCompat.getColor(mContext, R.color.tab_default)
                )
                // Every label starts bold. The posted block runs after the view is attached and
                // keeps bold only for the selected tab, switching the rest to normal.
                textView.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                textView.post {
                    textView.typeface =
                        if (ele.isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                ele.customView = textView
            }
        }
        // Registered before the posted select() below, so that the initial selection also runs
        // through updateTabTextView.
        listDialogBinding.tabLayoutCommon.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Posted so the selection happens after the tabs exist in layout; the listener above then
        // restyles both the previously selected tab and the new one.
        listDialogBinding.tabLayoutCommon.post {
            listDialogBinding.tabLayoutCommon.getTabAt(selectPosition)?.select()
        }
    }

    /**
     * Assumes each tab's customView is the TextView set in the constructor, because the cast
     * throws otherwise. The delayed update runs in the activity's lifecycleScope, so it is
     * cancelled if the activity is destroyed first.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val textView = tab.customView as TextView
        mContext.lifecycleScope.launch {
            delay(300)
            textView.setTextColor(
                if (isSelect) ContextCompat.getColor(mContext, R.color.textColorPrimary) else
                    ContextCompat.getColor(mContext, R.color.tab_default)
            )
            textView.typeface =
                if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
