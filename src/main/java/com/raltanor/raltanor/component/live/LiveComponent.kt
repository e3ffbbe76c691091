/*
 * Builds the guided-tour steps for the live list screen from the guide entries in data. initData
 * walks data in order, and for each entry it recognises it sets up a GuideBuilder with a highlight
 * target and a BottomComponent bubble, then appends the builder to the inherited builderList.
 * Entries with any other novice_id add nothing. Each step gets the inherited clickListener and
 * visibility listener, so BaseComponent drives showing and advancing the steps.
 */
package com.raltanor.raltanor.component.live

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentLiveBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 直播首页引导体系
 */

class LiveComponent(private val activity: BaseActivity<*, *>, private val binding: FragmentLiveBinding, private val data: List<ComponentItemData>) :
    BaseComponent(activity, "A1") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)
                .setHighTargetPadding(0)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                // The target is the first attached child of rvLiveList, which is not necessarily
                // adapter position 0. When no rows are laid out yet, getChildAt(0) is null and
                // this entry yields no step. For example, novice_ids [9, 3] with rows present add
                // exactly one builder.
                9 -> if (binding.rvLiveList.getChildAt(0) != null) {
                    builder.setTargetView(binding.rvLiveList.getChildAt(0))
                    mComponent =
                        BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            true,
                            -30,
                            allowSkip = data[i].allow_skip == 1
                        )
                    (mComponent as BottomComponent).setComponentClickListener(clickListener)
                }
            }
            // mComponent stays null for unknown ids or an unmet condition, so only fully
            // configured builders reach builderList.
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
