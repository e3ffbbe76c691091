/*
 * Opens a new web view on the user's beego_study_url with the returned token added as a token
 * query parameter and the close button shown, once a token request succeeds.
 */
package com.raltanor.raltanor.common.webView

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.BiGuoTokenData

class BiguoTokenObserver(private val activity: WebViewActivity) :
    IStateObserver<BiGuoTokenData>(activity) {
    override fun onSuccess(data: BaseModel<BiGuoTokenData>?) {
        super.onSuccess(data)
        data?.let {
            // A response with null data opens nothing.
            val tokenData = it.data ?: return
            CommonAction.toWebView(
                activity,
                CommonAction.getUserInfo()?.beego_study_url + "?token=" + tokenData.token,
                isShowClose = true
            )
        }
    }
}
