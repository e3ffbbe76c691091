/*
 * Runs a step-by-step guide overlay for one screen mode. Subclasses fill builderList in initData,
 * start shows the first step, and the visibility listener advances to the next builder on each
 * dismissal. The shared nowPosition counter and skip flag link that listener with the click
 * listener. When the list runs out or the user skips, the guide is marked read for modeName
 * through CommonAction.
 */
package com.raltanor.raltanor.component

import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity

import android.view.View

abstract class BaseComponent(
    private val activity: BaseActivity<*, *>,
    private val modeName: String
) {

    val builderList = ArrayList<GuideBuilder>()
    var currentGuide: Guide? = null
    var nowPosition = 0
    var skip = false


    abstract fun initData()


    val listener = object : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {

        }

        override fun onDismiss() {
            // After a skip, dismissals no longer chain to the next step.
            if (!skip) {
                showNext()
            }
        }

    }

    open fun showNext() {
        if (nowPosition < builderList.size) {
            showAtPosition()
        } else {
            CommonAction.setGuideRead(activity, modeName)
        }

    }

    fun showAtPosition() {
        try {
            currentGuide = builderList[nowPosition].createGuide()
            currentGuide?.show(activity)
            // Incremented only after a successful show, so with three builders positions 0, 1 and
            // 2 are shown, and the fourth showNext call marks the guide read.
            nowPosition++
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    val clickListener = object : ComponentClickListener {

        override fun skip(view: View) {
            skip = true
            currentGuide?.dismiss()
            CommonAction.setGuideRead(activity, modeName)
        }

        override fun next(view: View, isLast: Boolean) {
            currentGuide?.dismiss()
        }

        override fun details(view: View, url: String) {
            if (url != "") {
                CommonAction.toWebView(activity, url)
            } else {
                currentGuide?.dismiss()
            }
        }
    }


    fun start() {
        initData()
        if (builderList.isEmpty()) {
            return
        }
        showAtPosition()
    }


}
