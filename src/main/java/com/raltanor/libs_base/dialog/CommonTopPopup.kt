/*
 * Shows caller-supplied content in a PopupWindow dropped below an anchor view. It also dims the
 * anchor's parent with a translucent black overlay inserted just after the anchor. Tapping the
 * overlay, or touching outside the popup, dismisses the popup. The dismiss listener then removes
 * the overlay from the parent and clears the stored reference. setContent swaps the view inside
 * the same container the popup was built with.
 */
package com.raltanor.libs_base.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.raltanor.libs_base.R

class CommonTopPopup(
    private val context: Activity,
    private val anchorView: View,
    width:Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height:Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {


    private val contentContainer = FrameLayout(context)
    private val popupWindow = PopupWindow(contentContainer,width,height,true)
    private var attachedShadowView: View? = null
    init {
        popupWindow.apply {
            isOutsideTouchable = true
            isFocusable = true
            // A non-null background lets touches outside the popup dismiss it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.pop_top_anim_style
            setOnDismissListener {
                // Runs for every dismissal, so the overlay is removed however the popup closes.
                if (attachedShadowView!=null){
                    (anchorView.parent as? ViewGroup)?.apply {
                        removeView(attachedShadowView)
                    }
                    attachedShadowView = null
                }
            }
        }
    }

    fun setContent(view: View){
        contentContainer.run {
            removeAllViews()
            addView(view)
        }
    }

    fun show(){

        popupWindow.showAsDropDown(anchorView)
        (anchorView.parent as? ViewGroup)?.apply {
            val shadowView = View(this@CommonTopPopup.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.parseColor("#80000000"))
                visibility = View.VISIBLE
            }
            // Inserting one index past the anchor draws the overlay above the anchor and its
            // earlier siblings. No overlay is added when the anchor's parent is not a ViewGroup.
            addView(shadowView,indexOfChild(anchorView) + 1)
            shadowView.setOnClickListener {
                dismiss()
            }
            attachedShadowView = shadowView
        }
    }

    fun dismiss(){
        popupWindow.dismiss()
    }
}
