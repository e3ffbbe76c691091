/*
 * Shows a view in grayscale by giving it a hardware layer drawn with one shared paint, whose color
 * filter is a zero-saturation matrix set up once in init.
 */
package com.raltanor.libs_base.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/*
 *  灰色显示控件
 */
object GrayManager{
    fun setColorThemeMode(view:View){
        view.setLayerType(View.LAYER_TYPE_HARDWARE,paint)
    }


    private val colorMatrix = ColorMatrix()
    private val paint = Paint()


    init { //设置饱和度
        colorMatrix.setSaturation(0F)
        //设置画笔的颜色过滤
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }
}
