/*
 * Start screen with skip, login and sign-up buttons; the navigation is decided by
 * MainPresenterImpl and carried out here in openActivity. On create it shows the layout and lets
 * the presenter redirect a logged-in user. It then hides the action bar and, unless a token is
 * already marked as sent, starts the registration service once Google Play services are confirmed
 * usable. The backToDetails extra this activity received is passed on to the activity it opens.
 */
package com.priririo.carmax.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.notification.RegistrationIntentService;
import com.priririo.carmax.util.Logging;
import com.priririo.carmax.util.Preferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class MainActivity extends AppCompatActivity implements MainView {
    private MainPresenter presenter;

    /**
     * Play service resolution part
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public MainActivity() {
        presenter = new MainPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        presenter.onCreate();
        getSupportActionBar().hide();

        // The flag defaults to false, so a fresh install attempts registration.
        if (!Preferences.getInstance().getBoolean("sentTokenToServer", false)) {
            if (checkPlayServices() ) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // A resolvable error shows the Play services dialog and keeps the activity open, while any
        // other error closes it; both return false so registration does not start.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Logging.i(getClass(), "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Public with a single View parameter, the signature an XML onClick attribute needs; ids not
     * listed are ignored.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tvSkip:
                presenter.skip();
                break;

            case R.id.btnLogin:
                presenter.logIn();
                break;

            case R.id.btnSignUp:
                presenter.signUp();
                break;
        }
    }


    @Override
    public void openActivity(Class clazz) {
        // When home is requested while backToDetails is set, nothing new starts and finishing
        // returns to the previous screen; classes are compared by simple name.
        if (clazz.getSimpleName().equalsIgnoreCase(HomeActivity.class.getSimpleName()) && getIntent().getBooleanExtra("backToDetails", false)) {
            finish();
        } else {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("backToDetails", getIntent().getBooleanExtra("backToDetails", false));
            startActivity(intent);
            finish();
        }
    }
}
