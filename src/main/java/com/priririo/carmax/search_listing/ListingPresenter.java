/*
 * Actions a listing screen forwards to its presenter: setup from its bundle, and a tap on a choice
 * by its position.
 */
package com.priririo.carmax.search_listing;

import android.os.Bundle;

public interface ListingPresenter {
    void onCreate(Bundle bundle);

    void itemClicked(int position);
}
