/*
 * Handles taps on images in html text and first forwards each tap to the wrapped listener, if any.
 * If the last image load failed, it rebuilds the TextView's html to retry loading. If the load
 * succeeded and previews are enabled, it opens the preview. ImageGetterTarget sets the load flag
 * that it reads.
 */
package com.raltanor.raltanor.common.utils

import android.view.View
import android.widget.TextView

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.views.MyTagHandler

import kotlin.jvm.internal.Ref

class ImageClickHandler(
    private val listener: MyTagHandler.ImageClickListener?,
    private val isLoadSuccess: Ref.BooleanRef,
    private val tv: TextView,
    private val activity: BaseActivity<*, *>,
    private val text: String?,
    private val isNeedImgPreview: Boolean
) : MyTagHandler.ImageClickListener {

    override fun click(view: View, imgUrl: String) {
        listener?.click(view, imgUrl)

        // The flag is shared, so one failed image makes a tap on any image reload the whole text.
        if (!isLoadSuccess.element) {
            // Image failed to load before: rebuild the html text to retry loading
            tv.text = CommonAction.getHtmlText(
                activity,
                tv,
                text,
                listener
            )
        } else {
            // With previews off, a tap on a loaded image does nothing beyond the listener call.
            if (isNeedImgPreview) {
                CommonAction.toPreViewActivity(activity, imgUrl, view = view)
            }
        }
    }
}
