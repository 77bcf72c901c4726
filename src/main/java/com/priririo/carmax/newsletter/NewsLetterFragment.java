/*
 * Shows the newsletter sign-up screen and forwards user actions to its presenter, which calls back
 * through NewsLetterView. From onCreateView the presenter calls initView, which binds the views
 * and builds the progress dialog before any menu action can run. A switch chooses the channel:
 * checked shows the email field and unchecked shows the mobile field. The send menu item then
 * subscribes whichever field is visible.
 */
package com.priririo.carmax.newsletter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.util.Util;

public class NewsLetterFragment extends Fragment implements NewsLetterView,
        CompoundButton.OnCheckedChangeListener {

    private NewsLetterPresenter presenter;
    private ProgressDialog progressDialog;
    @InjectView(R.id.switcher)
    Switch switcher;
    @InjectView(R.id.etEmail)
    EditText etEmail;
    @InjectView(R.id.etMobile)
    EditText etMobile;

    /**
     * The presenter holds this fragment as its view from construction on, so it is ready before
     * onCreateView calls it.
     */
    public NewsLetterFragment() {
        presenter = new NewsLetterPresenterImpl(this);
    }

    public static NewsLetterFragment newInstance() {
        return new NewsLetterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_letter, container, false);
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        setHasOptionsMenu(true);
        // This must run before the listener is attached below, because switcher is null until it
        // is injected.
        ButterKnife.inject(this, view);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        switcher.setOnCheckedChangeListener(this);
        // The listener is attached first. If the switch started unchecked, this call runs
        // onCheckedChanged and shows the email field. If it was already checked, no callback fires
        // and the layout's own visibilities stay.
        switcher.setChecked(true);
    }

    @Override
    public void setErrorMessage(int resEditText, int message) {
        // Any id other than the two fields is ignored.
        switch (resEditText) {
            case R.id.etEmail:
                etEmail.setError(getString(message));
                break;
            case R.id.etMobile:
                etMobile.setError(getString(message));
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Util.toaster(getActivity(), message);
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops action_search from the menu and adds menu_customer, whose send item triggers the
        // subscription below.
        menu.removeItem(R.id.action_search);
        inflater.inflate(R.menu.menu_customer, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sendFeedback:
                // Visibility decides the channel. The text is trimmed, so surrounding spaces don't
                // fail validation.
                if (etEmail.getVisibility() == View.VISIBLE) {
                    presenter.registerInNewsLetterEmail(etEmail.getText().toString().trim());
                } else if (etMobile.getVisibility() == View.VISIBLE) {
                    presenter.registerInNewsLetterMobile(etMobile.getText().toString().trim());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        etMobile.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        etEmail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
