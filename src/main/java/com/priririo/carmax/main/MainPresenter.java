package com.priririo.carmax.main;

/**
 * Each open method calls MainView.openActivity with a single target activity.
 */
public interface MainPresenter {

    /**
     * call when activities MainActivity created
     */
    public void onCreate();

    /**
     * Open Login activity
     */
    public void logIn();

    /**
     * Open Sign up activity
     */
    public void signUp();

    /**
     * Open Home activity
     */
    public void skip();
}
