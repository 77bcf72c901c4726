/*
 * Lets the fragment hand its root view over for setup and submit an email or mobile number. Each
 * value is checked by its validate method first.
 */
package com.priririo.carmax.newsletter;

import android.view.View;

public interface NewsLetterPresenter {

    void onCreate(final View view);

    void registerInNewsLetterEmail(String email);

    boolean validateEmail(final String email);

    void registerInNewsLetterMobile(String mobile);

    boolean validateMobile(final String mobile);
}
