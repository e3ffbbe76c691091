/*
 * Student Q&A screen with two tabs, "全部" and "我的", backed by StudentsAnswerQuestionsFragment
 * instances for types 0 and 1 in a ViewPager2. The toolbar's search icon opens
 * StudentAnswerQuestionsSearchActivity, and rtvAdd opens StudentAnswerQuestionAddActivity.
 * initView fills fragmentList before setting the adapter, and the adapter reads its count and
 * pages from that list. The selected tab's text is made bold and the previously selected tab's
 * text is set back to normal.
 */
package com.raltanor.raltanor.home.studentsAnswerQuestions

import android.content.Intent
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityStudentsAnswerQuestionsBinding
import com.raltanor.raltanor.home.HomeViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StudentsAnswerQuestionsActivity :
    BaseActivity<HomeViewModel, ActivityStudentsAnswerQuestionsBinding>() {
    /**
     * This list is owned by the activity and read by ViewPagerPagerAdapter. Its order decides
     * which fragment each tab shows.
     */
    private val fragmentList: MutableList<BaseFragment<*, *>> = ArrayList()
    private val mAdapter: ViewPagerPagerAdapter by lazy { ViewPagerPagerAdapter() }
    override fun getViewBinding() = ActivityStudentsAnswerQuestionsBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        val toolbar = binding.toolbar
        setTop(
            toolbar,
            "学员答疑",
            R.mipmap.search_black
        )

        binding.toolbar.toolbarSubtitleImage.setOnClickListener {
            startActivity(Intent(this, StudentAnswerQuestionsSearchActivity::class.java))
        }

        binding.rtvAdd.setOnClickListener {
            startActivity(Intent(this, StudentAnswerQuestionAddActivity::class.java))
        }

        binding.vp2StudentAnswerQuestion.apply {
            fragmentList.add(StudentsAnswerQuestionsFragment.newInstance(0))
            fragmentList.add(StudentsAnswerQuestionsFragment.newInstance(1))
            adapter = mAdapter
            // With only two pages, a limit of 1 keeps the page that is not shown created as well.
            offscreenPageLimit = 1
        }

        // Tab titles follow pager positions: position 0 is "全部" and any other position is "我的".
        TabLayoutMediator(binding.tabStudentAnswerQuestion, binding.vp2StudentAnswerQuestion)
        { tab, position ->
            if (position == 0) {
                tab.text = "全部"
            } else {
                tab.text = "我的"
            }
        }.attach()

        // attach selects tab 0 before the selection listener below is added, so tab 0 is made bold
        // here by hand.
        binding.tabStudentAnswerQuestion.getTabAt(0)?.let {
            clearTabViewTipText(it)
            setTabTextBold(this@StudentsAnswerQuestionsActivity, it)
        }
        binding.tabStudentAnswerQuestion.getTabAt(1)?.let {
            clearTabViewTipText(it)
        }

        // This listener only changes tab text weight; switching pages is handled by the mediator.
        binding.tabStudentAnswerQuestion.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@StudentsAnswerQuestionsActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@StudentsAnswerQuestionsActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    override fun providerVMClass() = HomeViewModel::class.java

    /**
     * Returns the fragments already built in fragmentList instead of creating new ones, so the
     * count is 2 after initView.
     */
    inner class ViewPagerPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = fragmentList.size

        override fun createFragment(position: Int) = fragmentList[position]
    }
}
