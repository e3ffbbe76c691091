/*
 * Builds up to three guide steps for the chapter study screen under key "C4". Novice_id 8
 * highlights tvCourseComment and 18 highlights tvCourseNote, both with TopComponents. Id 13
 * highlights the error text view inside the first page fragment of vp2ChapterStudy with a
 * BottomComponent. Only step 18 is created with isLast = true. The builders go into builderList in
 * data order, each with the inherited listener and clickListener.
 */
package com.raltanor.raltanor.common.component.study

import android.widget.TextView
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.ActivityChapterStudyBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class StudyChapterComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: ActivityChapterStudyBinding,
    private val data: List<ComponentItemData>

) : BaseComponent(activity, "C4") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                // No uniform padding is set here: ids 8 and 18 set per-side padding, while 13 sets
                // a single value of 40.
                setAlpha(180).setHighTargetCorner(38)
            }
            var component: Component? = null
            // Each branch that makes a component sets this to that same object, so it is non-null
            // exactly when component is. That is why component!! below cannot throw, and why
            // unmatched ids, which leave both null, add nothing.
            var tips: Any? = null
            when (data[i].novice_id) {
                8 -> {
                    builder.apply {
                        setTargetView(binding.tvCourseComment)
                        setHighTargetPaddingRight(20)
                        setHighTargetPaddingTop(10)
                        setHighTargetPaddingLeft(20)
                        setHighTargetPaddingBottom(10)
                    }
                    component = TopComponent(
                        activity,
                        2,
                        16,
                        data[i].content,
                        data[i].url,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                    tips = component
                }

                13 -> {
                    // ViewPager2 tags its fragments with "f" + item id
                    val errorView =
                        activity.supportFragmentManager.findFragmentByTag("f" + binding.vp2ChapterStudy.adapter?.getItemId(0))?.view?.findViewById<TextView>(R.id.tv_error_content)
                    // Every step of the lookup above is null-safe. A missing adapter, no fragment
                    // with that tag, or a fragment whose view is not created yet all give a null
                    // errorView.
                    builder.apply {
                        setTargetView(errorView)
                        setHighTargetPadding(40)
                    }
                    component = BottomComponent(
                        activity,
                        4,
                        48,
                        data[i].content,
                        data[i].url,
                        xOffset = -20,
                        allowSkip = data[i].allow_skip == 1
                    )
                    tips = component
                    // Registering the click listener after tips is assigned makes no difference,
                    // because tips refers to the same object.
                    component.setComponentClickListener(clickListener)
                }

                18 -> {
                    builder.apply {
                        setTargetView(binding.tvCourseNote)
                        setHighTargetPaddingRight(20)
                        setHighTargetPaddingTop(10)
                        setHighTargetPaddingLeft(20)
                        setHighTargetPaddingBottom(10)
                    }
                    component = TopComponent(
                        activity,
                        2,
                        16,
                        data[i].content,
                        data[i].url,
                        isLast = true,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                    tips = component
                }

            }
            if (tips != null) {
                builder.addComponent(component!!)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }

}
