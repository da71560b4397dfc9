/*
 * Checks the app's start. The application object is a BreezeVIP, the splash activity starts
 * LoginActivity, and the login page, built from the intent the splash used, shows a country code
 * containing "886". The back end is started first.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher (splash) gives way to the login page, which shows the server's country code. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void splashOpensLoginWithCountryCode() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BreezeVIP);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The lambda stores the first started intent in a one-slot array, because a lambda cannot
        // assign a local variable.
        StandIns.waitFor("the login page", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());

        // Building the page from the splash's own intent keeps any extras it carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        TextView countryCode = login.findViewById(R.id.textview_country_code);
        // The page is polled until its text contains the code, since the text may be set only
        // after loading finishes.
        StandIns.waitFor("the country code", () -> countryCode.getText().toString().contains("886"));
    }
}
