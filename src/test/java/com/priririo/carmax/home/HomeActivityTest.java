/*
 * Robolectric tests of the home screen and its drawer pages against a fresh DealerService per
 * test. setUp builds HomeActivity and waits for the brand grid. open(row) taps a drawer row and
 * returns the content area, and the tests fill fields, use the send menu action, and check toasts,
 * started intents and what the service recorded. Drawer rows by index: 1 recently added, 2
 * promotions, 3 feedback, 4 newsletter, 5 locale settings, 6 about us, 7 contact us.
 */
package com.priririo.carmax.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.car_details.CarDetailsActivity;
import com.priririo.carmax.cars_by_category.CarsByCategoryActivity;
import com.priririo.carmax.model.Brand;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.promo.ImageActivity;
import com.priririo.carmax.search.SearchActivity;
import com.priririo.carmax.signup.MyViewPager;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Constant;
import com.priririo.carmax.util.Key;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private DealerService service;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Every test begins after the first service reply has set the brand grid's adapter, so the
        // home page is fully loaded.
        TestSupport.waitFor(() -> ((GridView) activity.findViewById(R.id.gvBrands)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** Taps the drawer row and returns the content area's view. */
    private View open(int row) {
        shadowOf((ListView) activity.findViewById(R.id.lvDrawer)).performItemClick(row);
        // Runs work the drawer tap posted to the main looper, so the chosen page is inside
        // R.id.content when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.content);
    }

    private void send() {
        // The same menu action sends the feedback form and the newsletter form, depending on the
        // page that is open.
        shadowOf(activity).clickMenuItem(R.id.action_sendFeedback);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void homeListsBrandsMitsubishiFirstAndATapListsThatBrandsCars() {
        assertEquals(8, ((ListView) activity.findViewById(R.id.lvDrawer)).getAdapter().getCount());
        assertEquals("Home", activity.getTitle().toString());
        GridView grid = (GridView) activity.findViewById(R.id.gvBrands);
        ListAdapter adapter = grid.getAdapter();
        // Four brands in all, with Mitsubishi at index 0 and Nissan at index 2. The tap on index 2
        // starts a brand search for Nissan.
        assertEquals(4, adapter.getCount());
        assertEquals("Mitsubishi", ((Brand) adapter.getItem(0)).getName());
        assertEquals("Nissan", ((Brand) adapter.getItem(2)).getName());

        shadowOf(grid).performItemClick(2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarsByCategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Constant.SearchTypes.SEARCH_BRANDS, started.getStringExtra(Key.SEARCH_TYPE));
        assertEquals("Nissan", started.getStringExtra(Key.BRAND));
    }

    @Test
    public void searchActionOpensSearchAndSettingsOpensLocaleSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 5 hands off to the system locale settings instead of switching pages, so the title
        // stays "Home".
        open(5);

        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Home", activity.getTitle().toString());
    }

    @Test
    public void recentlyAddedListsRecentCarsAndATapOpensDetails() {
        ListView list = (ListView) open(1).findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals("Recently added", activity.getTitle().toString());
        // Five recent cars, highest id first. Index 0 is car 8, and index 1, tapped below, is car
        // 7.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(8, ((Car) list.getAdapter().getItem(0)).getID());

        shadowOf(list).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, ((Car) started.getSerializableExtra(Key.CAR)).getID());
    }

    @Test
    public void promotionsListAndATapOpensTheGalleryAtThatPosition() {
        ListView list = (ListView) open(2).findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), started.getComponent().getClassName());
        // The gallery is built from the started intent, so the tapped position 1 becomes the
        // pager's current page out of 2.
        ImageActivity gallery = Robolectric.buildActivity(ImageActivity.class, started).setup().get();
        MyViewPager pager = (MyViewPager) gallery.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void feedbackIsSentWithEachValueInItsField() {
        View root = open(3);
        type(root, R.id.etName, "Sam Driver");
        type(root, R.id.etEmail, "sam@example.com");
        type(root, R.id.etMobile, "+96555501234");
        type(root, R.id.etComment, "Great service");

        send();

        // Waiting for this exact text, not just any toast, keeps an earlier toast from ending the
        // wait.
        TestSupport.waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        // The service keeps each feedback request as a map of its form fields by name.
        Map<String, String> sent = service.feedback.get(0);
        assertEquals("Sam Driver", sent.get("name"));
        assertEquals("sam@example.com", sent.get("email"));
        assertEquals("+96555501234", sent.get("mobile"));
        assertEquals("Great service", sent.get("comment"));
    }

    @Test
    public void newsletterSubscribesAnEmailAndAMobile() {
        View root = open(4);
        type(root, R.id.etEmail, "fan@example.com");
        send();
        TestSupport.waitFor(() -> "Subscribed fan@example.com".equals(ShadowToast.getTextOfLatestToast()));

        ((Switch) root.findViewById(R.id.switcher)).setChecked(false);
        type(root, R.id.etMobile, "+96555507777");
        send();
        TestSupport.waitFor(() -> "Subscribed +96555507777".equals(ShadowToast.getTextOfLatestToast()));

        // Each list holds exactly one entry, so each send subscribed only its own kind of contact.
        assertEquals("[fan@example.com]", service.emailSubscriptions.toString());
        assertEquals("[+96555507777]", service.mobileSubscriptions.toString());
    }

    @Test
    public void invalidFieldsGetAnErrorAndNothingIsSent() {
        // Each send below has exactly one bad field. The previous field is fixed before the next
        // one is broken: a digits-only name, an email with no domain, a mobile with letters, then
        // an empty comment.
        View root = open(3);
        type(root, R.id.etName, "12345");
        type(root, R.id.etEmail, "sam@example.com");
        type(root, R.id.etMobile, "+96555501234");
        type(root, R.id.etComment, "Hi");
        send();
        assertEquals("Invalid name", ((EditText) root.findViewById(R.id.etName)).getError().toString());
        type(root, R.id.etName, "Sam");
        type(root, R.id.etEmail, "sam@");
        send();
        assertEquals("Invalid email", ((EditText) root.findViewById(R.id.etEmail)).getError().toString());
        type(root, R.id.etEmail, "sam@example.com");
        type(root, R.id.etMobile, "call me");
        send();
        assertEquals("Invalid mobile number", ((EditText) root.findViewById(R.id.etMobile)).getError().toString());
        type(root, R.id.etMobile, "+96555501234");
        type(root, R.id.etComment, "");
        send();
        assertEquals("Please write a comment", ((EditText) root.findViewById(R.id.etComment)).getError().toString());

        root = open(4);
        type(root, R.id.etEmail, "fan.example.com");
        send();
        assertEquals("Invalid email", ((EditText) root.findViewById(R.id.etEmail)).getError().toString());
        ((Switch) root.findViewById(R.id.switcher)).setChecked(false);
        send();
        assertEquals("Invalid mobile number", ((EditText) root.findViewById(R.id.etMobile)).getError().toString());

        // Runs pending main-thread work before checking that nothing reached the service and that
        // no toast appeared during the whole test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.feedback.isEmpty());
        assertTrue(service.emailSubscriptions.isEmpty() && service.mobileSubscriptions.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsTheText() {
        View root = open(6);
        TextView about = (TextView) root.findViewById(R.id.tvAbout);
        // The about text arrives from the service, so the wait ends when the view is no longer
        // empty.
        TestSupport.waitFor(() -> about.getText().length() > 0);
        assertEquals("About us", activity.getTitle().toString());
        assertEquals("Car Max has sold quality used cars in Kuwait since 1998.", about.getText().toString());
        assertEquals("Every car is inspected and comes with a warranty.",
                ((TextView) root.findViewById(R.id.tvAboutRight)).getText().toString());
    }

    @Test
    public void contactUsShowsDetailsTheMarkerAndDialsThePickedNumber() {
        View root = open(7);
        TextView address = (TextView) root.findViewById(R.id.tvAddress);
        TestSupport.waitFor(() -> address.getText().length() > 0);
        assertEquals("Shuwaikh Industrial Area, Block 1, Kuwait City", address.getText().toString());
        assertEquals("+965 5550 0001", ((TextView) root.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals("+965 2250 0002", ((TextView) root.findViewById(R.id.tvFax)).getText().toString());
        assertEquals("Sat-Thu 9:00-21:00", ((TextView) root.findViewById(R.id.tvWorkingHours)).getText().toString());
        assertEquals("P.O. Box 1234, Safat 13001", ((TextView) root.findViewById(R.id.tvPostOffice)).getText().toString());

        // The one-element array lets the lambda store the map. The assertions right after it rely
        // on getMapAsync calling back before it returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapContainer))
                .getMapAsync(m -> map[0] = m);
        assertEquals(1, map[0].getMarkers().size());
        // The 1e-9 tolerance compares the marker's latitude as a double.
        assertEquals(29.3146012, map[0].getMarkers().get(0).getPosition().latitude, 1e-9);

        root.findViewById(R.id.tvMobile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The mobile field offers three numbers. Picking index 1 dials the second one, "+965 5550
        // 0002", not the number shown in tvMobile.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:+965 5550 0002", started.getData().toString());
    }

    @Test
    public void serviceDownShowsNoInternet() {
        // With the service stopped before the activity is built, the start-up brand request fails.
        // Row 6 (About us) then fails the same way.
        service.stop();
        ShadowToast.reset();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        shadowOf((ListView) activity.findViewById(R.id.lvDrawer)).performItemClick(6);
        TestSupport.waitFor(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
