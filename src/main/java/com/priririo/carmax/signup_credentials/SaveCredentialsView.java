/*
 * View contract for the credentials step: initial setup and per-field error display by resource
 * ids.
 */
package com.priririo.carmax.signup_credentials;

import android.view.View;

public interface SaveCredentialsView {

    void initView(View view);

    void setErrorMessage(int editText, int errorMessage);
}
