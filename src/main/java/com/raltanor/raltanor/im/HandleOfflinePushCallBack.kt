/*
 * Receives whether the user was logged in when an offline push is handled.
 */
package com.raltanor.raltanor.im

interface HandleOfflinePushCallBack {
    fun onHandleOfflinePush(hasLogged: Boolean)
}
