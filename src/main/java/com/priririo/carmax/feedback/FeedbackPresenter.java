/*
 * Presenter contract for the feedback screen. The view hands over its root view and the raw field
 * values, and the validate methods report whether each value is acceptable.
 */
package com.priririo.carmax.feedback;

import android.view.View;

/**
 * FeedbackPresenter
 */
public interface FeedbackPresenter {

    void onCreate(View view);

    void sendFeedback(String userName, String email, String mobile, String feedback);

    public boolean validate(String userName, String email, String mobile, String feedback);

    public boolean validateName(String userName);

    public boolean validateEmail(String email);

    public boolean validatePhone(String phone);

    public boolean validateComment(String comment);
}
