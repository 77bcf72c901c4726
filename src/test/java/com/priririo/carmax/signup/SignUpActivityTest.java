/*
 * Walks through SignUpActivity's two-page form. The first page takes the user name and the
 * passwords, and Next moves the ViewPager to a second page of personal data. Register then sends
 * everything to the local service. A full sign-up must store the login and the new user's id and
 * open home. A password mismatch or a digits-only name must stop on its page with a field error
 * and no dialog.
 */
package com.priririo.carmax.signup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private DealerService service;
    private SignUpActivity activity;

    @Before
    public void setUp() throws IOException {
        service = TestSupport.startService();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    private int page() {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /**
     * Fills page 0 and taps Next; the page only advances when these fields pass validation.
     */
    private void credentials(String password, String confirm) {
        type(R.id.etUserName, "new@example.com");
        type(R.id.etPassword, password);
        type(R.id.etConfirmPassword, confirm);
        activity.findViewById(R.id.btnNext).performClick();
    }

    /**
     * Fills page 1 and taps Register; only the name changes between calls, so that name validation
     * can be tested.
     */
    private void data(String name) {
        type(R.id.etName, name);
        type(R.id.etEmail, "new@example.com");
        type(R.id.etMobile, "+965 5550 0009");
        type(R.id.etGender, "Female");
        type(R.id.etAddress, "Hawalli, Kuwait");
        activity.findViewById(R.id.btnRegister).performClick();
    }

    @Test
    public void signUpThroughBothStepsOpensHome() throws IOException {
        credentials("pass123", "pass123");
        assertEquals(1, page());
        // Back and then Next check that the pager moves both ways and keeps the values typed on
        // page 0, which the later login depends on.
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(0, page());
        activity.findViewById(R.id.btnNext).performClick();
        data("New User");
        // Registration completes asynchronously, and the activity finishes only once the reply has
        // arrived.
        TestSupport.waitFor(activity::isFinishing);

        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getInstance().getBoolean("isLogin", false));
        // The service gives a new user the highest existing id plus one, so 8 means the loaded
        // users go up to id 7.
        assertEquals(8, Preferences.getInstance().getLong("id", 0));
        // The new account must be usable: the service's login finds the user by email or user name
        // and then compares the password.
        HttpURLConnection login = (HttpURLConnection) new URL(
                "http://www.cardealer.example/ws/login.php?email=new@example.com&pass=pass123").openConnection();
        assertEquals(200, login.getResponseCode());
    }

    @Test
    public void mismatchedPasswordAndDigitsOnlyNameAreRefused() {
        credentials("pass123", "pass124");
        assertEquals(0, page());
        assertEquals("Invalid password", error(R.id.etConfirmPassword).toString());

        credentials("pass123", "pass123");
        data("12345");
        assertEquals("Invalid name", error(R.id.etName).toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, page());
    }
}
