/*
 * Finds and caches the process-wide application Context by reflection, so no Context has to be
 * passed in. getAppContext invokes a decoded static no-argument method on a decoded class and
 * casts the result, and falls back to a second class and method pair if that throws or gives null.
 * The result is stored in the volatile appContext and returned directly on later calls. A null
 * result leaves the field null, so the next call repeats both lookups.
 */
package com.dx.mobile.risk.device;

import android.content.Context;

import com.dx.mobile.risk.device.strings.runtime.StringDecoder;

public final class AppContextHolder {
    /**
     * Four encoded tokens joined with "~". The decode calls below pass offsets 0, 37, 62 and 95,
     * which are the start of each token, so any edit to this string shifts those offsets.
     */
    private static final String lookupNames;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("YW5kcm9pZC5hcHAuQWN0aXZpdHlUaHJlYWQ=");
        sb.append("~");
        sb.append("Y3VycmVudEFwcGxpY2F0aW9u");
        sb.append("~");
        sb.append("YW5kcm9pZC5hcHAuQXBwR2xvYmFscw==");
        sb.append("~");
        sb.append("Z2V0SW5pdGlhbEFwcGxpY2F0aW9u");
        sb.append("~");
        lookupNames = sb.toString();
    }

    public static volatile Context appContext = null;

    public static synchronized Context getAppContext() {
        if (appContext == null) {
            synchronized (AppContextHolder.class) {
                if (appContext == null) {
                    try {
                        Class<?> thread = Class.forName(StringDecoder.decode(lookupNames, 0).toString());
                        appContext = (Context) thread.getMethod(StringDecoder.decode(lookupNames, 37).toString()).invoke(null);
                    } catch (Exception e) {
                        appContext = null;
                    }
                }
                if (appContext == null) {
                    try {
                        Class<?> globals = Class.forName(StringDecoder.decode(lookupNames, 62).toString());
                        appContext = (Context) globals.getMethod(StringDecoder.decode(lookupNames, 95).toString()).invoke(null);
                    } catch (Exception e) {
                        appContext = null;
                    }
                }

            }
        }
        return appContext;
    }
}
