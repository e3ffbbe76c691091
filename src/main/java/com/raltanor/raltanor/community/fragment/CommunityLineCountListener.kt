/*
 * Shows the item's open control once the expandable text reports it can expand; nothing here sets
 * it back to hidden when expansion is impossible.
 */
package com.raltanor.raltanor.community.fragment

import android.view.View
import com.raltanor.raltanor.databinding.ItemCommunityListBinding
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView

class CommunityLineCountListener(private val binding: ItemCommunityListBinding) : ExpandableTextView.OnGetLineCountListener{
    override fun onGetLineCount(lineCount: Int, canExpand: Boolean) {
        if(canExpand){
            binding.tvCommunityOpen.visibility = View.VISIBLE
        }
    }
}
