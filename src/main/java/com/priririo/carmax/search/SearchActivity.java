/*
 * Collects search criteria and opens CarsByCategoryActivity with them as extras. The Search button
 * sends only the free-text query as a basic search. The advanced button sends every picked value
 * plus any typed price bounds. Each picker row opens ListingActivity for a result with its own
 * request code, and onActivityResult stores the returned string in values and shows it in the row.
 * The model picker needs a brand first, and picking a new brand clears the model.
 */
package com.priririo.carmax.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.cars_by_category.CarsByCategoryActivity;
import com.priririo.carmax.search_listing.ListingActivity;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Util;

/**
 * Free-text search and the advanced search. The picked fields are indexed by their request code
 * minus one (Constant.RequestCode BRAND to NO_CYLINDER_MAX).
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * PICKER_IDS and KEYS are parallel. The view at index i and the extra key at index i belong to
     * the same criterion, so adding a picker means adding to both arrays in the same position.
     */
    private static final int[] PICKER_IDS = {R.id.tvBrand, R.id.tvModel, R.id.tvDoors, R.id.tvColor,
            R.id.tvEngineMin, R.id.tvEngineMax, R.id.tvYearMin, R.id.tvYearMax, R.id.tvCylinderMin, R.id.tvCylinderMax};
    private static final String[] KEYS = {Key.BRAND, Key.MODEL, Key.DOORS, Key.COLOR, Key.ENGINE_MIN, Key.ENGINE_MAX,
            Key.YEAR_MIN, Key.YEAR_MAX, Key.CYLINDER_MIN, Key.CYLINDER_MAX};
    /**
     * Slots that the brand-before-model rule checks and clears.
     */
    private static final int BRAND = Constant.RequestCode.BRAND - 1;
    private static final int MODEL = Constant.RequestCode.MODEL - 1;

    private TextView[] pickers = new TextView[PICKER_IDS.length];
    /**
     * A null entry means the criterion was not picked, and only non-null entries become extras.
     */
    private String[] values = new String[PICKER_IDS.length];
    private EditText etQuery;
    private EditText etPriceMin;
    private EditText etPriceMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.searchButton);
        etQuery = findViewById(R.id.etQuery);
        etPriceMin = findViewById(R.id.etPriceMin);
        etPriceMax = findViewById(R.id.etPriceMax);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = findViewById(PICKER_IDS[i]);
            // The tag holds i + 1, the picker's request code, which the default branch of onClick
            // reads back. For example, tvDoors at i = 2 gets tag 3.
            pickers[i].setTag(i + 1);
            pickers[i].setOnClickListener(this);
        }
        findViewById(R.id.btnSearch).setOnClickListener(this);
        findViewById(R.id.btnAdvancedSearch).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Anything other than the two buttons is treated as a picker. It must therefore carry an
        // Integer tag, or the cast below fails.
        switch (view.getId()) {
            case R.id.btnSearch:
                startActivity(carList(Constant.SearchTypes.SEARCH_BASIC)
                        .putExtra(Key.QUERY, etQuery.getText().toString()));
                break;
            case R.id.btnAdvancedSearch:
                Intent intent = carList(Constant.SearchTypes.SEARCH_SUBMIT);
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null) {
                        intent.putExtra(KEYS[i], values[i]);
                    }
                }
                // Empty price fields are left out rather than sent as empty strings. Typed prices
                // are passed as text, without parsing.
                if (etPriceMin.length() > 0) {
                    intent.putExtra(Key.PRICE_MIN, etPriceMin.getText().toString());
                }
                if (etPriceMax.length() > 0) {
                    intent.putExtra(Key.PRICE_MAX, etPriceMax.getText().toString());
                }
                startActivity(intent);
                break;
            default:
                int requestCode = (Integer) view.getTag();
                // Opening the models list without a brand is refused with a toast.
                if (requestCode == Constant.RequestCode.MODEL && values[BRAND] == null) {
                    Util.toaster(this, R.string.searchChooseBrandFirst);
                    break;
                }
                // The brand is read by the models picker only.
                startActivityForResult(new Intent(this, ListingActivity.class)
                        .putExtra(Key.REQUEST_CODE, requestCode)
                        .putExtra(Key.BRAND, values[BRAND]), requestCode);
                break;
        }
    }

    private Intent carList(String searchType) {
        return new Intent(this, CarsByCategoryActivity.class).putExtra(Key.SEARCH_TYPE, searchType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the list, leaves the earlier choice in
        // place.
        if (resultCode == RESULT_OK) {
            // The list returns its choice under Key.DATA. requestCode - 1 maps it back to the slot
            // whose tag was requestCode.
            setValue(requestCode - 1, data.getStringExtra(Key.DATA));
            // A model belongs to the brand it was picked for.
            if (requestCode - 1 == BRAND) {
                setValue(MODEL, null);
            }
        }
    }

    private void setValue(int index, String value) {
        values[index] = value;
        // A null value clears the text so the row shows its hint again. Otherwise the hint is
        // prefixed, so hint "Brand" and value "X" give "Brand: X".
        pickers[index].setText(value == null ? null : pickers[index].getHint() + ": " + value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up in the action bar closes the screen the same way back does.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
