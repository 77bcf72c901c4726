package com.priririo.carmax.home_fragment;

import com.priririo.carmax.model.Brand;

import java.util.ArrayList;

import retrofit.RetrofitError;

/**
 * When called from HomeFragmentInterActorImpl, exactly one of the two arguments is non-null.
 */
public interface HomeFragmentOnFinishedListener {

    /**
     * notify presenter when finished getting brands
     *
     * @param brandArrayList
     * @param error
     */
    public void onFinish(ArrayList<Brand> brandArrayList, RetrofitError error);
}
