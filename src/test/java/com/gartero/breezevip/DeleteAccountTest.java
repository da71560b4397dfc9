/*
 * Runs the delete-account flow end to end under Robolectric. A member logs in, opens the delete
 * page from the info page's more menu, and the test checks that the web view got the configured
 * link with the access token set as a cookie. The test then points the web view at the running
 * back end, submits the confirmation form and calls the page's close bridge from a separate
 * thread. Sign-out, the emptied user table and a refused second login are checked last.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.database.AppDatabase;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.member.DeleteAccountActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import host.BackEnd;
import host.FormWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Job 4 of the member pages: the delete-account page deletes the member its cookie names; its close message ends the membership on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormWebView.class)
public class DeleteAccountTest {
    /**
     * Kept so the test can aim the web view at the running back end's own base URL.
     */
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        // Starts the back end once for the whole class, before any page is launched.
        backEnd = StandIns.start();
    }

    @Test
    public void pageClosesToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        // Read right after login, while the token is still stored, because the close message later
        // logs the member out and the cookie is compared with this value.
        String token = SharedPreferenceUtil.getAccessToken(app);
        VIPInfoPage info = Screen.launch(VIPInfoPage.class, null);
        // The more button is tapped only once the member's name shows, that is, once the page has
        // loaded the details.
        StandIns.waitFor("the member's details", () -> Screen.find(info.getWindow().getDecorView(), "Wang Hsiao-Ming") != null);
        Screen.tap(info.getWindow().getDecorView(), R.id.more_button);
        Screen.choose(app.getString(R.string.delete_account));
        DeleteAccountActivity page = Screen.follow(DeleteAccountActivity.class);

        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must load the configured delete link, and CookieManager must hold
        // "accessToken=<token>" for that same URL, so the page can name the member to delete.
        assertEquals(app.getString(R.string.link_breeze_delete_account), url);
        assertEquals("accessToken=" + token, CookieManager.getInstance().getCookie(url));

        web.loadUrl(backEnd.baseUrl() + "web/breeze_delete_account");   // this test's back end (the link names port 8880)
        assertTrue(FormWebView.submit(web).endsWith("/oauth/delete/verification/complete"));   // the user confirms
        Object close = shadowOf(web).getJavascriptInterface("breeze_close_view");
        // The bridge method runs on its own thread, named as the engine's thread is, and is joined
        // before the checks. Whatever postMessage triggers therefore starts off the main thread.
        Thread bridge = new Thread(() -> ReflectionHelpers.callInstanceMethod(close, "postMessage"), "JavaBridge"); // off the main thread, as the engine calls it
        bridge.start();
        bridge.join();
        // After the close, the login page must be started, the logged-in flag cleared and the
        // stored user row gone. The row is read through Screen.offMain.
        Screen.started(LoginActivity.class);
        assertFalse(SharedPreferenceUtil.isLogin(app));
        assertNull(Screen.offMain(() -> AppDatabase.Companion.getInstance(app).userDao().getUser()));

        // A new login with the same phone and password must bring up the server's "does not exist"
        // dialog. This shows the account was removed on the back end and not only on the phone.
        View login = LoginTest.loginPage().getWindow().getDecorView();   // the deleted member is refused
        Screen.type(login, R.id.editview_phone_number, "912345678");
        Screen.type(login, R.id.editview_password, "breeze123");
        Screen.tap(login, R.id.button_login);
        Screen.dialogWith("This account does not exist");
    }
}
