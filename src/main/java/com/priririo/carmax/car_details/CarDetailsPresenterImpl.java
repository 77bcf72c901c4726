/*
 * Decides what each action on the details screen does, holding the car shown and reaching the
 * screen only through the view. Share loads the thumbnail through Picasso and hands the image and
 * a text summary to a send intent. Test drive, booking and trade-in first require a stored login
 * flag and an unsold car. Test drive and booking then go to the interactor, whose result returns
 * through onFinish, which closes the progress dialog and shows a message. The view-all actions
 * open other screens with the car as an extra.
 */
package com.priririo.carmax.car_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.feature.CarDescriptionActivity;
import com.priririo.carmax.feature.DetailsActivity;
import com.priririo.carmax.feature.FeatureActivity;
import com.priririo.carmax.feature.PerformanceActivity;
import com.priririo.carmax.main.MainActivity;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.trade_in.TradeInActivity;
import com.priririo.carmax.util.Preferences;
import com.priririo.carmax.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import retrofit.RetrofitError;

public class CarDetailsPresenterImpl implements CarDetailsPresenter ,CarDetailsOnFinishedListener  {


    private CarDetailsView carDetailsView;
    private CarDetailsInterActor interActor = new CarDetailsInterActorImpl();
    private Car car;
    private AppCompatActivity activity ;
    // Picasso holds a Target weakly, so the share target is kept here while its image loads.
    private Target shareTarget;

    public CarDetailsPresenterImpl(AppCompatActivity activity , CarDetailsView carDetailsView) {
        this.activity = activity;
        this.carDetailsView = carDetailsView;
    }


    @Override
    public void onCreate(Car car) {
        // The car is stored before initView is called, and every other action reads this field, so
        // none may run before onCreate.
        this.car = car;
        carDetailsView.initView(car);
    }

    @Override
    public void share() {

        // The dialog opened here is closed in both the loaded and the failed callback.
        carDetailsView.showProgress();
        Picasso.with(App.getInstance()).load(car.getImageThumb())
                .into(shareTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The bitmap is saved through Util and shared by the returned URI, with
                        // the brand, model and year as text in the same intent.
                        Uri bmpUri = Util.saveImage(bitmap);
                        String carData = App.getInstance().getString(R.string.brand) + " : " + car.getBrand() + " , \n"
                                + App.getInstance().getString(R.string.model) + " : " + car.getModel() + " , \n"
                                + App.getInstance().getString(R.string.year) + " : " + car.getYear() + " , "
                                + "\n" + App.getInstance().getString(R.string.iFoundThis);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, carData);
                        shareIntent.setType("image/*");
                        carDetailsView.hideProgress();
                        carDetailsView.showActivity(shareIntent);

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // On failure only the dialog is closed; nothing is shared and no message
                        // is shown.
                        carDetailsView.hideProgress();

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });


    }

    @Override
    public void testDrive() {
        // Without the stored login flag, the user is sent to MainActivity with backToDetails set,
        // and a login prompt is shown.
        if (Preferences.getInstance().getBoolean("isLogin", false)) {

            // A sold value of 1 blocks the action with a dialog; any other value lets it proceed.
            if (car.getSold() == 1) {
                carDetailsView.showSoldDialog();
            } else {
                carDetailsView.showProgress();
                // The progress dialog opened here is closed by onFinish when the request ends.
                interActor.testDrive(this, car.getID());
            }

        } else {

            carDetailsView.showActivity(MainActivity.class, new Intent().putExtra("backToDetails", true));
            carDetailsView.showMessage(R.string.loginFirst);
        }
    }

    @Override
    public void tradeIn() {
        if (Preferences.getInstance().getBoolean("isLogin", false)) {

            if (car.getSold() == 1) {
                carDetailsView.showSoldDialog();
            } else {
                // Trade-in sends no request here; it opens its own screen with the car id under
                // "id".
                carDetailsView.openActivity(TradeInActivity.class, new Intent().putExtra("id", car.getID()));
            }
        } else {
            carDetailsView.showActivity(MainActivity.class, new Intent().putExtra("backToDetails", true));
            carDetailsView.showMessage(R.string.loginFirst);
        }
    }

    @Override
    public void booking() {
        // Same login and sold checks as testDrive, then a booking request.
        if (Preferences.getInstance().getBoolean("isLogin", false)) {

            if (car.getSold() == 1) {
                carDetailsView.showSoldDialog();
            } else {
                carDetailsView.showProgress();
                interActor.booking(this, car.getID());
            }
        } else {
            carDetailsView.showActivity(MainActivity.class, new Intent().putExtra("backToDetails", true));
            carDetailsView.showMessage(R.string.loginFirst);
        }
    }

    @Override
    public void viewFeature() {

        // The car goes under the same "car" key this screen itself reads.
        carDetailsView.openActivity(FeatureActivity.class, new Intent().putExtra("car", car));
    }

    @Override
    public void viewDescription() {
        carDetailsView.openActivity(CarDescriptionActivity.class, new Intent().putExtra("car", car));

    }

    @Override
    public void viewPerformance() {
        carDetailsView.openActivity(PerformanceActivity.class, new Intent().putExtra("car", car));

    }

    @Override
    public void viewDetails() {

        carDetailsView.openActivity(DetailsActivity.class, new Intent().putExtra("car", car));
    }


    @Override
    public void onFinish(String response, RetrofitError error) {

        // Called on both outcomes of testDrive and booking, so the dialog is closed first in every
        // case.
        carDetailsView.hideProgress();
        if (error != null) {
            // Only network-kind errors, including a failed body read, get the no-internet message;
            // every other kind gets the generic one.
            switch (error.getKind()) {
                case NETWORK:
                    carDetailsView.showMessage(R.string.noInternet);
                    break;

                default:
                    carDetailsView.showMessage(R.string.someErrorHappen);
                    break;
            }
        } else if (response != null){
            carDetailsView.showMessage(App.getInstance().getString(R.string.success));
        }



    }
}
