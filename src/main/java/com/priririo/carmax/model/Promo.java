/*
 * Gson model of a promotion with an id and an image, made Parcelable so it can go into an intent
 * or a bundle.
 */
package com.priririo.carmax.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Promo implements Parcelable {

    @SerializedName("id")
    private long ID;
    @SerializedName("Image")
    private String image;

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the image; createFromParcel must read them back in the same
        // order.
        dest.writeLong(ID);
        dest.writeString(image);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild Promo objects from a Parcel.
     */
    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            // Built with the no-argument constructor, and the fields are then filled directly.
            Promo promo = new Promo();
            promo.ID = in.readLong();
            promo.image = in.readString();
            return promo;
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };
}
