/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common). No analytics service is rebuilt: each
 * event is written to the Android log under the tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign-off");
    }
}
