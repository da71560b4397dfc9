/*
 * Checks two member pages: the card level page that shows terms fetched from the server, and the
 * embedded web page opened from the points card. For the web page it checks the loaded address and
 * the login cookies set for it. It also calls the JavaScript bridges the page exposes. Each
 * bridge's postMessage runs on a separate thread, and then the main looper is run so that any work
 * the bridge posts takes effect.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.VIPCardLevelPage;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 8 of the member pages: the terms page and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The card's level info shows the terms the server answers for UserTerms. */
    @Test
    public void termsPageShowsTheServersTerms() {
        Dialog card = MemberCardTest.openCard("912345678", "breeze123", "1280 pts");
        // The card dialog's info icon leads to the level page.
        Screen.tap(card.getWindow().getDecorView(), R.id.infoIcon);
        VIPCardLevelPage page = Screen.follow(VIPCardLevelPage.class);
        TextView terms = page.findViewById(R.id.agreeTextView);
        StandIns.waitFor("the terms", () -> terms.getText().toString().contains("member terms of the local stand-in"));
    }

    /** Runs a page script's call of one of the app's bridges, off the main thread as the engine does. */
    private static void callBridge(WebView web, String bridge, Object... args) throws InterruptedException {
        // Reflection calls postMessage with either no argument or one String taken from args[0];
        // any further args are ignored.
        Object handler = shadowOf(web).getJavascriptInterface(bridge);
        Thread script = new Thread(() -> ReflectionHelpers.callInstanceMethod(handler, "postMessage",
                args.length == 0 ? new ReflectionHelpers.ClassParameter[0]
                        : new ReflectionHelpers.ClassParameter[] {ReflectionHelpers.ClassParameter.from(String.class, args[0])}));
        script.start();
        // join waits for the script thread, and idling the main looper then runs whatever the
        // bridge posted to it.
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The points card opens the web page with the member's login cookies; its share and close bridges work. */
    @Test
    public void webPageCarriesLoginAndBridges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent returned by logIn is the one the main page is launched with.
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        Screen.tap(main.getWindow().getDecorView(), R.id.card_point);
        EmbeddedWebPage page = Screen.follow(EmbeddedWebPage.class);
        WebView web = page.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The address must be the points link, and the cookie store must hold the access token and
        // member id for it.
        assertEquals(app.getString(R.string.link_breezePoint), url);
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("accessToken=" + SharedPreferenceUtil.getAccessToken(app)));
        assertTrue(cookies, cookies.contains("member_Id=" + SharedPreferenceUtil.getMemberID(app)));

        // The share bridge starts a chooser whose wrapped intent carries the shareText from the
        // JSON.
        callBridge(web, "breeze_share_handler", "{\"shareText\":\"Look at this\"}");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Look at this", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The close bridge, called with no argument, finishes the page.
        callBridge(web, "breeze_close_view");
        assertTrue(page.isFinishing());
    }
}
