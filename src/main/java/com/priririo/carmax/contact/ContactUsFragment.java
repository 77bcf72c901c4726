/*
 * Shows the contact screen: address, fax, hours and post-office text from the server, a map with
 * one marker, and dialing for the mobile number. onCreateView inflates the layout and hands it to
 * the presenter, which calls initView, then showProgress, then requests the data; the result
 * arrives in setText or showMessage. initView also starts the map fragment, whose onMapReady
 * places the marker. It also builds a number-picker dialog that either mobile view opens and whose
 * choice starts a dial intent.
 */
package com.priririo.carmax.contact;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.ContactUs;
import com.priririo.carmax.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsFragment extends Fragment implements ContactUsView, OnMapReadyCallback, View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Built with this fragment as its view, so the presenter's callbacks land on the methods
     * below.
     */
    private ContactUsPresenter presenter = new ContactUsPresenterImpl(this);
    private ProgressDialog progressDialog;
    private SupportMapFragment supportMapFragment;
    private AlertDialog.Builder alertDialog;
    private ArrayAdapter<String> arrayAdapter;

    /**
     * These two are bound by ButterKnife in initView; the other four text views are looked up by
     * hand.
     */
    @InjectView(R.id.tvMobileTitle)
    TextView tvMobileTitle;

    @InjectView(R.id.tvMobile)
    TextView tvMobile;

    private TextView tvAddress;
    private TextView tvFax;
    private TextView tvWorkingHours;
    private TextView tvPostOffice;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        presenter.onCreate(view);
        return view;

    }

    /**
     * Must run before showProgress, because the progress dialog is created here.
     */
    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvFax = view.findViewById(R.id.tvFax);
        tvWorkingHours = view.findViewById(R.id.tvWorkingHours);
        tvPostOffice = view.findViewById(R.id.tvPostOffice);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so it stays until onFinish calls hideProgress.
        progressDialog.setCancelable(false);
        tvMobileTitle.setOnClickListener(this);
        tvMobile.setOnClickListener(this);
        // The new map fragment replaces whatever sits in mapContainer, and getMapAsync later calls
        // onMapReady on this fragment once the map is usable.
        supportMapFragment = SupportMapFragment.newInstance();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, supportMapFragment).commit();
        supportMapFragment.getMapAsync(this);
        // Entries are shown in the order they are added, so positions 0 to 2 are the which values
        // matched in the dialog click handler.
        arrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.select_dialog_item);

        arrayAdapter.add("+965 5550 0001");
        arrayAdapter.add("+965 5550 0002");
        arrayAdapter.add("+965 5550 0003");
        alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setNegativeButton(R.string.cancel, null);
        // Item taps go to onClick(DialogInterface, int); the cancel button only closes the dialog.
        alertDialog.setAdapter(arrayAdapter, this);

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
    public void showMessage(int message) {
        Util.toaster(getActivity(), message);
    }

    @Override
    public void setText(ContactUs contactUs) {
        // isEn picks the plain or the Ar getter for each field; fax has a single value for both.
        boolean isEn = getResources().getBoolean(R.bool.isEn);
        tvAddress.setText(isEn ? contactUs.getAddress() : contactUs.getArAddress());
        tvMobile.setText(isEn ? contactUs.getMobile() : contactUs.getArMobile());
        tvFax.setText(contactUs.getFax());
        tvWorkingHours.setText(isEn ? contactUs.getWorkingHours() : contactUs.getArWorkingHours());
        tvPostOffice.setText(isEn ? contactUs.getPostOffice() : contactUs.getArPostOffice());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng dealerLocation = new LatLng(29.3146012, 47.9291082);
        // anchor(0, 1) pins the icon's bottom-left corner to the position, and the camera then
        // zooms to level 15 around it.
        googleMap.addMarker(new MarkerOptions()
                .position(dealerLocation)
                .anchor(0, 1)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.carmax_logo)));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                dealerLocation, 15));

    }

    /**
     * Shared by both mobile views: a tap on either opens the number list.
     */
    @Override
    public void onClick(View v) {
        alertDialog.show();

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent dialIntent = new Intent(
                Intent.ACTION_DIAL);
        // which is the tapped list position, and each case dials the number shown there;
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        switch (which) {
            case 0:
                dialIntent.setData(Uri
                        .parse("tel:+965 5550 0001"));
                break;
            case 1:
                dialIntent.setData(Uri
                        .parse("tel:+965 5550 0002"));
                break;
            case 2:
                dialIntent.setData(Uri
                        .parse("tel:+965 5550 0003"));
                break;
        }
        startActivity(dialIntent);
    }
}
