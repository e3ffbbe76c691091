/*
 * Shows a right-hand side panel of six playback-speed options and reports the chosen speed to a
 * listener set by the caller. The constructor inflates the layout, makes the window a full-height
 * strip 170dp wide anchored to the end edge, and routes every option's click to this dialog's
 * onClick. A click recolors the six options so only the picked one uses colorPrimary, then passes
 * the matching float (2.0, 1.5, 1.25, 1.0, 0.75 or 0.5) to speedChangeListener.
 * speedChangeListener must be assigned before clicks have any effect, and the dialog does not
 * dismiss itself after a choice.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.ViewPopupVideoSpeedBinding
import com.raltanor.libs_base.utils.DensityUtil

/**
 * Uses the loadingDialog style; the Activity is required because its layoutInflater inflates the
 * binding.
 */
class ChangeVideoSpeedDialog(context: Activity) : Dialog(context, R.style.loadingDialog), View.OnClickListener {
    private val dialogBinding: ViewPopupVideoSpeedBinding = ViewPopupVideoSpeedBinding.inflate(context.layoutInflater)
    /**
     * Stays null until the caller assigns it; while it is null, onClick ignores every tap,
     * including the highlight change.
     */
    var speedChangeListener: SpeedChangeListener? = null

    init {
        setContentView(dialogBinding.root)

        val window = window
        val windowParams = window?.attributes
        // Width is 170dp converted to pixels through DensityUtil, and height fills the screen,
        // which gives a vertical strip.
        windowParams?.width = DensityUtil.dp2px(context, 170)
        windowParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        // layoutInDisplayCutoutMode exists only from API 28 (P); short-edges mode lets the panel
        // extend into a display cutout area on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            windowParams?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // The window is nullable on Dialog, so the attribute write-back and all styling run only
        // when it exists; the attributes are reassigned so the edited copy is applied.
        window?.let {
            it.attributes = windowParams
            it.setGravity(Gravity.END)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Fullscreen and layout flags hide the status bar while the panel is up and keep the
            // layout from shifting when system bars change.
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            it.setWindowAnimations(R.style.live_side_style)
            // Removes the decor view's default padding so the layout reaches the window edges.
            it.decorView.setPadding(0, 0, 0, 0)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // All six options share this dialog as their OnClickListener, and onClick tells them apart
        // by comparing the clicked view with each bound view.
        dialogBinding.popSpeed2.setOnClickListener(this)
        dialogBinding.popSpeed15.setOnClickListener(this)
        dialogBinding.popSpeed125.setOnClickListener(this)
        dialogBinding.popSpeed1.setOnClickListener(this)
        dialogBinding.popSpeed075.setOnClickListener(this)
        dialogBinding.popSpeed05.setOnClickListener(this)
    }

    /**
     * The window is added while it cannot take focus, so showing it does not pull focus from the
     * activity's window. Clearing the flag after super.show() lets the panel gain focus from then
     * on.
     */
    override fun show() {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * A view that matches none of the six options leaves colors and listener untouched. Example:
     * tapping popSpeed075 paints it colorPrimary, paints the other five white, then calls
     * speedChange(0.75f).
     */
    override fun onClick(v: View?) {
        // The !! calls below rely on this check, which runs on the main thread before any branch.
        if (speedChangeListener != null) {
            if (v == dialogBinding.popSpeed2) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.white))
                speedChangeListener!!.speedChange(2.0f)
            } else if (v == dialogBinding.popSpeed15) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.white))
                speedChangeListener!!.speedChange(1.5f)
            } else if (v == dialogBinding.popSpeed125) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.white))
                speedChangeListener!!.speedChange(1.25f)
            } else if (v == dialogBinding.popSpeed1) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.white))
                speedChangeListener!!.speedChange(1.0f)
            } else if (v == dialogBinding.popSpeed075) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.white))
                speedChangeListener!!.speedChange(0.75f)
            } else if (v == dialogBinding.popSpeed05) {
                dialogBinding.popSpeed2.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed15.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed125.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed1.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed075.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialogBinding.popSpeed05.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                speedChangeListener!!.speedChange(0.5f)
            }
        }
    }

    /**
     * Receives the selected multiplier, always one of the six fixed values sent by onClick.
     */
    interface SpeedChangeListener {
        fun speedChange(speed: Float)
    }
}
