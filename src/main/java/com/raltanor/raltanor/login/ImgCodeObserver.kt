package com.raltanor.raltanor.login

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ImageCodeData

/**
 * Shows a base64 image in view. The text may be a bare base64 string or a data URL
 * ("data:image/png;base64,..."), in which case only the part after the comma is decoded. Text that
 * does not decode to an image leaves the view as it was.
 */
internal fun showBase64Image(view: ImageView, base64: String) {
    val bytes = try {
        Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return
    }
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { view.setImageBitmap(it) }
}

/**
 * Puts the image code from captcha/store into the image next to the code field.
 */
class ImgCodeObserver(private val activity: LoginActivity) :
    IStateObserver<ImageCodeData>(activity, false) {
    override fun onSuccess(data: BaseModel<ImageCodeData>?) {
        super.onSuccess(data)
        data?.data?.let { showBase64Image(activity.binding.ivGetImgCode, it.url_base64) }
    }
}
