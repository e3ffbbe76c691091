package com.raltanor.libs_cameras.progresslibrary.listener;

import android.view.View;

import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView;

/**
 * Events of a {@link com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout}.
 * Every method does nothing by default; override the ones needed.
 */
public abstract class AbstractMaskProgressLayoutListener {

    /**
     * The add cell was tapped.
     *
     * @param alreadyImageCount images already in the layout
     * @param alreadyVideoCount videos already in the layout
     * @param alreadyAudioCount audio entries already in the layout (always 0 here)
     */
    public void onItemAdd(View view, int alreadyImageCount, int alreadyVideoCount, int alreadyAudioCount) {
    }

    /** A thumbnail was tapped. */
    public void onItemClick(View view, MultiMediaView multiMediaView) {
    }

    /** A local file was added and should be uploaded now. */
    public void onItemStartUploading(MultiMediaView multiMediaView) {
    }

    /** An entry was removed, already gone from the layout's lists. */
    public void onItemClose(View view, MultiMediaView multiMediaView) {
    }
}
