/*
 * Validates the email and password pair of the sign-up flow. When both pass, it writes them to
 * SignUpCache under userName and password, the keys SignUpInterActorImpl later reads. Validation
 * stops at the first failing field and reports only that one through the view.
 */
package com.priririo.carmax.signup_credentials;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.signup.SignUpCache;

public class SaveCredentialsPresenterImpl implements SaveCredentialsPresenter {
    private SaveCredentialsView saveCredentialsView;

    public SaveCredentialsPresenterImpl(SaveCredentialsView saveCredentialsView) {
        this.saveCredentialsView = saveCredentialsView;
    }

    @Override
    public void onCreate(View view) {
        saveCredentialsView.initView(view);
    }

    @Override
    public boolean validation(String email, String password, String confirmPassword) {
        boolean res = false;
        if (!validateEmail(email))
            saveCredentialsView.setErrorMessage(R.id.etUserName, R.string.inValidEmail);
        else if (!validatePassword(password, confirmPassword)) {
            // A mismatch marks both password fields, since the check cannot tell which one is
            // wrong.
            saveCredentialsView.setErrorMessage(R.id.etPassword, R.string.inValidPassword);
            saveCredentialsView.setErrorMessage(R.id.etConfirmPassword, R.string.inValidPassword);
        } else {
            res = true;
        }

        return res;
    }

    @Override
    public boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public boolean validatePassword(String password, String confirmPassword) {
        return password.equals(confirmPassword) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword);
    }

    @Override
    public boolean saveDataInBundle(String email, String password, String confirmPassword) {
        boolean res = false;
        // Nothing is cached unless validation passes, so a rejected submission leaves earlier
        // cached values in place.
        if (validation(email, password, confirmPassword)) {
            SignUpCache.getInstance().putString("userName", email);
            SignUpCache.getInstance().putString("password", password);
            res = true;
        }

        return res;
    }
}
