/*
 * Stand-in for the JPush Android SDK (not served by any registry; native code). Only the badge
 * call the app makes: launchers' vendor badge APIs are not reachable here, so the number is
 * only kept.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static volatile int badgeNumber;

    private JPushInterface() {
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = Math.max(0, num);
    }
}
