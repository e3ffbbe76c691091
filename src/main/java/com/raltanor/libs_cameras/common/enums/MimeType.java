/*
 * Lists the image and video MIME types the picker knows, groups them into sets and classifies raw
 * type strings. The set factories build a new EnumSet on each call, so a caller may change the
 * result freely. isImage and isVideo test only the prefix, ignoring case, so any image/ or video/
 * type matches even without a constant here. A null string gives false.
 */
package com.raltanor.libs_cameras.common.enums;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * The media types the picker may offer. {@link #ofImage()} and {@link #ofAll()} are the sets the
 * screens choose from.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, WEBM);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("image/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("video/");
    }

    /**
     * Called on the constant's own string, so a null argument yields false, and a value such as
     * "IMAGE/GIF" also matches.
     */
    public static boolean isGif(String mimeType) {
        return GIF.mimeTypeName.equalsIgnoreCase(mimeType);
    }
}
