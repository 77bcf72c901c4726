/*
 * Receives a request's body text or its error, the other being null.
 */
package com.priririo.carmax.car_details;

import retrofit.RetrofitError;

public interface CarDetailsOnFinishedListener {
    public void onFinish(String response, RetrofitError error);
}
