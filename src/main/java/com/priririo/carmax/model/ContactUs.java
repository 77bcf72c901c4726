/*
 * Holds one contact record that Gson decodes from the contact endpoint's JSON list. The
 * Ar-prefixed fields carry a second text for the address, mobile, working hours and post office.
 * The accessors only read or write their fields, so any key the JSON lacks stays null.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

public class ContactUs {

    @SerializedName("Address")
    private String address;
    private String mobile;
    @SerializedName("Fax")
    private String fax;
    @SerializedName("WorkingHours")
    private String workingHours;
    /**
     * This field is also unannotated and is read from "map". Like fax, it has no Ar counterpart.
     */
    private String map;
    @SerializedName("postoffice")
    private String postOffice;
    @SerializedName("ArAddress")
    private String arAddress;
    @SerializedName("armobile")
    private String arMobile;
    @SerializedName("ArWorkingHours")
    private String arWorkingHours;
    @SerializedName("ArPostoffice")
    private String arPostOffice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getArAddress() {
        return arAddress;
    }

    public void setArAddress(String arAddress) {
        this.arAddress = arAddress;
    }

    public String getArMobile() {
        return arMobile;
    }

    public void setArMobile(String arMobile) {
        this.arMobile = arMobile;
    }

    public String getArWorkingHours() {
        return arWorkingHours;
    }

    public void setArWorkingHours(String arWorkingHours) {
        this.arWorkingHours = arWorkingHours;
    }

    public String getArPostOffice() {
        return arPostOffice;
    }

    public void setArPostOffice(String arPostOffice) {
        this.arPostOffice = arPostOffice;
    }

}
