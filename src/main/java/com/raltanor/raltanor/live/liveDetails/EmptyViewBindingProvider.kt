/*
 * Supplies a new empty-state view binding, inflated with the activity's layout inflater, on each
 * call.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.libs_base.databinding.ViewEmptyBinding

class EmptyViewBindingProvider(private val activity: LiveDetailsActivity) : () -> ViewEmptyBinding {

    override fun invoke() = ViewEmptyBinding.inflate(activity.layoutInflater)

}
