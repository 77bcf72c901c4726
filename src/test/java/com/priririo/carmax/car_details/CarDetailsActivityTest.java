/*
 * Robolectric tests of the car details screen. Each test starts a fresh DealerService and builds
 * CarDetailsActivity with a Car, parsed from the service's own data file, as the intent extra. It
 * then clicks menu items or buttons and checks the started intents, toasts and dialogs, or the
 * requests the service recorded. Replies from the service arrive on the main looper, so those
 * tests wait with TestSupport.waitFor, while clicks that only start an activity are checked at
 * once. Login state is written straight into Preferences by logIn before the screen opens.
 */
package com.priririo.carmax.car_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.feature.CarDescriptionActivity;
import com.priririo.carmax.feature.DetailsActivity;
import com.priririo.carmax.feature.FeatureActivity;
import com.priririo.carmax.feature.PerformanceActivity;
import com.priririo.carmax.main.MainActivity;
import com.priririo.carmax.model.Car;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarDetailsActivityTest {

    private DealerService service;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** The car with this id (1..8) from the service's data file, as the car list would hand it over. */
    static Car car(int id) {
        // Re-reads and parses the whole resource on every call. Id n maps to array index n - 1, so
        // car(4) reads element 3, and an id outside the array makes get throw.
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                CarDetailsActivityTest.class.getResourceAsStream("/dealer-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        return new Gson().fromJson(data.getAsJsonArray("cars").get(id - 1), Car.class);
    }

    /**
     * setup() drives the activity through creation to resumed and visible, so its views and
     * options menu exist when this returns.
     */
    private static CarDetailsActivity open(Car car) {
        return Robolectric.buildActivity(CarDetailsActivity.class,
                new Intent(App.getInstance(), CarDetailsActivity.class).putExtra(Key.CAR, car)).setup().get();
    }

    /**
     * Writes the session keys the app reads. User id 7 is what the service's recorded requests are
     * later compared against as "id=7".
     */
    private static void logIn() {
        Preferences.getInstance().putBoolean(Key.IS_LOGIN, true);
        Preferences.getInstance().putLong(Key.ID, 7);
    }

    @Test
    public void detailsShowTheCarItsFivePagesAndTheOptionsPopup() {
        CarDetailsActivity activity = open(car(1));

        // The title is brand plus model. tvType adds the year, and tvOptions joins price, colour
        // and mileage with " . ".
        assertEquals("Mitsubishi Lancer", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Mitsubishi Lancer 2015", ((TextView) activity.findViewById(R.id.tvType)).getText().toString());
        assertEquals("3500 KWD . White . 12000 KM", ((TextView) activity.findViewById(R.id.tvOptions)).getText().toString());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.vpPager)).getAdapter().getCount());

        // The popup is the latest one the application saw. Tapping test drive inside it must
        // dismiss it before MainActivity starts, and no login is set in this test.
        shadowOf(activity).clickMenuItem(R.id.action_options);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tvTestDrive).performClick();
        assertFalse(popup.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheSavedThumbnailAndTheCarText() throws Exception {
        CarDetailsActivity activity = open(car(1));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Picasso holds the share target weakly: a collection while the image loads must not lose it.
        System.gc();
        // Sharing waits for the thumbnail to load, so the intent appears only after several looper
        // rounds. peek leaves it queued for getNextStartedActivity below.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Brand : Mitsubishi , \nModel : Lancer , \nYear : 2015 , \nI found this car on CarMax",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The image goes out as a content URI whose authority is the package name plus
        // ".fileprovider". Reading it through the content resolver checks that the file was really
        // written.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());
        byte[] png;
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            png = in.readAllBytes();
        }
        // Only the first four bytes are compared with the start of the PNG signature. A shorter
        // file is padded with zeros by copyOf and fails the check.
        assertTrue(Arrays.equals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4)));
    }

    @Test
    public void testDriveAndBookingReachTheServiceForALoggedInUser() {
        logIn();
        CarDetailsActivity activity = open(car(1));

        activity.findViewById(R.id.tvTestDrive).performClick();
        // Each action ends in a toast once the service has answered. The service records the
        // request's fields, here user id 7 from logIn and car id 1.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Done successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("{id=7, usedcarid=1}", service.testDrives.get(0).toString());

        // Clears the first toast so the next wait cannot pass on the old text.
        ShadowToast.reset();
        activity.findViewById(R.id.tvBooking).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Done successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("{id=7, usedcarid=1}", service.bookings.get(0).toString());
    }

    @Test
    public void aGuestIsSentToLogInAndASoldCarGetsTheSoldDialog() {
        // No login is stored here, so the booking tap goes to MainActivity with BACK_TO_DETAILS
        // set to true. The toast is read without waiting, so it is shown during the click.
        CarDetailsActivity guest = open(car(1));
        guest.findViewById(R.id.tvBooking).performClick();
        Intent started = shadowOf(guest).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(Key.BACK_TO_DETAILS, false));
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());

        logIn();
        // car(4) is a sold car in the data file. Test drive shows the sold dialog, and both
        // service lists are checked right after the taps.
        CarDetailsActivity sold = open(car(4));
        sold.findViewById(R.id.tvTestDrive).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This car has been sold",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        sold.findViewById(R.id.tvBooking).performClick();
        assertTrue(service.testDrives.isEmpty() && service.bookings.isEmpty());
    }

    @Test
    public void anUnknownCarIsRefusedAndADownServiceShowsNoInternet() {
        logIn();
        // A car whose id is not in the data file. The booking ends in the app's generic failure
        // toast, and the service stores nothing.
        Car unknown = new Gson().fromJson("{\"id\":99,\"Brand\":\"Ford\",\"Model\":\"Focus\",\"Year\":2014}", Car.class);
        CarDetailsActivity activity = open(unknown);
        activity.findViewById(R.id.tvBooking).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(service.bookings.isEmpty());

        // Stopping the service mid-test makes the next request fail to connect, which the app
        // reports as no internet.
        service.stop();
        ShadowToast.reset();
        open(car(1)).findViewById(R.id.tvTestDrive).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachViewAllScreenShowsItsFieldsAndTheUpArrowClosesIt() {
        CarDetailsActivity details = open(car(1));
        // The four arrays are parallel by index. Button s opens classes[s], whose field
        // fields[s][f] must show expected[s][f + 1], and expected[s][0] is its title. For s = 1,
        // tvViewAllPerformance opens PerformanceActivity, titled "Performance", with tvEngine
        // "2.0".
        int[] buttons = {R.id.tvViewAllFeatures, R.id.tvViewAllPerformance, R.id.tvViewAllDetails,
                R.id.tvViewAllCarDescription};
        Class<?>[] classes = {FeatureActivity.class, PerformanceActivity.class, DetailsActivity.class,
                CarDescriptionActivity.class};
        int[][] fields = {
                {R.id.tvFeatures},
                {R.id.tvEngine, R.id.tvCylinder, R.id.tvTransmission},
                {R.id.tvBrand, R.id.tvModel, R.id.tvYear, R.id.tvPrice, R.id.tvMileage},
                {R.id.tvModel, R.id.tvYear, R.id.tvChassisNo, R.id.tvColor, R.id.tvInteriorColor, R.id.tvNoOfDoors,
                        R.id.tvBodyStyle},
        };
        String[][] expected = {
                {"Features", "Sunroof, Bluetooth"},
                {"Performance", "2.0", "4", "Automatic"},
                {"Details", "Mitsubishi", "Lancer", "2015", "3500 KWD", "12000 KM"},
                {"Car description", "Lancer", "2015", "JMB8475LA15", "White", "Black", "4", "Sedan"},
        };
        for (int s = 0; s < buttons.length; s++) {
            details.findViewById(buttons[s]).performClick();
            // Each screen is built from the intent the details screen actually started, so the car
            // reaches it through the real extras.
            Intent intent = shadowOf(details).getNextStartedActivity();
            assertEquals(classes[s].getName(), intent.getComponent().getClassName());
            // The cast is unchecked only because the classes array holds Class<?>.
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = Robolectric.buildActivity(
                    (Class<? extends AppCompatActivity>) classes[s], intent).setup().get();
            assertEquals(expected[s][0], screen.getSupportActionBar().getTitle().toString());
            for (int f = 0; f < fields[s].length; f++) {
                assertEquals(expected[s][f + 1], ((TextView) screen.findViewById(fields[s][f])).getText().toString());
            }
            // A fake home item stands in for the up arrow, and handling it must finish the screen.
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
