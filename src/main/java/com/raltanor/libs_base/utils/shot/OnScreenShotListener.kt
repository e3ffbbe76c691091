/*
 * Callback that receives the path of a detected screenshot file.
 */
package com.raltanor.libs_base.utils.shot

interface OnScreenShotListener {
    fun onShot(data: String)
}
