package com.priririo.carmax.login;

import com.priririo.carmax.model.User;

import retrofit.RetrofitError;

/**
 * onLoginFinish gets either a user or an error, with the other one null.
 */
public interface LoginOnFinishedListener {

    /**
     * notify presenter when finished logged in
     *
     * @param user  : object contain user information
     * @param error : error
     */
    public void onLoginFinish(User user, RetrofitError error);

    public void onForgetPasswordFinish();
}
