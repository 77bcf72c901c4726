/*
 * Drives the sign-up screen. register shows progress and passes itself to SignUpInterActorImpl as
 * the listener. onRegisterFinish hides progress, then either shows an error message or, on
 * success, confirms, opens HomeActivity when needed and finishes the view.
 */
package com.priririo.carmax.signup;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.model.User;

import retrofit.RetrofitError;

public class SignUpPresenterImpl implements SignUpPresenter, SignUpOnFinishedListener {

    private AppCompatActivity activity;
    private SignUpInterActor interActor;
    private SignUpView signUpView;

    public SignUpPresenterImpl(AppCompatActivity activity, SignUpView signUpView) {
        this.interActor = new SignUpInterActorImpl();
        this.activity = activity;
        this.signUpView = signUpView;
    }

    @Override
    public void onCreate() {
        signUpView.initView();

    }

    @Override
    public void register() {
        signUpView.showProgress();
        interActor.register(this);
    }

    @Override
    public void onRegisterFinish(User user, RetrofitError error) {
        signUpView.hideProgress();
        // When both error and user are null, only the progress indicator is hidden.
        if (error != null) {
            // NETWORK errors get the no-internet message; every other Retrofit error kind shares
            // one generic message.
            switch (error.getKind()) {
                case NETWORK:
                    signUpView.showMessage(activity.getString(R.string.noInternet));
                    break;
                default:
                    signUpView.showMessage(activity.getString(R.string.someErrorHappen));
                    break;

            }
        } else if (user != null) {
            signUpView.showMessage(App.getInstance().getString(R.string.success));
            // When the launching intent carries backToDetails=true, no activity is started, and
            // finishing returns to the screen beneath.
            if (!activity.getIntent().getBooleanExtra("backToDetails", false)) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
            signUpView.finishView();
        }
    }
}
