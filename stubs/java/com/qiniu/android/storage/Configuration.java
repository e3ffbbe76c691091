/*
 * Stand-in for the Qiniu Android SDK: upload settings. UploadManager uses the timeouts; the
 * resumable-upload settings are kept but the stand-in always sends a file in one request.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

public final class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V1 = 0;
    public static final int RESUME_UPLOAD_VERSION_V2 = 1;

    /** Seconds. */
    public final int connectTimeout;
    /** Seconds. */
    public final int responseTimeout;
    public final int resumeUploadVersion;
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;
    public final boolean useHttps;
    public final Zone zone;

    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        resumeUploadVersion = b.resumeUploadVersion;
        useConcurrentResumeUpload = b.useConcurrentResumeUpload;
        concurrentTaskCount = b.concurrentTaskCount;
        useHttps = b.useHttps;
        zone = b.zone;
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private int resumeUploadVersion = RESUME_UPLOAD_VERSION_V1;
        private boolean useConcurrentResumeUpload = false;
        private int concurrentTaskCount = 3;
        private boolean useHttps = true;
        private Zone zone = FixedZone.zone0;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder resumeUploadVersion(int version) {
            resumeUploadVersion = version;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder useHttps(boolean use) {
            useHttps = use;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
