package com.raltanor.libs_live.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View

/**
 * Marks web addresses in chat text as links and routes their clicks to a listener.
 */
object HyperLinkUtil {

    fun interface OnUrlClickListener {
        fun onUrlClick(widget: View, url: String?)
    }

    /**
     * Puts a URLSpan and a colour on every web address. A Spannable is changed in place (so spans
     * already on it, such as emoticons, stay); other text is copied into a new SpannableString.
     */
    fun transUrlSpan(text: CharSequence, color: Int): Spannable {
        val spannable = text as? Spannable ?: SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(spannable)
        while (matcher.find()) {
            var url = matcher.group()
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
                url = "http://$url"
            }
            spannable.setSpan(URLSpan(url), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Replaces each URLSpan with a clickable span that hands its address to listener instead of
     * opening it directly.
     */
    fun setUrlClickListener(spannable: Spannable, listener: OnUrlClickListener) {
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val url = span.url
            spannable.removeSpan(span)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onUrlClick(widget, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
