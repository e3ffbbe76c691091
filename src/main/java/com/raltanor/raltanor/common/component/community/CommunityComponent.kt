/*
 * Builds the community screen's guide steps, one GuideBuilder per server item, and keeps only
 * those whose target view can be found. Id 19 highlights the add button, while ids 20 and 21 look
 * inside the RecyclerView's first attached child, so they work only after the list has laid out at
 * least one item. Each accepted builder gets a BottomComponent wired to the inherited click
 * listener and is appended to builderList in data order.
 */
package com.raltanor.raltanor.common.component.community

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentCommunityBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData
import com.raltanor.libs_base.views.RoundTextView

class CommunityComponent(
    private val activity: BaseActivity<*, *>, private val binding: FragmentCommunityBinding,
    private val recyclerView:RecyclerView,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, "D1") {

    override fun initData() {
        for (i in data.indices){
            val builder = GuideBuilder()
            // Every step uses corner 38 and no padding by default; only id 21 overrides the
            // padding later on its own builder.
            builder.setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(0)
            val component: Component? = when (data[i].novice_id) {
                19 -> {
                    builder.setTargetView(binding.ivCommunityAdd)
                    BottomComponent(activity,4,48,data[i].content,data[i].url, xOffset = -30, allowSkip = data[i].allow_skip==1).apply {
                        setComponentClickListener(clickListener)
                    }
                }
                20 -> {
                    // getChildAt(0) is the first attached child, not adapter position 0, and is
                    // null while the list is empty or not laid out; the safe call then leads to a
                    // null component and the step is dropped.
                    val onChildAt=recyclerView.getChildAt(0)
                    val ll_community_bottom=onChildAt?.findViewById<LinearLayout>(R.id.ll_item_community_bottom_view)
                    if (ll_community_bottom!=null){
                        builder.setTargetView(ll_community_bottom)
                        BottomComponent(activity,4,32,data[i].content,data[i].url,true, allowSkip = data[i].allow_skip==1, arrowheadGravity = Gravity.CENTER).apply {
                            setComponentClickListener(clickListener)
                        }
                    }else{
                        null
                    }
                }
                21 -> {
                    val onChildAt=recyclerView.getChildAt(0)
                    val rtv_community_follow=onChildAt?.findViewById<RoundTextView>(R.id.rtv_community_follow)
                    // A follow button that is present but not VISIBLE also drops the step, so the
                    // overlay never highlights a hidden area.
                    if (rtv_community_follow!=null&&rtv_community_follow.visibility== View.VISIBLE){
                        // Padding 20 widens the highlight around the small button; it affects only
                        // this builder because a new one is made on each pass.
                        builder.setHighTargetPadding(20)
                        builder.setTargetView(rtv_community_follow)
                        BottomComponent(activity,4,48,data[i].content,data[i].url, xOffset = -30, allowSkip = data[i].allow_skip==1).apply {
                            setComponentClickListener(clickListener)
                        }
                    }else{
                        null
                    }
                }
                else -> {
                    null
                }
            }
            // Null components are skipped, so items with an unknown id or a missing target leave
            // no gap in builderList.
            if (component!=null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }
}
