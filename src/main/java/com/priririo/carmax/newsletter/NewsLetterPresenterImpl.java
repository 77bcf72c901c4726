/*
 * Sits between the newsletter fragment and the network. It validates input, starts the request
 * through NewsLetterInterActorImpl and turns the result into a message on the view. Progress is
 * shown only once a request is sent and is hidden first thing in each finish callback, so every
 * started request closes it once. Invalid input puts an error on the matching field and sends
 * nothing.
 */
package com.priririo.carmax.newsletter;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.priririo.carmax.App;
import com.priririo.carmax.R;

import retrofit.RetrofitError;

public class NewsLetterPresenterImpl implements NewsLetterPresenter, NewsLetterOnFinishedListener {

    private NewsLetterView newsLetterView;
    private NewsLetterInterActor interActor;

    public NewsLetterPresenterImpl(NewsLetterView newsLetterView) {
        this.interActor = new NewsLetterInterActorImpl();
        this.newsLetterView = newsLetterView;
    }

    @Override
    public void onCreate(View view) {
        newsLetterView.initView(view);
    }

    @Override
    public void registerInNewsLetterEmail(String email) {
        if (validateEmail(email)) {
            // The request is asynchronous, and Retrofit delivers its callback later on the main
            // thread. So showing progress after starting the request still happens before
            // hideProgress.
            interActor.SubscribeEmail(this, email);
            newsLetterView.showProgress();
        }
    }

    @Override
    public void registerInNewsLetterMobile(String mobile) {
        if (validateMobile(mobile)) {
            interActor.SubscribeMobile(this, mobile);
            newsLetterView.showProgress();
        }
    }

    @Override
    public boolean validateEmail(String email) {
        boolean valid = false;
        // Null or empty input is rejected before the pattern runs. Both failures give the same
        // error text.
        if (TextUtils.isEmpty(email)) {
            newsLetterView.setErrorMessage(R.id.etEmail, R.string.inValidEmail);
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                newsLetterView.setErrorMessage(R.id.etEmail, R.string.inValidEmail);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public boolean validateMobile(String mobile) {
        boolean valid = false;
        if (TextUtils.isEmpty(mobile)) {
            newsLetterView.setErrorMessage(R.id.etMobile, R.string.inValidMobile);
        } else {
            // Patterns.PHONE is loose: it accepts digits with spaces, dashes, dots, parentheses
            // and a leading plus. The number is sent exactly as typed.
            if (!Patterns.PHONE.matcher(mobile).matches()) {
                newsLetterView.setErrorMessage(R.id.etMobile, R.string.inValidMobile);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public void onFinishSubscribeEmail(String response, RetrofitError error) {
        newsLetterView.hideProgress();
        if (error != null) {
            // NETWORK covers a lost connection as well as the body-read failure from the
            // interactor. HTTP errors, conversion errors and unexpected errors all get the generic
            // message.
            switch (error.getKind()) {
                case NETWORK:
                    newsLetterView.showMessage(App.getInstance().getString(R.string.noInternet));
                    break;
                default:
                    newsLetterView.showMessage(App.getInstance().getString(R.string.someErrorHappen));
                    break;
            }
        } else if (response != null) {
            newsLetterView.showMessage(response);
        }
    }

    @Override
    public void onFinishSubscribeMobile(String response, RetrofitError error) {
        newsLetterView.hideProgress();
        if (error != null) {
            switch (error.getKind()) {
                case NETWORK:
                    newsLetterView.showMessage(App.getInstance().getString(R.string.noInternet));
                    break;
                default:
                    newsLetterView.showMessage(App.getInstance().getString(R.string.someErrorHappen));
                    break;
            }
        } else if (response != null) {
            newsLetterView.showMessage(response);
        }
    }
}
