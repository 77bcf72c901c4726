/*
 * Gson model of one car listing. It maps capitalised JSON keys such as Brand, Price and Image1 to
 * fields and offers read-only getters. It is Serializable, so a whole Car can go into an intent
 * extra and be read back on the details screens.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Car implements Serializable {

    /**
     * Any key missing from the JSON leaves its field at the Java default, 0 or null.
     */
    @SerializedName("id")
    private long ID;
    @SerializedName("Brand")
    private String brand;
    @SerializedName("Model")
    private String model;
    @SerializedName("Year")
    private int year;
    /**
     * A whole number; DetailsActivity prints it followed by KWD.
     */
    @SerializedName("Price")
    private long price;
    @SerializedName("Color")
    private String color;
    /**
     * The JSON key is spelled Milage, and the field and getter keep that spelling; changing the
     * annotation value would stop the field from being filled.
     */
    @SerializedName("Milage")
    private long milage;
    @SerializedName("Sold")
    private int sold;
    @SerializedName("ImageThumb")
    private String imageThumb;
    @SerializedName("Image1")
    private String image1;
    @SerializedName("Image2")
    private String image2;
    @SerializedName("Image3")
    private String image3;
    @SerializedName("Image4")
    private String image4;
    @SerializedName("Image5")
    private String image5;
    @SerializedName("ChassisNo")
    private String chassisNo;
    @SerializedName("InteriorColor")
    private String interiorColor;
    @SerializedName("NoOfDoors")
    private int noOfDoors;
    @SerializedName("BodyStyle")
    private String bodyStyle;
    @SerializedName("Engine")
    private String engine;
    @SerializedName("NoOfCylinder")
    private int noOfCylinder;
    @SerializedName("Transmission")
    private String transmission;
    /**
     * One string, which FeatureActivity shows as a single block.
     */
    @SerializedName("Features")
    private String features;

    public long getID() {
        return ID;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public int getYear() {
        return year;
    }

    public long getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }

    public long getMilage() {
        return milage;
    }

    public int getSold() {
        return sold;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public int getNoOfDoors() {
        return noOfDoors;
    }

    public String getBodyStyle() {
        return bodyStyle;
    }

    public String getEngine() {
        return engine;
    }

    public int getNoOfCylinder() {
        return noOfCylinder;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getFeatures() {
        return features;
    }
}
