/*
 * Runs the home screen: on create it sets up the view, shows progress and asks the interactor for
 * brands, passing itself as the listener. The finish callback hides progress and shows a
 * no-internet message for network errors or a generic one for other errors. A non-empty result
 * fills the view's list.
 */
package com.priririo.carmax.home_fragment;

import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Brand;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class HomeFragmentPresenterImpl implements HomeFragmentPresenter ,HomeFragmentOnFinishedListener{

    private HomeFragmentView homeFragmentView;
    private HomeFragmentInterActor interActor = new HomeFragmentInterActorImpl();

    private ArrayList<Brand> brandArrayList;

    public HomeFragmentPresenterImpl(HomeFragmentView homeFragmentView) {
        this.homeFragmentView = homeFragmentView;
    }

    @Override
    public void onCreate(View view) {
        homeFragmentView.initView(view);
        homeFragmentView.showProgress();
        interActor.getBrands(this);
    }

    @Override
    public void itemClicked(int position) {
        homeFragmentView.goToActivity(brandArrayList.get(position).getBrand());
    }

    @Override
    public void onFinish(ArrayList<Brand> brandArrayList, RetrofitError error) {
        homeFragmentView.hideProgress();
        if (error != null) {
            switch (error.getKind()) {
                case NETWORK:
                    homeFragmentView.showMessage(R.string.noInternet);
                    break;
                default:
                    homeFragmentView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else if (brandArrayList != null && !brandArrayList.isEmpty()) {
            homeFragmentView.setItems(brandArrayList);
            // itemClicked reads positions from this stored list, so it must hold the same items
            // that were given to the view.
            this.brandArrayList=brandArrayList;
        }
    }
}
