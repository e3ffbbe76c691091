/*
 * Creates the guide step for the screen bound by FragmentMineNewBinding, registered under "B1".
 * For an item with novice_id 15 it highlights rlIntegral with a BottomComponent marked isLast. It
 * wires in the inherited clickListener and listener. Items with any other id add no builder to
 * builderList.
 */
package com.raltanor.raltanor.common.component.mine

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentMineNewBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class MineComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentMineNewBinding,
    private val data: List<ComponentItemData>

) : BaseComponent(activity, "B1") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(20)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                // rlIntegral is targeted without a visibility or null check, so the step is added
                // whenever id 15 appears in data.
                15 -> {
                    builder.apply {
                        setTargetView(binding.rlIntegral)
                    }
                    // allowSkip is true only when the item's allow_skip equals 1; any other value,
                    // 0 included, turns it off.
                    component = BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        isLast = true,
                        xOffset = -30,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }

            }
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }

}
