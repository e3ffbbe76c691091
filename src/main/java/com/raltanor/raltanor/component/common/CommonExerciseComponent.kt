/*
 * Turns guide items for the practice fragment into guide-overlay builders. Each item gets a
 * GuideBuilder with a 180 mask alpha and a square, unpadded highlight. Only items whose novice_id
 * is 14 get a component; those builders are added to the inherited builderList and all other items
 * are dropped.
 */
package com.raltanor.raltanor.component.common

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentPracticeBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class CommonExerciseComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentPracticeBinding,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, "C5") {

    override fun initData() {
        for (i in data.indices) {
            var component: Component? = null
            val builder = GuideBuilder()
            builder
                .setAlpha(180)
                .setHighTargetCorner(0)
                .setHighTargetPadding(0)

            // This when has just one branch, so any other id leaves component null.
            when (data[i].novice_id) {
                14 -> {
                    builder.setTargetView(binding.viewComponent)
                    // isLast is true, so skip stays hidden whatever allow_skip says and the next
                    // button shows its closing label. isHideArrowhead hides the arrow but keeps
                    // its space.
                    component = TopComponent(
                        activity, 4, 32,
                        content = data[i].content,
                        url = data[i].url,
                        isLast = true,
                        xOffset = 0,
                        yOffset = -10,
                        isShowLeftRight = true,
                        allowSkip = data[i].allow_skip == 1,
                        isHideArrowhead = true
                    )
                    // The listener inherited from BaseComponent is attached so that taps on this
                    // step reach it.
                    component.setComponentClickListener(clickListener)
                }
            }
            // The builder is stored only when a component was built, so an item with an unknown id
            // adds no step.
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
