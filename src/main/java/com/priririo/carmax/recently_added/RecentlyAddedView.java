/*
 * Screen operations the recently added presenter calls: view setup, progress, messages by string
 * resource id, showing the car list, and opening one car.
 */
package com.priririo.carmax.recently_added;

import android.view.View;

import com.priririo.carmax.model.Car;

import java.util.ArrayList;

public interface RecentlyAddedView {

    void initView(View view);

    void showMessage(int id);

    void showActivity(Car car);

    void showProgress();

    void hideProgress();

    void setItems(ArrayList<Car> carArrayList);
}
