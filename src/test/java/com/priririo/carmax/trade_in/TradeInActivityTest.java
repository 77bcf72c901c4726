/*
 * Fills in TradeInActivity's form through its pickers, the gallery and the price field, then
 * checks what the local DealerService recorded from the multipart upload. Setup stores a logged-in
 * user with id 7 before the activity is built, and that id must arrive as UserId. The second test
 * checks the refusals: a model before a brand, a missing photo, a model cleared by a new brand,
 * and the toast shown when the service is stopped.
 */
package com.priririo.carmax.trade_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.priririo.carmax.App;
import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.search_listing.ListingActivity;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Key;
import com.priririo.carmax.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TradeInActivityTest {

    /**
     * The service only base64-decodes the image and counts its bytes, so PNG.length is the
     * imageBytes value expected.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0, 'I', 'E', 'N', 'D'};

    private DealerService service;
    private TradeInActivity activity;

    @Before
    public void setUp() throws Exception {
        service = TestSupport.startService();
        // Login state must be stored before the activity is built.
        Preferences.getInstance().putBoolean(Key.IS_LOGIN, true);
        Preferences.getInstance().putLong(Key.ID, 7);
        activity = Robolectric.buildActivity(TradeInActivity.class,
                new Intent(App.getInstance(), TradeInActivity.class).putExtra(Key.ID, 2L)).setup().get();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** Taps the field, picks the row at position in the picker it opens and hands the answer back. */
    private void pick(int field, int position) {
        activity.findViewById(field).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, request.intent).setup().get();
        ListView list = (ListView) listing.findViewById(R.id.lvItems);
        // The list fills after an asynchronous load, so rows can only be tapped once the adapter
        // exists.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(position);
        // Robolectric does not pass results between activities, so the picker's result is
        // delivered here by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(listing).getResultCode(), shadowOf(listing).getResultIntent());
    }

    /**
     * These rows give Toyota, Camry, 1.6, 2013, 8 cylinders, 2 doors and Grey, as the first test
     * asserts.
     */
    private void pickAllButThePhoto() {
        pick(R.id.tvBrand, 0);
        pick(R.id.tvModel, 1);
        pick(R.id.tvEngine, 1);
        pick(R.id.tvYear, 5);
        pick(R.id.tvCylinder, 3);
        pick(R.id.tvDoors, 0);
        pick(R.id.tvColor, 3);
        ((EditText) activity.findViewById(R.id.etPrice)).setText("3900");
    }

    private void pickThePhoto() {
        activity.findViewById(R.id.tvPhoto).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", gallery.intent.getType());
        // The last path segment, 42, is the value the upload is expected to send as filename.
        Uri photo = Uri.parse("content://media/external/images/media/42");
        // Registering this stream lets the activity read the PNG bytes when it opens the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void aCompleteTradeInReachesTheService() {
        pickAllButThePhoto();
        pickThePhoto();

        activity.findViewById(R.id.btnSend).performClick();
        // The service's reply arrives asynchronously as a toast, so the test waits for it.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Your car has been received", ShadowToast.getTextOfLatestToast());
        // The keys are the multipart part names, except imageBytes, which the service adds after
        // decoding the image.
        Map<String, String> offer = service.offers.get(0);
        assertEquals("Toyota", offer.get("Brand"));
        assertEquals("Camry", offer.get("Model"));
        assertEquals("7", offer.get("UserId"));
        assertEquals("3900", offer.get("Price"));
        assertEquals("42", offer.get("filename"));
        assertEquals(String.valueOf(PNG.length), offer.get("imageBytes"));
        assertEquals("1.6", offer.get("Engine"));
        assertEquals("2013", offer.get("Year"));
        assertEquals("8", offer.get("NoOfCylinder"));
        assertEquals("2", offer.get("NoOfDoors"));
        assertEquals("Grey", offer.get("Color"));
    }

    @Test
    public void anIncompleteTradeInIsRefusedAndADownServiceShowsNoInternet() {
        activity.findViewById(R.id.tvModel).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Please choose a brand first", ShadowToast.getTextOfLatestToast());

        pickAllButThePhoto();
        activity.findViewById(R.id.btnSend).performClick();
        // Everything except the photo is set, so the send must be refused, and no offer may reach
        // the service.
        assertEquals("Please fill in every field and choose a photo", ShadowToast.getTextOfLatestToast());

        // A new brand clears the model chosen for the old one.
        pickThePhoto();
        // Now that the photo is set, the cleared model is the only thing that keeps the form
        // incomplete.
        pick(R.id.tvBrand, 1);
        // The toast is reset so that the next assertion sees a toast from this click, not the
        // earlier identical one.
        ShadowToast.reset();
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please fill in every field and choose a photo", ShadowToast.getTextOfLatestToast());
        assertTrue(service.offers.isEmpty());

        // A model for the new brand completes the form again, so the send reaches the network and
        // fails against the stopped service.
        pick(R.id.tvModel, 0);
        service.stop();
        // The toast is reset so that waitFor waits for the new toast instead of returning on the
        // old one.
        ShadowToast.reset();
        activity.findViewById(R.id.btnSend).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
