/*
 * Actions the promo screen forwards to its presenter: setup with the root view, and a tap on an
 * item by its position.
 */
package com.priririo.carmax.promo;

import android.view.View;

public interface PromoFragmentPresenter {
    void onCreate(View view);

    void itemClicked(int position);
}
