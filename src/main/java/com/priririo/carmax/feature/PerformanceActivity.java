/*
 * Shows a car's engine, cylinder count and transmission, taken from the Car in the intent's "car"
 * extra; Up closes the screen.
 */
package com.priririo.carmax.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;

public class PerformanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_performance);

        // The launching intent must carry a Car under "car"; if there are no extras, getExtras
        // returns null and this line throws.
        Car car = (Car) getIntent().getExtras().getSerializable("car");
        ((TextView) findViewById(R.id.tvEngine)).setText(car.getEngine());
        ((TextView) findViewById(R.id.tvCylinder)).setText(car.getNoOfCylinder() + "");
        ((TextView) findViewById(R.id.tvTransmission)).setText(car.getTransmission());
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
