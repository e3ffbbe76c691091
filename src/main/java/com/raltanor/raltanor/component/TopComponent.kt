/*
 * Builds the tip view for one step of a guide overlay from the guideview library. The library
 * calls getView to inflate and fill in the tip, and it reads the anchor, fit position and offsets
 * through the four getters. Taps on the text, the skip control and the next control are passed to
 * a ComponentClickListener registered through setComponentClickListener.
 */
package com.raltanor.raltanor.component

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.binioter.guideview.Component
import com.raltanor.raltanor.R
import com.raltanor.libs_base.base.BaseActivity

/**
 * Every setting is fixed when the object is built, and getView turns them into view state. isLast
 * also changes the next button label and hides skip, so allowSkip only matters on steps that are
 * not the last.
 */
class TopComponent(
    private val activity: BaseActivity<*, *>,
    private val anchor: Int,
    private val fitPosition: Int,
    private val content: String,
    private val url: String = "",
    private val isLast: Boolean = false,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0,
    private val isShowLeftRight: Boolean = false,
    private val allowSkip: Boolean = false,
    private val isHideArrowhead: Boolean = false,
    // true: arrow at the start with right_down_arrow, false: at the end with left_down_arrow
    private var isRightToLeft: Boolean = true
) : Component {

    /**
     * The click lambdas read this field when a tap happens, so a listener set after getView still
     * gets the clicks. While it is null, taps do nothing.
     */
    private var clickListener: ComponentClickListener? = null

    override fun getView(inflater: LayoutInflater): View {
        val topComponentView = inflater.inflate(R.layout.component_top, null)
        val tvContent = topComponentView.findViewById<TextView>(R.id.tv_content)
        val tvSkip = topComponentView.findViewById<TextView>(R.id.tv_skip)
        val rtvNext = topComponentView.findViewById<TextView>(R.id.rtv_next)
        val ivLeftRightIcon = topComponentView.findViewById<ImageView>(R.id.iv_left_right)
        val ivArrowIcon = topComponentView.findViewById<ImageView>(R.id.iv_arrow_icon)
        if (isShowLeftRight) {
            ivLeftRightIcon.visibility = View.VISIBLE
        } else {
            ivLeftRightIcon.visibility = View.GONE
        }

        // Skip shows only when skipping is allowed and this is not the last step; for example,
        // allowSkip true with isLast true leaves it GONE.
        if (allowSkip && !isLast) {
            tvSkip.visibility = View.VISIBLE
        } else {
            tvSkip.visibility = View.GONE
        }
        if (isHideArrowhead) {
            // INVISIBLE keeps the arrow's space in the layout, so the tip keeps the same size
            // whether or not the arrow is drawn.
            ivArrowIcon.visibility = View.INVISIBLE
        } else {
            ivArrowIcon.visibility = View.VISIBLE
        }
        if (isLast) {
            tvSkip.visibility = View.GONE
            rtvNext.text = "知道了"
        }
        (ivArrowIcon.layoutParams as LinearLayout.LayoutParams).apply {
            if (isRightToLeft) {
                gravity = Gravity.START
                ivArrowIcon.setImageResource(R.mipmap.right_down_arrow)
            } else {
                gravity = Gravity.END
                ivArrowIcon.setImageResource(R.mipmap.left_down_arrow)
            }
        }

        // A non-empty url adds two spaces and a four-character link label after the content.
        if (url != "") {
            val sb = SpannableString("$content  查看详情")
            // The span runs from length minus 4 to length, so it colours only the label; with 10
            // content characters the text is 16 long and the span covers 12 to 16.
            sb.setSpan(
                ForegroundColorSpan(
                    activity.getColor(R.color.common_btn_blue)
                ), sb.length - 4, sb.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvContent.text = sb
        } else {
            tvContent.text = content
        }
        // The whole text is clickable and passes url even when it is empty, so the listener has to
        // handle that case.
        tvContent.setOnClickListener {
            clickListener?.details(it, url)
        }
        tvSkip.setOnClickListener {
            clickListener?.skip(it)
        }
        rtvNext.setOnClickListener {
            // isLast is passed along so the listener can tell finishing the guide apart from
            // moving to the next step.
            clickListener?.next(it, isLast)
        }

        return topComponentView

    }

    override fun getAnchor(): Int {
        return anchor
    }

    override fun getFitPosition(): Int {
        return fitPosition
    }

    override fun getXOffset(): Int {
        return xOffset
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    fun setComponentClickListener(listener: ComponentClickListener) {
        this.clickListener = listener
    }
}
