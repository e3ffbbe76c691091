/*
 * Offers six playback speeds in a side popup, from 2x down to 0.5x. A tap highlights the tapped
 * row through setDefaultItem, passes the matching speed as a Float to speedChangeListener and
 * dismisses. Callers also use setDefaultItem to mark the current speed with labels such as
 * "1.25X". init highlights nothing, so rows keep their layout colours until setDefaultItem is
 * called. Taps do nothing until speedChangeListener is set.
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
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_video.R
import com.raltanor.libs_video.Utils

internal class VideoSpeedPopup(
    private val mC: Context
) : PopupWindow(mC), View.OnClickListener {
    /**
     * "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the
     * context's LayoutInflater.
     */
    private val inflater: LayoutInflater =
        mC.getSystemService("layout_inflater") as LayoutInflater
    /**
     * Inflated without a parent; the window size comes from the width and height set in init
     * rather than from the layout root.
     */
    private val contentViews: View = inflater.inflate(R.layout.popup_video_speed, null)

    private val speedOne: TextView
    private val speedTwo: TextView
    private val speedThree: TextView
    private val speedFour: TextView
    private val speedFive: TextView
    private val speedSix: TextView

    /**
     * Must be set before the popup is used, since onClick ignores every tap while it is null.
     */
    var speedChangeListener: SpeedChangeListener? = null

    init {
        contentView = contentViews
        //设置弹出窗体的高
        height = ViewGroup.LayoutParams.MATCH_PARENT
//		设置弹出窗体的宽
        width = Utils.dip2px(mC, 200.0f)

        // Field order runs from fastest to slowest: speedOne is 2x, speedTwo 1.5x, speedThree
        // 1.25x, speedFour 1x, speedFive 0.75x and speedSix 0.5x. setDefaultItem relies on this
        // mapping.
        speedOne = contentViews.findViewById(R.id.pop_speed_2)
        speedTwo = contentViews.findViewById(R.id.pop_speed_1_5)
        speedThree = contentViews.findViewById(R.id.pop_speed_1_25)
        speedFour = contentViews.findViewById(R.id.pop_speed_1)
        speedFive = contentViews.findViewById(R.id.pop_speed_0_75)
        speedSix = contentViews.findViewById(R.id.pop_speed_0_5)

        //设置windos的touch事件可用
        this.isOutsideTouchable = true

        // Gives the window a background, which PopupWindow needs on some platform versions before
        // an outside touch dismisses it.
        setBackgroundDrawable(BitmapDrawable())


        // All six rows share this popup as their listener, and onClick tells them apart by view
        // id.
        speedOne.setOnClickListener(this)
        speedTwo.setOnClickListener(this)
        speedThree.setOnClickListener(this)
        speedFour.setOnClickListener(this)
        speedFive.setOnClickListener(this)
        speedSix.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Clicks that isInvalidClick flags, and any click while no listener is set, leave the
        // highlight unchanged and the popup open.
        if (!v.isInvalidClick()) {
            if (speedChangeListener != null) {
                when (v.id) {
                    R.id.pop_speed_2 -> {
                        // Each branch first passes the label form that setDefaultItem accepts,
                        // then reports the numeric speed. For example, the 1.5x row passes "1.5X"
                        // and then 1.5f.
                        setDefaultItem("2X")
                        speedChangeListener!!.speedChange(2.0f)
                        dismiss()

                    }
                    R.id.pop_speed_1_5 -> {
                        setDefaultItem("1.5X")
                        speedChangeListener!!.speedChange(1.5f)
                        dismiss()

                    }
                    R.id.pop_speed_1_25 -> {
                        setDefaultItem("1.25X")
                        speedChangeListener!!.speedChange(1.25f)
                        dismiss()

                    }
                    R.id.pop_speed_1 -> {
                        setDefaultItem("1X")
                        speedChangeListener!!.speedChange(1.0f)
                        dismiss()

                    }
                    R.id.pop_speed_0_75 -> {
                        setDefaultItem("0.75X")
                        speedChangeListener!!.speedChange(0.75f)
                        dismiss()

                    }
                    R.id.pop_speed_0_5 -> {
                        setDefaultItem("0.5X")
                        speedChangeListener!!.speedChange(0.5f)
                        dismiss()

                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Colours exactly one row colorPrimary and the other five white. Labels must match exactly:
     * "2X" and "2.0X" both select the 2x row, and "1X" and "1.0X" both select the 1x row. "1.5X",
     * "1.25X", "0.75X" and "0.5X" each have a single form. Any other string, such as "1.50X" or
     * "1.5x", matches no branch and leaves all colours as they were.
     */
    fun setDefaultItem(item: String){
        when(item){
            "2X","2.0X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "1.5X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "0.75X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "1.25X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "1X","1.0X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.white))
            }
            "0.5X" ->{
                speedOne.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedTwo.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedThree.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFour.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedFive.setTextColor(ContextCompat.getColor(mC, R.color.white))
                speedSix.setTextColor(ContextCompat.getColor(mC, R.color.colorPrimary))
            }
        }
    }

    interface SpeedChangeListener {
          /**
           * Receives 2.0, 1.5, 1.25, 1.0, 0.75 or 0.5, matching the tapped row.
           */
          fun speedChange(speed:Float)
    }
}
