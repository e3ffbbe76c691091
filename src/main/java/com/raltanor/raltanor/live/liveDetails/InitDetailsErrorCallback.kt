/*
 * Retries by requesting the live details again with the activity's detailsId under the "id" key
 * and ignores its arguments.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.libs_base.utils.Callback

class InitDetailsErrorCallback(private val activity: LiveDetailsActivity) : Callback<Any?> {

    override fun call(vararg values: Any?) {
        activity.viewModel.getGoodsLiveDetails(mapOf("id" to activity.detailsId))
    }

}
