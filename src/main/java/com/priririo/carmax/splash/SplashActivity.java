/*
 * Shows an optional promo image before moving on to MainActivity. onCreate binds the image view
 * and requests promos, and the response decides the delay. The delay is 500 ms when the list is
 * empty or the image fails to load, 1500 ms when the request fails, and 4000 ms after the first
 * promo's image is displayed. Each path posts the shared runnable, which opens MainActivity and
 * finishes the splash.
 */
package com.priririo.carmax.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.main.MainActivity;
import com.priririo.carmax.model.Promo;
import com.priririo.carmax.network.HttpRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends Activity implements Callback<ArrayList<Promo>>, Target {


    @InjectView(R.id.ivImage)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before the request, because onBitmapLoaded writes to ivImage.
        ButterKnife.inject(this);

        HttpRequest.getInstance().apiService.getPromo(this);

    }

    @Override
    public void success(ArrayList<Promo> promos, Response response) {
        // no promo to show: continue to the main screen
        if (promos == null || promos.isEmpty()) {
            new Handler().postDelayed(runnable, 500);
            return;
        }
        // Only the first promo is shown. The activity itself is the Picasso Target, so the image
        // arrives in onBitmapLoaded or onBitmapFailed.
        Picasso.with(this).load(promos.get(0).getImage()).into(this);
    }

    @Override
    public void failure(RetrofitError retrofitError) {

        new Handler().postDelayed(runnable, 1500);

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        ivImage.setVisibility(View.VISIBLE);
        ivImage.setImageBitmap(bitmap);
        new Handler().postDelayed(runnable, 4000);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        new Handler().postDelayed(runnable, 500);
    }

    /**
     * Nothing is drawn while loading; ivImage becomes visible only once a bitmap arrives.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    /**
     * finish() removes the splash, so Back from MainActivity does not return here. After Back on the
     * splash it opens nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };
}
