/*
 * Describes one media file as a Parcelable bean holding its id, local path, source uri, MIME type,
 * byte size, pixel width and height, and duration. The Parcel constructor and writeToParcel read
 * and write the fields in one fixed order, and MultiMedia appends its own fields after them.
 * copyLocalFile lets an instance of a subclass take over another file's values. The image, video
 * and GIF checks all pass the stored type string to MimeType.
 */
package com.raltanor.libs_cameras.common.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltanor.libs_cameras.common.enums.MimeType;

/**
 * A picked or captured file: its local copy ({@link #getPath()}), the uri it came from and its
 * MIME type.
 */
public class LocalFile implements Parcelable {

    private long id;
    private String path;
    private Uri uri;
    private String mimeType;
    private long size;
    private int width;
    private int height;
    private long duration;

    public LocalFile() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, Uri, string, long, int, int,
     * long. Changing the order on one side only shifts every later read, including the fields a
     * subclass reads after these, and yields a corrupted object.
     */
    protected LocalFile(Parcel in) {
        id = in.readLong();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<LocalFile> CREATOR = new Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel in) {
            return new LocalFile(in);
        }

        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    };

    /** Copies every field of {@code other} into this one. */
    public void copyLocalFile(LocalFile other) {
        // Plain field assignment, so the result is a shallow copy: the Uri and the strings are the
        // same references as in other.
        id = other.id;
        path = other.path;
        uri = other.uri;
        mimeType = other.mimeType;
        size = other.size;
        width = other.width;
        height = other.height;
        duration = other.duration;
    }

    public boolean isImage() {
        // A null MIME type gives false, as does any type without an image/ prefix.
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
