package com.raltanor.libs_base.net

/**
 * Envelope of the legacy ApiService calls: code, msg and the payload.
 */
open class BaseResp<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
}
