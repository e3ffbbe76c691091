package com.raltanor.libs_base.net.gsonConverter

import java.io.IOException

/**接口返回失败时的异常
 * @param code 错误码
 * @param msg  错误提示
 */
class DataResultException(
    var msg: String = "",
    var code: Int
) : IOException()
