/*
 * Drives MainActivity under Robolectric and checks where it sends the user. Each of its three
 * buttons must start its own screen and finish the main screen. A login flag already stored in
 * preferences must skip the buttons and open home at once.
 */
package com.priririo.carmax.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.priririo.carmax.R;
import com.priririo.carmax.ShadowGooglePlayServicesUtil;
import com.priririo.carmax.home.HomeActivity;
import com.priririo.carmax.login.LoginActivity;
import com.priririo.carmax.signup.SignUpActivity;
import com.priririo.carmax.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGooglePlayServicesUtil.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // buttons[i] must open screens[i], so keep both arrays in the same order.
        int[] buttons = {R.id.tvSkip, R.id.btnLogin, R.id.btnSignUp};
        Class<?>[] screens = {HomeActivity.class, LoginActivity.class, SignUpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh activity is built for each button, because each click finishes the one
            // before it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void storedLoginGoesStraightHome() {
        // This must be stored before setup(), because the redirect is expected while the activity
        // is being created, with no click.
        Preferences.getInstance().putBoolean("isLogin", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
