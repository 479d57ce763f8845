/*
 * Album photo that crosses screens in a Parcel. writeToParcel writes user_id, resource and state,
 * and the Parcel constructor reads them back in the same order.
 */
package com.net.httpworker.entity.anchor;

import android.os.Parcel;
import android.os.Parcelable;

/** One photo of a user's album, handed to the photo preview screen as a Parcelable. */
public class AlbumBean implements Parcelable {
    private int user_id;
    private String resource;
    private int state;

    public AlbumBean() {
    }

    /**
     * The order must match writeToParcel: int, string, int. Reading them in another order mixes up
     * the values.
     */
    protected AlbumBean(Parcel in) {
        user_id = in.readInt();
        resource = in.readString();
        state = in.readInt();
    }

    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getResource() { return resource; }
    public void setResource(String resource) { this.resource = resource; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(resource);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android finds CREATOR by name to rebuild an AlbumBean, and uses newArray to size arrays of
     * them.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) { return new AlbumBean(in); }

        @Override
        public AlbumBean[] newArray(int size) { return new AlbumBean[size]; }
    };
}
