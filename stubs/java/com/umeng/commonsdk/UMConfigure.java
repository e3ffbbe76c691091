/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common): start-up. No analytics service is
 * reached; init is written to the Android log under the tag "UMConfigure" like the other Umeng
 * stand-ins.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " channel " + channel + " device type " + deviceType);
    }
}
