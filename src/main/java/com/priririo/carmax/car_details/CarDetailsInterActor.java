package com.priririo.carmax.car_details;

/**
 * Server calls for a car; results come back through the listener.
 */
public interface CarDetailsInterActor {

    /**
     * usCarID is the car's id.
     */
    public void testDrive(CarDetailsOnFinishedListener onFinishedListener, long usCarID);
    public void booking(CarDetailsOnFinishedListener onFinishedListener, long usCarID);
}
