package com.raltanor.libs_cameras.albumcamerarecorder.album.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

/** Reads an image's dimensions without decoding its pixels. */
public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /**
     * The size to show an image at: its own size, scaled down to the screen width when wider.
     * Returns (0, 0) when the image cannot be read.
     */
    public static Point getBitmapSize(Uri uri, Context context) {
        Point size = getBitmapBound(uri, context);
        int w = size.x;
        int h = size.y;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (w > screenWidth && w > 0) {
            h = (int) ((long) h * screenWidth / w);
            w = screenWidth;
        }
        return new Point(w, h);
    }

    /** The image's own width and height, or (0, 0) when it cannot be read. */
    public static Point getBitmapBound(Uri uri, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is != null) {
                BitmapFactory.decodeStream(is, null, options);
            }
        } catch (Exception e) {
            return new Point(0, 0);
        }
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
