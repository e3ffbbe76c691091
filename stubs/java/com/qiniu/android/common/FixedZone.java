/*
 * Stand-in for the Qiniu Android SDK: a fixed storage region. The stand-in's uploads go to the
 * app's own server (see UploadManager), so the region is only recorded in the Configuration.
 */
package com.qiniu.android.common;

public final class FixedZone extends Zone {
    /** East China, Qiniu's first region. */
    public static final Zone zone0 = new FixedZone("z0");

    private final String regionId;

    private FixedZone(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String toString() {
        return regionId;
    }
}
