/*
 * Runs a pick-one-value screen. The requestCode in the starting bundle decides which choices load
 * and which title shows, and the same code later decides how a tapped row becomes the returned
 * string. Results arrive through the three onFinish methods. Each of them hides progress and
 * reports an error by its kind; otherwise it builds the matching adapter and hands it to the view.
 * itemClicked reads the adapter for the current code and does nothing until that adapter exists.
 */
package com.priririo.carmax.search_listing;

import android.os.Bundle;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Model;
import com.priririo.carmax.util.Constant.RequestCode;

import java.util.ArrayList;

import retrofit.RetrofitError;

public class ListingPresenterImpl implements ListingPresenter, ListingOnFinishedListener {

    private ListingView listingView;
    /**
     * Built with this presenter as the listener, so string results come back into onFinishStrings
     * during the getStrings call itself.
     */
    private ListingInterActor interActor = new ListingInterActorImpl(this);
    /**
     * Each adapter stays null until its own load succeeds.
     */
    private ListingBrandsAdapter brandsAdapter;
    private ListingModelAdapter modelAdapter;
    private ListingStringsAdapter stringsAdapter;
    /**
     * A code that matches no case in onCreate loads nothing, so progress stays shown and no
     * adapter is built.
     */
    private int requestCode = 0;

    public ListingPresenterImpl(ListingView listingView) {
        this.listingView = listingView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        listingView.initView();
        // Progress must go up before the switch, because for string codes onFinishStrings runs,
        // and hides it, inside the getStrings call.
        listingView.showProgress();
        // bundle must be non-null. BRAND and MODEL load from the network; the other codes read
        // local string arrays.
        this.requestCode = bundle.getInt("requestCode");
        switch (requestCode) {
            case RequestCode.BRAND:
                interActor.getBrands();
                listingView.setTitle(R.string.brand);
                break;
            case RequestCode.MODEL:
                // A missing brand key reads as null, and that null is passed to the service as it
                // is.
                interActor.getModels(bundle.getString("brand"));
                listingView.setTitle(R.string.model);
                break;
            case RequestCode.NO_OF_DOORS:
                // For string codes the list is already set when setTitle runs, because getStrings
                // delivers synchronously.
                interActor.getStrings(R.array.noOfDoors);
                listingView.setTitle(R.string.noOfDoors);
                break;
            case RequestCode.COLOR:
                interActor.getStrings(R.array.colors);
                listingView.setTitle(R.string.color);
                break;
            // The min/max pairs share one array and differ only in the min/max title.
            // The caller tells the bounds apart by requestCode.
            case RequestCode.ENGINE_MIN:
                interActor.getStrings(R.array.engine);
                listingView.setTitle(R.string.engineMin);
                break;
            case RequestCode.ENGINE_MAX:
                interActor.getStrings(R.array.engine);
                listingView.setTitle(R.string.engineMax);
                break;
            case RequestCode.YEAR_MIN:
                interActor.getStrings(R.array.years);
                listingView.setTitle(R.string.yearMin);
                break;
            case RequestCode.YEAR_MAX:
                interActor.getStrings(R.array.years);
                listingView.setTitle(R.string.yearMax);
                break;
            case RequestCode.NO_CYLINDER_MIN:
                interActor.getStrings(R.array.cylinder);
                listingView.setTitle(R.string.noOfCylinderMin);
                break;
            case RequestCode.NO_CYLINDER_MAX:
                interActor.getStrings(R.array.cylinder);
                listingView.setTitle(R.string.noOfCylinderMax);
                break;
            // ENGINE to COLOR_TRADE are the trade variants, each with its own array and a title
            // without min/max.
            case RequestCode.ENGINE:
                interActor.getStrings(R.array.engineTrade);
                listingView.setTitle(R.string.engine);
                break;
            case RequestCode.YEAR:
                interActor.getStrings(R.array.yearsTrade);
                listingView.setTitle(R.string.year);
                break;
            case RequestCode.CYLINDER:
                interActor.getStrings(R.array.cylinderTrade);
                listingView.setTitle(R.string.cylinder);
                break;
            case RequestCode.NO_OF_DOORS_TRADE:
                interActor.getStrings(R.array.noOfDoorsTrade);
                listingView.setTitle(R.string.noOfDoors);
                break;
            case RequestCode.COLOR_TRADE:
                interActor.getStrings(R.array.colorsTrade);
                listingView.setTitle(R.string.color);
                break;
        }
    }

    @Override
    public void itemClicked(int position) {
        // Must match the mapping in onCreate: BRAND returns a brand name, MODEL a model name, and
        // all others the raw string.
        switch (requestCode) {
            case RequestCode.BRAND:
                // Taps that arrive before the brands have loaded, or after the load failed, find a
                // null adapter and do nothing.
                if (brandsAdapter != null) {
                    // position must lie within the adapter's rows, and the brand's name, not the
                    // Brand object, is returned with the code.
                    listingView.returnToActivity(brandsAdapter.getItem(position).getName(), requestCode);
                }
                break;
            case RequestCode.MODEL:
                if (modelAdapter != null) {
                    listingView.returnToActivity(modelAdapter.getItem(position).getModelsName(), requestCode);
                }
                break;
            // Covers every string code, including codes that onCreate does not match, for which
            // stringsAdapter stays null.
            default:
                if (stringsAdapter != null) {
                    listingView.returnToActivity(stringsAdapter.getItem(position), requestCode);
                }
                break;
        }
    }

    @Override
    public void onFinishStrings(String[] stringArray, RetrofitError error) {
        listingView.hideProgress();
        if (error != null) {
            // A NETWORK error shows the no-internet message, and any other kind shows the general
            // one.
            switch (error.getKind()) {

                case NETWORK:
                    listingView.showMessage(R.string.noInternet);
                    break;
                default:
                    listingView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // A null array leaves the previous adapter in place, while an empty array still builds
            // an empty list.
            if (stringArray != null) {
                // Replacing the adapter means itemClicked reads from the newest array.
                stringsAdapter = new ListingStringsAdapter(stringArray);
                listingView.setListItems(stringsAdapter);
            }
        }
    }

    @Override
    public void onFinishBrands(ArrayList<Brand> list, RetrofitError error) {
        listingView.hideProgress();
        if (error != null) {
            switch (error.getKind()) {

                case NETWORK:
                    listingView.showMessage(R.string.noInternet);
                    break;
                default:
                    listingView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // Unlike the promo and recently added presenters, this does not skip an empty list: it
            // sets an empty adapter.
            if (list != null) {
                brandsAdapter = new ListingBrandsAdapter(list);
                listingView.setListItems(brandsAdapter);
            }
        }
    }

    @Override
    public void onFinishModels(ArrayList<Model> list, RetrofitError error) {
        listingView.hideProgress();
        if (error != null) {
            switch (error.getKind()) {

                case NETWORK:
                    listingView.showMessage(R.string.noInternet);
                    break;
                default:
                    listingView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else {
            // A null list is skipped, but an empty model list still replaces the view's adapter.
            if (list != null) {
                // itemClicked reads this adapter under MODEL and returns getModelsName of the
                // tapped row.
                modelAdapter = new ListingModelAdapter(list);
                listingView.setListItems(modelAdapter);
            }
        }
    }
}
