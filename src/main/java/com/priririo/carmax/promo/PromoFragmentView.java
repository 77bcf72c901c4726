/*
 * Screen operations the promo presenter calls: view setup, progress, messages by string resource
 * id, the item list, and opening another activity with a prepared intent.
 */
package com.priririo.carmax.promo;

import android.content.Intent;
import android.view.View;

import com.priririo.carmax.model.Promo;

import java.util.ArrayList;

public interface PromoFragmentView {

    void initView(View view);

    void showMessage(int id);

    void goToActivity(Class _class, Intent intent);

    void showProgress();

    void hideProgress();

    void setItems(ArrayList<Promo> promos);
}
