/*
 * Shows promotions in a list and opens a screen for the tapped one. The fragment is the
 * PromoFragmentView: onCreateView gives the inflated view to the presenter, and taps go back to it
 * as positions. goToActivity starts whatever class it is given, using the intent the caller built.
 */
package com.priririo.carmax.promo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Promo;
import com.priririo.carmax.util.Util;

import java.util.ArrayList;

public class PromoFragment extends Fragment implements PromoFragmentView, AdapterView.OnItemClickListener {

    private PromoFragmentPresenter presenter = new PromoFragmentPresenterImpl(this);
    private ProgressDialog progressDialog;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // The view is passed along because getView() stays null until onCreateView returns.
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog can't be cancelled, so only hideProgress closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showMessage(int id) {
        Util.toaster(getActivity(), id);
    }

    @Override
    public void goToActivity(Class _class, Intent intent) {
        // setClass makes the intent explicit and keeps any extras already put in it.
        intent.setClass(getActivity(), _class);
        startActivity(intent);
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
    public void setItems(ArrayList<Promo> promos) {
        // A new adapter replaces any earlier one, so the list shows exactly the promos given.
        listView.setAdapter(new PromoAdapter(promos));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.itemClicked(position);
    }
}
