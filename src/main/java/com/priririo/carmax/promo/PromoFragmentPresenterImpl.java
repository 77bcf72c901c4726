/*
 * Drives the promo screen. On creation it sets up the view, shows progress and starts the load;
 * when the load finishes it hides progress and shows either an error message or the items. The
 * loaded list is kept so that a tap can open ImageActivity with the whole list and the tapped
 * position.
 */
package com.priririo.carmax.promo;

import android.content.Intent;
import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Promo;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class PromoFragmentPresenterImpl implements PromoFragmentPresenter, PromoFragmentOnFinishedListener {

    private PromoFragmentView promoFragmentView;
    private PromoFragmentInterActor interActor = new PromoFragmentInterActorImpl();
    /**
     * Stays null until a successful, non-empty load, and itemClicked sends it as the promoList
     * extra.
     */
    private ArrayList<Promo> promos;

    public PromoFragmentPresenterImpl(PromoFragmentView promoFragmentView) {
        this.promoFragmentView = promoFragmentView;
    }

    @Override
    public void onCreate(View view) {
        promoFragmentView.initView(view);
        // Progress goes up before the request starts, and onFinish hides it on every outcome.
        promoFragmentView.showProgress();
        interActor.getPromos(this);
    }

    @Override
    public void itemClicked(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("promoList", promos);
        promoFragmentView.goToActivity(ImageActivity.class, intent);
    }

    @Override
    public void onFinish(ArrayList<Promo> list, RetrofitError error) {
        promoFragmentView.hideProgress();
        if (error != null) {
            // A NETWORK error shows the no-internet message, and every other kind shows the
            // general error message.
            switch (error.getKind()) {

                case NETWORK:
                    promoFragmentView.showMessage(R.string.noInternet);
                    break;
                default:
                    promoFragmentView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // An empty list is ignored, so the items on screen and the stored promos stay as they
            // were.
            if (list != null && !list.isEmpty()) {
                promoFragmentView.setItems(list);
                promos = list;
            }
        }
    }
}
