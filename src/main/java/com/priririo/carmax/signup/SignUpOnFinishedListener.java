/*
 * Receives the registration result: a user with a null error on success, or a null user with the
 * error on failure.
 */
package com.priririo.carmax.signup;

import com.priririo.carmax.model.User;

import retrofit.RetrofitError;

public interface SignUpOnFinishedListener {
    void onRegisterFinish(User user, RetrofitError error);
}
