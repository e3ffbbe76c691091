/*
 * Wraps a Display and, when the class loads, looks up the Display method that fills a
 * DisplayMetrics; the method stays null if the lookup throws.
 */
package com.dx.mobile.risk.device;

import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public final class DisplayHelper {

    public static Method realMetricsMethod;
    public Display display;

    static {
        try {
            realMetricsMethod = Display.class.getDeclaredMethod("getRealMetrics", DisplayMetrics.class);
            // The result is discarded. If this method is missing, the exception skips nothing,
            // because realMetricsMethod has already been assigned.
            Display.class.getDeclaredMethod("getName");
        } catch ( NoSuchMethodException ignored) {
        }
    }

    public DisplayHelper(Display display) {
        this.display = display;
    }


}
