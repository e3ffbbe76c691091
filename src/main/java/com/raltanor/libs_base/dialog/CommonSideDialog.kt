/*
 * Shows a full-height panel docked at the end edge of the screen that slides in with a side
 * animation. Its body is whatever view setContent places in the flContent container. The width
 * comes from the constructor, or falls back to 30% of the screen width. An optional callback is
 * told true after show and false after dismiss.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.DialogLiveSideBinding
import com.raltanor.libs_base.utils.Callback

// 右侧滑出的dialog
class CommonSideDialog(
    context: Activity,
    theme: Int = R.style.chooseImgDialog,
    width: Int = 0
) : Dialog(context, theme) {

    private val dialogBinding = DialogLiveSideBinding.inflate(context.layoutInflater)
    private var mContext = context
    private var mCallback: Callback<Any>? = null

    init {
        setContentView(dialogBinding.root)
        window?.let {
            val dm = context.resources.displayMetrics
            val lp = it.attributes
            if (width > 0) {
                lp.width = width
            } else {
                // With no positive width given, the panel takes 30% of the screen: a 1080 px wide
                // screen gives 324 px.
                lp.width = (dm.widthPixels * 0.3).toInt()
            }
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the window may extend into a display cutout on the short
                // edges.
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lays the content out behind the status bar and hides the bar, so the panel spans the
            // full screen height.
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            it.setGravity(Gravity.END)
            it.setWindowAnimations(R.style.live_side_style)
            it.decorView.setPadding(0, 0, 0, 0)
        }

    }


    fun setContent(view: View) {
        dialogBinding.flContent.run {
            // Clears any earlier content, so the container holds one view at a time.
            removeAllViews()
            addView(view)
        }
    }

    fun setDialogStateCallback(callBack: Callback<Any>) {
        mCallback = callBack
    }

    override fun show() {
        // The window is added without taking input focus, then made focusable again right after
        // super.show() returns.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // The listener receives true after showing here and false after dismissing.
        mCallback?.call(true)
    }

    override fun dismiss() {
        super.dismiss()
        mCallback?.call(false)
    }

}
