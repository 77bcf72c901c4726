/*
 * Fetches listing choices and reports each kind through its own listener method. String arrays are
 * read from app resources and delivered at once, inside the call. Brands and models come from the
 * HTTP service and are delivered later by its callbacks.
 */
package com.priririo.carmax.search_listing;

import com.priririo.carmax.App;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Model;
import com.priririo.carmax.network.HttpRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ListingInterActorImpl implements ListingInterActor {

    /**
     * Set once in the constructor, and every result, local or remote, goes to it.
     */
    private ListingOnFinishedListener listener;

    public ListingInterActorImpl(ListingOnFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void getStrings(int resArray) {
        // Runs synchronously, so onFinishStrings is called with a null error before getStrings
        // returns. resArray must name a string-array resource, or getStringArray throws.
        listener.onFinishStrings(App.getInstance().getResources().getStringArray(resArray), null);
    }

    @Override
    public void getBrands() {
        HttpRequest.getInstance().apiService.getAllBrands(new Callback<ArrayList<Brand>>() {
            @Override
            public void success(ArrayList<Brand> list, Response response) {
                listener.onFinishBrands(list, null);
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinishBrands(null, error);
            }
        });
    }

    @Override
    public void getModels(String brand) {
        HttpRequest.getInstance().apiService.getModelsByBrand(brand, new Callback<ArrayList<Model>>() {
            @Override
            public void success(ArrayList<Model> list, Response response) {
                listener.onFinishModels(list, null);
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinishBrands(null, error);
            }
        });
    }
}
