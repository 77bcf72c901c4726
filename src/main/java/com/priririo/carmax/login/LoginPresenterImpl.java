/*
 * Runs the login screen. Input is checked first, and only when both email and password pass does
 * it show progress and start the network login with itself as listener; each validator sets an
 * error on its own field when it fails. When the request finishes, progress is hidden. A network
 * failure shows a no-internet message, any other failure marks both fields invalid, and a returned
 * user brings a success message and closes this activity.
 */
package com.priririo.carmax.login;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.model.User;

import retrofit.RetrofitError;

public class LoginPresenterImpl implements LoginPresenter, LoginOnFinishedListener {

    private AppCompatActivity activity;
    private LoginView loginView;
    private LoginInterActor interActor;

    public LoginPresenterImpl(AppCompatActivity activity, LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        this.interActor = new LoginInterActorImpl();
    }

    @Override
    public void onCreate() {
        loginView.initView();
    }

    @Override
    public void login(String emailAddress, String password) {
        // The && short-circuits: when the email fails, validatePassword is not called, so only the
        // email field shows an error.
        if (validateUserName(emailAddress) && validatePassword(password)) {
            loginView.showProgress();
            interActor.login(this, emailAddress, password);
        }
    }

    @Override
    public void forgetPassword(String emailAddress) {

    }

    @Override
    public boolean validateUserName(String emailAddress) {
        boolean isValid = true;
        if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            isValid = false;
            loginView.setErrorMessage(R.id.etUserName, R.string.inValidEmail);
        }

        return isValid;
    }

    @Override
    public boolean validatePassword(String password) {
        boolean isValid = true;
        if (TextUtils.isEmpty(password)) {
            isValid = false;
            loginView.setErrorMessage(R.id.etPassword, R.string.inValidPassword);
        }
        return isValid;
    }

    /**
     * Handle Http interactor for login
     */

    @Override
    public void onLoginFinish(User user, RetrofitError error) {
        loginView.hideProgress();
        if (error != null) {
            switch (error.getKind()) {
                case NETWORK:
                    loginView.showMessage(activity.getString(R.string.noInternet));
                    break;
                default:
                    // Any non-network failure is shown as invalid input on both fields rather than
                    // as a separate message.
                    loginView.setErrorMessage(R.id.etUserName, R.string.inValidEmail);
                    loginView.setErrorMessage(R.id.etPassword, R.string.inValidPassword);

                    break;
            }
        } else if (user != null) {
            loginView.showMessage(App.getInstance().getString(R.string.success));
            // With the backToDetails extra set, the activity only finishes, returning to the
            // screen beneath it; otherwise the home screen is started first.
            if (!activity.getIntent().getBooleanExtra("backToDetails", false))
                activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onForgetPasswordFinish() {

    }
}
