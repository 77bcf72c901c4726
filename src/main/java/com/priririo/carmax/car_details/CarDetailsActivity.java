/*
 * Shows a car's photos in a swipeable pager with a dot indicator, plus its name, price, colour and
 * mileage, and forwards every user action to a presenter that decides what happens. Control runs
 * from onCreate to presenter.onCreate and back to initView, so the views and progress dialog exist
 * only after that call. The presenter then calls back through the view methods to show progress,
 * messages, dialogs and new screens. Actions come from clickable views, the toolbar menu and a
 * popup that repeats three of them.
 */
package com.priririo.carmax.car_details;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.util.Util;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class CarDetailsActivity extends AppCompatActivity implements CarDetailsView {

    @InjectView(R.id.vpPager)
    ViewPager vpPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator indicator;
    @InjectView(R.id.tvType)
    TextView tvType;
    @InjectView(R.id.tvOptions)
    TextView tvOptions;

    /**
     * Built during field initialisation with this activity as both the context and the view; it
     * holds no car until onCreate passes one in.
     */
    private CarDetailsPresenter presenter = new CarDetailsPresenterImpl(this, this);
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);

        // The car must arrive as a Serializable extra under the key "car"; the presenter stores it
        // and immediately calls initView back.
        presenter.onCreate((Car) getIntent().getExtras().getSerializable("car"));

    }

    @Override
    public void initView(Car car) {
        // Injection happens here rather than in onCreate, though still after setContentView, so
        // the four annotated fields are null until the presenter has called this method.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(car.getBrand() + " " + car.getModel());

        // There is one page per image getter, always five pages in this order, and the indicator
        // below draws one dot for each.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ImageFragment.newInstance(car.getImage1()));
        fragments.add(ImageFragment.newInstance(car.getImage2()));
        fragments.add(ImageFragment.newInstance(car.getImage3()));
        fragments.add(ImageFragment.newInstance(car.getImage4()));
        fragments.add(ImageFragment.newInstance(car.getImage5()));

        vpPager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(), fragments));
        indicator.setViewPager(vpPager);
        tvType.setText(car.getBrand() + " " + car.getModel() + " " + car.getYear());
        // Only the price is wrapped in a font tag, so Html.fromHtml colours just that part with
        // the given hex colour. For example, price 4500, colour Red and mileage 12000 render as
        // "4500 KWD . Red . 12000 KM".
        String price = "<font color='#00B95A'>" + car.getPrice() + " KWD</font>";
        tvOptions.setText(Html.fromHtml(price + " . " + car.getColor() + " . " + car.getMilage() + " KM"));

        // Created last in initView, so showProgress and hideProgress must not run before the
        // presenter has called initView.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

    }


    /**
     * Same effect as showActivity(Class, Intent): the caller's intent, with its extras, is pointed
     * at the given class and started.
     */
    @Override
    public void openActivity(Class _class, Intent intent) {
        intent.setClass(this, _class);
        startActivity(intent);
    }


    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(int message) {
        showMessage(getString(message));
    }

    @Override
    public void showMessage(String message) {
        Util.toaster(this, message);
    }

    /**
     * Routes clicks by view id to the matching presenter action; ids not listed fall through and
     * do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTradeIn:
                presenter.tradeIn();
                break;
            case R.id.tvBooking:
                presenter.booking();
                break;
            case R.id.tvTestDrive:
                presenter.testDrive();

                break;
            case R.id.tvViewAllFeatures:
                presenter.viewFeature();
                break;
            case R.id.tvViewAllCarDescription:
                presenter.viewDescription();
                break;
            case R.id.tvViewAllPerformance:
                presenter.viewPerformance();
                break;
            case R.id.tvViewAllDetails:
                presenter.viewDetails();
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                presenter.share();
                break;
            case R.id.action_options:
                showPopup();
                break;
        }
        // Handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showSoldDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.thisCarSold))
                .setTitle(R.string.sold)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    @Override
    public void showPopup() {
        // get the absolute width of screen
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // create a 200dp width and 150dp height PopupWindow
        int popupWidth = Util.dpToPx(200);
        int popupHeight = Util.dpToPx(150);
        // place the popup near the top, on the side that matches the layout direction
        int OFFSET_X;
        if (getResources().getBoolean(R.bool.isRTL)) {
            OFFSET_X = Util.dpToPx(20);
        } else {
            // Aligns the popup's right edge with the screen's right edge; for example, on a
            // 1080-pixel-wide screen where dpToPx(200) returns 600, x is 480.
            OFFSET_X = width - popupWidth;
        }

        int OFFSET_Y = Util.dpToPx(50);

        LinearLayout viewGroup = findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The returned view becomes the popup's content, and the three option buttons are looked
        // up in it below.
        final View layout = layoutInflater.inflate(R.layout.layout_options, viewGroup);



        final PopupWindow popup = new PopupWindow(this);
        popup.setContentView(layout);
        popup.setWidth(popupWidth);
        popup.setHeight(popupHeight);
        // A focusable popup receives key events, so the back key closes it before reaching the
        // activity.
        popup.setFocusable(true);

        // The offsets are measured from the top-left of the window.
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, OFFSET_X, OFFSET_Y);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch dismisses the popup before calling the presenter, so it is gone
                // before any dialog or new screen the action opens.
                switch (view.getId()) {
                    case R.id.tvTradeIn:
                        popup.dismiss();
                        presenter.tradeIn();
                        break;
                    case R.id.tvBooking:
                        popup.dismiss();
                        presenter.booking();
                        break;
                    case R.id.tvTestDrive:
                        popup.dismiss();
                        presenter.testDrive();
                        break;

                }
            }
        };

        // Listeners are attached after showAtLocation, and only the three ids handled in the
        // switch above are wired.
        layout.findViewById(R.id.tvTestDrive).setOnClickListener(clickListener);
        layout.findViewById(R.id.tvTradeIn).setOnClickListener(clickListener);
        layout.findViewById(R.id.tvBooking).setOnClickListener(clickListener);
    }

    @Override
    public void showActivity(Class _class, Intent thisIntent) {
        thisIntent.setClass(this, _class);
        startActivity(thisIntent);
    }
}
