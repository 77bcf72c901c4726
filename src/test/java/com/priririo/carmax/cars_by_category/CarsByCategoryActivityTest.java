/*
 * Robolectric tests of the car list screen against a fresh DealerService per test. An intent picks
 * the search type and carries the matching extra. The list's adapter appears once the service
 * replies, after which rows, sold badges and the details intent are checked. Failure paths are
 * checked through toasts for an empty result and for a stopped service.
 */
package com.priririo.carmax.cars_by_category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.car_details.CarDetailsActivity;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarsByCategoryActivityTest {

    private DealerService service;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** Starts the car list with the intent and returns the models it shows. */
    public static List<String> shownModels(Intent intent) {
        CarsByCategoryActivity activity = Robolectric.buildActivity(CarsByCategoryActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lvItems);
        // The adapter is set once the car list arrives, so a non-null adapter marks the reply as
        // delivered.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        List<String> models = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            models.add(((Car) list.getAdapter().getItem(i)).getModel());
        }
        return models;
    }

    /**
     * The search type decides which extra key the activity reads. Brand searches put the name
     * under Key.BRAND, and basic searches put the text under Key.QUERY.
     */
    private static Intent carList(String searchType, String key, String value) {
        return new Intent(App.getInstance(), CarsByCategoryActivity.class)
                .putExtra(Key.SEARCH_TYPE, searchType).putExtra(key, value);
    }

    @Test
    public void brandListShowsThatBrandsCarsWithTheSoldBadgeAndATapOpensDetails() {
        CarsByCategoryActivity activity = Robolectric.buildActivity(CarsByCategoryActivity.class,
                carList(Constant.SearchTypes.SEARCH_BRANDS, Key.BRAND, "Nissan")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lvItems);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals("Nissan", activity.getTitle().toString());
        // Nissan has two cars in the data file, Altima first and 370Z second.
        assertEquals(2, adapter.getCount());
        assertEquals("Altima", ((Car) adapter.getItem(0)).getModel());
        assertEquals("370Z", ((Car) adapter.getItem(1)).getModel());
        // getView with a null convertView inflates a fresh row, so each badge reflects only its
        // own car: Altima is shown as sold, 370Z is not.
        assertEquals(View.VISIBLE, adapter.getView(0, null, list).findViewById(R.id.ivSold).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, list).findViewById(R.id.ivSold).getVisibility());

        // Position 1 is the 370Z. The whole Car travels to details as a serializable extra, not
        // just its id.
        shadowOf(list).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("370Z", ((Car) started.getSerializableExtra(Key.CAR)).getModel());
    }

    @Test
    public void anEmptyResultShowsNoResultAndADownServiceShowsNoInternet() {
        // A query that matches nothing still completes, and the app reports "No result found" as a
        // toast.
        Robolectric.buildActivity(CarsByCategoryActivity.class,
                carList(Constant.SearchTypes.SEARCH_BASIC, Key.QUERY, "Ferrari")).setup();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No result found", ShadowToast.getTextOfLatestToast());

        service.stop();
        ShadowToast.reset();
        Robolectric.buildActivity(CarsByCategoryActivity.class,
                carList(Constant.SearchTypes.SEARCH_BRANDS, Key.BRAND, "Toyota")).setup();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
