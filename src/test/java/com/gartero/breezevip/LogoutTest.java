/*
 * Logs a member in through LoginTest.logIn, waits for the main page to show the points, then logs
 * out by two routes. One is the main page's logout link. The other is the member info page,
 * reached through the name card's dialog and confirmed with a choice. Both routes end in
 * assertLoggedOut, which requires the login page to have started, the login flag and stored user
 * to be gone, and no access token to remain.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.database.AppDatabase;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: log out from the main page and from the member info page. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * The stored user is asserted before logout, so its later absence shows that logout removed
     * it.
     */
    private static MainPage loggedIn() {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn("HK +852", "61234567", "travel2024"));
        StandIns.waitFor("the member's points", () -> Screen.find(main.getWindow().getDecorView(), "350 pts") != null);
        assertNotNull(storedUser());
        return main;
    }

    private static Object storedUser() {
        Application app = RuntimeEnvironment.getApplication();
        return Screen.offMain(() -> AppDatabase.Companion.getInstance(app).userDao().getUser());
    }

    /**
     * The flag and the stored user are awaited rather than asserted at once, allowing them to
     * clear after the login page has started.
     */
    private static void assertLoggedOut() {
        Screen.started(LoginActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        StandIns.waitFor("the stored user to go", () -> !SharedPreferenceUtil.isLogin(app) && storedUser() == null);
        assertNull(SharedPreferenceUtil.getAccessToken(app));
    }

    /** The main page's log-out link (shown when the build is not a release). */
    @Test
    public void mainPageLogsOut() {
        MainPage main = loggedIn();
        Screen.tap(main.getWindow().getDecorView(), R.id.logout);
        assertLoggedOut();
        // The main page must also close itself as it hands over to the login page.
        assertTrue(main.isFinishing());
    }

    /** The member info page, opened from the name card's dialog, asks and then logs out. */
    @Test
    public void memberInfoPageLogsOut() {
        MainPage main = loggedIn();
        Screen.tap(main.getWindow().getDecorView(), R.id.card_name);
        // The wait needs a showing dialog that holds vipInfoBtn, so a different latest dialog does
        // not pass it.
        StandIns.waitFor("the member card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.vipInfoBtn) != null);
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.vipInfoBtn);
        VIPInfoPage info = Screen.follow(VIPInfoPage.class);
        StandIns.waitFor("the member's details", () -> Screen.find(info.getWindow().getDecorView(), "Emma Clarke") != null);
        Screen.tap(info.getWindow().getDecorView(), R.id.button_logout);
        // The logout only goes ahead with this confirming choice; without it the wait in
        // assertLoggedOut would never succeed.
        Screen.choose("Log out");
        assertLoggedOut();
    }
}
