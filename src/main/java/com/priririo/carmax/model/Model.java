/*
 * Holds one brand-and-model pair that Gson decodes from the models-by-brand JSON list, using the
 * keys "BrandsName" and "ModelsName". The accessors only read or write these two fields.
 */
package com.priririo.carmax.model;

import com.google.gson.annotations.SerializedName;

public class Model {

    @SerializedName("BrandsName")
    private String brandsName;
    @SerializedName("ModelsName")
    private String modelsName;

    public String getBrandsName() {
        return brandsName;
    }

    public void setBrandsName(String brandsName) {
        this.brandsName = brandsName;
    }

    public String getModelsName() {
        return modelsName;
    }

    public void setModelsName(String modelsName) {
        this.modelsName = modelsName;
    }

}
