/*
 * Builds the bubble view for one guide step, anchored to a target with offsets, under the
 * guideview library's Component contract. getView inflates the layout and sets the text, adding a
 * blue details suffix when a url is given. It also toggles the skip button, the left-right icon
 * and the arrow, and places the arrow by direction or by an explicit gravity. Taps on the text,
 * skip and next go to the ComponentClickListener set through setComponentClickListener, such as
 * BaseComponent's clickListener.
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

class BottomComponent(
    private val activity: BaseActivity<*, *>,
    private val anchor: Int,
    private val fitPosition: Int,
    private val content: String,
    private val url: String = "",
    private val isLast: Boolean = false,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0,
    private val isShowLeftRight: Boolean = false,
    private val allowSkip: Boolean = true,
    private val isHideArrowhead: Boolean = false,
    private var isRightToLeft: Boolean? = null,
    private var arrowheadGravity: Int? = null
) : Component {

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


    override fun getView(inflater: LayoutInflater): View {
        val viewLayout = inflater.inflate(R.layout.component_bottom, null)
        val tvContent = viewLayout.findViewById<TextView>(R.id.tv_content)
        val tvSkip = viewLayout.findViewById<TextView>(R.id.tv_skip)
        val tvNext = viewLayout.findViewById<TextView>(R.id.rtv_next)
        val ivArrowIcon = viewLayout.findViewById<ImageView>(R.id.iv_arrow_icon)

        if (url != "") {
            // Two spaces and a four-character suffix are appended; the span runs from length minus
            // 4 to length, so exactly that suffix is colored.
            val spannableString = SpannableString("$content  查看详情")
            val foregroundColorSpan = ForegroundColorSpan(
                activity.getColor(R.color.common_btn_blue)
            )
            spannableString.setSpan(
                foregroundColorSpan,
                spannableString.length - 4,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvContent.text = spannableString
        } else {
            tvContent.text = content
        }
        val ivLeftRight = viewLayout.findViewById<ImageView>(R.id.iv_left_right)
        if (isShowLeftRight) {
            ivLeftRight.visibility = View.VISIBLE
        } else {
            ivLeftRight.visibility = View.GONE
        }

        // Skip shows only when it is allowed and this is not the last step; the isLast branch
        // below hides it again regardless of allowSkip.
        if (allowSkip && !isLast) {
            tvSkip.visibility = View.VISIBLE
        } else {
            tvSkip.visibility = View.GONE
        }

        if (isHideArrowhead) {
            ivArrowIcon.visibility = View.GONE
        } else {
            ivArrowIcon.visibility = View.VISIBLE
        }

        if (isLast) {
            tvSkip.visibility = View.GONE
            tvNext.text = "知道了"
        }
        val params = ivArrowIcon.layoutParams as LinearLayout.LayoutParams
        // false: arrow at the start pointing up-right; otherwise at the end pointing up-left
        if (isRightToLeft == false) {
            params.gravity = Gravity.START
            ivArrowIcon.setImageResource(R.mipmap.upper_right_arrow)
        } else {
            params.gravity = Gravity.END
            ivArrowIcon.setImageResource(R.mipmap.upper_left_arrow)
        }
        // A non-null arrowheadGravity overrides whichever gravity the direction branch chose,
        // while the image chosen there stays.
        arrowheadGravity?.let {
            params.gravity = it
        }
        // The listener is read at click time, so it may be set after getView; with none set, taps
        // do nothing.
        tvContent.setOnClickListener {
            clickListener?.details(it, url)
        }

        tvSkip.setOnClickListener {
            clickListener?.skip(it)
        }

        tvNext.setOnClickListener {
            clickListener?.next(it, isLast)
        }
        return viewLayout
    }

    private var clickListener: ComponentClickListener? = null
    fun setComponentClickListener(listener: ComponentClickListener) {
        this.clickListener = listener
    }

}
