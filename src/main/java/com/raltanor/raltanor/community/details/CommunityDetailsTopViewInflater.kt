/*
 * Supplies a function that takes no arguments and inflates a new top-view binding from the
 * activity's layout inflater on each call.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.databinding.ItemCommunityListDetailsBinding

class CommunityDetailsTopViewInflater (private val activity: CommunityDetailsActivity) :
    Function0<ItemCommunityListDetailsBinding> {
    override fun invoke(): ItemCommunityListDetailsBinding {
        return ItemCommunityListDetailsBinding.inflate(activity.layoutInflater)
    }

}
