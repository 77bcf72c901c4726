/*
 * Submits the registration. It reads the seven fields that the credentials and personal-data steps
 * stored in SignUpCache and sends them in one asynchronous register call. On success it stores the
 * returned user's id, email and a login flag in Preferences, then notifies the listener. On
 * failure it passes the error straight to the listener with no user.
 */
package com.priririo.carmax.signup;

import com.priririo.carmax.model.User;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Preferences;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SignUpInterActorImpl implements SignUpInterActor {
    @Override
    public void register(final SignUpOnFinishedListener listener) {

        // These keys must match the ones written by SaveCredentialsPresenterImpl and
        // SaveDataPresenterImpl; a key never written yields whatever SignUpCache returns for it.
        String userName = SignUpCache.getInstance().getString("userName");
        String password = SignUpCache.getInstance().getString("password");
        String gender = SignUpCache.getInstance().getString("gender");
        String address = SignUpCache.getInstance().getString("address");
        String name = SignUpCache.getInstance().getString("name");
        String email = SignUpCache.getInstance().getString("email");
        String mobile = SignUpCache.getInstance().getString("mobile");

        HttpRequest.getInstance().apiService.register(userName, password, gender, address, name, email, mobile, new Callback<ArrayList<User>>() {
            @Override
            public void success(ArrayList<User> users, Response response) {
                // Only the first user of the response is used, and the preferences are written
                // before the listener runs, so they are already in place when it reacts.
                Preferences.getInstance().putLong("id", users.get(0).getID());
                Preferences.getInstance().putString("email", users.get(0).getEmail());
                Preferences.getInstance().putBoolean("isLogin", true);
                listener.onRegisterFinish(users.get(0), null);
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onRegisterFinish(null, error);
            }
        });
    }
}
