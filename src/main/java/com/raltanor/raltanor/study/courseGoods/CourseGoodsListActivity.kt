/*
 * Shows a paged list of course goods grouped by tag, with one tab and one page per tag. The tag id
 * passed in the launching intent picks which tab opens first. The view model is asked for the
 * tags, and its LiveData result drives `initTabView`. That method builds one
 * `CourseGoodsListFragment` per tag into `fragmentList`, which `CoursePagerAdapter` serves to the
 * ViewPager2. It then links the pager to the TabLayout and styles the selected tab's text.
 */
package com.raltanor.raltanor.study.courseGoods

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityCouseGoodsListBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CourseTagData
import com.raltanor.libs_base.utils.clearTabViewTipText
import com.raltanor.libs_base.utils.setTabTextBold
import com.raltanor.libs_base.utils.setTabTextNormal
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CourseGoodsListActivity : BaseActivity<StudyViewModel,ActivityCouseGoodsListBinding>() {
    /**
     * Lazy, and it reads `fragmentList` on every query, so its page count is whatever the list
     * holds when the pager asks.
     */
    private val mAdapter:CoursePagerAdapter by lazy {
        CoursePagerAdapter()
    }
    /**
     * Kept in the same order as the tag list, so page i belongs to tag i and gets that tag's title
     * from the mediator.
     */
    private val fragmentList=ArrayList<BaseFragment<*,*>>()
    /**
     * Defaults to 0 when the intent has no "id" extra; if no tag matches, the first tab stays
     * selected.
     */
    private var currentTagId=0L

    override fun getViewBinding(): ActivityCouseGoodsListBinding {
        return ActivityCouseGoodsListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        currentTagId = intent?.getLongExtra("id", 0L)?:0L
        // The request goes out before observing; this works because LiveData hands a newly active
        // observer the latest stored value.
        viewModel.getCourseGoodsTag(mapOf())
        viewModel.courseGoodsTagListLiveData.observe(this,object : IStateObserver<List<CourseTagData>>(this){
            override fun onSuccess(data: BaseModel<List<CourseTagData>>?) {
                super.onSuccess(data)
                data?.data?.let {
                    initTabView(it)
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "课程列表")
    }

    fun initTabView(data: List<CourseTagData>) {
        // Example: tag ids [5, 8, 9] with `currentTagId` 8 end the loop with `currentIndex` 1.
        var currentIndex=0
        binding.vp2Course.apply {
            for (i in data.indices){
                if (data[i].id==currentTagId){
                    currentIndex=i
                }
                fragmentList.add(CourseGoodsListFragment.newInstance(data[i].id,data[i].title))
            }
            // The adapter is set only after `fragmentList` is filled, so the pager sees the full
            // page count at once.
            adapter=mAdapter
            offscreenPageLimit=1
            // `attach()` needs the pager to already have an adapter, which is why this follows the
            // assignment above.
            TabLayoutMediator(binding.tabCourse,binding.vp2Course){
                    tab: TabLayout.Tab, position: Int ->
                tab.text=data[position].title
            }.attach()

            // The starting tab is styled by hand because the selection listener is added only
            // below, so it never sees this first selection.
            binding.tabCourse.getTabAt(currentIndex)?.let {
                it.clearTabViewTipText()
                this@CourseGoodsListActivity.setTabTextBold(it)
            }

            // Set before the listener is added, so it selects the page without triggering
            // `onTabSelected`.
            currentItem =currentIndex
            binding.tabCourse.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    this@CourseGoodsListActivity.setTabTextBold(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    this@CourseGoodsListActivity.setTabTextNormal(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }

    }
    /**
     * Returns the fragments prebuilt in `fragmentList` instead of creating new ones in
     * `createFragment`.
     */
    inner class CoursePagerAdapter : FragmentStateAdapter(this@CourseGoodsListActivity){
        override fun getItemCount(): Int {
            return fragmentList.size
        }
        override fun createFragment(position: Int): BaseFragment<*, *> {
            return fragmentList[position]
        }
    }
    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
