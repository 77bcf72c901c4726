/*
 * Actions the recently added screen forwards to its presenter: setup with the root view, and a tap
 * on a car by its position.
 */
package com.priririo.carmax.recently_added;

import android.view.View;

public interface RecentlyAddedPresenter {
    void onCreate(View view);

    void itemClicked(int position);
}
