/*
 * Callback that receives either the server's reply text or the request error.
 */
package com.priririo.carmax.feedback;

import retrofit.RetrofitError;

public interface FeedbackOnFinishedListener {
    void onFinish(String message,RetrofitError error);
}
