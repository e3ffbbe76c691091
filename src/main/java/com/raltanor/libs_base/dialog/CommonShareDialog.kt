/*
 * Shows a full-width bottom sheet with four share entries and a frame for a caller view. Each
 * entry's click is forwarded to a ShareDialogClick held in a field. Until setShareDialogClick is
 * called, taps do nothing, and no entry dismisses the dialog itself.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.ShareViewBinding

/**
 * showStyle sets only the window animation; the dialog theme is fixed.
 */
class CommonShareDialog(
    context: Activity,
    showStyle: Int = R.style.bottom_anim_style
) : Dialog(context, R.style.chooseImgDialog) {
    //activity上下文对象
    private var mContext: Activity = context

    /**
     * Public, so callers can reach the share views and flContent directly.
     */
    val dialogBinding = ShareViewBinding.inflate(context.layoutInflater)
    private var shareDialogClick: ShareDialogClick? = null

    init {
        setContentView(dialogBinding.root)
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        //确定dialog高度和宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        //设置窗口的位置和动画
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(showStyle)
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
        }


        dialogBinding.llToWechat.setOnClickListener {
            shareDialogClick?.toWechat()
        }
        dialogBinding.llToWechatFriends.setOnClickListener {
            shareDialogClick?.toWechatFriends()
        }
        dialogBinding.llToLink.setOnClickListener {
            shareDialogClick?.toLink()
        }
        dialogBinding.llDownload.setOnClickListener {
            shareDialogClick?.download()
        }
    }

    fun setContent(view: View) {
        dialogBinding.flContent.run {
            removeAllViews()
            addView(view)
        }
    }

    fun setShareDialogClick(click: ShareDialogClick) {
        shareDialogClick = click
    }

    /**
     * The dialog only forwards taps, so each implementation decides whether to dismiss.
     */
    interface ShareDialogClick {
        fun toWechat()
        fun toWechatFriends()
        fun toLink()
        fun download()
    }
}
