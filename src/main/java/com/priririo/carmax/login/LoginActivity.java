/*
 * Takes a user name and password and passes them to the presenter when the login button is
 * pressed. The activity is the LoginView: the presenter is created after setContentView and then
 * given onCreate. The view methods show progress and toasts, set errors on fields, or finish the
 * screen.
 */
package com.priririo.carmax.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.util.Util;

public class LoginActivity extends AppCompatActivity implements LoginView, View.OnClickListener {

    private LoginPresenter presenter;
    private ProgressDialog progressDialog;
    private EditText etUserName;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Created after setContentView, so the layout exists before the presenter's onCreate; the
        // activity is passed as both arguments.
        presenter = new LoginPresenterImpl(this, this);
        presenter.onCreate();
    }

    @Override
    public void initView() {
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // The user name is trimmed, but the password is passed exactly as typed, so spaces in it
        // count.
        presenter.login(etUserName.getText().toString().trim(), etPassword.getText().toString());
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Util.toaster(this, message);
    }

    /**
     * viewID must be the id of an EditText in this activity's layout.
     */
    @Override
    public void setErrorMessage(int viewID, String errorMessage) {
        ((EditText) findViewById(viewID)).setError(errorMessage);
    }

    @Override
    public void setErrorMessage(int viewID, int errorMessage) {
        // The resource form resolves the string, then reuses the String form.
        setErrorMessage(viewID, getString(errorMessage));
    }

    @Override
    public void finishView() {
        finish();
    }
}
