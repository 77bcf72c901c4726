/*
 * Sends test-drive and booking requests for a car on behalf of the stored user. Each outcome goes
 * to the listener either as the body text or as an error.
 */
package com.priririo.carmax.car_details;

import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Logging;
import com.priririo.carmax.util.Preferences;
import com.priririo.carmax.util.Util;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CarDetailsInterActorImpl implements CarDetailsInterActor {

    @Override
    public void testDrive(final CarDetailsOnFinishedListener listener, long carId) {
        // The user id comes from preferences under "id", falling back to 0 when none is stored;
        // the callback runs when the request ends.
        HttpRequest.getInstance().apiService.testDrive(Preferences.getInstance().getLong("id", 0), carId, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    // On success the raw body is read into a string and passed with a null error,
                    // so the presenter treats non-null text as success.
                    listener.onFinish(Util.getStringFromInputStream(response.getBody().in()), null);
                } catch (IOException e) {
                    Logging.e(getClass(), e);
                    // A failed body read is reported as a network-kind error, so the presenter
                    // shows the no-internet message rather than the generic one.
                    listener.onFinish(null, RetrofitError.networkError(response.getUrl(), e));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinish(null, error);
            }
        });
    }

    @Override
    public void booking(final CarDetailsOnFinishedListener listener, long carId) {
        // Same flow as testDrive, against the booking endpoint.
        HttpRequest.getInstance().apiService.booking(Preferences.getInstance().getLong("id", 0), carId, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    listener.onFinish(Util.getStringFromInputStream(response.getBody().in()), null);
                } catch (IOException e) {
                    Logging.e(getClass(), e);
                    listener.onFinish(null, RetrofitError.networkError(response.getUrl(), e));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinish(null, error);
            }
        });
    }
}
