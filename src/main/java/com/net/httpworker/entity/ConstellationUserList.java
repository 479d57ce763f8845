package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.net.httpworker.entity.anchor.AnchorBean;

import java.util.List;

/** Payload of /v1/constellation/start_constellation_list: the matched anchors and the match config. */
public class ConstellationUserList {
    private List<AnchorBean> list;
    private Config config;

    public List<AnchorBean> getList() { return list; }
    public void setList(List<AnchorBean> list) { this.list = list; }
    public Config getConfig() { return config; }
    public void setConfig(Config config) { this.config = config; }

    /** Match config handed to the connection dialog as a Parcelable; the app reads none of its fields. */
    public static class Config implements Parcelable {
        public Config() {
        }

        protected Config(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) { return new Config(in); }

            @Override
            public Config[] newArray(int size) { return new Config[size]; }
        };
    }
}
