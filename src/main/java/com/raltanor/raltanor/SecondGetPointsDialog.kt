/*
 * Shows the points-earned dialog for completing the profile on the activity AppManager reports as
 * current, and skips it when there is none.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.AppManager

private fun showSecondGetPointsDialog(points: Int) {
    AppManager.instance.currentActivity?.let {
        CommonAction.showGetPointsDialog(it, points)
    }
}

/** Points for completing the profile. */
internal fun addPointsEditUserInfo(points: Int) = showSecondGetPointsDialog(points)
