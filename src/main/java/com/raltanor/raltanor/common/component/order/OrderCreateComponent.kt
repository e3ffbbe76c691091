/*
 * Builds the coupon guide step for the order payment screen under key "C6". For novice_id 22 it
 * highlights llCoupons with a BottomComponent, but only while that row is visible. In that case
 * the builder is appended to builderList with the inherited listener; otherwise the item adds
 * nothing.
 */
package com.raltanor.raltanor.common.component.order

import android.view.View
import com.binioter.guideview.Component
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.component.BaseComponent
import com.raltanor.raltanor.common.component.BottomComponent
import com.raltanor.raltanor.databinding.ActivityCourseOrderPayBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.ComponentItemData

class OrderCreateComponent(
    private val activity: BaseActivity<*, *>,
    private val binding: ActivityCourseOrderPayBinding,
    private val data: List<ComponentItemData>
) : BaseComponent(activity, "C6") {

    override fun initData() {
        for (i in data.indices) {
            val builder = GuideBuilder().apply {
                setAlpha(180).setHighTargetCorner(38).setHighTargetPadding(20)
            }
            var component: Component? = null
            when (data[i].novice_id) {
                22 -> {
                    // A GONE or INVISIBLE coupon row skips the step entirely, so an order screen
                    // without a coupon section shows no guide here. The check uses the row's
                    // visibility at the moment initData runs, not when the guide is later shown.
                    if (binding.llCoupons.visibility == View.VISIBLE) {
                        builder.setTargetView(binding.llCoupons)
                        component = BottomComponent(
                            activity,
                            4,
                            32,
                            data[i].content,
                            data[i].url,
                            true,
                            allowSkip = data[i].allow_skip == 1
                        ).apply {
                            setComponentClickListener(clickListener)
                        }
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
