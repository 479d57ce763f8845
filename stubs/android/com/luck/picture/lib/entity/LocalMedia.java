package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for PictureSelector's picked item: the file, its kind and size, and the cropped copy if any. */
public class LocalMedia implements Parcelable {
    private long id;
    private String realPath;
    private String mimeType;
    private long size;
    private String cutPath;

    public LocalMedia(long id, String realPath, String mimeType, long size, String cutPath) {
        this.id = id;
        this.realPath = realPath;
        this.mimeType = mimeType;
        this.size = size;
        this.cutPath = cutPath;
    }

    protected LocalMedia(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readString());
    }

    public long getId() {
        return id;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** The gallery compresses nothing: the compressed file is the picked one. */
    public String getCompressPath() {
        // The library's getCompressPath returns its own compressed-file path, null unless
        // compression ran; this stub keeps no such path and always returns the picked file.
        return realPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(realPath);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeString(cutPath);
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
