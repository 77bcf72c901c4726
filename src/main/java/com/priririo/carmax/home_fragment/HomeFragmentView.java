/*
 * Screen operations the home presenter calls: setup, progress toggling, messages by string
 * resource id, showing brands, and navigating with a brand name.
 */
package com.priririo.carmax.home_fragment;

import android.view.View;

import com.priririo.carmax.model.Brand;

import java.util.ArrayList;

public interface HomeFragmentView {

    public void initView(View view);

    public void showProgress();

    public void hideProgress();

    public void showMessage(int messageId);

    public void setItems(ArrayList<Brand> brandArrayList);

    public void goToActivity(String brand);
}
