package com.raltanor.libs_base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A radar chart: one axis per [ModelSpider], starting at the top and going clockwise, a web of
 * [RINGS] rings where the outer ring is the value [MAX_VALUE], the values joined as a filled
 * shape, and each axis labelled with its name and its shown value.
 */
class StudyCobwebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One axis: its name, its value on the 0..MAX_VALUE scale, and the text shown for it. */
    data class ModelSpider(val name: String, val value: Float, val showValue: String = "")

    companion object {
        const val MAX_VALUE = 4f
        const val RINGS = 4
    }

    private val spiderList = ArrayList<ModelSpider>()
    private val density = resources.displayMetrics.density

    private val webPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#E5E5E5")
        strokeWidth = density
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#665A7CC2")
    }
    private val areaLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#5A7CC2")
        strokeWidth = 1.5f * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    fun setSpiderList(list: List<ModelSpider>) {
        spiderList.clear()
        spiderList.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = spiderList.size
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        // Room is left around the web for two lines of label.
        val radius = min(width, height) / 2f - textPaint.textSize * 2.5f
        if (radius <= 0) return
        val angle = (2 * Math.PI / count)
        fun x(i: Int, r: Float) = cx + r * sin(angle * i).toFloat()
        fun y(i: Int, r: Float) = cy - r * cos(angle * i).toFloat()

        val path = Path()
        for (ring in 1..RINGS) {
            val r = radius * ring / RINGS
            path.reset()
            for (i in 0 until count) {
                if (i == 0) path.moveTo(x(i, r), y(i, r)) else path.lineTo(x(i, r), y(i, r))
            }
            path.close()
            canvas.drawPath(path, webPaint)
        }
        for (i in 0 until count) canvas.drawLine(cx, cy, x(i, radius), y(i, radius), webPaint)

        path.reset()
        spiderList.forEachIndexed { i, item ->
            val r = radius * (item.value.coerceIn(0f, MAX_VALUE) / MAX_VALUE)
            if (i == 0) path.moveTo(x(i, r), y(i, r)) else path.lineTo(x(i, r), y(i, r))
        }
        path.close()
        canvas.drawPath(path, areaPaint)
        canvas.drawPath(path, areaLinePaint)

        val lineHeight = textPaint.fontSpacing
        spiderList.forEachIndexed { i, item ->
            val lr = radius + lineHeight * 0.8f
            val lx = x(i, lr)
            // Labels of two lines are moved away from the web: down below the centre, up above.
            val ay = y(i, lr)
            val ly = when {
                ay > cy + 1 -> ay + lineHeight * 0.8f
                ay < cy - 1 -> ay - lineHeight * 0.6f
                else -> ay
            }
            canvas.drawText(item.name, lx, ly, textPaint)
            if (item.showValue.isNotEmpty()) canvas.drawText(item.showValue, lx, ly + lineHeight, textPaint)
        }
    }
}
