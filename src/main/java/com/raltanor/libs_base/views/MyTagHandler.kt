/*
 * Makes images in parsed HTML clickable by laying a span over each image character, which passes
 * the image source to a listener.
 */
package com.raltanor.libs_base.views

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import com.raltanor.libs_base.utils.isInvalidClick
import java.util.Locale
import org.xml.sax.XMLReader

/**
 * 功能用处：htmlImg标签替换成ClickableImage，实现点击功能
 */
class MyTagHandler(private val listener: ImageClickListener) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Runs on both the opening and the closing call for an img tag; each call reads the source
        // of the first ImageSpan on the last output character and covers that character with a
        // ClickableImage.
        if (tag?.lowercase(Locale.getDefault()) == "img") {
            // With no output, the length defaults to 1 and the later null checks skip every step.
            val len = output?.length ?: 1
            val images = output?.getSpans(len - 1, len, ImageSpan::class.java)
            val imgURL = images?.get(0)?.source?.toString()
            output?.setSpan(ClickableImage(listener, imgURL), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private inner class ClickableImage(private val listener: ImageClickListener, private val imgUrl: String?) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            if (isInvalidClick(widget)) {
                return
            }
            // A missing source reaches the listener as an empty string.
            listener.click(widget, imgUrl ?: "")
        }
    }

    interface ImageClickListener {
        fun click(view: View, imgUrl: String)
    }
}
