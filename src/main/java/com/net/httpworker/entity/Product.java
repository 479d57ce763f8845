/*
 * Store product that moves between screens in a Parcel. The Parcel constructor must read id, sign,
 * name and price in exactly the order writeToParcel writes them, or the fields take each other's
 * values.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One store product; passed to the pay screen as a Parcelable. sign "2" marks the VIP willingness offer. */
public class Product implements Parcelable {
    private int id;
    private String sign;
    private String name;
    private String price;

    public Product() {
    }

    /**
     * Mirrors writeToParcel: one int, then three strings. A new field has to be added at the same
     * position in both methods.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        sign = in.readString();
        name = in.readString();
        price = in.readString();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getName() { return name; }
    /**
     * price is kept as text, as the reply gives it; no arithmetic is done on it here.
     */
    public String getPrice() { return price; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sign);
        dest.writeString(name);
        dest.writeString(price);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up CREATOR by name when it rebuilds a Product, so it must stay public static
     * final.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) { return new Product(in); }

        @Override
        public Product[] newArray(int size) { return new Product[size]; }
    };
}
