/*
 * Contract for the credentials step: validate the email and the matching passwords, report errors
 * to the view, and store valid values for the later registration.
 */
package com.priririo.carmax.signup_credentials;

import android.view.View;

public interface SaveCredentialsPresenter {

    void onCreate(View view);

    boolean saveDataInBundle(String email, String password, String confirmPassword);

    boolean validation(String email, String password, String confirmPassword);

    boolean validateEmail(String email);

    boolean validatePassword(String password, String confirmPassword);
}
