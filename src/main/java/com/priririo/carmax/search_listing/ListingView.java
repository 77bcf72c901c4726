/*
 * Screen operations the listing presenter calls: setup, progress, the title and messages by
 * resource id, the list adapter, and returning the picked value with its request code.
 */
package com.priririo.carmax.search_listing;

import android.widget.BaseAdapter;

public interface ListingView {

    void initView();

    void showMessage(int id);

    void setListItems(BaseAdapter adapter);

    void returnToActivity(String value, int requestCode);

    void showProgress();

    void hideProgress();

    void setTitle(int title);

    void finishView();
}
