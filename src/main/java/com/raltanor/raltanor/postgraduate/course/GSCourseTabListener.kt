/*
 * Bolds a tab's text when it is selected and sets it back to normal when deselected, passing the
 * activity to shared helpers; reselecting does nothing.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout

class GSCourseTabListener(private val activity: GSCourseActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab)   { setTabTextBold(activity, tab) }
    override fun onTabUnselected(tab: TabLayout.Tab) { setTabTextNormal(activity, tab) }
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
