/*
 * Stand-in for ML Kit barcode scanning, whose native engine cannot load on a JVM. No decoder is
 * rebuilt: every image scans as holding no code, so process() succeeds with an empty list.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (image == null) return Tasks.forException(new IllegalArgumentException("image is null"));
        return Tasks.forResult(Collections.<Barcode>emptyList());
    }
}
