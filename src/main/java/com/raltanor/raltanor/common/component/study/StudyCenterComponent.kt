/*
 * Builds the guide step for the study center screen under "C2". For novice_id 5 it highlights
 * flStudyTeacher with a BottomComponent and appends the builder to builderList with the inherited
 * listener and clickListener. Every other id is ignored.
 */
package com.raltanor.raltanor.common.component.study

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.databinding.ActivityStudyCenterBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class StudyCenterComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: ActivityStudyCenterBinding,
    private val data: List<ComponentItemData>

) : BaseComponent(activity, "C2") {

    override fun initData() {
        for (i in data.indices) {
            // This branch sets no padding of its own, so the uniform padding of 20 and corner 38
            // from this setup are what frame flStudyTeacher.
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(20)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                5 -> {
                    // No visibility check here, so the step is added whenever id 5 appears,
                    // whatever the state of flStudyTeacher.
                    builder.setTargetView(binding.flStudyTeacher)
                    component = BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        true,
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
