/*
 * Builds the guided-tour steps for the personal centre screen. Only entries with novice_id 15
 * produce a step: a GuideBuilder that highlights rlIntegral, with a BottomComponent bubble,
 * appended to the inherited builderList. Steps keep the order of data, and each one uses the
 * inherited clickListener and visibility listener, so BaseComponent decides when each is shown.
 */
package com.raltanor.raltanor.component.mine

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentMineNewBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 个人中心页引导体系
 */

class MineComponent(private val activity: BaseActivity<*, *>, private val binding: FragmentMineNewBinding, private val data: List<ComponentItemData>) :
    BaseComponent(activity, "B1") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)
                .setHighTargetPadding(20)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                // rlIntegral keeps the uniform 20 padding set on the chain above. For data
                // novice_ids [15, 15], two identical steps are added, because duplicates are not
                // filtered.
                15 -> {
                    builder.setTargetView(binding.rlIntegral)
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
            // Only recognised ids reach this point with a component. Anything else leaves
            // mComponent null, and the builder is dropped.
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
