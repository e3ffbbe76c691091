/*
 * Stand-in for the JPush Android SDK (not served by any registry; native code). Only the calls
 * the app makes: init and the debug switch are kept (no push service is reached from here), and
 * launchers' vendor badge APIs are not reachable either, so the badge number is only kept.
 * The registration id is a random UUID made on first use and kept in the app's SharedPreferences,
 * so it stays the same for one install.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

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

    public static synchronized String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs =
                context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
