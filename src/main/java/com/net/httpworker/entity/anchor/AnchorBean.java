/*
 * Anchor carried through lists and between screens. It is Parcelable, with eleven fields written
 * and read in one fixed order. Equality rests on id only, so two copies with different details
 * count as the same anchor in sets, maps and list searches.
 */
package com.net.httpworker.entity.anchor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One anchor (host) as lists and profiles show it; equal by id. online is 1 offline, 2 busy,
 * 3 online; is_free 1 marks a free call.
 */
public class AnchorBean implements Parcelable {
    private int id;
    private String nickname;
    private String avatar;
    private String country_icon;
    private int levels;
    private int online;
    private int sub_item;
    private int intimate_value;
    /**
     * Set separately from intimate_value; nothing here clamps one to the other.
     */
    private int max_show_intimate_value;
    private int is_free;
    private String introduction;

    public AnchorBean() {
    }

    /**
     * Reads in writeToParcel's order: id, three strings, six ints, then introduction. A new field
     * must go at the same spot in both methods.
     */
    protected AnchorBean(Parcel in) {
        id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        country_icon = in.readString();
        levels = in.readInt();
        online = in.readInt();
        sub_item = in.readInt();
        intimate_value = in.readInt();
        max_show_intimate_value = in.readInt();
        is_free = in.readInt();
        introduction = in.readString();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getCountry_icon() { return country_icon; }
    public void setCountry_icon(String country_icon) { this.country_icon = country_icon; }
    public int getLevels() { return levels; }
    public void setLevels(int levels) { this.levels = levels; }
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    public int getSub_item() { return sub_item; }
    public void setSub_item(int sub_item) { this.sub_item = sub_item; }
    public int getIntimate_value() { return intimate_value; }
    public void setIntimate_value(int intimate_value) { this.intimate_value = intimate_value; }
    public int getMax_show_intimate_value() { return max_show_intimate_value; }
    public void setMax_show_intimate_value(int max_show_intimate_value) { this.max_show_intimate_value = max_show_intimate_value; }
    public int getIs_free() { return is_free; }
    public void setIs_free(int is_free) { this.is_free = is_free; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }

    /**
     * Compares id only. For example, two beans with id 42 but different nicknames are equal, so
     * indexOf or remove on a list finds the stale entry when given a refreshed copy. Subclass
     * instances also pass the instanceof test.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof AnchorBean && ((AnchorBean) o).id == id);
    }

    /**
     * Returns id itself, which fits equals: equal ids give equal hashes.
     */
    @Override
    public int hashCode() { return id; }

    /**
     * Writes in the same order the Parcel constructor reads. A null string is written as null and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(country_icon);
        dest.writeInt(levels);
        dest.writeInt(online);
        dest.writeInt(sub_item);
        dest.writeInt(intimate_value);
        dest.writeInt(max_show_intimate_value);
        dest.writeInt(is_free);
        dest.writeString(introduction);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up CREATOR by name when it unparcels an AnchorBean, so it must stay public
     * static final.
     */
    public static final Creator<AnchorBean> CREATOR = new Creator<AnchorBean>() {
        @Override
        public AnchorBean createFromParcel(Parcel in) { return new AnchorBean(in); }

        @Override
        public AnchorBean[] newArray(int size) { return new AnchorBean[size]; }
    };
}
