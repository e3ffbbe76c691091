/*
 * Turns guide items for the community fragment into guide-overlay builders, one for each item with
 * a known novice_id. Id 19 highlights binding.ivCommunityAdd. Ids 20 and 21 highlight views found
 * inside the first child currently attached to the RecyclerView, and the step is skipped when that
 * child or view is missing. Each finished builder goes into the inherited builderList with the
 * shared click and visibility listeners.
 */
package com.raltanor.raltanor.component.community

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.component.BaseComponent
import com.raltanor.raltanor.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentCommunityBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData
import com.raltanor.libs_base.views.RecyclerViewInVP2
import com.raltanor.libs_base.views.RoundTextView

class CommunityComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentCommunityBinding,
    private val recyclerView: RecyclerViewInVP2,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, "D1") {
    override fun initData() {
        val size = data.size
        for (i in 0 until size) {
            val builder = GuideBuilder()
            builder
                .setAlpha(180)
                .setHighTargetCorner(38)
                .setHighTargetPadding(0)
            var component: Component? = null
            when (data[i].novice_id) {
                19 -> {
                    builder.setTargetView(binding.ivCommunityAdd)

                    component = BottomComponent(
                        activity, 4, 48,
                        content = data[i].content,
                        url = data[i].url,
                        xOffset = -30,
                        allowSkip = data[i].allow_skip == 1
                    )
                    component.setComponentClickListener(clickListener)
                }
                20 -> {
                    var likeView: LinearLayout? = null
                    // getChildAt(0) returns the first attached child view, which after scrolling
                    // may not be the item at adapter position 0. It is null when no items have
                    // been laid out yet.
                    val recyclerItem: View? = recyclerView.getChildAt(0)

                    recyclerItem?.apply {
                        likeView = findViewById(R.id.ll_item_community_bottom_view)
                    }
                    // When the view is not found, component stays null and this step is dropped.
                    if (likeView != null) {
                        builder.setTargetView(likeView)

                        // This step is marked as the last one, so its next button ends the guide
                        // flow.
                        component = BottomComponent(
                            activity, 4, 32,
                            content = data[i].content,
                            url = data[i].url,
                            isLast = true,
                            allowSkip = data[i].allow_skip == 1,
                            arrowheadGravity = Gravity.CENTER
                        )
                        component.setComponentClickListener(clickListener)
                    }
                }
                //关注
                21 -> {
                    var followView: RoundTextView? = null
                    val recyclerItem: View? = recyclerView.getChildAt(0)
                    recyclerItem?.apply {
                        followView = findViewById(R.id.rtv_community_follow)
                    }

                    // With the safe call, a null followView gives null, which does not equal
                    // VISIBLE. So a missing, invisible or gone follow button skips the step.
                    if (followView?.visibility == View.VISIBLE) {
                        // This replaces the padding of 0 set above, and only for this builder.
                        builder.setHighTargetPadding(20)
                        builder.setTargetView(followView)

                        component = BottomComponent(
                            activity, 4, 48,
                            content = data[i].content,
                            url = data[i].url,
                            xOffset = -30,
                            allowSkip = data[i].allow_skip == 1
                        )
                        component.setComponentClickListener(clickListener)
                    }
                }
            }
            // Builders for unknown ids, or for steps whose target was not found, are dropped here.
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
