/*
 * Builds the home screen's guide steps and adds scrolling between them. Id 1 targets the sign-in
 * view, id 23 targets rbStudy in the activity's own binding, and id 4 targets the first attached
 * course item, recording that step's index in scrollPosition. showNext scrolls the page down
 * before the recorded step, waits for the scroll, then shows it, and scrolls back to the top after
 * the last step. initData must run before showNext so that builderList and scrollPosition are
 * filled.
 */
package com.raltanor.raltanor.common.component.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.ActivityMainBinding
import com.raltanor.raltanor.databinding.FragmentHomeBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData
import kotlinx.coroutines.delay

class HomeComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentHomeBinding,
    private val mainBinding: ActivityMainBinding,
    private val data: List<ComponentItemData>,
) : BaseComponent(activity, "C7") {

    //当前位置课程商品
    private var scrollPosition = -1

    //添加单个引导
    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder()
            builder.setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(10)
            val component: Component? = when (data[i].novice_id) {
                1 -> {
                    builder.setTargetView(binding.ivSignIn)
                    BottomComponent(activity, 4, 48, data[i].content, data[i].url, xOffset = -30, allowSkip = data[i].allow_skip == 1).apply {
                        setComponentClickListener(clickListener)
                    }
                }
                23 ->{
                    builder.setTargetView(mainBinding.rbStudy)
                    TopComponent(activity, 2, 16, data[i].content, data[i].url, true, 20, allowSkip = data[i].allow_skip == 1).apply {
                        setComponentClickListener(clickListener)
                    }
                }
                4 -> {
                    val onChildAt = binding.rvMainCourseGoods.getChildAt(0)
                    // With no attached course item, let returns null, the step is dropped and
                    // scrollPosition stays -1.
                    onChildAt?.let {
                        // The list size before the add is the index this builder will take: if ids
                        // 1 and 23 were already added, the size is 2, so step 2 is the one that
                        // scrolls.
                        scrollPosition = builderList.size
                        builder.setTargetView(it)
                        TopComponent(activity, 2, 32, data[i].content, data[i].url, allowSkip = data[i].allow_skip == 1).apply {
                            setComponentClickListener(clickListener)
                        }
                    }
                }
                else -> {
                    null
                }
            }
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }

    override fun showNext() {
        if (nowPosition < builderList.size) {
            // Reaching the course step triggers a scroll, and this step is shown later instead of
            // right away.
            if (nowPosition == scrollPosition) {
                // Uses the first item's bottom coordinate as the ScrollView's target Y.
                binding.scrollview.smoothScrollTo(0, binding.rvMainCourseGoods.getChildAt(0).bottom)
                // launchWhenResumed runs only while the activity is resumed, and the 300 ms delay
                // lets the smooth scroll settle before the overlay reads the target's position.
                activity.lifecycleScope.launchWhenResumed {
                    delay(300)
                    showAtPosition()
                }
                // Returning here stops super.showNext from also showing the step before the scroll
                // ends.
                return
            }
        } else {
            // Once every step is used, the page scrolls back to the top, but only if a scroll step
            // was recorded.
            if (nowPosition == builderList.size ){
                if (scrollPosition!=-1) {
                    binding.scrollview.smoothScrollTo(0, 0)
                }
            }
        }
        // All other positions use the inherited step handling unchanged.
        super.showNext()
    }

}
