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

class BottomComponent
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
    private val allowSkip: Boolean = true,
    private val isHideArrowhead: Boolean = false,
    private var isRightToLeft: Boolean?=null,
    private var arrowheadGravity: Int? = null
) : Component {
    private var clickListener: ComponentClickListener? = null

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.component_bottom, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvSkip = view.findViewById<TextView>(R.id.tv_skip)
        val rtvNext = view.findViewById<TextView>(R.id.rtv_next)

        val ivArrowIcon = view.findViewById<ImageView>(R.id.iv_arrow_icon)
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
            tvContent.setText(ss)
        }else{
            tvContent.setText(content.replace("<br>","\n"))
        }
        val ivLeftRight = view.findViewById<ImageView>(R.id.iv_left_right)
        if (isShowLeftRight){
            ivLeftRight.visibility = View.VISIBLE
        }else{
            ivLeftRight.visibility = View.GONE
        }

        // Skip shows only when allowed and not on the last step; isLast also forces it hidden
        // below.
        if (allowSkip && !isLast) {
            tvSkip.visibility = View.VISIBLE
        } else {
            tvSkip.visibility = View.GONE
        }
        if (isHideArrowhead){
            // GONE here frees the arrow's space, unlike the INVISIBLE used in TopComponent.
            ivArrowIcon.visibility = View.GONE
        }else{
            ivArrowIcon.visibility = View.VISIBLE
        }
        if (isLast) {
            tvSkip.visibility = View.GONE
            rtvNext.text = "知道了"
        }
        // The cast requires the arrow's parent in component_bottom to be a LinearLayout.
        val param = ivArrowIcon.layoutParams as LinearLayout.LayoutParams
        // Only an explicit false gives START; null, the default, is handled like true.
        if (isRightToLeft == false) {
            param.gravity = Gravity.START
            ivArrowIcon.setImageResource(R.mipmap.upper_right_arrow)
        } else {
            param.gravity = Gravity.END
            ivArrowIcon.setImageResource(R.mipmap.upper_left_arrow)
        }
        // When set, this overrides the gravity but not the image chosen above.
        arrowheadGravity?.let {
            param.gravity = it
        }
        // Clicks are dropped until setComponentClickListener is called.
        tvContent.setOnClickListener {
            clickListener?.details(it, url)
        }
        tvSkip.setOnClickListener {
            clickListener?.skip(it)
        }
        rtvNext.setOnClickListener {
            clickListener?.next(it, isLast )
        }
        return view
    }

    override fun getAnchor(): Int = anchor

    override fun getFitPosition(): Int = fitPosition


    override fun getXOffset(): Int = xOffset

    override fun getYOffset(): Int =
        yOffset

    fun setComponentClickListener(listener: ComponentClickListener){
        this.clickListener = listener
    }


}
