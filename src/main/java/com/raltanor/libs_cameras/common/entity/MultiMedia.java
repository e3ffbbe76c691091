package com.raltanor.libs_cameras.common.entity;

import android.os.Parcel;

/**
 * A local file that may also have a network address ({@link #getUrl()}, set once uploaded or for an
 * image shown from the server) or a drawable resource ({@link #getDrawableId()}, -1 for none).
 */
public class MultiMedia extends LocalFile {

    private String url;
    private int drawableId = -1;

    public MultiMedia() {
    }

    protected MultiMedia(Parcel in) {
        super(in);
        url = in.readString();
        drawableId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeInt(drawableId);
    }

    public static final Creator<MultiMedia> CREATOR = new Creator<MultiMedia>() {
        @Override
        public MultiMedia createFromParcel(Parcel in) {
            return new MultiMedia(in);
        }

        @Override
        public MultiMedia[] newArray(int size) {
            return new MultiMedia[size];
        }
    };

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getDrawableId() { return drawableId; }
    public void setDrawableId(int drawableId) { this.drawableId = drawableId; }
}
