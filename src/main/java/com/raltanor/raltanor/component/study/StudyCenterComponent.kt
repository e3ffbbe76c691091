/*
 * Builds the guided-tour steps for the study centre screen. An entry with novice_id 5 highlights
 * flStudyTeacher with a BottomComponent bubble, and other ids are skipped. Each resulting
 * GuideBuilder is appended to the inherited builderList in data order, with the inherited
 * clickListener and visibility listener attached, so BaseComponent controls when the steps are
 * shown.
 */
package com.raltanor.raltanor.component.study

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.databinding.ActivityStudyCenterBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 学习中心页引导体系
 */

class StudyCenterComponent(private val activity: BaseActivity<*, *>, private val binding: ActivityStudyCenterBinding, private val data: List<ComponentItemData>) :
    BaseComponent(activity, "C2") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)
                .setHighTargetPadding(20)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                // This BottomComponent is built without the seventh positional argument that the
                // other guides pass, so that parameter takes its default.
                5 -> {
                    builder.setTargetView(binding.flStudyTeacher)
                    mComponent =
                        BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            true,
                            allowSkip = data[i].allow_skip == 1
                        )
                    (mComponent as BottomComponent).setComponentClickListener(clickListener)
                }
            }
            // Builders for unrecognised ids are discarded here, so builderList can be shorter than
            // data, or empty.
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
