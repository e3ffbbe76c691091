/*
 * Shows a five-page swipeable introduction of full-screen images and, however the user leaves it,
 * returns to the caller with result code 1. initData fills the adapter with five mipmap resource
 * ids, and initView attaches that adapter to the ViewPager2. Each page change drives updateTips,
 * which checks the matching indicator and shows the start button only on the last page. The skip
 * button, the start button and the back key all go through exitGuide, so every way out reports the
 * same result.
 */
package com.raltanor.raltanor.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityGuideBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ViewGuideBinding

class GuideActivity : BaseActivity<CommonViewModel, ActivityGuideBinding>() {

    /**
     * Lazy, so initData and initView share one instance whichever of them touches it first.
     */
    private val guideAdapter by lazy { GuideAdapter() }

    override fun getViewBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<CommonViewModel> =
        CommonViewModel::class.java


    override fun initData() {

        // The list order sets the page order, and updateTips expects exactly five pages at
        // positions 0 to 4, each tied to one indicator.
        guideAdapter.setList(
            arrayListOf(
                R.mipmap.guide_one,
                R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four, R.mipmap.guide_five
            )
        )

    }

    override fun initView() {

        binding.vpMain.apply {
            adapter = guideAdapter
            currentItem = 0
            // viewpager切换页面监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the indicators and start button in step with the visible page; for
                    // example, swiping to position 4 checks the fifth indicator and reveals the
                    // start button.
                    updateTips(position)
                }
            })
        }
        binding.rtvGuideSkip.setOnClickListener {
            exitGuide()
        }
        binding.rtvGuideStart.setOnClickListener {
            exitGuide()
        }

        // 监听页面返回
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                // Without this, back would finish with the default cancelled result (0), and the
                // splash screen only continues on result 1.
                override fun handleOnBackPressed() {
                    exitGuide()
                }
            })

    }


    /**
     * Result code 1 is the value SplashActivity's guide launcher checks before it calls
     * chooseActivity.
     */
    private fun exitGuide() {
        setResult(1)
        finish()
    }

    /**
     * Every branch sets all five indicators, so exactly one stays checked, and a position outside
     * 0 to 4 matches no branch and changes nothing. isInvisible keeps the start button's layout
     * space, so revealing it on the last page does not shift the layout.
     */
    private fun updateTips(position: Int) {

        when (position) {
            0 -> {
                binding.rbGuideTipsOne.isChecked = true
                binding.rbGuideTipsTwo.isChecked = false
                binding.rbGuideTipsThree.isChecked = false
                binding.rbGuideTipsFour.isChecked = false
                binding.rbGuideTipsFive.isChecked = false
                binding.rtvGuideStart.isInvisible = true
            }

            1 -> {
                binding.rbGuideTipsOne.isChecked = false
                binding.rbGuideTipsTwo.isChecked = true
                binding.rbGuideTipsThree.isChecked = false
                binding.rbGuideTipsFour.isChecked = false
                binding.rbGuideTipsFive.isChecked = false
                binding.rtvGuideStart.isInvisible = true
            }

            2 -> {
                binding.rbGuideTipsOne.isChecked = false
                binding.rbGuideTipsTwo.isChecked = false
                binding.rbGuideTipsThree.isChecked = true
                binding.rbGuideTipsFour.isChecked = false
                binding.rbGuideTipsFive.isChecked = false
                binding.rtvGuideStart.isInvisible = true
            }

            3 -> {
                binding.rbGuideTipsOne.isChecked = false
                binding.rbGuideTipsTwo.isChecked = false
                binding.rbGuideTipsThree.isChecked = false
                binding.rbGuideTipsFour.isChecked = true
                binding.rbGuideTipsFive.isChecked = false
                binding.rtvGuideStart.isInvisible = true
            }

            4 -> {
                binding.rbGuideTipsOne.isChecked = false
                binding.rbGuideTipsTwo.isChecked = false
                binding.rbGuideTipsThree.isChecked = false
                binding.rbGuideTipsFour.isChecked = false
                binding.rbGuideTipsFive.isChecked = true
                binding.rtvGuideStart.isVisible = true
            }
        }

    }

    // 引导页适配器
    inner class GuideAdapter(list: MutableList<Int> = arrayListOf()) :
        CommonBaseAdapter<ViewGuideBinding, Int>(list) {
        /**
         * Each item is a drawable resource id shown as that page's image.
         */
        override fun convert(binding: ViewGuideBinding, item: Int) {
            binding.ivGuideImg.setImageResource(item)
        }

        /**
         * attachToParent is false because the adapter's parent attaches the item view itself.
         */
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewGuideBinding =
            ViewGuideBinding.inflate(inflater, parent, false)
    }

}
