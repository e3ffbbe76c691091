/*
 * Builds the guided-tour steps for the chapter study screen. Entries with novice_id 8 and 18
 * highlight the comment and note views with TopComponent bubbles. Entry 13 highlights a TextView
 * inside the ViewPager2's first page fragment with a BottomComponent bubble. Steps are appended to
 * the inherited builderList in the order of data, not in id order. Each step shares the inherited
 * clickListener and visibility listener.
 */
package com.raltanor.raltanor.component.study

import android.widget.TextView
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.component.TopComponent
import com.raltanor.raltanor.databinding.ActivityChapterStudyBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 学习章节页引导体系
 */

class StudyChapterComponent(private val activity: BaseActivity<*, *>, private val binding: ActivityChapterStudyBinding, private val data: List<ComponentItemData>) :
    BaseComponent(activity, "C4") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                8 -> {
                    builder.setTargetView(binding.tvCourseComment)
                    // The chain sets no uniform padding here, so each side is given explicitly: 20
                    // left and right, 10 top and bottom.
                    builder.setHighTargetPaddingRight(20)
                    builder.setHighTargetPaddingTop(10)
                    builder.setHighTargetPaddingLeft(20)
                    builder.setHighTargetPaddingBottom(10)
                    mComponent =
                        TopComponent(activity, 2, 16, data[i].content, data[i].url, allowSkip = data[i].allow_skip == 1)
                    (mComponent as TopComponent).setComponentClickListener(clickListener)
                }
                13 -> {
                    // ViewPager2 tags its fragments as "f" + item id
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag("f${binding.vp2ChapterStudy.adapter?.getItemId(0)}")
                    // If the fragment or its view is not available yet, the target resolves to
                    // null.
                    builder.setTargetView(fragment?.view?.findViewById<TextView>(R.id.tv_error_content))
                    // A larger uniform padding of 40 is set here, because this builder's chain set
                    // none.
                    builder.setHighTargetPadding(40)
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
                18 -> {
                    // This step uses the same per-side padding as the comment step, but passes a
                    // sixth argument, true, to TopComponent where that step relies on the default.
                    builder.setTargetView(binding.tvCourseNote)
                    builder.setHighTargetPaddingRight(20)
                    builder.setHighTargetPaddingTop(10)
                    builder.setHighTargetPaddingLeft(20)
                    builder.setHighTargetPaddingBottom(10)
                    mComponent =
                        TopComponent(activity, 2, 16, data[i].content, data[i].url, true, allowSkip = data[i].allow_skip == 1)
                    (mComponent as TopComponent).setComponentClickListener(clickListener)
                }
            }
            // Each data entry yields at most one step. For novice_ids [18, 8, 99], builderList
            // holds the note step and then the comment step.
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
