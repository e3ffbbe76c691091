/*
 * Draws a fixed row of code-entry boxes over an EditText whose own text and caret are hidden. The
 * constructor sizes the boxes from the screen width and installs a length filter. onMeasure grows
 * the view to fit the row. onDraw lets the superclass paint the text in a transparent colour, then
 * draws box backgrounds, per-box cursors and each character, in that order so the characters land
 * on top. The current text length is the index of the next empty box, which gets the highlighted
 * background and the blinking cursor. Once every box is filled, the view hides the keyboard and
 * notifies the listener.
 */
package com.raltanor.libs_base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.R
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.hideSoftInput

class CodeEditText : AppCompatEditText {
    /**
     * 获取文本颜色
     */
    private var mTextColor = 0

    /**
     * 光标暂停状态
     */
    private var mCursorStateFocused = true

    /**
     * 光标最后一次状态改变时间（暂停 - 不暂停）
     */
    private var mLastCursorFocusedTimeMillis = System.currentTimeMillis()

    /**
     * 边框背景像素宽度
     */
    private var mStrokeWidth = 0

    /**
     * 边框背景像素高度
     */
    private var mStrokeHeight = 0

    /**
     * 边框间隔像素宽度
     */
    private var mStrokePadding = 0

    /**
     * 光标像素宽度
     */
    private var mCursorWidth = 0

    /**
     * 光标像素高度
     */
    private var mCursorHeight = 0

    /**
     * 边框背景图
     */
    private var mStrokeDrawable: Drawable? = null

    /**
     * 光标背景图
     */
    private var mCursorDrawable: Drawable? = null

    /**
     * 最大长度，负数则无限制
     */
    private var mMaxLength = 0
    /**
     * Receives the full text once its length reaches mMaxLength; may stay null.
     */
    private var mOnInputFinishListener: OnTextFinishListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //设置需要的默认值
        mStrokeWidth = (context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(context, 112)) / 6
        // Integer math keeps an 11:13 width-to-height ratio, so a 124 px wide box is 1612 / 11 =
        // 146 px high.
        mStrokeHeight = mStrokeWidth * 13 / 11
        mStrokePadding = toDip(context, 8f)
        mCursorWidth = toDip(context, 1f)
        mCursorHeight = toDip(context, 36f)
        mStrokeDrawable = ContextCompat.getDrawable(context, R.drawable.edit_code_bg)
        mCursorDrawable = ContextCompat.getDrawable(context, R.drawable.edit_cursor_style)
        mMaxLength = 6

        //设置最大输入长度
        setMaxLength(mMaxLength)

        //去掉长按文本的popupWindow
        isLongClickable = false

        //设置背景色透明
        setBackgroundColor(Color.TRANSPARENT)

        //去掉光标
        isCursorVisible = false

        //保证editText得到焦点
        isFocusable = true
        isFocusableInTouchMode = true
    }

    constructor(context: Context) : this(context, null)

    //设置边框背景像素宽度
    fun setStrokeWidth(strokeWidth: Int) {
        // Each setter only stores its value; nothing is remeasured or redrawn until the next
        // layout or draw pass.
        mStrokeWidth = strokeWidth
    }

    //设置边框背景像素高度
    fun setStrokeHeight(strokeHeight: Int) {
        mStrokeHeight = strokeHeight
    }

    //设置边框间隔
    fun setStrokePadding(strokePadding: Int) {
        mStrokePadding = strokePadding
    }

    //设置光标像素宽度
    fun setCursorWidth(cursorWidth: Int) {
        mCursorWidth = cursorWidth
    }

    //设置光标像素高度
    fun setCursorHeight(cursorHeight: Int) {
        mCursorHeight = cursorHeight
    }

    //设置边框背景图
    fun setStrokeDrawable(strokeDrawable: Drawable?) {
        mStrokeDrawable = strokeDrawable
    }

    //设置光标背景图
    fun setCursorDrawable(cursorDrawable: Drawable?) {
        mCursorDrawable = cursorDrawable
    }

    /**
     * 设置最大输入长度
     *
     * @param maxLength 最大输入长度
     */
    fun setMaxLength(maxLength: Int) {
        // Any filters set earlier are replaced. A negative length installs no filter, so input is
        // unlimited and onTextChanged never sees a finishing length; zero or more installs a
        // LengthFilter that cuts input at that length.
        mMaxLength = maxLength
        filters =
            if (mMaxLength >= 0) arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength)) else arrayOf()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = measuredWidth
        var measuredHeight = measuredHeight
        val widthSize = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getMode(heightMeasureSpec)
        var maxWidth = 0
        if (measuredHeight < mStrokeHeight) {
            measuredHeight = mStrokeHeight
        }
        // This is the row width, e.g. 6 * 124 + 24 * 5 = 864px when the padding is 24px. Measured
        // size grows to fit the boxes within the parent's limits.
        maxWidth = (mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1))
        if (measuredWidth < maxWidth) {
            measuredWidth = maxWidth
        }
        setMeasuredDimension(
            View.resolveSize(measuredWidth, widthMeasureSpec),
            View.resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The colour is saved before it is made transparent, so drawText can still paint the
        // characters in it.
        mTextColor = currentTextColor

        //绘制文字
        //  将TextView默认绘制文字给清空
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        //  现在重新恢复控件的文字颜色
        setTextColor(mTextColor)

        //绘制边框背景 -- 有几个最大值就绘制几个，有值的改变状态即可
        drawStrokeBackground(canvas)

        //绘制光标背景 -- 每格绘制一个，当前输入位置的光标按状态闪烁
        drawCursorBackground(canvas)

        //绘制文字
        drawText(canvas)
    }

    //绘制边框背景
    private fun drawStrokeBackground(canvas: Canvas) {
        // Draws every box in its enabled state, then redraws the box at the next input position on
        // top in its focused state; with six boxes and two characters typed, the third box is
        // highlighted.
        val rect = Rect()
        if (mStrokeDrawable != null) {
            rect.left = 0
            rect.top = 0
            rect.right = mStrokeWidth
            rect.bottom = mStrokeHeight
            // Each pass saves the canvas and shifts it right by one box plus the gap; restoring to
            // this count undoes every shift at once, so the origin is back at the first box.
            val sc = canvas.saveCount
            canvas.save()
            for (i in 0 until mMaxLength) {
                mStrokeDrawable!!.bounds = rect
                mStrokeDrawable!!.state = intArrayOf(android.R.attr.state_enabled)
                mStrokeDrawable!!.draw(canvas)
                val i1 = rect.right + mStrokePadding
                canvas.save()
                canvas.translate(i1.toFloat(), 0f)
            }
            canvas.restoreToCount(sc)
            canvas.translate(0f, 0f)
            val length = editableText.length.coerceAtLeast(0)
            if (length < mMaxLength) {
                // For example, with length 2, 124 px boxes and 24 px gaps, left = 248 + 48 = 296;
                // when all boxes are full, no box is highlighted.
                rect.left = mStrokeWidth * length + mStrokePadding * length
                rect.right = rect.left + mStrokeWidth
                mStrokeDrawable!!.state = intArrayOf(android.R.attr.state_focused)
                mStrokeDrawable!!.bounds = rect
                mStrokeDrawable!!.draw(canvas)
            }
        }
    }

    //绘制光标背景
    private fun drawCursorBackground(canvas: Canvas) {
        // Draws a centred cursor drawable in every box in its enabled state, then redraws the one
        // in the next empty box with a state that alternates to make it blink.
        val rect = Rect()
        if (mCursorDrawable != null) {
            // A 124 px box and a 3 px cursor give a left offset of 60 px; the same subtraction
            // centres the cursor vertically.
            rect.left = (mStrokeWidth - mCursorWidth) / 2
            rect.top = (mStrokeHeight - mCursorHeight) / 2
            rect.right = rect.left + mCursorWidth
            rect.bottom = rect.top + mCursorHeight
            val sc = canvas.saveCount
            canvas.save()
            for (i in 0 until mMaxLength) {
                mCursorDrawable!!.bounds = rect
                mCursorDrawable!!.state = intArrayOf(android.R.attr.state_enabled)
                mCursorDrawable!!.draw(canvas)
                val i1 = mStrokeWidth + mStrokePadding
                canvas.save()
                canvas.translate(i1.toFloat(), 0f)
            }
            canvas.restoreToCount(sc)
            canvas.translate(0f, 0f)
            val length = editableText.length.coerceAtLeast(0)
            if (length < mMaxLength) {
                // For example, with length 2, 124 px boxes, 24 px gaps and a 3 px cursor, left =
                // 296 + 60 = 356.
                rect.left = (mStrokeWidth * length + mStrokePadding * length
                        + (mStrokeWidth - mCursorWidth) / 2)
                rect.right = rect.left + mCursorWidth

                //设置光标状态
                val state: Int
                state =
                    if (isFocusable && isFocusableInTouchMode && mCursorStateFocused) {
                        android.R.attr.state_focused
                    } else {
                        android.R.attr.state_enabled
                    }

                //绘制背景
                mCursorDrawable!!.state = intArrayOf(state)
                mCursorDrawable!!.bounds = rect
                mCursorDrawable!!.draw(canvas)

                //状态改变
                if (System.currentTimeMillis() - mLastCursorFocusedTimeMillis >= 800) {
                    mCursorStateFocused = !mCursorStateFocused
                    mLastCursorFocusedTimeMillis = System.currentTimeMillis()
                }
            }
        }
    }

    //绘制文字
    private fun drawText(canvas: Canvas) {
        // Draws each typed character in its own box, using the TextView's paint and the colour
        // saved in onDraw.
        val rect = Rect()
        val sc = canvas.saveCount
        canvas.translate(0f, 0f)

        //设置文字
        for (i in 0 until editableText.length) {
            val texts = editableText[i].toString()
            val paint: TextPaint = paint
            paint.color = mTextColor
            paint.getTextBounds(texts, 0, 1, rect)
            // Box i starts at (width + gap) * i; adding half a box and subtracting the glyph's
            // bounds centre centres it, e.g. i = 1, 124 px, 24 px gap, centre 20 gives 148 + 62 -
            // 20 = 190.
            val startX = (mStrokeWidth + mStrokePadding) * i + mStrokeWidth / 2 - rect.centerX()
            val startY = canvas.height - rect.height()
            canvas.drawText(texts, startX.toFloat(), startY.toFloat(), paint)
        }
        canvas.restoreToCount(sc)
    }

    /**
     * Returning false makes cut, copy, paste and other menu actions do nothing, which goes with
     * the disabled long press.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return false
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // While shown in the layout editor, the keyboard and listener calls are skipped.
        if (isInEditMode) {
            return
        }
        // The length filter keeps the text from exceeding mMaxLength, so equality marks a full
        // row; a negative limit never matches.
        val isFinished = editableText.length == mMaxLength
        // 输入完成时收起键盘并回调
        if (isFinished) {
            clearFocus()
            hideSoftInput(this, context)
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener!!.onTextFinish(editableText.toString(), mMaxLength)
            }
        }
    }

    fun setOnTextFinishListener(onInputFinishListener: OnTextFinishListener?) {
        mOnInputFinishListener = onInputFinishListener
    }

    interface OnTextFinishListener {
        fun onTextFinish(text: CharSequence?, length: Int)
    }

    companion object {
        //dip转px
        fun toDip(context: Context, paramFloat: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paramFloat,
                context.resources.displayMetrics
            ).toInt()
        }
    }
}
