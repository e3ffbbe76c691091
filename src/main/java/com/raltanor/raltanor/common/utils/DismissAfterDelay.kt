/*
 * Waits three seconds, then dismisses the dialog only if it is still showing.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import kotlinx.coroutines.delay

suspend fun dismissAfterDelay(dialog: CommonCenterViewDialog){
    delay(3000)
    if (dialog.isShowing) {
        dialog.dismiss()
    }
}
