/*
 * Starts a LiveDetailsComponent guide from cached A2 guide data when any exists. Otherwise it only
 * sets the comment button's visibility.
 */
package com.raltanor.raltanor.live.liveDetails

import android.view.View
import com.raltanor.raltanor.common.component.live.LiveDetailsComponent
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.utils.mmkv
import kotlinx.coroutines.delay

internal suspend fun LiveDetailsActivity.loadCommentGuide() {
    // The button's visibility on entry is used as the landscape flag passed to the guide.
    val isLandscape = binding.rtvLiveDetailsComment.visibility == View.VISIBLE
    val guideListData = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
    if (!guideListData?.A2.isNullOrEmpty()) {
        binding.rtvLiveDetailsComment.visibility = View.VISIBLE
        // Waits 300 ms after showing the button before the guide starts.
        delay(300)
        guideListData?.A2?.let {
            LiveDetailsComponent(
                this,
                binding,
                it,
                isLandscape
            ).start()
        }
        return
    }
    // Without guide data, a visible button stays visible and any other state becomes GONE.
    if (isLandscape) {
        binding.rtvLiveDetailsComment.visibility = View.VISIBLE
    } else {
        binding.rtvLiveDetailsComment.visibility = View.GONE
    }
}
