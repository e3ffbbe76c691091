package com.raltanor.raltanor.common.component

import android.text.SpannableString
import android.text.Spanned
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

class TopComponent
(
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
    private var isRightToLeft: Boolean = true,
) : Component {
    private var clickListener: ComponentClickListener? = null
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.component_top, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSkip = view.findViewById<TextView>(R.id.tv_skip)
        val rtvNext = view.findViewById<TextView>(R.id.rtv_next)

        val ivLeftRight = view.findViewById<ImageView>(R.id.iv_left_right)
        val ivArrowIcon = view.findViewById<ImageView>(R.id.iv_arrow_icon)

        if (isShowLeftRight){
            ivLeftRight.visibility = View.VISIBLE
        }else{
            ivLeftRight.visibility = View.GONE
        }

        // allowSkip defaults to false here, so the skip button stays hidden unless enabled.
        if (allowSkip && !isLast) {
            tvSkip.visibility = View.VISIBLE
        } else {
            tvSkip.visibility = View.GONE
        }
        if (isHideArrowhead){
            // INVISIBLE keeps the arrow's space, so the rest of the layout does not shift.
            ivArrowIcon.visibility = View.INVISIBLE
        }else{
            ivArrowIcon.visibility = View.VISIBLE
        }
        if (isLast) {
            tvSkip.visibility = View.GONE
            rtvNext.text = "知道了"
        }
        // The cast requires the arrow's parent in component_top to be a LinearLayout.
        val param = ivArrowIcon.layoutParams as LinearLayout.LayoutParams
        // Defaults to true, giving START with right_down_arrow.
        if (isRightToLeft) {
            param.gravity = Gravity.START
            ivArrowIcon.setImageResource(R.mipmap.right_down_arrow)
        } else {
            param.gravity = Gravity.END
            ivArrowIcon.setImageResource(R.mipmap.left_down_arrow)
        }

        if (url != ""){
            // <br> becomes a line break. The blue span covers the last four characters, 查看详情: for
            // content "ab" the text is "ab  查看详情", length 8, span 4 to 8.
            val ss = SpannableString(content.replace("<br>","\n")+"  查看详情")
            ss.setSpan(
                ForegroundColorSpan(activity.getColor(R.color.common_btn_blue)),
                ss.length - 4,
                ss.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvContent.text = ss
        }else{
            tvContent.text = content.replace("<br>","\n")
        }
        // The url is passed even when empty; the listener then dismisses instead of opening a
        // page.
        tvContent.setOnClickListener {
            clickListener?.details(it, url)
        }
        tvSkip.setOnClickListener {
            clickListener?.skip(it)
        }
        // Clicks are dropped until setComponentClickListener is called.
        rtvNext.setOnClickListener {
            clickListener?.next(it, isLast)
        }
        return view;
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

    fun setComponentClickListener(listener: ComponentClickListener){
        this.clickListener = listener
    }
}
