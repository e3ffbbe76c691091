/*
 * Starts a pick and turns its answer into files. from() keeps the screen in weak references and
 * puts the application context into GlobalSpec; GlobalSetting later stores the chosen types and
 * remaining counts there too. obtainLocalFileResult is static and reads only those GlobalSpec
 * values, so it returns null until some from() call has set the context. It collects the answer's
 * uris, drops those of unchosen types or beyond the remaining counts, copies content into a cache
 * folder, and describes each kept file as a LocalFile with id, path, size and, for images, pixel
 * bounds.
 */
package com.raltanor.libs_cameras.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.raltanor.libs_cameras.common.entity.LocalFile;
import com.raltanor.libs_cameras.common.enums.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Entry point of the picker: {@code MultiMediaSetting.from(activity).choose(MimeType.ofImage())}
 * gives the {@link GlobalSetting} that opens the system picker or camera, and
 * {@link #obtainLocalFileResult(Intent)} turns their answer into local files.
 */
public final class MultiMediaSetting {

    /**
     * Weak references let a finished screen be collected while a picker is open; getActivity and
     * getFragment can therefore return null.
     */
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private MultiMediaSetting(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
        // Each from() overwrites the shared context; the application context is kept because it
        // outlives the screen.
        GlobalSpec.context = activity.getApplicationContext();
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity, null);
    }

    /** Results then arrive in the fragment's onActivityResult. */
    public static MultiMediaSetting from(Fragment fragment) {
        // requireActivity throws when the fragment is not attached, so a detached fragment fails
        // here, not when the picker opens.
        return new MultiMediaSetting(fragment.requireActivity(), fragment);
    }

    /**
     * Each call gives a new GlobalSetting with default unlimited counts; the types reach
     * GlobalSpec only when forResult runs.
     */
    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    /**
     * The files the system picker (one uri or several in the clip data) or the camera (a bitmap
     * under "data") returned, each copied into the app's cache so it has a path. Files of a type
     * that was not chosen, and those beyond the number still allowed, are left out. Null when the
     * answer holds nothing.
     */
    public static ArrayList<LocalFile> obtainLocalFileResult(Intent data) {
        Context context = GlobalSpec.context;
        if (data == null || context == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // A multiple pick returns its uris in the clip data; items without a uri are skipped.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        // The single uri is used only when the clip data gave none, so one item present in both
        // places is not counted twice.
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalFile> result = new ArrayList<>();
        if (uris.isEmpty()) {
            // No uri means a camera answer: a small bitmap under "data", saved as one JPEG and not
            // filtered by type or count.
            Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
            if (bitmap instanceof Bitmap) {
                LocalFile file = saveBitmap(context, (Bitmap) bitmap);
                if (file != null) {
                    result.add(file);
                }
            }
            return result.isEmpty() ? null : result;
        }
        boolean imagesAllowed = false;
        boolean videosAllowed = false;
        // Types of the last forResult or forCameraResult; ofAll when neither has run in this
        // process.
        for (MimeType type : GlobalSpec.mimeTypes) {
            imagesAllowed |= MimeType.isImage(type.getMimeTypeName());
            videosAllowed |= MimeType.isVideo(type.getMimeTypeName());
        }
        int images = 0;
        int videos = 0;
        for (Uri uri : uris) {
            String mimeType = getMimeType(context, uri);
            if (MimeType.isImage(mimeType)) {
                // A negative remaining count means no limit; with remainingImages 2 and three
                // images returned, the third is skipped.
                if (!imagesAllowed || (GlobalSpec.remainingImages >= 0 && images >= GlobalSpec.remainingImages)) {
                    continue;
                }
                images++;
            } else if (MimeType.isVideo(mimeType)) {
                if (!videosAllowed || (GlobalSpec.remainingVideos >= 0 && videos >= GlobalSpec.remainingVideos)) {
                    continue;
                }
                videos++;
            } else {
                // Uris whose type is unknown or neither image nor video are dropped.
                continue;
            }
            // Passing result.size() gives kept files distinct indexes for names and ids; skipped
            // uris take no index.
            LocalFile file = toLocalFile(context, uri, mimeType, result.size());
            if (file != null) {
                result.add(file);
            }
        }
        return result.isEmpty() ? null : result;
    }

    private static String getMimeType(Context context, Uri uri) {
        String type = null;
        // Only content uris ask the resolver; other schemes and unanswered lookups fall back to
        // the extension.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null && !extension.isEmpty()) {
                // Lower-cased so "JPG" and "jpg" reach the same case below.
                extension = extension.toLowerCase(Locale.ROOT);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (type == null) {
                    type = mimeTypeOfExtension(extension);
                }
            }
        }
        return type;
    }

    /** The chosen types' own extensions, for when the platform's table does not know one. */
    private static String mimeTypeOfExtension(String extension) {
        // For example "jpeg" gives JPEG's type; the default returns a type whose part after "/"
        // equals the extension, or null, which makes the uri be dropped.
        switch (extension) {
            case "jpg":
            case "jpeg":
                return MimeType.JPEG.getMimeTypeName();
            case "mov":
                return MimeType.QUICKTIME.getMimeTypeName();
            case "3gp":
                return MimeType.THREEGPP.getMimeTypeName();
            default:
                for (MimeType type : MimeType.values()) {
                    String name = type.getMimeTypeName();
                    if (name.substring(name.indexOf('/') + 1).equals(extension)) {
                        return name;
                    }
                }
                return null;
        }
    }

    private static LocalFile toLocalFile(Context context, Uri uri, String mimeType, int index) {
        File file;
        // File uris are used where they are, without a copy; a missing file yields null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            file = new File(uri.getPath());
            if (!file.exists()) {
                return null;
            }
        } else {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension == null) {
                // When the platform knows no extension for the type, its subtype is used, e.g.
                // "image/abc" would give ".abc".
                extension = mimeType.substring(mimeType.indexOf('/') + 1);
            }
            file = newCacheFile(context, index, extension);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A failed copy removes the partial file so no broken file is left in the cache.
                file.delete();
                return null;
            }
        }
        LocalFile localFile = new LocalFile();
        // Milliseconds times 100 plus index: at time 5, index 2 gives 502; indexes below 100 keep
        // ids of one call apart.
        localFile.setId(System.currentTimeMillis() * 100 + index);
        localFile.setPath(file.getAbsolutePath());
        localFile.setUri(uri);
        localFile.setMimeType(mimeType);
        localFile.setSize(file.length());
        // Reads bounds only; an unreadable image reports -1, clamped to 0, and videos get no size.
        if (MimeType.isImage(mimeType)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            localFile.setWidth(Math.max(options.outWidth, 0));
            localFile.setHeight(Math.max(options.outHeight, 0));
        }
        return localFile;
    }

    private static LocalFile saveBitmap(Context context, Bitmap bitmap) {
        File file = newCacheFile(context, 0, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The size recorded below comes from the written file, not from the bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            file.delete();
            return null;
        }
        LocalFile localFile = new LocalFile();
        localFile.setId(System.currentTimeMillis() * 100);
        localFile.setPath(file.getAbsolutePath());
        // The camera gave no uri, so the uri names the cached copy.
        localFile.setUri(Uri.fromFile(file));
        localFile.setMimeType(MimeType.JPEG.getMimeTypeName());
        localFile.setSize(file.length());
        localFile.setWidth(bitmap.getWidth());
        localFile.setHeight(bitmap.getHeight());
        return localFile;
    }

    private static File newCacheFile(Context context, int index, String extension) {
        File dir = new File(context.getCacheDir(), "libs_cameras");
        dir.mkdirs();
        // Names look like "<millis>_<index>.<ext>", e.g. "123_0.jpg"; a null extension leaves no
        // dot.
        String name = System.currentTimeMillis() + "_" + index + (extension == null ? "" : "." + extension);
        return new File(dir, name);
    }
}
