/*
 * Builds the guided-tour steps for the live details screen. An entry with novice_id 10 highlights
 * the comment view rtvLiveDetailsComment with a TopComponent bubble, and all other entries are
 * ignored. Unlike the other guides, each step gets its own visibility listener instead of the
 * inherited one. After a step is dismissed, this listener sets the comment view's visibility from
 * isCommentShow and continues through showNext, unless the inherited skip flag is set.
 */
package com.raltanor.raltanor.component.live

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.TopComponent
import com.raltanor.raltanor.databinding.ActivityLiveDetailsBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

/**
 * 直播详情页引导体系
 */

class LiveDetailsComponent(private val activity: BaseActivity<*, *>, private val binding: ActivityLiveDetailsBinding, private val data: List<ComponentItemData>,
                           private val isCommentShow: Boolean) :
    BaseComponent(activity, "A2") {

    override fun initData() {
        for (i in data.indices) {
            var builder = GuideBuilder()
            builder.setAlpha(180)
                .setHighTargetCorner(38)

            var mComponent: Any? = null
            when (data[i].novice_id) {
                10 -> {
                    builder.setTargetView(binding.rtvLiveDetailsComment)
                    // The padding is set per side, 5 above and below and 10 left and right,
                    // because this builder's chain sets no uniform padding.
                    builder.setHighTargetPaddingTop(5)
                    builder.setHighTargetPaddingLeft(10)
                    builder.setHighTargetPaddingRight(10)
                    builder.setHighTargetPaddingBottom(5)
                    mComponent =
                        TopComponent(activity, 2, 32, data[i].content, data[i].url, true, 0, -20, allowSkip = data[i].allow_skip == 1)
                    (mComponent as TopComponent).setComponentClickListener(clickListener)
                }
            }
            if (mComponent != null) {
                builder.addComponent(mComponent as Component)
                builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {

                    }

                    // On every dismissal the comment view is forced to VISIBLE or GONE, whatever
                    // its state was before the guide, so isCommentShow must say whether that view
                    // belongs on screen.
                    override fun onDismiss() {
                        if (isCommentShow)
                            binding.rtvLiveDetailsComment.visibility = View.VISIBLE
                        else
                            binding.rtvLiveDetailsComment.visibility = View.GONE
                        // This listener replaces the inherited one, so it starts the next step
                        // itself. Once skip is true, no further step is started from here.
                        if (!skip)
                            showNext()
                    }
                })
                builderList.add(builder)
            }
        }
    }
}
