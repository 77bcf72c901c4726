/*
 * Loads the about text once per view creation and shows the first record in the device's language.
 * onCreateView shows a blocking progress dialog and starts the request; success or failure
 * dismisses the dialog, and success also fills the two text views.
 */
package com.priririo.carmax.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.AboutUs;
import com.priririo.carmax.network.HttpRequest;
import com.priririo.carmax.util.Util;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows aboutus.php's text; the fragment is the request's callback.
 */
public class AboutUsFragment extends Fragment implements Callback<ArrayList<AboutUs>> {

    private ProgressDialog progressDialog;
    private TextView tvAbout;
    private TextView tvAboutRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        tvAbout = view.findViewById(R.id.tvAbout);
        tvAboutRight = view.findViewById(R.id.tvAboutRight);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Shown before the request starts, so it covers the whole wait; both callbacks dismiss it.
        progressDialog.show();
        // The call is asynchronous; the reply comes back later through success or failure on this
        // fragment.
        HttpRequest.getInstance().apiService.getAboutUs(this);
        return view;
    }

    @Override
    public void success(ArrayList<AboutUs> aboutUses, Response response) {
        progressDialog.dismiss();
        // A null or empty list leaves both text views blank; only the dialog is dismissed.
        if (aboutUses == null || aboutUses.isEmpty()) {
            return;
        }
        // Only the first record is used; any others are ignored.
        AboutUs aboutUs = aboutUses.get(0);
        // The isEn resource picks the English fields when true and the Ar fields otherwise, so the
        // language follows whichever resource qualifier is in effect.
        boolean isEn = getResources().getBoolean(R.bool.isEn);
        tvAbout.setText(isEn ? aboutUs.getAbout() : aboutUs.getArAbout());
        tvAboutRight.setText(isEn ? aboutUs.getAboutRight() : aboutUs.getArAboutRight());
    }

    @Override
    public void failure(RetrofitError error) {
        progressDialog.dismiss();
        // A network-level failure shows the no-internet message; every other kind, such as an HTTP
        // or conversion error, shows the generic one.
        Util.toaster(getActivity(), error.getKind() == RetrofitError.Kind.NETWORK ? R.string.noInternet : R.string.someErrorHappen);
    }
}
