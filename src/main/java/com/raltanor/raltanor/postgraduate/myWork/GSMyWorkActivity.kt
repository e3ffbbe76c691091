/*
 * Shows a three-tab pager of homework lists, one GSMyWorkFragment for each status 1, 2 and 3, and
 * keeps each tab title in step with a count for that status. initView builds the three fragments,
 * hands them to the pager adapter and binds the tabs to the pager with TabLayoutMediator. initData
 * observes the count LiveData, and onResume requests fresh counts each time the screen returns to
 * the foreground. The selected tab is bold and the others normal, driven by a tab-selection
 * listener.
 */
package com.raltanor.raltanor.postgraduate.myWork

import com.raltanor.raltanor.databinding.ActivityGsmyWorkBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSMyTestNumberData
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.adapter.FragmentStateAdapter

/*
* 我的作业列表
* */
class GSMyWorkActivity : BaseActivity<GSViewModel, ActivityGsmyWorkBinding>() {
    /**
     * Shared with GSTestPagerAdapter: list index 0..2 is both the tab position and the status type
     * minus one.
     */
    private val fragmentList = ArrayList<GSMyWorkFragment>()
    private val mAdapter = GSTestPagerAdapter()

    override fun getViewBinding(): ActivityGsmyWorkBinding {
        return ActivityGsmyWorkBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<GSViewModel> {
        return GSViewModel::class.java
    }

    override fun initData() {
        // Each count response rewrites whichever tab titles it carries; tabs absent from the list
        // keep their previous title.
        viewModel.gsMyWorkNumberLiveData.observe(this,
            object : IStateObserver<GSMyTestNumberData>(this, false) {
                override fun onSuccess(data: BaseModel<GSMyTestNumberData>?) {
                    data?.data?.apply {
                        list?.let { list ->
                            for (i in 0 until list.size) {
                                // group_id picks the tab at index group_id - 1; for example
                                // group_id 2 with total 5 sets tab 1 to "已提交(5)". Any other
                                // group_id is ignored.
                                when (list[i].group_id) {
                                    1 -> {
                                        val tabAt = binding.tabTest.getTabAt(0)
                                        tabAt?.text = "待提交(${list[i].total})"
                                        // Bold is reapplied to a selected tab after its text is
                                        // replaced, so a count update does not leave the current
                                        // tab in normal style.
                                        if (tabAt != null && tabAt.isSelected) {
                                            setTabTextBold(this@GSMyWorkActivity, tabAt)
                                        }
                                    }
                                    2 -> {
                                        val tabAt = binding.tabTest.getTabAt(1)
                                        tabAt?.text = "已提交(${list[i].total})"
                                        if (tabAt != null && tabAt.isSelected) {
                                            setTabTextBold(this@GSMyWorkActivity, tabAt)
                                        }
                                    }
                                    3 -> {
                                        val tabAt = binding.tabTest.getTabAt(2)
                                        tabAt?.text = "已批阅(${list[i].total})"
                                        if (tabAt != null && tabAt.isSelected) {
                                            setTabTextBold(this@GSMyWorkActivity, tabAt)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun initView() {
        setTop(binding.toolbar, "作业列表")

        binding.vp2TabTest.apply {
            // The number passed here becomes the fragment's type, which it sends as the "status"
            // request parameter.
            val fragment1 = GSMyWorkFragment.newInstance(1)
            val fragment2 = GSMyWorkFragment.newInstance(2)
            val fragment3 = GSMyWorkFragment.newInstance(3)
            fragmentList.add(fragment1)
            fragmentList.add(fragment2)
            fragmentList.add(fragment3)
            // The adapter is attached only after the list is filled, because getItemCount reads
            // fragmentList.size.
            mAdapter.let { adapter = it }
            // With three pages, a limit of 2 puts every page within reach of any other, so all
            // three fragments stay created.
            offscreenPageLimit = 2
        }
        // These are the titles without counts; the count observer overwrites them later. attach
        // creates the tabs, so the getTabAt calls below must run after it.
        TabLayoutMediator(binding.tabTest, binding.vp2TabTest) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "待提交"
                }
                1 -> {
                    tab.text = "已提交"
                }
                else -> {
                    tab.text = "已批阅"
                }
            }
        }.attach()
        //1
        binding.tabTest.getTabAt(0)?.let {
            clearTabViewTipText(it)
            // Tab 0 is bold by hand because it starts selected and the listener is added only
            // afterwards, so it gets no selection callback for it.
            setTabTextBold(this, it)
        }
        //2
        binding.tabTest.getTabAt(1)?.let {
            clearTabViewTipText(it)
        }
        //3
        binding.tabTest.getTabAt(2)?.let {
            clearTabViewTipText(it)
        }
        binding.tabTest.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextBold(this@GSMyWorkActivity, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextNormal(this@GSMyWorkActivity, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun getData() {
        // The count request is sent with no parameters.
        viewModel.getGSMyWorkNumber(mapOf())
    }

    override fun onResume() {
        super.onResume()
        // Counts are refetched on every resume, not only on first creation, so the titles change
        // after returning from another screen.
        getData()
    }

    inner class GSTestPagerAdapter() : FragmentStateAdapter(this@GSMyWorkActivity) {

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): GSMyWorkFragment {
            // Hands back the prebuilt instance for this position rather than creating a new
            // fragment.
            return fragmentList[position]
        }

    }
}
