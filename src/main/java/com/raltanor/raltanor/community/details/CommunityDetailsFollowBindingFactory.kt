/*
 * Factory function that inflates a new ChooseImgDialogBinding with the details activity's layout
 * inflater on each call.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.libs_base.databinding.ChooseImgDialogBinding

class CommunityDetailsFollowBindingFactory(private val activity: CommunityDetailsActivity) : () -> ChooseImgDialogBinding {
    override fun invoke(): ChooseImgDialogBinding {
        return ChooseImgDialogBinding.inflate(activity.layoutInflater)
    }
}
