/*
 * A TextView that feeds touches to its movement method itself, so tapped spans respond while the
 * view stays unfocusable.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.text.Spannable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

/**
 * 自定义带图、文字等样式的HTML 支持点击
 */
open class HtmlTextView : TextView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs the movement method itself, clearing movementMethod first so the superclass does not
     * run it a second time. The text must be Spannable, or the cast throws.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (movementMethod == null) {
            return super.onTouchEvent(event)
        }
        if (isTextSelectable) {
            return super.onTouchEvent(event)
        }
        val method: MovementMethod = movementMethod
        movementMethod = null
        var handleMovement = method.onTouchEvent(this, text as Spannable, event)
        // A handled down event is also replayed as an up, so a method that acts on release fires
        // at once; the action is reset before the superclass sees the event.
        if (handleMovement && event.action == MotionEvent.ACTION_DOWN) {
            event.action = MotionEvent.ACTION_UP
            handleMovement = method.onTouchEvent(this, text as Spannable, event)
            event.action = MotionEvent.ACTION_DOWN
        }
        val handleTextView = super.onTouchEvent(event)
        movementMethod = method
        // Setting movementMethod back can make the view focusable, so focus is turned off
        // afterwards.
        isFocusable = false
        return handleMovement || handleTextView
    }
}
