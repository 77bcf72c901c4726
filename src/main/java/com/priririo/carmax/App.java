/*
 * Holds the application object in a static field from onCreate onward, so any class can reach a
 * Context.
 */
package com.priririo.carmax;

import android.app.Application;

/**
 * The application; getInstance gives its context to classes that have none of their own.
 */
public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
