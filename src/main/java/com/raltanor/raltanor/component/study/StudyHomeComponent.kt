/*
 * Builds an ordered series of highlight guides for the study page from the server-supplied items
 * and steps through them with the base class's paging. Each recognised novice_id gets a
 * GuideBuilder aimed at one page view and a top or bottom tip component. Only builders that
 * actually got a component join the shared builder list. initData must fill that list before
 * showNext runs. The guide that points at a list row is remembered in scrollPosition, so showNext
 * can scroll the list to that row before showing it and scroll back to the top once every guide
 * has been passed.
 */
package com.raltanor.raltanor.component.study

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentStudyPageBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ViewStudyTopBinding
import com.raltanor.libs_base.net.ComponentItemData
import kotlinx.coroutines.delay

/**
 * 学习模块主页引导 且需要翻页的
 */
class StudyHomeComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentStudyPageBinding,
    private val topViewBinding: ViewStudyTopBinding,
    private val data: MutableList<ComponentItemData>
) : BaseComponent(activity, "C1") {

    /**
     * Builder-list index of the guide that targets the list row. It stays -1 when no such guide
     * was added, and then showNext never scrolls the list.
     */
    private var scrollPosition = -1

    /**
     * The item order sets the guide order. Unknown ids, and ids 3 and 11 whose target view is
     * hidden, add no builder, so builder indices can fall behind item indices.
     */
    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder()
            var component: Component? = null
            // These are shared defaults for every guide. Case 4 later sets its padding to 0.
            builder.setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(15)
            when (data[i].novice_id) {
                1 -> {
                    builder
                        .setTargetView(binding.rtvCheckIn)
                    component = BottomComponent(
                        activity,
                        4,
                        48,
                        data[i].content,
                        data[i].url,
                        isCircle = false,
                        -30,
                        dismissTime = 0,
                        isVertical = false,
                        data[i].allow_skip == 1
                    ).apply { setComponentClickListener(getClickListener()) }
                }
                2 -> {
                    builder
                        .setTargetView(topViewBinding.flStudyCourse)
                    component = TopComponent(
                        activity,
                        2,
                        32,
                        data[i].content,
                        data[i].url,
                        isVertical = false,
                        0,
                        -20,
                        true,
                        data[i].allow_skip == 1,
                        isEndProcess = false,
                        isShenQiYeLeft = false
                    ).apply { setComponentClickListener(getClickListener()) }
                }

                3 -> {
                    // If the view is hidden, component stays null and this item is dropped.
                    if (topViewBinding.flToIm.isVisible) {
                        builder.setTargetView(topViewBinding.flToIm)
                        component = BottomComponent(
                            activity, 4, 48,
                            data[i].content,
                            data[i].url,
                            isCircle = false,
                            -30,
                            0,
                            false,
                            data[i].allow_skip == 1
                        ).apply { setComponentClickListener(getClickListener()) }
                    }
                }
                4 -> {
                    // the list item is only targeted once the list has scrolled to it, see showNext
                    scrollPosition = getBuilderList().size
                    // getChildAt(1) is only the second attached row at this moment. It may be null
                    // before layout, and showNext replaces it.
                    builder
                        .setTargetView(binding.rvStudyList.getChildAt(1))
                        .setHighTargetPadding(0)
                    component = TopComponent(
                        activity,
                        2,
                        32,
                        data[i].content,
                        data[i].url,
                        true,
                        0,
                        -20,
                        false,
                        data[i].allow_skip == 1,
                        isEndProcess = false,
                        isShenQiYeLeft = false
                    ).apply { setComponentClickListener(getClickListener()) }
                }
                //11 每日学习入口
                11 -> {
                    // As with id 3, a hidden entry view yields no guide.
                    if (topViewBinding.rllToFastStudy.isVisible) {
                        builder.setTargetView(topViewBinding.rllToFastStudy)
                        component = BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            isCircle = false,
                            0,
                            0,
                            false,
                            data[i].allow_skip == 1
                        ).apply { setComponentClickListener(getClickListener()) }
                    }
                }
            }
            // The visibility listener is attached only to kept builders, so every listed builder
            // reports back to the base paging.
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(getListener())
                getBuilderList().add(builder)
            }
        }
    }

    override fun showNext() {
        // The bounds check keeps an index past the end from being treated as the list guide.
        if (getNowPosition() < getBuilderList().size && getNowPosition() == scrollPosition) {
            // Row 1 matches the child that the guide later targets.
            binding.rvStudyList.smoothScrollToPosition(1)
            // wait for the scroll to settle before retargeting the guide
            activity.lifecycleScope.launchWhenResumed {
                // The 300 ms delay gives the smooth scroll time to lay out row 1 before its view
                // is read.
                delay(300)
                // This replaces the view captured in initData with the row as it sits after
                // scrolling.
                getBuilderList()[getNowPosition()].setTargetView(binding.rvStudyList.getChildAt(1))
                showAtPosition()
            }
        } else {
            // A position equal to the size means no guides remain. If the list was scrolled for a
            // guide, it is returned to its first row.
            if (getNowPosition() == getBuilderList().size && scrollPosition != -1) {
                binding.rvStudyList.smoothScrollToPosition(0)
            }
            super.showNext()
        }
    }
}
