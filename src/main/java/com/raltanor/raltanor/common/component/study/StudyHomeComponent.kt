/*
 * Builds the guide steps for the study home page under key "C1", handling novice_id 24, 25, 26 and
 * 27 by targeting views inside binding.contentView. Id 25 is added only while rllToFastStudy is
 * visible; the others are added whenever their id is in data. Each builder shares the setup of
 * corner 38 and padding 15. Each is appended to builderList with the inherited listener, in data
 * order.
 */
package com.raltanor.raltanor.common.component.study

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentStudyPageBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class StudyHomeComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentStudyPageBinding,
    private val data: List<ComponentItemData>

) : BaseComponent(activity, "C1") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(15)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                24 -> {
                    builder.setTargetView(binding.contentView.rllToadyStudy)
                    // All thirteen arguments are positional, and data[i].allow_skip is not read,
                    // unlike in ids 25 and 26.
                    component = BottomComponent(
                        activity, 4, 48, data[i].content, data[i].url,
                        false, -20, 0, false, false, false, null, 17
                    ).apply { setComponentClickListener(clickListener) }
                }

                25 -> {
                    // When rllToFastStudy is not VISIBLE as initData runs, id 25 adds no step.
                    if (binding.contentView.rllToFastStudy.visibility == View.VISIBLE) {
                        builder.setTargetView(binding.contentView.rllToFastStudy)
                        component = BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            allowSkip = data[i].allow_skip == 1
                        ).apply { setComponentClickListener(clickListener) }
                    }
                }

                26 -> {
                    builder.setTargetView(binding.contentView.flStudyCourse)
                    // Four positional arguments follow url before the named allowSkip, so this
                    // call depends on the order of BottomComponent's leading parameters.
                    component = BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        false,
                        0,
                        0,
                        true,
                        allowSkip = data[i].allow_skip == 1
                    ).apply { setComponentClickListener(clickListener) }
                }

                27 -> {
                    builder.setTargetView(binding.contentView.llStudyMineCourse)
                    // Only the five leading arguments are given, so every other TopComponent
                    // parameter takes its default value and allow_skip is ignored for id 27.
                    component = TopComponent(activity, 2, 32, data[i].content, data[i].url
                    ).apply { setComponentClickListener(clickListener) }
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
