/*
 * Builds the guide steps for the practice screen from a list of server items, creating a fresh
 * GuideBuilder per item. Only items with novice_id 14 produce a step, which highlights
 * binding.viewComponent and attaches a TopComponent wired to the inherited click listener.
 * Accepted builders are appended to the inherited builderList in data order, and the inherited
 * step logic indexes that list.
 */
package com.raltanor.raltanor.common.component.common

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentPracticeBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class CommonExerciseComponent(
    private val activity: BaseActivity<*, *>, private val binding: FragmentPracticeBinding,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, modeName = "C5") {

    override fun initData() {
        for (i in data.indices){
            val builder = GuideBuilder()
            // A corner and padding of 0 make the highlight follow the target view's bounds
            // exactly.
            builder.setAlpha(180).setHighTargetCorner(0).setHighTargetPadding(0)
            val component: Component? = when (data[i].novice_id) {
                14 -> {
                    builder.setTargetView(binding.viewComponent)
                    // Skipping is allowed only when allow_skip is exactly 1; 0 or any other value
                    // disables it.
                    TopComponent(activity,4,32,data[i].content,data[i].url,true, yOffset = -10, isShowLeftRight = true, allowSkip = data[i].allow_skip==1, isHideArrowhead = true)
                        .apply {
                            setComponentClickListener(clickListener)
                        }
                }
                else -> {
                    null
                }
            }
            // Items with an unknown id yield null and get no builder, so builderList indexes count
            // only real steps.
            if (component!=null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
