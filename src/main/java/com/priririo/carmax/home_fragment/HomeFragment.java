/*
 * Shows the brands in a grid and opens the car list for a tapped brand. The fragment is the
 * HomeFragmentView: onCreateView passes the inflated view to the presenter, the view methods only
 * work widgets, and taps go back to the presenter as positions. goToActivity starts
 * CarsByCategoryActivity with the brand search type and the brand name; that activity reads this
 * pair to set its title.
 */
package com.priririo.carmax.home_fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.priririo.carmax.R;
import com.priririo.carmax.cars_by_category.CarsByCategoryActivity;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Util;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements HomeFragmentView, AdapterView.OnItemClickListener {

    private HomeFragmentPresenter presenter = new HomeFragmentPresenterImpl(this);
    private ProgressDialog progressDialog;
    private GridView gvBrands;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The view is passed along because getView() stays null until onCreateView returns.
        presenter.onCreate(view);
        return view;
    }

    @Override
    public void initView(View view) {
        gvBrands = view.findViewById(R.id.gvBrands);
        gvBrands.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog can't be cancelled, so only hideProgress closes it.
        progressDialog.setCancelable(false);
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
    public void showMessage(int messageId) {
        Util.toaster(getActivity(), messageId);
    }

    @Override
    public void setItems(ArrayList<Brand> brandArrayList) {
        // A new adapter replaces any earlier one, so the grid shows exactly the brands given.
        gvBrands.setAdapter(new BrandsAdapter(brandArrayList));
    }

    @Override
    public void goToActivity(String brand) {
        Intent intent = new Intent(getActivity(), CarsByCategoryActivity.class);
        // CarsByCategoryActivity checks this search type to decide whether to use the brand as its
        // title.
        intent.putExtra(Key.SEARCH_TYPE, Constant.SearchTypes.SEARCH_BRANDS);
        intent.putExtra(Key.BRAND, brand);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the grid position goes to the presenter.
        presenter.itemClicked(position);
    }
}
