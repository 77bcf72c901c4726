/*
 * Operations a sign-up screen exposes: setup, progress display, messages, closing, and next/back
 * navigation.
 */
package com.priririo.carmax.signup;

public interface SignUpView {

    void initView();

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void finishView();

    void next();

    void back();
}
