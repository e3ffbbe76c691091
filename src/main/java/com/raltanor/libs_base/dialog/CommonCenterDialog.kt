/*
 * Builds a centered confirm-style dialog with a title, scrollable content text, left and right
 * buttons and a bottom close icon, and lets callers restyle each part after construction. The
 * window width is a fraction of screen width, three quarters by default, and the height is either
 * a fraction of screen height or wrap content. The two buttons and the close icon all start out
 * only dismissing the dialog; the click setters replace those listeners. The property forms
 * delegate to the named functions, so both routes end in the same binding views.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.CommonDialogBinding
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.views.HtmlTextView
import com.raltanor.libs_base.views.RoundTextView

class CommonCenterDialog(
    context: Activity,
    content: CharSequence = "",
    dialogWidth: Float = 0.75f,
    dialogHeight: Float? = null,
) : Dialog(context, R.style.commonDialog) {
    private val dialogBinding = CommonDialogBinding.inflate(context.layoutInflater)
    /**
     * Default text colors for the left and right buttons; init reads both from the same color
     * resource, so they start equal.
     */
    private var textColorTitle: Int? = null
    private var colorPrimary: Int? = null

    init {
        setContentView(dialogBinding.root)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val dialogWindow = window
        val lp = dialogWindow?.attributes

        // Example: dialogHeight 0.5 on a 2000 px tall screen gives 1000 px; null leaves the height
        // to the content.
        if (dialogHeight != null) {
            lp?.height = (displayMetrics.heightPixels * dialogHeight).toInt()
        } else {
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        lp?.width = (displayMetrics.widthPixels * dialogWidth).toInt()

        dialogWindow?.attributes = lp
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)

        // Content equal to the empty string leaves the text view as the layout defines it.
        if (content != "") {
            dialogBinding.tvDialogContent.text = content
            dialogBinding.tvDialogContent.setTextColor(
                context.getColor(R.color.subTextColorPrimary)
            )
        }
        // Default listeners that only dismiss, kept until a caller sets its own.
        dialogBinding.tvDialogSure.setOnClickListener { dismiss() }
        dialogBinding.tvDialogCancel.setOnClickListener { dismiss() }
        dialogBinding.ivDialogBottomClose.setOnClickListener { dismiss() }
        textColorTitle = context.getColor(R.color.textColorPrimary)
        colorPrimary = context.getColor(R.color.textColorPrimary)
    }

    fun setDialogTitle(title: CharSequence) {
        dialogBinding.tvDialogTitle.text = title
    }

    // Property forms of the setters and getters here; their JVM names differ from the functions'.
    var dialogTitle: CharSequence
        @JvmName("dialogTitleText") get() = dialogBinding.tvDialogTitle.text
        @JvmName("dialogTitleSet") set(value) = setDialogTitle(value)
    var dialogContent: CharSequence
        @JvmName("dialogContentText") get() = dialogBinding.tvDialogContent.text
        @JvmName("dialogContentSet") set(value) = setDialogContent(value)
    /**
     * Assigning null clears the right button's listener, which also removes the default dismiss; a
     * lambda is wrapped in an OnClickListener. The getter returns only what was last assigned
     * here, not a listener set through setRightBtnClick.
     */
    var rightBtnClick: ((View) -> Unit)? = null
        set(value) {
            field = value
            dialogBinding.tvDialogSure.setOnClickListener(value?.let { click -> View.OnClickListener { click(it) } })
        }
    @get:JvmName("rightBtnView")
    val rightBtn: RoundTextView get() = getRightBtn()
    @get:JvmName("dialogContentTextView")
    val dialogContentView: HtmlTextView get() = getDialogContentView()

    /**
     * Default arguments are read at call time from the fields set in init; passing null as colorId
     * keeps the current text color. setRightBtn works the same way.
     */
    fun setLeftBtn(btnText: String = "取消", colorId: Int? = textColorTitle) {
        dialogBinding.tvDialogCancel.run {
            text = btnText
            colorId?.let {
                setTextColor(it)
            }
        }
    }

    fun getLeftBtn(): RoundTextView = dialogBinding.tvDialogCancel
    fun getRightBtn(): RoundTextView = dialogBinding.tvDialogSure
    fun setLeftBtnClick(clickListener: View.OnClickListener) {
        dialogBinding.tvDialogCancel.setOnClickListener(clickListener)
    }

    fun setRightBtnClick(clickListener: View.OnClickListener) {
        dialogBinding.tvDialogSure.setOnClickListener(clickListener)
    }

    fun setRightBtn(btnText: String = "确认", colorId: Int? = colorPrimary) {
        dialogBinding.tvDialogSure.run {
            text = btnText
            colorId?.let { setTextColor(it) }
        }
    }

    /**
     * Unlike setHtmlContent, this also resets the text to the secondary content color.
     */
    fun setDialogContent(string: CharSequence) {
        dialogBinding.tvDialogContent.setTextColor(context.getColor(R.color.subTextColorPrimary))
        dialogBinding.tvDialogContent.text = string
    }

    /**
     * The pieces are appended in order to a cleared view, so each piece keeps its spans.
     * LinkMovementMethod makes clickable spans respond to taps, and the transparent highlight
     * hides the pressed-link background.
     */
    fun setSpanContent(vararg string: CharSequence) {
        dialogBinding.tvDialogContent.text = ""

        for (s in string) {
            dialogBinding.tvDialogContent.append(s)
        }
        dialogBinding.tvDialogContent.run {
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            setTextColor(context.getColor(R.color.subTextColorPrimary))
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setHtmlContent(html: CharSequence) {
        dialogBinding.tvDialogContent.text = html
    }

    /**
     * Compares against tvDialogContent's current height, which is known only after layout has run.
     * Example: 900 px of text with a 600 limit gives 600, and 400 px of text gives 400.
     */
    fun setContentMaxHeight(height: Int) {
        if (dialogBinding.tvDialogContent.height > height) {
            dialogBinding.scrollView.layoutParams.height = height
        } else {
            dialogBinding.scrollView.layoutParams.height = dialogBinding.tvDialogContent.height
        }
        dialogBinding.scrollView.requestLayout()
    }

    fun getDialogContentView(): HtmlTextView {
        return dialogBinding.tvDialogContent
    }

    /**
     * The cast requires tvDialogSure to sit in a LinearLayout; with the left button gone, the
     * right button gets 20 dp margins on both sides.
     */
    fun hideLeftBtn() {
        dialogBinding.tvDialogCancel.visibility = View.GONE
        val layoutParams = dialogBinding.tvDialogSure.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = DensityUtil.dp2px(context, 20)
        layoutParams.rightMargin = DensityUtil.dp2px(context, 20)
    }

    private fun hideRightBtn() {
        dialogBinding.tvDialogSure.visibility = View.GONE
    }

    /**
     * height is in dp and becomes the bottom bar's height once both buttons are hidden.
     */
    fun hideAllBtn(height: Int = 28) {
        hideRightBtn()
        hideLeftBtn()
        dialogBinding.llBottomView.layoutParams.height = DensityUtil.dp2px(context, height)
    }

    /**
     * img is a drawable resource; top sets rllDialogView's top margin and titleTop its top
     * padding, both in dp.
     */
    fun setDialogTopBg(img: Int, top: Int, titleTop: Int) {
        dialogBinding.ivDialogTopBg.visibility = View.VISIBLE
        dialogBinding.ivDialogTopBg.setImageResource(img)
        dialogBinding.rllDialogView.setPadding(0, DensityUtil.dp2px(context, titleTop), 0, 0)
        val layoutParams = dialogBinding.rllDialogView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = DensityUtil.dp2px(context, top)
    }

    /**
     * A null listener puts back the default dismiss, so after this call the icon always has a
     * click handler.
     */
    fun setBottomClose(show: Boolean, clickListener: View.OnClickListener? = null) {
        if (show) {
            dialogBinding.ivDialogBottomClose.visibility = View.VISIBLE
        } else {
            dialogBinding.ivDialogBottomClose.visibility = View.GONE
        }
        if (clickListener != null) {
            dialogBinding.ivDialogBottomClose.setOnClickListener(clickListener)
        } else {
            dialogBinding.ivDialogBottomClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Sets the gravity of the content text only, not of the window.
     */
    fun setGravity(gravity: Int) {
        dialogBinding.tvDialogContent.gravity = gravity
    }


}
