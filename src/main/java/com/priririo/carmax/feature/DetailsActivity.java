/*
 * Shows a car's brand, model, year, price and mileage, read from the Car in the intent's "car"
 * extra; the Up button finishes the screen.
 */
package com.priririo.carmax.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;

public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_details);

        // The launching intent must carry a Car under "car"; getExtras returns null when there are
        // no extras, and nothing here checks for that.
        Car car = (Car) getIntent().getExtras().getSerializable("car");
        ((TextView) findViewById(R.id.tvBrand)).setText(car.getBrand());
        ((TextView) findViewById(R.id.tvModel)).setText(car.getModel());
        ((TextView) findViewById(R.id.tvYear)).setText(car.getYear() + "");
        ((TextView) findViewById(R.id.tvPrice)).setText(car.getPrice() + " KWD");
        ((TextView) findViewById(R.id.tvMileage)).setText(car.getMilage() + " KM");
    }

    /**
     * Up finishes this activity rather than going to a declared parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
