package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.splash.SplashActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: token upkeep (AuthManager), seen through the member info page's one member call. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    private static VIPInfoPage memberInfoPage() {
        VIPInfoPage page = Screen.launch(VIPInfoPage.class, new Intent(RuntimeEnvironment.getApplication(), VIPInfoPage.class));
        TextView name = page.findViewById(R.id.briefNameTextView);
        StandIns.waitFor("the member's name", () -> name.getText().toString().equals("Emma Clarke"));
        return page;
    }

    /** 8013: a new access token is fetched and the refused call repeated with it. */
    @Test
    public void expiredAccessTokenIsRenewed() {
        LoginTest.logIn("HK +852", "61234567", "travel2024");
        Application app = RuntimeEnvironment.getApplication();
        String old = SharedPreferenceUtil.getAccessToken(app);
        backEnd.expireAccessTokens();
        memberInfoPage();
        assertNotEquals(old, SharedPreferenceUtil.getAccessToken(app));
    }

    /** An expired auth token (8012) is refreshed first; one the server no longer knows (8011) logs out. */
    @Test
    public void expiredAuthTokenIsRefreshedAndUnknownOneLogsOut() {
        LoginTest.logIn("HK +852", "61234567", "travel2024");
        Application app = RuntimeEnvironment.getApplication();
        String old = SharedPreferenceUtil.getAuthToken(app);
        backEnd.expireAuthTokens();
        backEnd.expireAccessTokens();
        memberInfoPage();
        assertNotEquals(old, SharedPreferenceUtil.getAuthToken(app));

        SharedPreferenceUtil.setAuthToken(app, "unknown");
        backEnd.expireAccessTokens();
        Screen.launch(VIPInfoPage.class, new Intent(app, VIPInfoPage.class));
        Screen.started(LoginActivity.class);
    }

    /** A member still logged in on the phone, without an auth token, whose renewal the server refuses (the account was deleted on the web) starts on the login page. */
    @Test
    public void refusedUserTokenRenewalStartsOnLogin() throws Exception {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        HttpURLConnection delete = (HttpURLConnection) new URL(backEnd.baseUrl() + "web/breeze_delete_account").openConnection();
        delete.setRequestMethod("POST");
        delete.setInstanceFollowRedirects(false);
        delete.setRequestProperty("Cookie", "accessToken=" + SharedPreferenceUtil.getAccessToken(app));
        assertEquals(303, delete.getResponseCode());
        SharedPreferenceUtil.setAuthToken(app, "");

        SplashActivity splash = Screen.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        StandIns.waitFor("the splash page to close", splash::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
