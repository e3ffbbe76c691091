/*
 * Shows the user's coupons in two swipeable pages, each a MyCouponsFragment built from a status
 * code plus the selection options read from the launching intent. initVP2 passes the fields filled
 * by initData into the fragments, so those fields must be set before initView runs.
 * TabLayoutMediator labels the tabs, a selection listener bolds the active one, and LiveEventBus
 * events later rewrite the labels with counts.
 */
package com.raltanor.raltanor.mine.order.coupons

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.databinding.ActivityMyCouponsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 我的优惠券
 */
class MyCouponsActivity : BaseActivity<MineViewModel, ActivityMyCouponsBinding>() {

    private var isChooseCoupons: Boolean = false
    private var goodsId: Long = 0L

    /**
     * The activity builds and owns these pages. The adapter hands back these same instances
     * instead of creating new ones. Index 0 holds status 1 and index 1 holds status 4.
     */
    private val fragmentList = mutableListOf<MyCouponsFragment>()
    private val mAdapter by lazy { MyCouponsPagerAdapter() }
    private var chooseCouponsCode = ""

    override fun getViewBinding(): ActivityMyCouponsBinding =
        ActivityMyCouponsBinding.inflate(layoutInflater)


    override fun initData() {
        // Missing extras fall back to false, 0 and an empty code.
        isChooseCoupons = intent.getBooleanExtra("is_choose_coupons", false)
        goodsId = intent.getLongExtra("goods_id", 0)
        chooseCouponsCode = intent.getStringExtra("choose_coupons_code") ?: ""
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView() {
        setTop(binding.toolbar, "优惠券")
        initVP2()
    }

    inner class MyCouponsPagerAdapter :
        FragmentStateAdapter(this@MyCouponsActivity) {
        override fun getItemCount(): Int = fragmentList.size

        /**
         * This returns the prebuilt instance, so position must be less than fragmentList.size.
         */
        override fun createFragment(position: Int): MyCouponsFragment {
            return fragmentList[position]
        }
    }

    private fun initVP2() {
        binding.vp2MyCoupons.apply {
            // The order of these two adds decides which page sits under which tab label in the
            // mediator below.
            fragmentList.add(MyCouponsFragment.newInstance(1, isChooseCoupons, goodsId, chooseCouponsCode))
            fragmentList.add(MyCouponsFragment.newInstance(4, isChooseCoupons, goodsId, chooseCouponsCode))
            adapter = mAdapter
            // With only two pages, a limit of 1 keeps both fragments alive while swiping.
            offscreenPageLimit = 1
        }

        // attach() runs after the adapter is set, so the mediator creates one tab per page.
        // Position 0 gets the unused label and position 1 the expired one.
        TabLayoutMediator(binding.tabCoupons, binding.vp2MyCoupons) { tab, position ->
            when (position) {
                0 -> tab.text = "待使用"
                1 -> tab.text = "已过期"
                else -> tab.text = ""
            }
        }.attach()

        //第一个标签设置粗体
        binding.tabCoupons.getTabAt(0)?.apply {
            // Tab 0 is already selected before the listener is added, so it is bolded here by
            // hand.
            clearTabViewTipText(this)
            setTabTextBold(this@MyCouponsActivity, this)
        }
        binding.tabCoupons.getTabAt(1)?.apply {
            clearTabViewTipText(this)
        }

        binding.tabCoupons.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@MyCouponsActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@MyCouponsActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })


        // An event carrying 3 relabels tab 0 as "待使用(3)".
        LiveEventBus.get<Int>("CouponsNoUseName").observe(this) {
            binding.tabCoupons.getTabAt(0)?.let { tab ->
                setTabText(tab, "待使用($it)")
            }
        }

        LiveEventBus.get<Any>("CouponsExpiredName").observe(this) {
            binding.tabCoupons.getTabAt(1)?.let { tab ->
                setTabText(tab, "已过期($it)")
            }
        }

    }

    private fun setTabText(tab: TabLayout.Tab, text: String) {
        val targetText = StringBuilder(text).toString()
        val ss = SpannableString(targetText)
        // The span follows the tab's current selection, so a count update keeps a selected tab
        // bold and an unselected tab normal.
        val sp = if (tab.isSelected) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        ss.setSpan(sp, 0, targetText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = ss
    }

}
