/*
 * Click listener for images in HTML text. It forwards each click to the wrapped listener, then
 * rebuilds the text via CommonAction.getHtmlText when the shared flag says the image did not load,
 * or opens the preview screen when the load succeeded and preview is enabled.
 */
package com.raltanor.raltanor.utils

import android.view.View
import android.widget.TextView
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.views.MyTagHandler
import kotlin.jvm.internal.Ref

class HtmlTextTagHandler(
    private val listener: MyTagHandler.ImageClickListener?,
    private val isLoadSuccess: Ref.BooleanRef,
    private val tv: TextView,
    private val activity: BaseActivity<*, *>,
    private val text: String,
    private val isNeedImgPreview: Boolean
) : MyTagHandler.ImageClickListener {
    override fun click(view: View, imgUrl: String) {
        listener?.click(view, imgUrl)
        if (!isLoadSuccess.element) {
            tv.text = CommonAction.getHtmlText(activity, tv, text, listener)
        } else if (isNeedImgPreview) {
            CommonAction.toPreViewActivity(
                activity,
                imgUrl,
                view = view
            )
        }
    }
}
