/*
 * Registers the device for push messages on a worker thread. It gets an instance ID token for the
 * GCM sender and posts it to the server with device type 1. On a successful reply it records
 * SENT_TOKEN_TO_SERVER in preferences. Each of the three outcomes, whether success, server failure
 * or a token error, ends in one local REGISTRATION_COMPLETE broadcast.
 */
package com.priririo.carmax.notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Logging;
import com.priririo.carmax.util.Preferences;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Gets this device's GCM token and sends it to the push server; marks it sent on success and
 * broadcasts REGISTRATION_COMPLETE whatever the outcome.
 */
public class RegistrationIntentService extends IntentService {

    /**
     * IntentService needs a no-argument constructor; the name labels its worker thread.
     */
    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The reply arrives on the main thread after this service has stopped, so the callback
        // keeps the application context.
        final Context context = getApplicationContext();
        try {
            // getToken blocks on network work, which is why it runs here on the IntentService
            // worker thread.
            String token = InstanceID.getInstance(this).getToken(Constant.GCM_SENDER_ID,
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // type 1: Android
            HttpRequest.getInstance().apiService.addDeviceToPush(token, 1, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    // The flag is set only on success; a failed run leaves it unset.
                    Preferences.getInstance().putBoolean(Constant.SENT_TOKEN_TO_SERVER, true);
                    registrationComplete(context);
                }

                @Override
                public void failure(RetrofitError error) {
                    // A server failure is logged and still counts as completion.
                    Logging.e(RegistrationIntentService.class, error);
                    registrationComplete(context);
                }
            });
        } catch (IOException e) {
            // A token failure skips the server call entirely but still broadcasts completion.
            Logging.e(getClass(), e);
            registrationComplete(context);
        }
    }

    /**
     * Static and given the application context, so it doesn't depend on the service still running;
     * local broadcasts stay within this app.
     */
    private static void registrationComplete(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Constant.REGISTRATION_COMPLETE));
    }
}
