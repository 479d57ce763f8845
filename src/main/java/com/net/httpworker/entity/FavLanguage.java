/*
 * Holds the favourite-language state: is_set, the selected language code, and the list of
 * FavLanguageBean choices. Only the bean is Parcelable, so a list can be passed between screens
 * while the outer object cannot.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Payload of /v1/user/language/getNew: whether a favourite language is set, which, and those to pick from. */
public class FavLanguage {
    private boolean is_set;
    private String selectLanguage;
    private ArrayList<FavLanguageBean> list;

    public boolean isIs_set() { return is_set; }
    public void setIs_set(boolean is_set) { this.is_set = is_set; }
    public String getSelectLanguage() { return selectLanguage; }
    public void setSelectLanguage(String selectLanguage) { this.selectLanguage = selectLanguage; }
    /**
     * The list has no setter, so only a constructor-free fill such as reflection, or a caller's
     * change to the returned list, can put items in it.
     */
    public ArrayList<FavLanguageBean> getList() { return list; }

    /** One language the user can pick as favourite; isChecked is the local selection. */
    public static class FavLanguageBean implements Parcelable {
        private String code;
        private String name;
        private String en_name;
        private String describe;
        private String icon;
        private boolean isChecked;

        public FavLanguageBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one order
         * without the other would give each field another field's value.
         */
        protected FavLanguageBean(Parcel in) {
            code = in.readString();
            name = in.readString();
            en_name = in.readString();
            describe = in.readString();
            icon = in.readString();
            // A nonzero byte means checked, matching the 1 or 0 that writeToParcel writes.
            isChecked = in.readByte() != 0;
        }

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getEn_name() { return en_name; }
        public void setEn_name(String en_name) { this.en_name = en_name; }
        public String getDescribe() { return describe; }
        public void setDescribe(String describe) { this.describe = describe; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public boolean isChecked() { return isChecked; }
        public void setChecked(boolean checked) { this.isChecked = checked; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(en_name);
            dest.writeString(describe);
            dest.writeString(icon);
            // Parcel has no boolean write here, so the flag travels as a byte, 1 for true and 0
            // for false.
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Android finds this field by its name when unparcelling, so it must stay public, static
         * and named CREATOR.
         */
        public static final Creator<FavLanguageBean> CREATOR = new Creator<FavLanguageBean>() {
            @Override
            public FavLanguageBean createFromParcel(Parcel in) { return new FavLanguageBean(in); }

            @Override
            public FavLanguageBean[] newArray(int size) { return new FavLanguageBean[size]; }
        };
    }
}
