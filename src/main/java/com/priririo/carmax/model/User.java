/*
 * Gson model of a user, holding only the id and Email keys of the JSON.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    private long ID;
    @SerializedName("Email")
    private String email;

    public long getID() {
        return ID;
    }

    public String getEmail() {
        return email;
    }
}
