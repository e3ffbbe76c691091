package com.raltanor.libs_cameras.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltanor.libs_cameras.common.enums.MimeType;

import java.util.Set;

/**
 * What may be picked (types and counts) and the calls that open the system picker or the camera.
 * The answer comes back to the activity's or fragment's onActivityResult with the request code
 * given; read it with {@link MultiMediaSetting#obtainLocalFileResult(Intent)}.
 */
public final class GlobalSetting {

    private MultiMediaSetting setting;
    private final Set<MimeType> mimeTypes;
    /** -1 means no limit. */
    private int maxImageSelectable = -1;
    private int maxVideoSelectable = -1;
    private int alreadyImageCount;
    private int alreadyVideoCount;

    GlobalSetting(MultiMediaSetting setting, Set<MimeType> mimeTypes) {
        this.setting = setting;
        this.mimeTypes = mimeTypes;
    }

    /** The most images and videos one list may hold (audio is not offered). */
    public GlobalSetting maxSelectablePerMediaType(int maxImage, int maxVideo, int maxAudio) {
        maxImageSelectable = maxImage;
        maxVideoSelectable = maxVideo;
        return this;
    }

    /** How many images and videos the list holds already. */
    public GlobalSetting alreadyCount(int alreadyImage, int alreadyVideo, int alreadyAudio) {
        alreadyImageCount = alreadyImage;
        alreadyVideoCount = alreadyVideo;
        return this;
    }

    /** Opens the system picker for the chosen types. */
    public void forResult(int requestCode) {
        int remainingImages = remaining(maxImageSelectable, alreadyImageCount);
        int remainingVideos = remaining(maxVideoSelectable, alreadyVideoCount);
        boolean images = false;
        boolean videos = false;
        for (MimeType type : mimeTypes) {
            images |= MimeType.isImage(type.getMimeTypeName());
            videos |= MimeType.isVideo(type.getMimeTypeName());
        }
        images &= remainingImages != 0;
        videos &= remainingVideos != 0;
        if (!images && !videos) {
            return;
        }
        GlobalSpec.mimeTypes = mimeTypes;
        GlobalSpec.remainingImages = remainingImages;
        GlobalSpec.remainingVideos = remainingVideos;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType(images ? "image/*" : "video/*");
        }
        int total = (images ? remainingImages : 0) + (videos ? remainingVideos : 0);
        boolean unlimited = (images && remainingImages < 0) || (videos && remainingVideos < 0);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, unlimited || total > 1);
        start(intent, requestCode);
    }

    /** Opens the camera for one photo, returned as the answer's "data" bitmap. */
    public void forCameraResult(int requestCode) {
        GlobalSpec.mimeTypes = MimeType.ofImage();
        GlobalSpec.remainingImages = 1;
        GlobalSpec.remainingVideos = 0;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    private static int remaining(int max, int already) {
        return max < 0 ? -1 : Math.max(max - already, 0);
    }

    private void start(Intent intent, int requestCode) {
        if (setting == null) {
            return;
        }
        Fragment fragment = setting.getFragment();
        Activity activity = setting.getActivity();
        try {
            if (fragment != null && fragment.isAdded()) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            if (activity != null) {
                Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Drops the references to the screen. */
    public void onDestroy() {
        setting = null;
    }
}
