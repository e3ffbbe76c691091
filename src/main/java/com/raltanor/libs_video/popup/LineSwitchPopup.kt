/*
 * Lists switchable lines in a side popup and highlights one of them. The names live in lineList,
 * which LineAdapter reads directly, and selectedPosition decides which row getView paints in
 * colorPrimary. A row tap records that position and repaints the list. It then passes the line
 * name and position to lineChangeListener and the name to switchListener, and dismisses.
 * setNetworkList and setDefaultLine change the names or the highlight from outside and repaint in
 * the same way.
 */
package com.raltanor.libs_video.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_video.R
import com.raltanor.libs_video.Utils
import com.talkfun.sdk.module.CDNItem

/**
 * 线路切换弹窗
 */
class LineSwitchPopup(
    mC: Context,
    lines: List<String> = emptyList()
) : PopupWindow(mC), AdapterView.OnItemClickListener {

    // The adapter shows this list itself, so setNetworkList refills it in place.
    private val lineList: MutableList<String> = lines.toMutableList()

    private val contentViews: View =
        LayoutInflater.from(mC).inflate(R.layout.line_switch_popup, null)
    private var lineListView: ListView
    private var adapter: LineAdapter
    /**
     * Row painted in colorPrimary. It starts at 0 and may become -1 or another out-of-range value,
     * in which case no row is highlighted.
     */
    private var selectedPosition: Int = 0

    private var lineChangeListener: LineChangeListener? = null

    /** Called with the chosen line's name, beside [lineChangeListener]. */
    private var switchListener: ((String?) -> Unit)? = null

    init {
        contentView = contentViews
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = Utils.dip2px(mC, 200f)

        // Looked up after contentView is assigned, since findViewById runs on that view.
        lineListView = contentView.findViewById(R.id.line_list_view)
        adapter = LineAdapter(mC, lineList)
        lineListView.adapter = adapter
        lineListView.setOnItemClickListener(this)

        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable())
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Taps that isInvalidClick flags are ignored entirely: no highlight change, no callback
        // and no dismiss.
        if (view.isInvalidClick()) return
        selectedPosition = position
        adapter.notifyDataSetChanged()
        // Both listeners are optional; either or neither may be set, and the popup still
        // dismisses.
        lineChangeListener?.onLineChanged(lineList[position], position)
        switchListener?.invoke(lineList[position])
        dismiss()
    }

    fun setLineChangeListener(listener: LineChangeListener?) {
        lineChangeListener = listener
    }

    fun setSwitchListener(listener: (String?) -> Unit) {
        switchListener = listener
    }

    /**
     * Shows the lines of a live room by their descriptions and highlights the one named [current]
     * (or, when none has that name, the one marked selected).
     */
    fun setNetworkList(list: List<CDNItem>, current: String?) {
        lineList.clear()
        // Null descriptions become empty strings, so every item keeps its row and positions stay
        // aligned with list.
        list.mapTo(lineList) { it.desc ?: "" }
        val named = list.indexOfFirst { it.desc == current }
        // With descriptions ["A", "B"] and current "B", named is 1. If no description equals
        // current, the first item flagged isSelected wins. If none is flagged, the result is -1
        // and no row is highlighted.
        selectedPosition = if (named >= 0) named else list.indexOfFirst { it.isSelected }
        adapter.notifyDataSetChanged()
    }

    /**
     * There is no range check, so a position outside the list simply highlights nothing.
     */
    fun setDefaultLine(position: Int) {
        selectedPosition = position
        adapter.notifyDataSetChanged()
    }

    interface LineChangeListener {
        /**
         * 线路切换回调
         * @param line     新线路名称
         * @param position 新线路在列表中的位置
         */
        fun onLineChanged(line: String, position: Int)
    }

    private inner class LineAdapter(
        context: Context,
        private val lines: List<String>
    ) : ArrayAdapter<String>(context, R.layout.item_line_switch, lines) {

        /**
         * Recycled rows keep the colour of their last bind, so both branches below set the text
         * colour on every call.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.item_line_switch, parent, false)
            val textView = view.findViewById<TextView>(R.id.line_text)
            textView.text = lines[position]
            if (position == selectedPosition) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            return view
        }
    }
}
