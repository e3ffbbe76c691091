/*
 * Stand-in for the JPush Android SDK (not served by any registry; native code). Only the calls
 * the app makes: init and the debug switch are kept (no push service is reached from here), and
 * launchers' vendor badge APIs are not reachable either, so the badge number is only kept.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static volatile int badgeNumber;
    private static volatile boolean debugMode;
    private static volatile Context appContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = Math.max(0, num);
    }
}
