/*
 * Declares native entry points that have no Java bodies. Their code comes from a native library,
 * and calling any of them before that library is loaded throws UnsatisfiedLinkError.
 */
package com.dx.mobile.risk.device;

import android.content.Context;

public class PlatformFeatureCheck {

    public static native void rtc(long handle);

    public static native void sapl(long handle);

    public static native void us(long handle, String value, String[] extraValues, long value2);

    public static native boolean rn(String value, int value2);

    public static native void se(int value, int value2, String value3);

    /**
     * Only this method takes a Context, and it returns a long, the type that most of the other
     * methods take as their first argument.
     */
    public static native long sn(Context value);

    public static native void ss(long value, String value2, String value3);

    public static native void i(long value, String value2, String[] extraValues);

    public static native boolean ipa(long value);

    public static native String gt(long value, String value2, String[] extraValues);

    public static native boolean pn(String value, String value2, int value3);

    public static native String gbs(long value, String value2, String[] extraValues, String value4);

    public static native boolean idt(long value, String value2, String value3);

    public static native String gdt(long value, String value2, String[] extraValues);

    public static native String gn(String value, int value2, String value3);

    public static native String gap(String value);
}
