// Stand-in for the Talkfun live SDK (com.talkfun.*): unit conversion.
package com.talkfun.common.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, int dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, int spValue) {
        return Math.round(spValue * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
