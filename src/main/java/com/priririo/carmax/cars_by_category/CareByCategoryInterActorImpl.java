/*
 * Sends car-list requests through the shared HttpRequest API service and relays the outcome to one
 * listener. Each get method passes this object to the API as the Retrofit callback. Results of all
 * three request types therefore end in the same onFinish call, with either the list or the error
 * set and the other null.
 */
package com.priririo.carmax.cars_by_category;

import android.os.Bundle;

import com.priririo.carmax.model.Car;
import com.priririo.carmax.network.HttpRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CareByCategoryInterActorImpl implements CareByCategoryInterActor, Callback<ArrayList<Car>> {
    private CareByCategoryOnFinishedListener listener;

    public CareByCategoryInterActorImpl(CareByCategoryOnFinishedListener listener) {

        this.listener = listener;
    }

    @Override
    public void getCarsByCategory(String cat) {
        HttpRequest.getInstance().apiService.getCarsByCategory(cat, this);
    }

    @Override
    public void getBasicSearch(String search) {
        HttpRequest.getInstance().apiService.basicSearch(search, this);

    }

    @Override
    public void getSubmitSearch(Bundle search) {
       // Reads twelve filter strings by fixed keys; a key missing from the bundle gives null,
       // which is passed to submitSearch unchanged.
       String brand= search.getString("brand");
       String model= search.getString("model");
       String doors= search.getString("doors");
       String color= search.getString("color");
       String engineMin= search.getString("engineMin");
       String engineMax= search.getString("engineMax");
       String yearMin= search.getString("yearMin");
       String yearMax= search.getString("yearMax");
       String priceMin= search.getString("priceMin");
       String priceMax= search.getString("priceMax");
       String cylinderMin=search.getString("cylinderMin");
        String cylinderMax=search.getString("cylinderMax");

        HttpRequest.getInstance().apiService.submitSearch(brand,model,doors,color,engineMin,engineMax,yearMin,yearMax,priceMin,priceMax,cylinderMin,cylinderMax,this);
    }

    @Override
    public void success(ArrayList<Car> carArrayList, Response response) {
        // A success always reports a null error, so the listener tells the outcomes apart by
        // checking the error first.
        listener.onFinish(carArrayList, null);

    }

    @Override
    public void failure(RetrofitError error) {
        listener.onFinish(null, error);
    }
}
