/*
 * Shared by the activity tests. Each test's setUp calls startService and keeps the returned
 * DealerService so tearDown can stop it. Tests then call waitFor to run queued main-thread work
 * until an asynchronous reply shows up in the UI or in the service's records.
 */
package com.priririo.carmax;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priririo.carmax.stubs.DealerService;

import javax.net.ssl.HttpsURLConnection;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the dealer service replacement and points the app's HTTP and HTTPS traffic at it through
 * the JVM's proxy settings, trusting its certificate; waits on the main looper, where retrofit and
 * Picasso deliver results.
 */
public class TestSupport {

    public static DealerService startService() throws IOException {
        DealerService service = DealerService.start();
        // These are JVM-wide system properties, so they outlive the service. Each later
        // startService overwrites them with the new service's ports. HTTPS goes through the
        // separate tunnel port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.tunnelPort()));
        // Every HttpsURLConnection opened later in this JVM uses this factory, which is what makes
        // the service's own certificate accepted.
        HttpsURLConnection.setDefaultSSLSocketFactory(DealerService.tls().getSocketFactory());
        return service;
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each round idles the looper and then sleeps for real,
        // so the service's threads get time to answer between rounds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs the main-looper tasks due within the next 50 ms of the looper's clock, such as
            // delivered network callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of looping on.
                throw new AssertionError(e);
            }
        }
    }
}
