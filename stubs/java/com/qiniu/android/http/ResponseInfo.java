/*
 * Stand-in for the Qiniu Android SDK: the outcome of one upload request.
 */
package com.qiniu.android.http;

public final class ResponseInfo {
    /** Transport failed before an HTTP status arrived. */
    public static final int NetworkError = -1;
    /** The caller's UpCancellationSignal asked to stop. */
    public static final int Cancelled = -2;
    /** The file could not be read. */
    public static final int FileError = -3;

    /** HTTP status, or one of the negative codes above. */
    public final int statusCode;
    /** Null when the upload succeeded, else a description of the failure. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
