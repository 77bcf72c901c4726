package com.priririo.carmax.home_fragment;

/**
 * Fetches brands; results and errors arrive only through the listener callback.
 */
public interface HomeFragmentInterActor {

    /**
     * Get brands from network
     *
     * @param onFinishedListener: interface notify presenter when finish request
     */
    public void getBrands(HomeFragmentOnFinishedListener onFinishedListener);
}
