/*
 * Presenter contract for the sign-up screen: set up the view, then start registration.
 */
package com.priririo.carmax.signup;

public interface SignUpPresenter {

    void onCreate();

    void register();

}
