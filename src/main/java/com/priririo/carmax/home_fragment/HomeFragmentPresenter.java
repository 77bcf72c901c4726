package com.priririo.carmax.home_fragment;

import android.view.View;

/**
 * Forwards fragment events; itemClicked positions index the last list shown.
 */
public interface HomeFragmentPresenter {

    /**
     * call when fragment created
     *
     * @param view
     */
    public void onCreate(View view);

    /**
     * Call when user click on one of the brands
     * @param position: Brand position in list
     */
    public void itemClicked(int position);
}
