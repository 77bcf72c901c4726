/*
 * Tests ListingActivity, the list picker that is opened for a result. Request code 1 lists the
 * brands from the local service and returns the tapped brand's name. Request code 2 lists only the
 * models of the brand passed in the intent. When the service is stopped, the picker must show the
 * no-connection toast instead.
 */
package com.priririo.carmax.search_listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Model;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Key;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {

    private DealerService service;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * The request code chooses what is listed: 1 gives brands and 2 gives models in these tests.
     * The brand filters the model list and may be null.
     */
    static Intent picker(int requestCode, String brand) {
        return new Intent(App.getInstance(), ListingActivity.class)
                .putExtra(Key.REQUEST_CODE, requestCode).putExtra(Key.BRAND, brand);
    }

    static ListView loadedList(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lvItems);
        // The adapter is set only after the asynchronous load finishes, so callers wait for it
        // before reading any rows.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void brandPickerListsTheServicesBrandsAndReturnsTheTappedOne() {
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, picker(1, null)).setup().get();
        ListView list = loadedList(activity);
        assertEquals("Brand", activity.getTitle().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((Brand) list.getItemAtPosition(i)).getName());
        }
        // These are the brands in the order the service returns them, unchanged by the activity.
        assertEquals(Arrays.asList("Toyota", "Nissan", "Mitsubishi", "Honda"), names);

        // Row 2 is Mitsubishi.
        shadowOf(list).performItemClick(2);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Mitsubishi", shadowOf(activity).getResultIntent().getStringExtra(Key.DATA));
    }

    @Test
    public void modelPickerListsOnlyTheChosenBrandsModelsAndReportsADownService() {
        ListingActivity activity = Robolectric.buildActivity(ListingActivity.class, picker(2, "Nissan")).setup().get();
        ListAdapter adapter = loadedList(activity).getAdapter();
        List<String> models = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            models.add(((Model) adapter.getItem(i)).getModelsName());
        }
        // brand_models.php keeps only the entries whose key equals the brand, ignoring case, so
        // only Nissan's three models come back.
        assertEquals(Arrays.asList("Altima", "370Z", "Patrol"), models);

        // A second picker is opened with the service stopped, so its load fails and it must show
        // the toast.
        service.stop();
        Robolectric.buildActivity(ListingActivity.class, picker(2, "Nissan")).setup();
        // The toast only appears after the failed request returns, so the test waits for it.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
