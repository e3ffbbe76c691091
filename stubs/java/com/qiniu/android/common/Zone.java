/*
 * Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk), whose served 7.x lacks the
 * Configuration.Builder members the app calls. A storage region; the stand-in uploads to the
 * app's own server, so a zone is only recorded in the Configuration.
 */
package com.qiniu.android.common;

public abstract class Zone {
}
