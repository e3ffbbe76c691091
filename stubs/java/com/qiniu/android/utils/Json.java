/*
 * Stand-in for the Qiniu Android SDK's JSON helper.
 */
package com.qiniu.android.utils;

import org.json.JSONObject;

import java.util.Map;

public final class Json {
    private Json() {
    }

    public static String encodeMap(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }
}
