/*
 * Handles the response to an IM user signature request. A received signature is cached under
 * im_login_user_sig and passed to the callback, and an error passes an empty string instead.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.IMUserSig
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.mmkv

class GetIMUserSigObserver(
    activity: BaseActivity<*, *>,
    private val callback: Callback<Any>
) : IStateObserver<IMUserSig>(activity,false) {

    override fun onSuccess(data: BaseModel<IMUserSig>?) {
        super.onSuccess(data)
        // If the model or its payload is null, nothing runs, so the callback is not invoked at
        // all.
        data?.data?.let {
            mmkv.encode("im_login_user_sig",it.userSig)
            callback.call(it.userSig)
        }
    }

    override fun onError(e: Throwable?) {
        // This skips super.onError, and the empty string is what LoginIMCallback treats as
        // failure.
        callback.call("")
    }
}
