/*
 * Exercises SearchActivity against the local DealerService: free-text search, an advanced search
 * built from picker results and typed fields, and the rule that the model picker needs a brand
 * first. Each picker is driven through a real ListingActivity, and its result is handed back by
 * hand. Each search must start CarsByCategoryActivity, and its listed models are read with
 * shownModels from CarsByCategoryActivityTest.
 */
package com.priririo.carmax.search;

import static com.priririo.carmax.cars_by_category.CarsByCategoryActivityTest.shownModels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.search_listing.ListingActivity;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private DealerService service;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** Taps a picker field, taps row `position` in the ListingActivity it opens, hands its result back. */
    private ShadowActivity.IntentForResult pick(int fieldId, int position) {
        search.findViewById(fieldId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        // The picker is built from the very intent SearchActivity sent, so it receives that
        // intent's request code and brand extras.
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, request.intent).setup().get();
        ListView list = (ListView) listing.findViewById(R.id.lvItems);
        // The list is filled after an asynchronous load from the service, so an item click made
        // earlier would find no row.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(position);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are delivered to SearchActivity here.
        shadowOf(search).receiveResult(request.intent, shadowOf(listing).getResultCode(),
                shadowOf(listing).getResultIntent());
        return request;
    }

    private Intent nextCarList() {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("com.priririo.carmax.cars_by_category.CarsByCategoryActivity", intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void freeTextSearchListsTheMatchingCars() {
        ((EditText) search.findViewById(R.id.etQuery)).setText("white");
        // The service matches each query word against a car's brand, model, colour and year, so
        // "white" must give the Lancer and the Accord.
        search.findViewById(R.id.btnSearch).performClick();

        Intent intent = nextCarList();
        assertEquals(Constant.SearchTypes.SEARCH_BASIC, intent.getStringExtra(Key.SEARCH_TYPE));
        assertEquals(Arrays.asList("Lancer", "Accord"), shownModels(intent));
    }

    @Test
    public void advancedSearchSendsOnlyThePickedFieldsAndListsTheMatchingCars() {
        // The request codes tell the fields apart: 1 is for the brand and 10 is for the cylinder
        // maximum. Row 0 of the brand list is Toyota.
        assertEquals(1, pick(R.id.tvBrand, 0).requestCode);
        assertEquals("Brand: Toyota", ((TextView) search.findViewById(R.id.tvBrand)).getText().toString());
        assertEquals(10, pick(R.id.tvCylinderMax, 1).requestCode);
        ((EditText) search.findViewById(R.id.etPriceMin)).setText("4000");
        search.findViewById(R.id.btnAdvancedSearch).performClick();

        Intent intent = nextCarList();
        // The extras must be exactly the search type and the three fields set above; unset pickers
        // and empty text fields must add no key.
        assertEquals(new TreeSet<>(Arrays.asList(Key.SEARCH_TYPE, Key.BRAND, Key.CYLINDER_MAX, Key.PRICE_MIN)),
                new TreeSet<>(intent.getExtras().keySet()));
        assertEquals(Constant.SearchTypes.SEARCH_SUBMIT, intent.getStringExtra(Key.SEARCH_TYPE));
        assertEquals("6", intent.getStringExtra(Key.CYLINDER_MAX));
        // Toyota with at most 6 cylinders and a price of at least 4000 leaves only the Corolla.
        assertEquals(Arrays.asList("Corolla"), shownModels(intent));
    }

    @Test
    public void theModelPickerOpensOnlyAfterABrandAndANewBrandClearsTheModel() {
        search.findViewById(R.id.tvModel).performClick();
        assertNull(shadowOf(search).getNextStartedActivityForResult());
        assertEquals("Choose a brand first", ShadowToast.getTextOfLatestToast());

        // Row 1 of the brands is Nissan, and row 2 of Nissan's models is Patrol.
        pick(R.id.tvBrand, 1);
        ShadowActivity.IntentForResult models = pick(R.id.tvModel, 2);
        assertEquals("Nissan", models.intent.getStringExtra(Key.BRAND));
        assertEquals("Model: Patrol", ((TextView) search.findViewById(R.id.tvModel)).getText().toString());

        // Going back to Toyota must clear the Patrol chosen for Nissan, so the search covers every
        // Toyota.
        pick(R.id.tvBrand, 0);
        assertEquals("", ((TextView) search.findViewById(R.id.tvModel)).getText().toString());
        search.findViewById(R.id.btnAdvancedSearch).performClick();
        Intent intent = nextCarList();
        assertNull(intent.getStringExtra(Key.MODEL));
        assertEquals(Arrays.asList("Corolla", "Land Cruiser"), shownModels(intent));
    }
}
