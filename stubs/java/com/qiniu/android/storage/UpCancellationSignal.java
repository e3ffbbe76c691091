/*
 * Stand-in for the Qiniu Android SDK: polled while sending; true stops the upload.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
