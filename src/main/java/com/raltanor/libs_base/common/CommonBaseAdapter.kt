/*
 * Builds RecyclerView rows from a ViewBinding that subclasses create, then passes that binding and
 * the item to subclass convert methods for both full and payload updates. The base adapter gets
 * layout id 0, since rows are inflated in onCreateDefViewHolder instead.
 */
package com.raltanor.libs_base.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class CommonBaseAdapter<VB : ViewBinding, T: Any>(
    data: MutableList<T>? = null,
) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun convert(holder: VBViewHolder<VB>, item: T) {
        // A holder whose binding is null is left unbound.
        holder.binding?.let { convert(it, item) }
    }

    // Override to handle partial (payload) updates; does nothing by default.
    open fun convert(binding: VB, item: T, payloads: List<Any>) {
    }

    override fun convert(holder: VBViewHolder<VB>, item: T, payloads: List<Any>) {
        holder.binding?.let { convert(it, item, payloads) }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val binding = createViewBinding(LayoutInflater.from(parent.context), parent)
        // The holder keeps the binding so convert can reach it later.
        return VBViewHolder(binding.root, binding)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun convert(binding: VB, item: T)

}
