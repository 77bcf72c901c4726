/*
 * Receives a recently added load result: either a car list with a null error, or a null list with
 * the error.
 */
package com.priririo.carmax.recently_added;

import com.priririo.carmax.model.Car;

import java.util.ArrayList;

import retrofit.RetrofitError;

public interface RecentlyAddedOnFinishedListener {
    void onFinish(ArrayList<Car> list, RetrofitError error);
}
