/*
 * Receives a promo load result: PromoFragmentInterActorImpl passes a null error on success and a
 * null list on failure.
 */
package com.priririo.carmax.promo;

import com.priririo.carmax.model.Promo;

import java.util.ArrayList;

import retrofit.RetrofitError;

public interface PromoFragmentOnFinishedListener {
    void onFinish(ArrayList<Promo> list, RetrofitError error);
}
