package com.raltanor.libs_cameras.albumcamerarecorder.settings;

import android.content.Context;

import com.raltanor.libs_cameras.albumcamerarecorder.album.engine.impl.GlideEngine;
import com.raltanor.libs_cameras.common.enums.MimeType;

import java.util.Set;

/**
 * The settings of the pick in progress. {@link GlobalSetting#forResult(int)} fills them in, and
 * {@link MultiMediaSetting#obtainLocalFileResult(android.content.Intent)} reads them back when the
 * system picker's answer arrives (the picker runs in another activity, so they cannot travel with
 * the request).
 */
public final class GlobalSpec {

    private GlobalSpec() {
    }

    /** Loads images for the preview screens. */
    public static GlideEngine imageEngine = new GlideEngine();

    /** The application context, set by {@link MultiMediaSetting#from}. */
    static Context context;

    static Set<MimeType> mimeTypes = MimeType.ofAll();
    /** How many images or videos may still be added; -1 means no limit. */
    static int remainingImages = -1;
    static int remainingVideos = -1;
}
