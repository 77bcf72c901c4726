/*
 * Receives the outcome of one subscription request: the server's reply text, or a RetrofitError
 * when the call or the body read failed.
 */
package com.priririo.carmax.newsletter;

import retrofit.RetrofitError;

public interface NewsLetterOnFinishedListener {
    void onFinishSubscribeEmail(final String response, final RetrofitError error);

    void onFinishSubscribeMobile(final String response, final RetrofitError error);
}
