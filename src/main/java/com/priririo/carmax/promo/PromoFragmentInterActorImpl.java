/*
 * Fetches the promo list through the shared HTTP service and hands the listener either the list or
 * the error.
 */
package com.priririo.carmax.promo;

import com.priririo.carmax.model.Promo;
import com.priririo.carmax.network.HttpRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PromoFragmentInterActorImpl implements PromoFragmentInterActor {

    @Override
    public void getPromos(final PromoFragmentOnFinishedListener listener) {
        // The request runs asynchronously, so getPromos returns before onFinish runs.
        HttpRequest.getInstance().apiService.getPromo(new Callback<ArrayList<Promo>>() {
            @Override
            public void success(ArrayList<Promo> list, Response response) {
                // Success passes a null error, so the listener tells the two outcomes apart by
                // checking the error first.
                listener.onFinish(list,null);
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure passes a null list along with the error.
                listener.onFinish(null,error);
            }
        });
    }
}
