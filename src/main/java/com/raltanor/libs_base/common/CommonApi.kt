package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.NewApiService
import com.raltanor.libs_base.net.RetrofitClient

/** The service behind CommonRepository: the shared RetrofitClient.newService. */
object CommonApi {
    val service: NewApiService
        get() = RetrofitClient.newService
}
