/*
 * Shows the collected questions as two swipeable pages under a tab strip. initView builds two
 * CollectQuestionsFragment pages, created with type 1 and type 2, into fragmentList, which the
 * inner pager adapter serves by position. TabLayoutMediator then labels the tabs and keeps tab
 * selection and page in step. A tab listener makes the selected tab's text bold and the others
 * normal. Tab 0 is bolded by hand, because it is already selected before the listener is added.
 */
package com.raltanor.raltanor.study.common.collectQuestion

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.databinding.ActivityCollectQuestionsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CollectQuestionsActivity :
    BaseActivity<StudyViewModel, ActivityCollectQuestionsBinding>() {


    /**
     * Filled in initView before the adapter is attached, and read directly by the pager adapter,
     * so list order is also page order and tab order.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()
    private val mAdapter by lazy { CollectQuestionPagerAdapter() }


    override fun getViewBinding(): ActivityCollectQuestionsBinding {
        return ActivityCollectQuestionsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTop(binding.toolbar, "题目收藏")

        binding.vp2CollectQuestions.apply {

            // Both pages are added before the adapter is assigned, so getItemCount already reports
            // 2 when the pager first lays out.
            fragmentList.add(CollectQuestionsFragment.newInstance(1))
            fragmentList.add(CollectQuestionsFragment.newInstance(2))

            adapter = mAdapter
            // With only two pages, a limit of 1 keeps the page that is not shown built as well.
            offscreenPageLimit = 1
        }
        // The mediator throws if the ViewPager2 has no adapter, so this call must come after the
        // adapter is set. Position 0 gets the first title and every other position gets the
        // second.
        TabLayoutMediator(binding.tabCollectQuestions, binding.vp2CollectQuestions) { tab, position ->

            if (position == 0) {
                tab.text = "客观题"
            } else {
                tab.text = "主观题"
            }

        }.attach()

        binding.tabCollectQuestions.getTabAt(0)?.let {
            it.clearTabViewTipText()
            setTabTextBold(it)
        }
        // Tab 1 only has its tip text cleared and keeps normal weight until it is selected.
        binding.tabCollectQuestions.getTabAt(1)?.let {
            it.clearTabViewTipText()

        }

        binding.tabCollectQuestions.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@CollectQuestionsActivity.setTabTextBold(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                this@CollectQuestionsActivity.setTabTextNormal(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    inner class CollectQuestionPagerAdapter :
        FragmentStateAdapter(this@CollectQuestionsActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the prebuilt instance stored at that position instead of creating a new
         * fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

}
