/*
 * Loads the recently added cars when the screen is created and shows progress until the result
 * arrives. It then shows either an error message or the cars. The cars are kept so that a tap can
 * open the screen for the car at that position.
 */
package com.priririo.carmax.recently_added;

import android.view.View;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class RecentlyAddedPresenterImpl implements RecentlyAddedPresenter, RecentlyAddedOnFinishedListener {

    private RecentlyAddedView recentlyAddedView;
    private RecentlyAddedInterActor interActor = new RecentlyAddedInterActorImpl();
    /**
     * Stays null until a successful, non-empty load. If a later load comes back empty, the
     * previous list is kept.
     */
    private ArrayList<Car> carArrayList;

    public RecentlyAddedPresenterImpl(RecentlyAddedView recentlyAddedView) {
        this.recentlyAddedView = recentlyAddedView;
    }

    @Override
    public void onFinish(ArrayList<Car> list, RetrofitError error) {
        recentlyAddedView.hideProgress();
        if (error != null) {
            // NETWORK maps to the no-internet message, and all other kinds share the general error
            // message.
            switch (error.getKind()) {

                case NETWORK:
                    recentlyAddedView.showMessage(R.string.noInternet);
                    break;
                default:
                    recentlyAddedView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            if (list != null && !list.isEmpty()) {
                recentlyAddedView.setItems(list);
                carArrayList = list;
            }
        }
    }

    @Override
    public void onCreate(View view) {
        recentlyAddedView.initView(view);
        recentlyAddedView.showProgress();
        interActor.getRecentlyAdded(this);
    }

    @Override
    public void itemClicked(int position) {
        // position indexes the same list last passed to setItems, because that list is the one
        // stored here.
        recentlyAddedView.showActivity(carArrayList.get(position));
    }
}
