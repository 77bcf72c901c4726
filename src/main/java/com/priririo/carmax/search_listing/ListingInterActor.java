/*
 * Loads the choices for a listing screen: a local string array, all brands, or the models of one
 * brand.
 */
package com.priririo.carmax.search_listing;

public interface ListingInterActor {
    void getStrings(int resArray);

    void getBrands();

    void getModels(String brand);
}
