/*
 * Stand-in for Umeng APM crash reporting (com.umeng.umsdk:apm), whose native crash SDK cannot
 * load on a JVM. No report is uploaded: custom logs go to the Android log under "UMCrash".
 */
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private static final String TAG = "UMCrash";

    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        Log.e(TAG, type, e);
    }

    public static void generateCustomLog(String message, String type) {
        Log.e(TAG, type + ": " + message);
    }
}
