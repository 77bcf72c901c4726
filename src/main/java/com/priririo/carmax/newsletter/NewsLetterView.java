/*
 * Callbacks the presenter uses to drive the newsletter screen. setErrorMessage takes a field id
 * and a string resource id.
 */
package com.priririo.carmax.newsletter;

import android.view.View;

public interface NewsLetterView {
    void initView(View view);

    void setErrorMessage(int resEditText, int message);

    void showMessage(final String message);

    void showProgress();

    void hideProgress();
}
