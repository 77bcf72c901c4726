/*
 * Chooses where the start screen goes: for login, sign-up or skip it passes the matching activity
 * class to MainView.openActivity.
 */
package com.priririo.carmax.main;

import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.login.LoginActivity;
import com.priririo.carmax.signup.SignUpActivity;
import com.priririo.carmax.util.Preferences;

public class MainPresenterImpl implements MainPresenter, MainOnFinishedListener {

    private MainView mainView;

    public MainPresenterImpl(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onCreate() {
        // The isLogin flag that LoginInterActorImpl sets after a successful login sends the user
        // straight to home, as if skip were pressed.
        if(Preferences.getInstance().getBoolean("isLogin",false)){
            skip();
        }
    }

    @Override
    public void logIn() {
        mainView.openActivity(LoginActivity.class);
    }

    @Override
    public void signUp() {
        mainView.openActivity(SignUpActivity.class);
    }

    @Override
    public void skip() {
        mainView.openActivity(HomeActivity.class);
    }
}
