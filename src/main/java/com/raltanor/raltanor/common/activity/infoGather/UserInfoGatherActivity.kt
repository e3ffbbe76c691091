/*
 * Collects three user choices over a three-page ViewPager2 and submits them. initData asks the
 * view model for the option lists and, when they arrive, hands each list to its page fragment.
 * initView wires the pager, a progress bar and the next button. That button advances through pages
 * 0 and 1 and, on the last page, checks that every page has a choice before submitting. A
 * successful submission shows a toast and finishes, while skip finishes without submitting.
 */
package com.raltanor.raltanor.common.activity.infoGather

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.common.activity.infoGather.fragment.UserInfoGatherFragment
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityUserInfoGatherBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CollectUserInformationOptions
import com.raltanor.libs_base.utils.toast

class UserInfoGatherActivity : BaseActivity<CommonViewModel, ActivityUserInfoGatherBinding>() {

    private val fragmentList = arrayListOf<UserInfoGatherFragment>()
    private val mAdapter: ChildPagerAdapter by lazy {
        ChildPagerAdapter()
    }
    /**
     * The pages are built on first use, reusing any the pager restored, so the options observer,
     * the submit check and the adapter all share the same three instances.
     */
    val chooseLocationFragment by lazy { restoredPage(0) ?: UserInfoGatherFragment.newInstance(1) }
    val chooseEduFragment by lazy { restoredPage(1) ?: UserInfoGatherFragment.newInstance(2) }
    val chooseTargetFragment by lazy { restoredPage(2) ?: UserInfoGatherFragment.newInstance(3) }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals the
     * position. After recreation this finds the instance the pager restored, and the adapter
     * reuses that instance instead of calling createFragment, so setData has to reach it.
     */
    private fun restoredPage(position: Int): UserInfoGatherFragment? =
        supportFragmentManager.findFragmentByTag("f$position") as? UserInfoGatherFragment

    override fun getViewBinding(): ActivityUserInfoGatherBinding {
        return ActivityUserInfoGatherBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The request carries no parameters. The observer below may create the lazy pages before
        // initView does, which works because both see the same instances.
        viewModel.getCollectUserInformationOptions(mapOf())
        viewModel.collectUserInformationOptions.observe(this, object : IStateObserver<CollectUserInformationOptions>(this) {
            override fun onSuccess(data: BaseModel<CollectUserInformationOptions>?) {
                super.onSuccess(data)
                data?.data?.let {
                    chooseLocationFragment.setData(it.area_list)
                    chooseEduFragment.setData(it.user_edu_list)
                    chooseTargetFragment.setData(it.target_edu_list)
                }
            }
        })
        viewModel.collectUserInformation.observe(this, object : IStateObserver<Any>(this) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                toast(this@UserInfoGatherActivity, "提交成功!")
                finish()
            }
        })
    }

    override fun initView() {
        // The pages are added before the adapter is attached, since getItemCount reads
        // fragmentList.size.
        fragmentList.add(chooseLocationFragment)
        fragmentList.add(chooseEduFragment)
        fragmentList.add(chooseTargetFragment)
        binding.vp2Progress.apply {
            adapter = mAdapter
            // With three pages, a limit of two keeps every page alive whichever one is shown.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Progress is the page's share of three: position 0 gives 33, position 1 gives
                    // 66 (66.67 cut by toInt), and position 2 gives 100.
                    binding.pbProgress.progress = ((position + 1) / 3f * 100).toInt()
                    when (position) {
                        0 -> binding.rtvNext.text = "下一步"
                        1 -> binding.rtvNext.text = "下一步"
                        2 -> binding.rtvNext.text = "进入学习"
                    }
                }
            })

        }
        binding.tvSkip.setOnClickListener {
            finish()
        }
        binding.rtvNext.setOnClickListener {
            when (binding.vp2Progress.currentItem) {
                0, 1 -> {
                    binding.vp2Progress.setCurrentItem(binding.vp2Progress.currentItem + 1)
                }
                2 -> {
                    // Submission needs a choice on every page; otherwise the click ends here with
                    // a toast.
                    if (chooseLocationFragment.chooseItem.isEmpty() || chooseEduFragment.chooseItem.isEmpty() || chooseTargetFragment.chooseItem.isEmpty()) {
                        toast(this, "请先完成所有选项")
                        return@setOnClickListener
                    }
                    collectUserInformation()
                }
            }
        }
    }

    private fun collectUserInformation() {
        // province and user_edu send the first element of their page's chooseItem, while
        // target_edu sends the whole chooseItem. The emptiness check before this call keeps
        // toArray()[0] in range.
        viewModel.collectUserInformation(
            mapOf(
                "province" to chooseLocationFragment.chooseItem.toArray()[0],
                "user_edu" to chooseEduFragment.chooseItem.toArray()[0],
                "target_edu" to chooseTargetFragment.chooseItem
            )
        )
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    inner class ChildPagerAdapter : FragmentStateAdapter {
        constructor() : super(this@UserInfoGatherActivity)
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): UserInfoGatherFragment {
            return fragmentList[position]
        }
    }
}
