/*
 * Contract for the two server requests, each reporting back through a finished listener.
 */
package com.priririo.carmax.car_details;

public interface CarDetailsInterActor {

    public void testDrive(CarDetailsOnFinishedListener onFinishedListener, long carId);
    public void booking(CarDetailsOnFinishedListener onFinishedListener, long carId);
}
