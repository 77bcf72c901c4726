/*
 * Robolectric tests of the launch flow against a local DealerService stub that is started before
 * each test and stopped after it. Each test launches whatever activity the manifest marks as
 * launcher and checks when MainActivity is started. It must start after the main looper is idled
 * past the splash delay, it must start even when the service is down, and it must never start
 * after back is pressed. Screenshots are drawn from the decor view with native graphics.
 */
package com.priririo.carmax;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priririo.carmax.main.MainActivity;
import com.priririo.carmax.stubs.DealerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

// The app's start as on a device with Play services; writes screens/splash.png and main.png in the build folder.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGooglePlayServicesUtil.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private DealerService service;

    @Before
    public void setUp() throws IOException {
        // A fresh stub for each test, so a test that stops it early does not affect the next. In
        // that test, tearDown calls stop a second time.
        service = TestSupport.startService();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void splashShowsPromoThenOpensMain() throws Exception {
        Activity splash = launch();
        View promo = splash.findViewById(R.id.ivImage);
        // Waits until the promo image is visible, so it has arrived before the screenshot and the
        // assertions.
        TestSupport.waitFor(() -> promo.getVisibility() == View.VISIBLE);
        screenshot(splash, "splash.png");
        ShadowActivity shadowSplash = shadowOf(splash);
        // Nothing may start while the promo shows. peek leaves the started-activity queue
        // unchanged, unlike getNextStartedActivity below.
        assertNull(shadowSplash.peekNextStartedActivity());

        // Moves the paused main looper's clock on by 4 seconds and runs the posts that come due.
        // The splash's delay must fit inside that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowSplash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // setup runs create, start and resume, so MainActivity receives the same intent the splash
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        screenshot(main, "main.png");
        assertFalse(main.isFinishing());
    }

    @Test
    public void serviceDownStillOpensMain() throws Exception {
        // Stopped before launch so the splash's request fails. The test then waits only for the
        // next activity and expects the promo to stay GONE.
        service.stop();
        Activity splash = launch();
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(View.GONE, splash.findViewById(R.id.ivImage).getVisibility());
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        Activity splash = launch();
        View promo = splash.findViewById(R.id.ivImage);
        TestSupport.waitFor(() -> promo.getVisibility() == View.VISIBLE);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Idles 5 seconds, longer than the 4 used above, to show that no delayed start survives
        // the back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    private Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent instead of naming the splash class, so the test follows
        // whichever activity the manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Uses the decor's laid-out size. setup has already laid it out, and a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // robolectric.properties sits in <build folder>/test-classes
        File dir = new File(new File(AppStartTest.class.getResource("/robolectric.properties").toURI())
                .getParentFile().getParentFile(), "screens");
        // The result is ignored. mkdirs returns false when the folder already exists, and the
        // write below fails if it really could not be made.
        dir.mkdirs();
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
