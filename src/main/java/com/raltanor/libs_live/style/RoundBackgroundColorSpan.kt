package com.raltanor.libs_live.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text over a rounded rectangle of bgColor, widened by padding on each side. The text
 * keeps the colour the paint already has (e.g. from a ForegroundColorSpan on the same range).
 */
class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val radius: Int,
    private val padding: Int,
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return (paint.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textColor = paint.color
        val width = paint.measureText(text, start, end) + padding * 2
        paint.color = bgColor
        canvas.drawRoundRect(
            RectF(x, top.toFloat(), x + width, bottom.toFloat()),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }
}
