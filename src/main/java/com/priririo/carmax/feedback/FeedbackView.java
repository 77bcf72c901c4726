/*
 * Screen operations the feedback presenter calls: view setup, a progress indicator, messages as
 * text or string resource, and per-field errors.
 */
package com.priririo.carmax.feedback;

import android.view.View;

/**
 * FeedbackView
 */
public interface FeedbackView {

    void initView(View view);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showMessage(int message);

    void setErrorMessage(int field,int message);
}
