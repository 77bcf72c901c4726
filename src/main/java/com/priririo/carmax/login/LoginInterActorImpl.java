/*
 * Sends the login request. On success it stores the first returned user's id and email, plus a
 * logged-in flag, in Preferences and then hands that user to the listener; a failed request passes
 * the RetrofitError to the listener instead.
 */
package com.priririo.carmax.login;

import com.priririo.carmax.model.User;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Preferences;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginInterActorImpl implements LoginInterActor {


    @Override
    public void login(final LoginOnFinishedListener listener, final String emailAddress, String password) {

        HttpRequest.getInstance().apiService.login(emailAddress, password, new Callback<ArrayList<User>>() {
            @Override
            public void success(ArrayList<User> users, Response response) {
                Preferences.getInstance().putLong("id", users.get(0).getID());
                Preferences.getInstance().putString("email", users.get(0).getEmail());
                // The isLogin flag is what MainPresenterImpl checks on start to send the user
                // straight to the home screen.
                Preferences.getInstance().putBoolean("isLogin", true);
                listener.onLoginFinish(users.get(0), null);
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onLoginFinish(null, error);
            }
        });

    }

    @Override
    public void forgetPassword(LoginOnFinishedListener loginOnFinishedListener, String emailAddress) {

    }
}
