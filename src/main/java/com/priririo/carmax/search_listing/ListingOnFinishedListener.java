/*
 * Receives listing results, with one method for each kind of source. Each call brings a result
 * with a null error, or an error; for strings, ListingInterActorImpl always passes a null error.
 */
package com.priririo.carmax.search_listing;

import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Model;

import java.util.ArrayList;

import retrofit.RetrofitError;

public interface ListingOnFinishedListener {
    void onFinishStrings(String[] stringArray, RetrofitError error);

    void onFinishBrands(ArrayList<Brand> list, RetrofitError error);

    void onFinishModels(ArrayList<Model> list, RetrofitError error);
}
