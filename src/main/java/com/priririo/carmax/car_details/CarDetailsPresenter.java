/*
 * Actions the details screen forwards to its presenter; onCreate must come first, since the others
 * use the car it receives.
 */
package com.priririo.carmax.car_details;

import com.priririo.carmax.model.Car;

public interface CarDetailsPresenter {

    public void onCreate(Car car);

    public void share();

    public void testDrive();

    public void tradeIn();
    public void viewFeature();
    public void viewDescription();
    public void viewPerformance();
    public void viewDetails();
    public void booking();

}
