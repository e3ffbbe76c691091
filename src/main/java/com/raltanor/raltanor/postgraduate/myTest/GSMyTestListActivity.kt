/*
 * Shows the user's exams as two swipeable tabs, pending on tab 0 and completed on tab 1, each
 * backed by a GSMyTestListFragment built for one status. initView fills the fragment list,
 * attaches the adapter and TabLayoutMediator, and makes the selected tab bold. Each onResume asks
 * the view model for per-group totals. The observer set up in initData then rewrites both tab
 * titles to include those counts.
 */
package com.raltanor.raltanor.postgraduate.myTest

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityGsmyTestListBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * desc   : 我的考试列表
 */
class GSMyTestListActivity : BaseActivity<GSViewModel, ActivityGsmyTestListBinding>() {
    /**
     * Holds the fragment instances in tab order, index 0 pending (type 2) and index 1 completed
     * (type 1); the adapter reads this list directly.
     */
    private val fragmentList = ArrayList<GSMyTestListFragment>()
    private val mAdapter = GSTestPagerAdapter()

    override fun getViewBinding() = ActivityGsmyTestListBinding.inflate(layoutInflater)
    override fun providerVMClass() = GSViewModel::class.java

    override fun initData() {
        viewModel.gsMyTestNumberLiveData.observe(this,
            object : IStateObserver<GSMyTestNumberData>(this, false) {
                override fun onSuccess(data: BaseModel<GSMyTestNumberData>?) {
                    data?.data?.list?.let {
                        // Maps the server group to its tab: group_id 1 goes to tab 1 and group_id
                        // 2 to tab 0, and any other id is ignored. For example, group_id 2 with
                        // total 3 gives "待考试(3)".
                        for (i in it.indices) {
                            when(it[i].group_id){
                                1 -> { binding.tabTest.getTabAt(1)?.apply {
                                    text = "已完成(${ it[i].total})"
                                    // Bold is reapplied to the selected tab after its text is
                                    // replaced.
                                    if(isSelected){
                                        setTabTextBold(this@GSMyTestListActivity,this)
                                    }
                                } }
                                2 ->{ binding.tabTest.getTabAt(0)?.apply {
                                    text = "待考试(${ it[i].total})"
                                    if(isSelected){
                                        setTabTextBold(this@GSMyTestListActivity,this)
                                    }
                                } }
                            }
                        }
                    }
                }
            })
    }

    override fun initView() {
        setTop(binding.toolbar, "我的考试")
        val vp2TabTest = binding.vp2TabTest
        val wait = GSMyTestListFragment.newInstance(2)
        val done = GSMyTestListFragment.newInstance(1)
        fragmentList.add(wait)
        fragmentList.add(done)
        vp2TabTest.adapter = mAdapter
        // With only two pages, a limit of 1 keeps both fragments created while swiping.
        vp2TabTest.offscreenPageLimit = 1
        // These plain labels stand until the first count response replaces them with labelled
        // totals.
        TabLayoutMediator(binding.tabTest, binding.vp2TabTest) { tab, position ->
            if (position == 0) {
                tab.text = "待考试"
            } else {
                tab.text = "已完成"
            }
        }.attach()

        // Tab 0 starts selected, but the listener is added afterwards, so it is not called for
        // this first selection and bold is set by hand here.
        binding.tabTest.getTabAt(0)?.apply {
            clearTabViewTipText(this)
            setTabTextBold(this@GSMyTestListActivity,this)
        }
        binding.tabTest.getTabAt(1)?.apply {
            clearTabViewTipText(this)
        }
        binding.tabTest.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@GSMyTestListActivity,tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@GSMyTestListActivity,tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

    }


    /**
     * Counts are fetched on every resume, so they refresh when returning from an exam screen.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
    private fun getData() {
        viewModel.getGSMyTestNumber(emptyMap())
    }

    /**
     * 考试列表页的 FragmentStateAdapter
     */
    inner class GSTestPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the instance already created in initView instead of building a new one.
         */
        override fun createFragment(position: Int): GSMyTestListFragment {
            return fragmentList[position]
        }
    }
}
