/*
 * Requests the recently added cars through the shared HTTP service; the callback runs later and
 * forwards the result to the listener.
 */
package com.priririo.carmax.recently_added;

import com.priririo.carmax.model.Car;
import com.priririo.carmax.network.HttpRequest;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecentlyAddedInterActorImpl implements RecentlyAddedInterActor {

    @Override
    public void getRecentlyAdded(final RecentlyAddedOnFinishedListener listener) {
        HttpRequest.getInstance().apiService.getRecentlyAdded(new Callback<ArrayList<Car>>() {
            @Override
            public void success(ArrayList<Car> list, Response response) {
                // Success passes a null error and failure passes a null list, so the listener
                // checks the error first.
                listener.onFinish(list, null);
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinish(null, error);
            }
        });
    }
}
