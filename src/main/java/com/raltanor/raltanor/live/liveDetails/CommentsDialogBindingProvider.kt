/*
 * Supplies a new comments-dialog view binding, inflated with the activity's layout inflater, each
 * time it is invoked.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.libs_base.databinding.ViewLiveCommentsDialogBinding

class CommentsDialogBindingProvider(private val activity: LiveDetailsActivity) : () -> ViewLiveCommentsDialogBinding {

    override fun invoke() = ViewLiveCommentsDialogBinding.inflate(activity.layoutInflater)

}
