/*
 * Screen calls the car-list presenter makes: setup, progress, a message by resource id, the list,
 * and opening one car.
 */
package com.priririo.carmax.cars_by_category;

import com.priririo.carmax.model.Car;

import java.util.ArrayList;

public interface CareByCategoryView  {
    void initView();
    void showProgress();
    void hideProgress();
    void showMessage(int message);
    void setItems(ArrayList<Car> cars);
    void showActivity(Car car);

}
