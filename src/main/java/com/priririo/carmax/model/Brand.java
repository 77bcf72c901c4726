/*
 * Gson model of a brand: its name and image, read from the BrandsName and Image JSON keys.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("BrandsName")
    private String name;
    @SerializedName("Image")
    private String image;

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getName.
     */
    public String getBrand() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
