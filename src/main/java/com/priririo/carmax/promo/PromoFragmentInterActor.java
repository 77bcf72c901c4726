/*
 * Contract for loading the promo list, with the result delivered to the given listener.
 */
package com.priririo.carmax.promo;

public interface PromoFragmentInterActor {
    void getPromos(PromoFragmentOnFinishedListener listener);
}
