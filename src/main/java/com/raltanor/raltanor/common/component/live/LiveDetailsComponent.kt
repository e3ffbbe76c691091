/*
 * Builds the guide step for the live details screen under key "A2": for novice_id 10 it highlights
 * rtvLiveDetailsComment with a TopComponent. Unlike the other screens, each step gets its own
 * visibility listener. Once the step is dismissed, that listener puts the comment view into the
 * state isCommentShow asks for. It then moves on through the inherited showNext unless the
 * inherited skip flag is set.
 */
package com.raltanor.raltanor.common.component.live

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.TopComponent
import com.raltanor.raltanor.databinding.ActivityLiveDetailsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class LiveDetailsComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: ActivityLiveDetailsBinding,
    private val data: List<ComponentItemData>,
    private val isCommentShow: Boolean,

) : BaseComponent(activity, "A2") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                10 -> {
                    builder.apply {
                        setTargetView(binding.rtvLiveDetailsComment)
                        // Vertical padding 5 and horizontal padding 10 give a highlight that is
                        // wider than it is tall around the comment view. The shared setup above
                        // sets no uniform padding.
                        setHighTargetPaddingTop(5)
                        setHighTargetPaddingLeft(10)
                        setHighTargetPaddingRight(10)
                        setHighTargetPaddingBottom(5)
                    }
                    component = TopComponent(
                        activity,
                        2,
                        32,
                        data[i].content,
                        data[i].url,
                        isLast = true,
                        yOffset = -20,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }
            }
            if (component != null) {
                builder.addComponent(component)
                // This listener replaces listener. On dismiss it sets the comment view's
                // visibility from isCommentShow, then shows the next step only when skip is false.
                builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    // Left empty, so showing the step has no side effect here.
                    override fun onShown() {
                    }

                    override fun onDismiss() {
                        // Runs before the skip check, so the comment view's visibility is restored
                        // both when the guide continues and when it was skipped.
                        binding.rtvLiveDetailsComment.visibility = if (isCommentShow) View.VISIBLE else View.GONE
                        if (!skip) {
                            showNext()
                        }
                    }
                })
                builderList.add(builder)
            }
        }
    }

}
