/*
 * SignUpPresenter.onCreate is expected to call initView. initView builds the pager with
 * SaveCredentialsFragment as page 0 and SaveDataFragment as page 1, and creates the loading
 * dialog. The fragments reach this activity through getActivity. Step one calls next, and step two
 * calls back or register, which hands the work to the presenter. The presenter reports through
 * showProgress, hideProgress, showMessage and finishView.
 */
package com.priririo.carmax.signup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.priririo.carmax.R;
import com.priririo.carmax.car_details.FragmentPagesAdapter;
import com.priririo.carmax.signup_credentials.SaveCredentialsFragment;
import com.priririo.carmax.signup_data.SaveDataFragment;
import com.priririo.carmax.util.Util;

import java.util.ArrayList;

/**
 * Two sign-up steps in a pager that only moves from code: credentials, then personal data.
 */
public class SignUpActivity extends AppCompatActivity implements SignUpView {

    private SignUpPresenter presenter;
    private ProgressDialog progressDialog;
    private MyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Created after setContentView, so when presenter.onCreate calls initView the pager can
        // already be found.
        presenter = new SignUpPresenterImpl(this, this);
        presenter.onCreate();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        // Swiping is off, so page 1 is reached only through next, after step one's entries pass.
        viewPager.setEnabledSwipe(false);
        ArrayList<Fragment> steps = new ArrayList<>();
        steps.add(new SaveCredentialsFragment());
        steps.add(new SaveDataFragment());
        // The order of the steps list fixes the page numbers used by next (1) and back (0).
        viewPager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(), steps));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /**
     * Public and outside SignUpView, so SaveDataFragment calls it through a cast once its fields
     * pass.
     */
    public void register() {
        presenter.register();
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

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void next() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void back() {
        viewPager.setCurrentItem(0);
    }
}
