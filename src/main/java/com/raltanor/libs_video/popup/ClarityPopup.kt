/*
 * Shows a side popup with up to three clarity rows (1080, 720, 480). Each row appears only when
 * the supplied VideoResize list holds an entry with that rate. Tapping a row colours the chosen
 * one colorPrimary and the others white, reports the rate string through clarityChangeListener and
 * dismisses the popup. setDefaultItem applies the same colouring from a display label, so the
 * caller can mark the current clarity before showing the popup. The listener must be set first,
 * because taps are ignored while it is null.
 */
package com.raltanor.libs_video.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_video.R
import com.raltanor.libs_video.Utils

internal class ClarityPopup(
    private val mC: Context,
    private val urlList: List<VideoResize>
) : PopupWindow(mC), View.OnClickListener {
    /**
     * "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
     * context's LayoutInflater.
     */
    private val inflater: LayoutInflater =
        mC.getSystemService("layout_inflater") as LayoutInflater
    /**
     * Inflated without a parent, so the layout root's own size is not applied; the width and
     * height set in init decide the window size.
     */
    private val contentViews: View = inflater.inflate(R.layout.clarity_popup, null)

    private val clarity1080: TextView
    private val clarity720: TextView
    private val clarity480: TextView
    var clarityChangeListener: ClarityChangeListener? = null

    init {
        contentView = contentViews
        //设置弹出窗体的高
        height = ViewGroup.LayoutParams.MATCH_PARENT
//		设置弹出窗体的宽
        width = Utils.dip2px(mC, 200.0f)

        clarity1080 = contentViews.findViewById(R.id.pop_clarity_1080)
        clarity720 = contentViews.findViewById(R.id.pop_clarity_720)
        clarity480 = contentViews.findViewById(R.id.pop_clarity_480)

        //设置windos的touch事件可用
        this.isOutsideTouchable = true
        // Gives the window a background, which PopupWindow needs on some platform versions before
        // an outside touch dismisses it.
        setBackgroundDrawable(BitmapDrawable())

        clarity1080.setOnClickListener(this)
        clarity720.setOnClickListener(this)
        clarity480.setOnClickListener(this)

        // All rows start hidden so that only rates present in urlList appear. For example, rates
        // ["720", "480"] leave the 1080 row gone, and an empty list hides all three. Duplicate or
        // unknown rates change nothing.
        clarity1080.visibility = View.GONE
        clarity720.visibility = View.GONE
        clarity480.visibility = View.GONE
        for (i in urlList.indices){
            if (urlList[i].rate == "1080") {
                clarity1080.visibility = View.VISIBLE
            }
            if (urlList[i].rate == "720") {
                clarity720.visibility = View.VISIBLE
            }
            if (urlList[i].rate == "480") {
                clarity480.visibility = View.VISIBLE
            }
        }

    }


    override fun onClick(v: View) {
        // Clicks that isInvalidClick flags are dropped, as are all clicks while no listener is
        // set; in either case the colours stay and the popup stays open.
        if (!v.isInvalidClick()) {
            if (clarityChangeListener != null) {
                when (v.id) {
                    R.id.pop_clarity_1080 -> {
                        this.clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                        this.clarity720.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        this.clarity480.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        // Reports the same rate string that init matched against VideoResize.rate.
                        clarityChangeListener!!.clarityChange("1080")
                        dismiss()
                    }
                    R.id.pop_clarity_720 -> {
                        this.clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        this.clarity720.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                        this.clarity480.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        clarityChangeListener!!.clarityChange("720")
                        dismiss()
                    }
                    R.id.pop_clarity_480 -> {
                        this.clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        this.clarity720.setTextColor(ContextCompat.getColor(mC, R.color.white))
                        this.clarity480.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                        clarityChangeListener!!.clarityChange("480")
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Takes display labels, not rate strings: "超清" highlights 1080, "高清" 720 and "标清" 480. Any
     * other value, including "1080", leaves the colours as they are.
     */
    fun setDefaultItem(item: String) {
        when (item) {
            "高清" -> {
                clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.white))
                clarity720.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                clarity480.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "标清" -> {
                clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.white))
                clarity720.setTextColor(ContextCompat.getColor(mC, R.color.white))
                clarity480.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
            }
            "超清" -> {
                clarity1080.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                clarity720.setTextColor(ContextCompat.getColor(mC, R.color.white))
                clarity480.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            else -> {
            }
        }
    }


    /**
     * 点击切换清晰度的回调接口
     */
    interface ClarityChangeListener {
        /**
         * Receives "1080", "720" or "480", matching the tapped row.
         */
        fun clarityChange(clarity: String)
    }

}
