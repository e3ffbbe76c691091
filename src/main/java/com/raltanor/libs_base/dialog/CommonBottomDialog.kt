/*
 * Shows a bottom-anchored dialog that holds a caller-supplied view in a fixed frame and lets the
 * user drag it down to close it. The constructor sizes the window, pins it to the bottom with the
 * bottom animation style and installs the touch handler. The handler keeps the press point and the
 * last finger Y in fields across events. Each move shifts only the root's top edge, and on release
 * the dialog either dismisses or lays the root back out to the screen size read in the
 * constructor.
 */
package com.raltanor.libs_base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.DialogTestSiteBinding

/**
 * width and height are window sizes in pixels; 0 means match parent for width and wrap content for
 * height, so a zero size cannot be requested.
 */
@SuppressLint("ClickableViewAccessibility")
class CommonBottomDialog(
    context: Activity,
    width: Int = 0,
    height: Int = 0,
    theme: Int = R.style.chooseImgDialog
) : Dialog(context, theme) {
    //activity上下文对象
    private var mContext: Activity = context
    private val dialogBinding = DialogTestSiteBinding.inflate(context.layoutInflater)

    //上一次手指滑动的Y坐标
    private var lastY = 0

    //手指按下时候的Y坐标
    private var rawY = 0

    //手指移动的距离，大于0向下滑动，小于0向上滑动
    private var dy = 0

    //是否是关闭事件
    private var isClose = false

    //屏幕的高度和宽度
    private var dialogBottom = 0
    /**
     * Read once from display metrics in init, so they keep the screen size at construction time
     * and are used only on release.
     */
    private var dialogRight = 0

    init {
        setContentView(dialogBinding.root)
        val dialogWindow = window
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val lp = dialogWindow?.attributes
        //确定dialog宽度
        if (width != 0) {
            lp?.width = width
        } else {
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        //确定dialog高度
        if (height != 0) {
            lp?.height = height
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        //以屏幕的最下端为基准点储存当前的高度
        dialogBottom = displayMetrics.heightPixels
        //获取屏幕的宽度
        dialogRight = displayMetrics.widthPixels
        dialogWindow?.attributes = lp
        //设置窗口的位置和动画
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.bottom_anim_style)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
        }
        initTouch()
    }

    /**
     * Clears flContent before adding, so repeated calls keep only the latest view; rtvDialogTop is
     * shown unless hideTopView is true.
     */
    fun setContent(
        view: View,
        hideTopView: Boolean = false
    ) {
        if (hideTopView) {
            dialogBinding.rtvDialogTop.visibility = View.GONE
        } else {
            dialogBinding.rtvDialogTop.visibility = View.VISIBLE
        }
        dialogBinding.flContent.run {
            removeAllViews()
            addView(view)
        }
    }

    private fun initTouch() {
        dialogBinding.root.setOnTouchListener { _, event ->
            when (event.action) {
                // Both start at the press point: lastY follows every move, while rawY stays fixed
                // until the next press.
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY.toInt()
                    rawY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    //手指滑动的距离= 当前的Y坐标 - 上一次手指滑动的Y坐标
                    dy = event.rawY.toInt() - lastY
                    //left为dialog左边的像素距离屏幕左边的位置
                    val left: Int = dialogBinding.root.left
                    //right为dialog右边的像素距离屏幕左边的位置
                    val right: Int = dialogBinding.root.right
                    //bottom为dialog底部的像素距离屏幕顶部的位置
                    val bottom = dialogBinding.root.bottom
                    //top为移动后dialog顶部的像素距离屏幕顶部的位置
                    var top = dialogBinding.root.top + dy

                    //按下时的Y坐标减去当前的Y坐标，>0表示手指在按下点上方
                    val dragLenth: Int = rawY - event.rawY.toInt()

                    //当前的dialog只移动顶部，底部位置不变
                    if (dragLenth > 0) {
                        //手指在按下点上方时，dialog顶部保持不动
                        top = dialogBinding.root.top
                    }
                    // Example: a press at 800 followed by a move to 850 gives dy 50 and dragLenth
                    // -50, so top moves down 50 px while bottom stays put.
                    dialogBinding.root.layout(left, top, right, bottom)
                    //上次滑动的Y坐标-本次的Y坐标<0表示下滑，>=0表示上滑或不动
                    isClose = (lastY - event.rawY.toInt()) < 0
                    // Set after isClose so that the comparison uses the previous move's Y. For
                    // example, 840 then 850 gives true, and 850 then 845 gives false.
                    lastY = event.rawY.toInt()
                }

                MotionEvent.ACTION_UP -> {
                    //是关闭事件的时候，调用关闭事件
                    if (isClose) {
                        dismiss()
                    } else {
                        //恢复dialog的初始位置
                        dialogBinding.root.layout(0, 0, dialogRight, dialogBottom)
                    }
                }
            }
            // The result of Dialog.onTouchEvent becomes the listener's return value.
            super.onTouchEvent(event)
        }
    }
}
