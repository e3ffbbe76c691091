/*
 * Shows a list of emoticons as square image cells in a RecyclerView, each with its resource image
 * and with its character as the content description. A click reads the cell's adapter position at
 * tap time and passes it to the listener set through setOnEmoticonClickListener. Until a listener
 * is set, clicks do nothing.
 */
package com.raltanor.libs_live.emoticon

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.libs_base.utils.DensityUtil

/**
 * One image cell per emoticon; a click reports the cell's position.
 */
class ExpressionAdapter(private val context: Context, private val list: List<Emoticon>) :
    RecyclerView.Adapter<ExpressionAdapter.ViewHolder>() {

    private var onEmoticonClick: ((Int) -> Unit)? = null

    fun setOnEmoticonClickListener(listener: (position: Int) -> Unit) {
        onEmoticonClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Cells are square, sized with DensityUtil.dp2px of 44 and padded with 8, and the image is
        // fitted inside.
        val size = DensityUtil.dp2px(context, 44)
        val padding = DensityUtil.dp2px(context, 8)
        val imageView = ImageView(context)
        imageView.layoutParams = RecyclerView.LayoutParams(size, size)
        imageView.setPadding(padding, padding, padding, padding)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val emoticon = list[position]
        holder.imageView.setImageResource(emoticon.resId)
        holder.imageView.contentDescription = emoticon.character
        holder.imageView.setOnClickListener {
            // Read at click time rather than from the bound position, which goes stale when items
            // move. NO_POSITION means the cell is being removed, so the click is dropped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onEmoticonClick?.invoke(pos)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
