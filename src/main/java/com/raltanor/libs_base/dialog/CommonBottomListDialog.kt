/*
 * Shows a bottom sheet 90% of the screen tall that lists an optional adapter's items, and can be
 * dragged down by its title to dismiss. The constructor sizes the window, installs the drag
 * handler, and then either attaches the adapter with a vertical LinearLayoutManager or hides the
 * list when no adapter is given. Drag state lives in fields shared across the DOWN, MOVE and UP
 * events of one gesture.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ListDialogBinding

/**
 * 通用dialog
 * 变量初始化
 * 触摸监听方法重写
 * 适配器初始化
 * 布局显示
 */
class CommonBottomListDialog(
        context: Activity,
        itemAdapter: CommonBaseAdapter<*,*>? = null,
        theme: Int = R.style.chooseImgDialog
) : Dialog(context, theme)
{
    /**
     * Raw screen Y of the previous touch event, updated after every move so each step is measured
     * from the last one.
     */
    private var lastY: Int = 0
    /**
     * Raw screen Y where the gesture began; while the finger is above it, the sheet top is not
     * moved.
     */
    private var rawY: Int = 0
    private var dy: Int = 0
    private var mContext: Activity = context
    /**
     * True when the latest move went downward; ACTION_UP reads it to choose between dismissing and
     * snapping back.
     */
    private var isClose = false
    private val listDialogBinding: ListDialogBinding = ListDialogBinding.inflate(context.layoutInflater)
    private var dialogHeight = 0
    private var dialogBottom = 0
    private var dialogRight = 0

    init
    {
        setContentView(listDialogBinding.root)
        val d = context.resources.displayMetrics
        dialogHeight = (d.heightPixels * 0.90).toInt()
        // Full screen height and width, used to restore the root's bounds to 0, 0, width, height
        // when a drag is released without closing.
        dialogBottom = d.heightPixels
        dialogRight = d.widthPixels
        window?.apply {
            val p = window?.attributes
            p?.width = ViewGroup.LayoutParams.MATCH_PARENT
            p?.height = dialogHeight
            attributes = p
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_anim_style)
            //去掉系统自带的dialog的边距
            decorView.setPadding(0, 0, 0, 0)
        }
        initTouch()
        if (itemAdapter != null)
        {
            listDialogBinding.apply {
                rvListDialog.apply {
                    layoutManager = LinearLayoutManager(context)
                    itemAnimator = DefaultItemAnimator()
                    adapter = itemAdapter
                }
            }
        }
        else
        {
            listDialogBinding.apply {
                rvListDialog.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化触摸监听
     */
    private fun initTouch()
    {

        listDialogBinding.tvListDialogTitle.setOnTouchListener { view, event ->
            when (event.action)
            {
                MotionEvent.ACTION_DOWN ->
                {
                    lastY = event.rawY.toInt()
                    rawY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE ->
                {
                    dy = event.rawY.toInt() - lastY
                    val left = listDialogBinding.root.left
                    val right = listDialogBinding.root.right
                    val bottom = listDialogBinding.root.bottom
                    // Example: root top 0, previous Y 500 and current Y 530 give dy 30 and a
                    // candidate top of 30, so the sheet shifts down 30 pixels while its bottom
                    // stays fixed.
                    val top = listDialogBinding.root.top + dy
                    // 高于按下位置时保持当前顶部，不再上移
                    val layoutTop = if (rawY - event.rawY.toInt() > 0) listDialogBinding.root.top else top
                    listDialogBinding.root.layout(left, layoutTop, right, bottom)
                    // Only the direction of the last move counts, so a drag down that ends with a
                    // small upward move leaves isClose false and the sheet snaps back.
                    isClose = (lastY - event.rawY.toInt()) < 0
                    lastY = event.rawY.toInt()
                }
                MotionEvent.ACTION_UP ->
                {
                    if (isClose)
                    {
                        dismiss()
                    }
                    else
                    {
                        listDialogBinding.root.layout(0, 0, dialogRight, dialogBottom)
                    }
                }
            }
            // The touch then goes to the dialog's own onTouchEvent, whose result becomes the
            // listener's return value.
            super.onTouchEvent(event)
        }
    }

    fun setTopBtnClick(clickListener: View.OnClickListener)
    {
        if (listDialogBinding.rtvListDialogChange.visibility != View.VISIBLE)
        {
            listDialogBinding.rtvListDialogChange.visibility = View.VISIBLE
        }
        listDialogBinding.rtvListDialogChange.setOnClickListener(clickListener)
    }

    fun setDialogTitle(title: CharSequence)
    {
        listDialogBinding.tvListDialogTitle.text = title
    }

    fun scrollToPosition(position:Int){
        try {
            listDialogBinding.rvListDialog.scrollToPosition(position)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
