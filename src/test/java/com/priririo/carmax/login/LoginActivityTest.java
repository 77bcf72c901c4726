/*
 * Robolectric tests of the login screen against a fresh DealerService per test. logIn builds
 * LoginActivity from a given intent, types the credentials and taps login, and the tests wait for
 * the screen to finish or for a field error. Success is read back from Preferences and the default
 * shared preferences, while the service's cleartext record and the captured log show where the
 * password went.
 */
package com.priririo.carmax.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.priririo.carmax.R;
import com.priririo.carmax.TestSupport;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.main.MainActivity;
import com.priririo.carmax.stubs.DealerService;
import com.priririo.carmax.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private DealerService service;

    @Before
    public void setUp() throws IOException {
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private static LoginActivity logIn(Intent intent, String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etUserName)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        // The click may start a network request, so callers wait before reading its outcome.
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    private static CharSequence error(LoginActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void acceptedLoginStoresUserAndOpensHome() {
        LoginActivity activity = logIn(new Intent(), "user@example.com", "secret");
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reads the raw keys "isLogin" and "id" that the session is stored under. The email goes
        // to the default shared preferences instead.
        assertTrue(Preferences.getInstance().getBoolean("isLogin", false));
        assertEquals(7, Preferences.getInstance().getLong("id", 0));
        assertEquals("user@example.com", PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("email", null));
        // The password went over TLS and into no log line.
        assertTrue(service.cleartext.isEmpty());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(line -> String.valueOf(line.msg).contains("secret")));
    }

    @Test
    public void fromDetailsLoginReturnsWithoutHome() {
        // The intent MainActivity starts is handed unchanged to the login screen, so what
        // MainActivity puts in it decides that login finishes without opening Home.
        Intent fromDetails = new Intent().putExtra("backToDetails", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromDetails).setup().get();
        main.findViewById(R.id.btnLogin).performClick();
        LoginActivity activity = logIn(shadowOf(main).getNextStartedActivity(), "user@example.com", "secret");
        TestSupport.waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedLoginsMarkTheFields() {
        // A malformed email gets its field error right after the click. The password field keeps
        // no error, and no dialog is shown.
        LoginActivity badEmail = logIn(new Intent(), "user.example.com", "secret");
        assertEquals("Invalid email", error(badEmail, R.id.etUserName).toString());
        assertNull(error(badEmail, R.id.etPassword));
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity activity = logIn(new Intent(), "user@example.com", "wrong");
        // A wrong password ends when the password field gets its error after the reply. The
        // activity stays open, and no login flag is stored.
        TestSupport.waitFor(() -> error(activity, R.id.etPassword) != null);
        assertEquals("Invalid email", error(activity, R.id.etUserName).toString());
        assertFalse(activity.isFinishing());
        assertFalse(Preferences.getInstance().getBoolean("isLogin", false));
    }
}
