/*
 * Checks push registration from start to end. MainActivity must start RegistrationIntentService,
 * and the test then runs that service by hand. The service should send its token to the local
 * DealerService, which records it in pushTokens, and then set sentTokenToServer; after that, a new
 * MainActivity starts no registration. When the service is stopped, the flag stays false, and the
 * next MainActivity must start registration again.
 */
package com.priririo.carmax.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.priririo.carmax.ShadowGooglePlayServicesUtil;
import com.priririo.carmax.TestSupport;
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
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGooglePlayServicesUtil.class)
public class RegistrationIntentServiceTest {

    private DealerService service;

    @Before
    public void setUp() throws IOException {
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * Holds the actions of the broadcasts seen. runRegistration waits until this list is
     * non-empty, so both tests expect a registrationComplete broadcast, whether the upload worked
     * or not.
     */
    private final List<String> broadcasts = new ArrayList<>();

    private void runRegistration() {
        // The receiver is registered before the service runs, so the broadcast the service sends
        // cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("registrationComplete"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the intent MainActivity queued
        // is fed to the service here, and onHandleIntent runs on this thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, start).create().handleIntent().destroy();
        TestSupport.waitFor(() -> !broadcasts.isEmpty());
    }

    @Test
    public void mainStartsRegistrationUntilTheTokenIsSent() {
        runRegistration();
        assertEquals(1, service.pushTokens.size());
        assertTrue(Preferences.getInstance().getBoolean("sentTokenToServer", false));

        // A second launch after a successful send must not queue the service again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void serviceDownLeavesTheTokenUnsent() {
        // The service is stopped before the run, so the token upload fails.
        service.stop();
        runRegistration();
        assertFalse(Preferences.getInstance().getBoolean("sentTokenToServer", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
    }
}
