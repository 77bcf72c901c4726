/*
 * Drives the feedback screen. It validates the four fields, shows progress and hands valid input
 * to the interactor. It then turns the result into a message on the view. It serves as its own
 * completion listener, so a sent request comes back through onFinish, which hides the progress
 * again.
 */
package com.priririo.carmax.feedback;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priririo.carmax.R;

import retrofit.RetrofitError;

public class FeedbackPresenterImpl implements FeedbackPresenter, FeedbackOnFinishedListener {

    private FeedbackInterActor interActor;
    private FeedbackView feedbackView;

    public FeedbackPresenterImpl(FeedbackView feedbackView) {
        // The interactor is created here rather than passed in, so each presenter uses the
        // network-backed implementation.
        interActor = new FeedbackInterActorImpl();
        this.feedbackView = feedbackView;
    }

    @Override
    public void onCreate(View view) {
        feedbackView.initView(view);
    }


    @Override
    public void sendFeedback(String userName, String email, String mobile, String feedback) {
        if(validate(userName,email,mobile,feedback)) {
            feedbackView.showProgress();
            // The interactor takes mobile before email, the reverse of this method's parameters.
            // Passing this routes the result back to onFinish.
            interActor.sendFeedback(this, userName, mobile, email, feedback);
        }
    }

    @Override
    public void onFinish(String message, RetrofitError error) {
        feedbackView.hideProgress();
        if(error != null) {
            // NETWORK errors, including an unreadable response body, show the no-internet text;
            // HTTP, conversion and unexpected errors all show the generic one.
            switch (error.getKind()) {
                case NETWORK:
                    feedbackView.showMessage(R.string.noInternet);
                    break;
                default:
                    feedbackView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // A null message with no error shows nothing.
            if(message != null)
            feedbackView.showMessage(message);
        }
    }

    @Override
    public boolean validate(String userName, String email, String mobile, String feedback) {
        boolean flag =false;
        // Only the first invalid field gets an error message
        if(!validateName(userName))
            feedbackView.setErrorMessage(R.id.etName,R.string.inValidName);
        else if(!validateEmail(email))
            feedbackView.setErrorMessage(R.id.etEmail,R.string.inValidEmail);
        else if(!validatePhone(mobile))
            feedbackView.setErrorMessage(R.id.etMobile,R.string.inValidMobile);
        else if(!validateComment(feedback))
            feedbackView.setErrorMessage(R.id.etComment,R.string.inValidComment);
        else
            flag = true;
        return flag;
    }

    @Override
    public boolean validateName(String userName) {
        // Null or empty names fail, as do names made only of digits: "42" is rejected, while "Sam"
        // and "R2" pass.
        return !TextUtils.isEmpty(userName) && !TextUtils.isDigitsOnly(userName);
    }

    @Override
    public boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public boolean validatePhone(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    @Override
    public boolean validateComment(String comment) {
        return !TextUtils.isEmpty(comment);
    }
}
