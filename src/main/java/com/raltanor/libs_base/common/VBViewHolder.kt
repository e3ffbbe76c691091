/*
 * Adds a mutable, nullable ViewBinding to the adapter library's BaseViewHolder; @JvmOverloads lets
 * Java callers pass only the view, leaving binding null.
 */
package com.raltanor.libs_base.common

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding> @JvmOverloads constructor(view: View, var binding: VB? = null) : BaseViewHolder(view)
