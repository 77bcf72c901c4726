/*
 * Holds one about-us record that Gson fills from the server's JSON. The plain text and the
 * Ar-prefixed text are kept in separate fields. Each getter and setter only reads or writes its
 * own field.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

public class AboutUs {

    /**
     * Gson maps the JSON key "id" to this field. If the key is missing, the field keeps its
     * default of 0.
     */
    @SerializedName("id")
    private long ID;
    @SerializedName("About")
    private String about;
    @SerializedName("AboutRight")
    private String aboutRight;
    @SerializedName("ArAbout")
    private String arAbout;
    @SerializedName("ArAboutRight")
    private String arAboutRight;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAboutRight() {
        return aboutRight;
    }

    public void setAboutRight(String aboutRight) {
        this.aboutRight = aboutRight;
    }

    public String getArAbout() {
        return arAbout;
    }

    public void setArAbout(String arAbout) {
        this.arAbout = arAbout;
    }

    public String getArAboutRight() {
        return arAboutRight;
    }

    public void setArAboutRight(String arAboutRight) {
        this.arAboutRight = arAboutRight;
    }

}
