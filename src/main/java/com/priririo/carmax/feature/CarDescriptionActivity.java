/*
 * Shows the details of one Car passed in through the starting intent, one value per bound
 * TextView. An up arrow in the action bar closes the screen. Views are bound once the layout is
 * set, then filled in a single pass from the Car's getters.
 */
package com.priririo.carmax.feature;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.priririo.carmax.R;
import com.priririo.carmax.model.Car;

public class CarDescriptionActivity extends AppCompatActivity {


    @InjectView(R.id.tvModel)
    TextView tvModel;
    @InjectView(R.id.tvYear)
    TextView tvYear;
    @InjectView(R.id.tvChassisNo)
    TextView tvChassisNo;
    @InjectView(R.id.tvColor)
    TextView tvColor;
    @InjectView(R.id.tvInteriorColor)
    TextView tvInteriorColor;
    @InjectView(R.id.tvNoOfDoors)
    TextView tvNoOfDoors;
    @InjectView(R.id.tvBodyStyle)
    TextView tvBodyStyle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_description);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_car_description);
        // Must follow setContentView, since the views it looks up only exist once the layout is
        // set; the TextViews stay null until then.
        ButterKnife.inject(this);

        // Expects the intent to carry a serializable Car under the key "car"; with no extras at
        // all, getExtras() returns null and this line throws.
        Car car = (Car) getIntent().getExtras().getSerializable("car");
        tvModel.setText(car.getModel());
        // Appending "" turns the value into a String, so setText shows the value itself as text.
        tvYear.setText(car.getYear() + "");
        tvChassisNo.setText(car.getChassisNo());
        tvColor.setText(car.getColor());
        tvInteriorColor.setText(car.getInteriorColor());
        tvNoOfDoors.setText(car.getNoOfDoors() + "");
        tvBodyStyle.setText(car.getBodyStyle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The home item is the up arrow enabled in onCreate; finish closes this screen, and the
        // call still falls through to super for its return value.
        return super.onOptionsItemSelected(item);
    }

}
