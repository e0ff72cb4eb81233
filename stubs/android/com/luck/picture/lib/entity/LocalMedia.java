// Stand-in for PictureSelector v2: one picked or captured file (a local copy) with its name, type, size, dimensions and duration.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All fields are final and set once through the constructor or the Parcel, whereas the library's
 * LocalMedia also has a no-argument constructor and a setter for each field.
 */
public class LocalMedia implements Parcelable {

    private final String path;
    private final String fileName;
    private final String mimeType;
    private final long size;
    private final int width;
    private final int height;
    private final long duration;

    public LocalMedia(String path, String fileName, String mimeType, long size, int width, int height, long duration) {
        this.path = path;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        fileName = in.readString();
        mimeType = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
    }

    /** Absolute path of the local copy. */
    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** In milliseconds; 0 for images. */
    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
