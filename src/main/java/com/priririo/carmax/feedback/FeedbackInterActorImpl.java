/*
 * Posts feedback through the shared HTTP service and turns each outcome into an onFinish call on
 * the listener. On success it passes the response body as text; on failure it passes a
 * RetrofitError.
 */
package com.priririo.carmax.feedback;

import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Logging;
import com.priririo.carmax.util.Util;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedbackInterActorImpl implements FeedbackInterActor {

    @Override
    public void sendFeedback(final FeedbackOnFinishedListener listener, String userName, String mobile, String email, String feedback) {
        // Arguments go out as name, email, mobile, feedback, which differs from this method's own
        // parameter order.
        HttpRequest.getInstance().apiService.feedback(userName, email, mobile, feedback, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    listener.onFinish(Util.getStringFromInputStream(response.getBody().in()), null);
                } catch (IOException e) {
                    Logging.e(getClass(), e);
                    // A body that cannot be read is reported as a network error, so the presenter
                    // shows its no-internet message.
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
