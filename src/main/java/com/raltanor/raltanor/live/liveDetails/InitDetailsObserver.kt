/*
 * Handles the live details response by storing the data on the activity and rendering it, or by
 * showing a reload dialog on failure.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LiveListItemData

class InitDetailsObserver(private val activity: LiveDetailsActivity) : IStateObserver<LiveListItemData>(activity) {

    override fun onSuccess(data: BaseModel<LiveListItemData>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.apply {
                // detailsData must be assigned before setDetailsData runs.
                detailsData = it
                setDetailsData()
            }
        }
    }

    override fun onError(e: Throwable?) {
        // The retry goes through InitDetailsErrorCallback, which repeats the same request.
        activity.showReloadDialog(InitDetailsErrorCallback(activity))
    }

}
