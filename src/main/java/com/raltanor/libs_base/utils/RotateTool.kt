package com.raltanor.libs_base.utils

import android.graphics.PointF

object RotateTool {
    /**
     * 计算点p1-点p2的差值(+: 逆时针; -: 顺时针）  <br></br>
     * P1和P2的象限不相同认为是无效区域  <br></br>
     *
     * @param p1 触摸点1坐标
     * @param p2 触摸点2坐标
     * @return 角度差（p1,p2有效区域） 或者 0（p1,p2无效区域）
     */
    fun getRotateAngle(p1: PointF, p2: PointF, mPointCenter: PointF): Double {
        // Points in different quadrants give 0, so a drag that crosses an axis adds no rotation
        // for that step.
        val quadrant1 = getQuadrant(p1, mPointCenter)
        val quadrant2 = getQuadrant(p2, mPointCenter)
        val a1 = getAngle(p1, mPointCenter) //使用反正切函数得出角度
        val a2 = getAngle(p2, mPointCenter)
        return if (quadrant1 != quadrant2) {
            0.0
        } else a1 - a2
    }

    /**
     * 计算象限  <br></br>
     * 第一象限：QUADRANT_ONE: 1  <br></br>
     * 第二象限：QUADRANT_SECOND: 2  <br></br>
     * 第三象限：QUADRANT_THIRD: 3   <br></br>
     * 第四限限: QUADRANT_FOURTH: 4  <br></br>
     * 象限线上   QUADRANT_ERROR: -1  <br></br>
     *
     * @param p 触摸点
     * @return 象限值
     */
    private fun getQuadrant(p: PointF, mPointCenter: PointF): Int {
        // Above the center means a smaller screen y: 1 is top-right, 2 top-left, 3 bottom-left, 4
        // bottom-right. A point on either axis through the center gives -1.
        val x = p.x
        val y = p.y
        if (x > mPointCenter.x) { //1；4；-1
            if (y > mPointCenter.y) {
                return 4 //QUADRANT_FOURTH
            } else if (y < mPointCenter.y) {
                return 1 //QUADRANT_ONE;
            }
        } else if (x < mPointCenter.x) { //2；3；-1
            if (y > mPointCenter.y) {
                return 3
            } else if (y < mPointCenter.y) {
                return 2
            }
        }
        return -1 //象限线上
    }

    /**
     * 求出触摸点P的角度  <br></br>
     * 使用反正切函数求出触摸点线段（p-x）与所建坐标系的x轴正方向夹角   <br></br>
     * 反正切函数（+: 逆时针; -: 顺时针）
     *
     * @param p 触摸点
     * @return 角度
     */
    private fun getAngle(p: PointF, mPointCenter: PointF): Double {
        val x = p.x - mPointCenter.x
        // Flipped so that positive y means above the center and angles grow counterclockwise.
        val y = mPointCenter.y - p.y //屏幕坐标系Y轴向下
        val angle: Double
        // For example, a point 10 px right of and 10 px above the center gives atan(1) = π/4.
        angle = Math.atan(y / x.toDouble())
        return getNormalizedAngle(angle)
    }

    /**
     * Adds 2π until the angle is non-negative, and the modulo keeps the result in [0, 2π). For
     * example, -π/4 becomes 7π/4.
     */
    fun getNormalizedAngle(angle: Double): Double {
        var angle = angle
        while (angle < 0) {
            angle += CIRCLE_ANGLE
        }
        return angle % CIRCLE_ANGLE
    }

    const val CIRCLE_ANGLE = Math.PI * 2
}
