/*
 * Lists the cars for a brand or a search, and opens the details screen for the one tapped. The
 * activity is the CareByCategoryView: onCreate hands the intent extras to the presenter, and the
 * view methods only work the widgets. Taps go on to the presenter as list positions, and
 * showActivity sends the chosen Car to CarDetailsActivity as a serializable extra. initView must
 * run before the progress or list methods, because it creates the dialog and finds the list.
 */
package com.priririo.carmax.cars_by_category;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priririo.carmax.R;
import com.priririo.carmax.car_details.CarDetailsActivity;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Util;

import java.util.ArrayList;

public class CarsByCategoryActivity extends AppCompatActivity implements CareByCategoryView, AdapterView.OnItemClickListener {

    /**
     * Built as a field initialiser, so the presenter receives the activity before onCreate and
     * before any view exists.
     */
    private CareByCategoryPresenter presenter = new CareByCategoryPresenterImpl(this);
    private ListView lvItems;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // getExtras returns null when the intent carries no extras, and the value is passed on
        // unchecked.
        presenter.onCreate(getIntent().getExtras());
    }

    @Override
    public void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A brand list is titled with its brand, any search with a plain title.
        if (Constant.SearchTypes.SEARCH_BRANDS.equals(getIntent().getStringExtra(Key.SEARCH_TYPE))) {
            setTitle(getIntent().getStringExtra(Key.BRAND));
        } else {
            setTitle(R.string.searchResultsTitle);
        }
        // These fields are set here, not in onCreate, so they stay null until initView is called.
        lvItems = findViewById(R.id.lvItems);
        lvItems.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The dialog can't be cancelled, so it stays up until hideProgress dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position goes on; the presenter resolves it to a car.
        presenter.itemClicked(position);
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
        Util.toaster(this, message);
    }

    @Override
    public void setItems(ArrayList<Car> cars) {
        // A new adapter replaces any earlier one each time, so the list shows exactly the cars
        // given.
        lvItems.setAdapter(new CarbyCatgoryAdapter(cars));
    }

    @Override
    public void showActivity(Car car) {
        Intent intent = new Intent(this, CarDetailsActivity.class);
        // Car is Serializable, which lets the whole object travel as an intent extra.
        intent.putExtra(Key.CAR, car);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to whatever launched it, rather than going to a
            // fixed parent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
