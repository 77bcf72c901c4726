/*
 * Sends newsletter subscriptions through the shared HttpRequest service and turns each Retrofit
 * callback into one listener call. On success the raw body is read into a String and passed with a
 * null error. On failure a null body is passed with the error.
 */
package com.priririo.carmax.newsletter;

import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Util;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsLetterInterActorImpl implements NewsLetterInterActor {

    @Override
    public void SubscribeEmail(final NewsLetterOnFinishedListener listener, final String email) {
        HttpRequest.getInstance().apiService.subscribeEmail(email, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    listener.onFinishSubscribeEmail(Util.getStringFromInputStream(response.getBody().in()), null);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFinishSubscribeEmail(null, RetrofitError.networkError(response.getUrl(), e));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinishSubscribeEmail(null, error);
            }
        });
    }

    @Override
    public void SubscribeMobile(final NewsLetterOnFinishedListener listener, final String mobile) {
        HttpRequest.getInstance().apiService.subscribeMobile(mobile, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    listener.onFinishSubscribeMobile(Util.getStringFromInputStream(response.getBody().in()), null);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFinishSubscribeMobile(null, RetrofitError.networkError(response.getUrl(), e));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFinishSubscribeMobile(null, error);

            }
        });
    }
}
