/*
 * Stand-in for ML Kit barcode scanning: one code found in an image. The stand-in scanner finds
 * none, so no instance is made; the type is kept for the callers' code.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
