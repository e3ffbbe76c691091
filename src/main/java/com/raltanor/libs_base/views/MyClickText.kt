/*
 * A clickable text span that paints its text in a given colour resource, or else in
 * textColorPrimary. It can be bold, never has an underline, and runs a callback on each tap that
 * isInvalidClick lets through.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.R
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * @Description 可点击文本，可设置颜色和粗体
 */
class MyClickText(
    private val context: Context,
    private val callback: Callback<Any>,
    private val textColor: Int? = null,
    private val isBold: Boolean = false
) :
    ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (null != textColor) {
            // textColor holds a colour resource id, which is resolved again on every draw.
            ds.color = ContextCompat.getColor(context, textColor)
        } else {
            ds.color = ContextCompat.getColor(context, R.color.textColorPrimary)
        }
        if (isBold)
            ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        else
            ds.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        if (isInvalidClick(widget)) {
            return
        }
        (widget as TextView).highlightColor =
            ContextCompat.getColor(context, R.color.transparent)
        callback.call()
    }
}
