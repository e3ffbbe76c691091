/*
 * Wraps Glide image requests for the picker: each method ties a load to the given context's
 * lifecycle and delivers it into an ImageView, the methods differing only in the source type, the
 * size requested and how the image is scaled to fit.
 */
package com.raltanor.libs_cameras.albumcamerarecorder.album.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the picker's images with Glide. */
public class GlideEngine {

    /** A square, centre-cropped thumbnail of a uri, a file path or a url. */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Object model) {
        // override(resize, resize) with centerCrop fills a resize-by-resize square, cutting off
        // the longer side instead of leaving bars.
        Glide.with(context).load(model).override(resize, resize).centerCrop().into(imageView);
    }

    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole image visible inside resizeX by resizeY, keeping its aspect
        // ratio.
        Glide.with(context).load(uri).override(resizeX, resizeY).fitCenter().into(imageView);
    }

    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif asks Glide to decode the uri as an animated GIF instead of a still image.
        Glide.with(context).asGif().load(uri).override(resizeX, resizeY).fitCenter().into(imageView);
    }

    public void loadDrawableImage(Context context, ImageView imageView, int resourceId) {
        // With no override the size is taken from the ImageView.
        Glide.with(context).load(resourceId).fitCenter().into(imageView);
    }
}
