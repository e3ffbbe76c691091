/*
 * Bolds a tab's text when it is selected and sets it back to normal when another tab takes over;
 * reselecting does nothing.
 */
package com.raltanor.raltanor.study.courseGoods

import com.google.android.material.tabs.TabLayout

import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal

class TabSelectionListener(private val activity: CourseGoodsStudyActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.setTabTextBold(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.setTabTextNormal(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
