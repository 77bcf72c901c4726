/*
 * Drives the car-list screen. onCreate sets up the view, shows progress and picks one request type
 * from the bundle's searchType. onFinish later hides progress and either shows an error message or
 * shows the cars. The interactor is built with this presenter as its listener. The last non-empty
 * result is kept so itemClicked can map a row position back to its car.
 */
package com.priririo.carmax.cars_by_category;

import android.os.Bundle;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class CareByCategoryPresenterImpl implements CareByCategoryPresenter, CareByCategoryOnFinishedListener {
    private CareByCategoryView careByCategoryView;
    private CareByCategoryInterActor interActor = new CareByCategoryInterActorImpl(this);
    private ArrayList<Car> carArrayList;

    public CareByCategoryPresenterImpl(CareByCategoryView careByCategoryView) {
        this.careByCategoryView = careByCategoryView;
    }

    @Override
    public void onFinish(ArrayList<Car> cars, RetrofitError error) {
        careByCategoryView.hideProgress();
        if (error != null) {
            // Only network errors get the no-internet message; every other kind is reported as no
            // results found.
            switch (error.getKind()) {
                case NETWORK:
                    careByCategoryView.showMessage(R.string.noInternet);
                    break;
                default:
                    careByCategoryView.showMessage(R.string.noResurltFound);
            }
        } else {
            // A null or empty list changes nothing: no message appears and the earlier items and
            // stored list stay.
            if (cars != null && !cars.isEmpty()) {
                careByCategoryView.setItems(cars);
                carArrayList=cars;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        careByCategoryView.initView();
        careByCategoryView.showProgress();
        switch (bundle.getString("searchType")){
            case "searchBrand":
                interActor.getCarsByCategory(bundle.getString("brand"));
                break;
            case "searchBasic":
                interActor.getBasicSearch(bundle.getString("query"));
                break;
            case "searchSubmit":
                interActor.getSubmitSearch(bundle);
                break;

        }

    }

    @Override
    public void itemClicked(int position) {
        careByCategoryView.showActivity(carArrayList.get(position));
    }


}
