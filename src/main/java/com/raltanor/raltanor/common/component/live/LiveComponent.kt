/*
 * Turns the items in data into guide steps for the live list screen, registered with BaseComponent
 * under "A1". initData makes one GuideBuilder per item and configures it by novice_id. The builder
 * goes into the inherited builderList only when a component was made, so the list stays in data
 * order. The inherited clickListener is attached to each component and the inherited listener to
 * each builder.
 */
package com.raltanor.raltanor.common.component.live

import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.databinding.FragmentLiveBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class LiveComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: FragmentLiveBinding,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, "A1") {

    /**
     * Adds at most one guide step per item in data, in data order. An item whose novice_id has no branch
     * here adds nothing.
     */
    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(0)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                9 -> {
                    builder.apply {
                        setTargetView(binding.rvLiveList.getChildAt(0))
                    }
                    // ViewGroup.getChildAt(0) returns null when rvLiveList has no child views yet,
                    // such as an empty or not yet laid out list. The component then stays null and
                    // the check below drops the builder, even though a target was already set on
                    // it.
                    component = if (binding.rvLiveList.getChildAt(0) == null) null else BottomComponent(
                        activity,
                        4,
                        32,
                        data[i].content,
                        data[i].url,
                        isLast = true,
                        xOffset = -30,
                        allowSkip = data[i].allow_skip == 1
                    ).apply {
                        setComponentClickListener(clickListener)
                    }
                }
            }
            // A builder whose component stayed null is thrown away here and never reaches
            // builderList.
            if (component != null) {
                builder.addComponent(component)
                builder.setOnVisibilityChangedListener(listener)
                builderList.add(builder)
            }
        }
    }

}
