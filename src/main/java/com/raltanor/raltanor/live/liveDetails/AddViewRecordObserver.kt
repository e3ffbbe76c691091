/*
 * Observes the add-view-record request and closes LiveDetailsActivity as soon as the request
 * starts.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver

class AddViewRecordObserver(private val activity: LiveDetailsActivity) : IStateObserver<Any?>(activity) {

    override fun onStart() {
        super.onStart()
        activity.finish()
    }

}
