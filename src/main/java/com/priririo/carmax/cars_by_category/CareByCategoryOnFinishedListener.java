/*
 * Receives one car-list result, where either cars or error is null.
 */
package com.priririo.carmax.cars_by_category;

import com.priririo.carmax.model.Car;

import java.util.ArrayList;

import retrofit.RetrofitError;

public interface CareByCategoryOnFinishedListener  {
    void onFinish(ArrayList<Car> cars,RetrofitError error);
}
