/*
 * Builds the guided-tour steps for the study screen. It handles five novice_ids: 6 and 12 target
 * toolbar views, 16 and 17 target material and note areas, and 7 targets studyCobwebView. Ids 6,
 * 12 and 7 use BottomComponent bubbles, and ids 16 and 17 use TopComponent bubbles. Each
 * recognised entry becomes one GuideBuilder, appended to the inherited builderList in data order,
 * with the inherited clickListener and visibility listener. Unrecognised ids are ignored.
 */
package com.raltanor.raltanor.component.study

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentStudyBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 学习页引导体系
 */

class StudyComponent(private val activity: BaseActivity<*, *>, private val binding: FragmentStudyBinding, private val data: List<ComponentItemData>) :
    BaseComponent(activity, "C3") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)
                .setHighTargetPadding(20)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                6 -> {
                    // The subtitle image is highlighted only while it is VISIBLE. If it is
                    // INVISIBLE or GONE, this entry adds no step, so the remaining steps still
                    // follow data order without a gap.
                    if (binding.toolbar.toolbarSubtitleImage.visibility == View.VISIBLE) {
                        builder.setTargetView(binding.toolbar.toolbarSubtitleImage)
                        mComponent =
                            BottomComponent(
                                activity,
                                4,
                                48,
                                data[i].content,
                                data[i].url,
                                false,
                                -20,
                                allowSkip = data[i].allow_skip == 1
                            )
                        (mComponent as BottomComponent).setComponentClickListener(clickListener)
                    }
                }
                // This step keeps the chain's uniform padding of 20. Its TopComponent receives
                // false and 20 as extra positional arguments before allowSkip.
                16 -> {
                    builder.setTargetView(binding.rrlMaterial)
                    mComponent =
                        TopComponent(activity, 2, 16, data[i].content, data[i].url, false, 20, allowSkip = data[i].allow_skip == 1)
                    (mComponent as TopComponent).setComponentClickListener(clickListener)
                }
                17 -> {
                    builder.setTargetView(binding.rllNoteAndCollect)
                    // Every argument here is positional, so the order must match TopComponent's
                    // parameter list. The flag derived from allow_skip is the tenth of twelve
                    // arguments.
                    mComponent =
                        TopComponent(
                            activity,
                            2,
                            48,
                            data[i].content,
                            data[i].url,
                            true,
                            -30,
                            0,
                            false,
                            data[i].allow_skip == 1,
                            false,
                            false
                        )
                    (mComponent as TopComponent).setComponentClickListener(clickListener)
                }
                12 -> {
                    // The search area sits in the toolbar binding. It is highlighted without the
                    // visibility check used for id 6.
                    builder.setTargetView(binding.toolbar.rllSearch)
                    mComponent =
                        BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            false,
                            -30,
                            allowSkip = data[i].allow_skip == 1
                        )
                    (mComponent as BottomComponent).setComponentClickListener(clickListener)
                }
                7 -> {
                    builder.setTargetView(binding.studyCobwebView)
                    // The chain's uniform 20 is reset to 0, and per-side values follow: 20 top, 40
                    // left and right, and 0 bottom.
                    builder.setHighTargetPadding(0)
                    builder.setHighTargetPaddingBottom(0)
                    builder.setHighTargetPaddingTop(20)
                    builder.setHighTargetPaddingLeft(40)
                    builder.setHighTargetPaddingRight(40)
                    mComponent =
                        BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            false,
                            -30,
                            allowSkip = data[i].allow_skip == 1
                        )
                    (mComponent as BottomComponent).setComponentClickListener(clickListener)
                }
            }
            // mComponent is still null for any id outside 6, 7, 12, 16 and 17, or when id 6's
            // image is not visible. In those cases the builder is discarded.
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
