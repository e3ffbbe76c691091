package com.raltanor.raltanor

import android.content.Intent
import com.raltanor.raltanor.mine.order.MyOrderActivity

/**
 * Starts MyOrderActivity with no extras, on top of MainActivity.
 */
internal fun MainActivity.openMyOrder() {
    startActivity(Intent(this, MyOrderActivity::class.java))
}

/** A paid order asked for the order list: open it. */
internal fun payOrderListUpdate(activity: MainActivity) = activity.openMyOrder()
