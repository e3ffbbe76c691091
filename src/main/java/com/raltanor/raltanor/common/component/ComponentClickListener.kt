package com.raltanor.raltanor.common.component

import android.view.View

/**
 * BaseComponent.clickListener implements this; components forward their button clicks here.
 */
interface ComponentClickListener {
    /**
     * 跳过时调用的方法
     */
    fun skip(view: View)

    /**
     * 多步时点击下一步或者知道了时调用的方法
     * @param isLast 是否是最后一步
     */
    fun next(view: View, isLast: Boolean)

    /**
     * 需要展示更多信息时的处理方法
     * 没有更多信息直接取消当前步骤展示下一步
     */
    fun details(view: View, url: String)
}
