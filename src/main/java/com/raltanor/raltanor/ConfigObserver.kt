/*
 * Handles the config request's result for MainActivity. On success it stores the response in
 * configData and then calls initViewByServer; on error it still calls initViewByServer, so the
 * view is set up either way.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ConfigData

class ConfigObserver(private val activity: MainActivity) : IStateObserver<ConfigData>(activity, false) {

    override fun onSuccess(data: BaseModel<ConfigData>?) {
        super.onSuccess(data)
        // Stored before initViewByServer runs so that it can read the new value; a null response
        // is stored as null.
        activity.configData = data
        activity.initViewByServer()

    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        activity.initViewByServer()
    }
}

/** The form MainActivity calls. */
fun configObserver(activity: MainActivity) = ConfigObserver(activity)
