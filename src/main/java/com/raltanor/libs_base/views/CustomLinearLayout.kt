/*
 * Lays out its children with only the bottom system-window inset applied, zeroing the left, top
 * and right insets in both the fitSystemWindows and the onApplyWindowInsets paths.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

/**
 * 功能用处：只保留底部系统窗口边距，左、上、右都置为0
 */
class CustomLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : this(context, null)


    //左、上、右边距置为0，底部保留
    override fun fitSystemWindows(insets: Rect): Boolean {
        // The rect is changed in place before the superclass uses it.
        insets.left = 0
        insets.top = 0
        insets.right = 0
        return super.fitSystemWindows(insets)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val t = 0
        val b = insets.systemWindowInsetBottom
        //顶部设置为0；左右都为0；底部保留
        return super.onApplyWindowInsets(
            insets.replaceSystemWindowInsets(0, t, 0, b)
        )
    }
}
