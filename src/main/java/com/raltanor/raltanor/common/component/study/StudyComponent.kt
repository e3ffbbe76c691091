/*
 * Builds the guide steps for the study tab under key "C3", one per matching item and in data
 * order. Novice_id 6 targets toolbarSubtitleImage, 7 studyCobwebView and 12 rllSearch, each with a
 * BottomComponent. Id 16 targets rrlMaterial and 17 rllNoteAndCollect, each with a TopComponent.
 * Each resulting builder gets the inherited listener and is appended to builderList.
 */
package com.raltanor.raltanor.common.component.study

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.FragmentStudyBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class StudyComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentStudyBinding,
    private val data: List<ComponentItemData>

) : BaseComponent(activity, "C3") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(20)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                6 -> {

                    // When the toolbar subtitle image is not VISIBLE at the time initData runs, id
                    // 6 adds no step.
                    if (binding.toolbar.toolbarSubtitleImage.visibility == View.VISIBLE) {
                        builder.apply {
                            setTargetView(binding.toolbar.toolbarSubtitleImage)
                        }
                        component = BottomComponent(
                            activity,
                            4,
                            48,
                            data[i].content,
                            data[i].url,
                            xOffset = -20,
                            allowSkip = data[i].allow_skip == 1
                        ).apply {
                            setComponentClickListener(clickListener)
                        }
                    }
                }

                7 -> {
                    builder.setTargetView(binding.studyCobwebView)
                    // Replaces the shared uniform padding of 20 with 0, then sets per-side values:
                    // 20 on top, 40 left and right, and 0 at the bottom around studyCobwebView.
                    builder.setHighTargetPadding(0)
                        .setHighTargetPaddingBottom(0)
                        .setHighTargetPaddingTop(20)
                        .setHighTargetPaddingLeft(40)
                        .setHighTargetPaddingRight(40)
                    component = BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        xOffset = -30,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }

                12 -> {
                    // rllSearch here, and rrlMaterial and rllNoteAndCollect below, are targeted
                    // without visibility checks, so their steps are added whenever their ids
                    // appear.
                    builder.setTargetView(binding.toolbar.rllSearch)
                    component = BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        xOffset = -30,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }

                16 -> {
                    builder.setTargetView(binding.rrlMaterial)
                    component = TopComponent(
                        activity,
                        2,
                        16,
                        data[i].content,
                        data[i].url,
                        xOffset = 20,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }

                17 -> {
                    builder.setTargetView(binding.rllNoteAndCollect)
                    // Every argument after url is positional, with data[i].allow_skip == 1 as the
                    // tenth. Reordering TopComponent's parameters would therefore change what
                    // these values mean, with no compile error as long as the types still line up.
                    component = TopComponent(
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
