/*
 * Screen operations the presenter may call. showProgress and hideProgress wrap each request, and
 * both showActivity forms as well as openActivity start a new screen.
 */
package com.priririo.carmax.car_details;

import android.content.Intent;

import com.priririo.carmax.model.Car;

public interface CarDetailsView {
    public void initView(Car car);
    public void openActivity(Class _class, Intent intent);

    public void showProgress();
    public void hideProgress();
    public void showMessage(int message);

    public void showMessage(String message);
    public void showActivity(Intent intent);
    public void showSoldDialog();
    public void showPopup();
    public void showActivity(Class _class, Intent intent);

}
