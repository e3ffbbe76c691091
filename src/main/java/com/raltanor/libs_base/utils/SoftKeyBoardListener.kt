/*
 * Detects the soft keyboard by watching the decor view's visible window height on each global
 * layout pass, reporting a large drop as a show and a large rise as a hide. The first pass only
 * records a baseline height, and each reported change then becomes the new baseline. Results also
 * go to the companion's isKeyBoardShow and keyBoardHeight, which every instance writes.
 * setListener builds an instance and attaches the callback.
 */
package com.raltanor.libs_base.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(activity: Activity) {
    private val rootView: View
    var rootViewVisibleHeight = 0
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    init {
        //获取Activity的根视图
        rootView = activity.window.decorView
        //窗口大小变化的监听事件
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //真实可视区域高度
                val r = Rect()
                //获取窗口可见区域
                rootView.getWindowVisibleDisplayFrame(r)
                val displayHight = (r.height())
                // Zero marks the baseline as not yet taken, so the first pass records the height
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = displayHight //第一次初始化宽高
                    return
                }
                // Differences of 500 px or less, and any change in landscape, fall through without
                // moving the baseline, so later heights are still compared with the old one.
                // Example: baseline 2000 and new height 1100 give 900 > 500, a show of 900 and
                // baseline 1100; returning to 2000 reports a hide of 900.
                if (rootViewVisibleHeight == displayHight) return
                //判断当前可视区域 和 之前是否发生了变化 （大于500px认为有变化）
                if (rootViewVisibleHeight - displayHight > SCREEN_LIMIT && activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //开启
                    keyBoardHeight = rootViewVisibleHeight - displayHight //键盘高度
                    onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - displayHight)
                    rootViewVisibleHeight = displayHight
                    isKeyBoardShow = true
                    return
                }
                if (displayHight - rootViewVisibleHeight > SCREEN_LIMIT && activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //隐藏
                    onSoftKeyBoardChangeListener?.keyBoardHide(displayHight - rootViewVisibleHeight)
                    rootViewVisibleHeight = displayHight
                    isKeyBoardShow = false
                    return
                }
            }
        })
    }

    companion object {

        private const val SCREEN_LIMIT = 500  //键盘显示时候对布局的差值 大于该值代表键盘弹出
        var isKeyBoardShow = false    //键盘是否弹出
        var keyBoardHeight = 0   //键盘高度

        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            val softKeyBoardListener = SoftKeyBoardListener(activity)
            softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
        }
    }
}
