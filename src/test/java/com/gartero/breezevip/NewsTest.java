package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main page's pop-up news and a pushed message opened on it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /** The pop-up shows the member's news; tapping it counts the view and opens its link. */
    @Test
    public void popNewsOpensItsLinkAndIsCounted() {
        Screen.launch(MainPage.class, LoginTest.logIn(null, "955666777", "forget2024"));
        StandIns.waitFor("the pop-up news", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.news_image) != null);
        Dialog popUp = ShadowDialog.getLatestDialog();
        StandIns.waitFor("the news picture", () -> ((ImageView) popUp.findViewById(R.id.news_image)).getDrawable() != null);
        Screen.tap(popUp.getWindow().getDecorView(), R.id.news_image);
        Intent web = Screen.started(EmbeddedWebPage.class);
        assertEquals(backEnd.baseUrl() + "web/news/601", web.getStringExtra(EmbeddedWebPage.EXTRA_DATA_LINK));
        assertFalse(popUp.isShowing());
        StandIns.waitFor("the counted view", () -> backEnd.popNewsCount(71) == 1);
    }

    /** A pushed message's id opens its page from the main page and marks it read. */
    @Test
    public void pushedMessageOpensAndIsMarkedRead() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        String uuid = "2f0c6a52-0002-4b7e-9a00-000000000002";
        Screen.launch(MainPage.class, MainPage.getIntent(app, SharedPreferenceUtil.getUserID(app), uuid, false));
        Intent web = Screen.started(EmbeddedWebPage.class);
        assertEquals(backEnd.baseUrl() + "web/news/502", web.getStringExtra(EmbeddedWebPage.EXTRA_DATA_LINK));
        StandIns.waitFor("the message read on the server", () -> backEnd.newsRead("886", "0912345678", uuid));
    }

    /** Back on the main page from a pushed message, turning the phone does not open the message again. */
    @Test
    public void pushedMessageOpensOnlyOnce() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        String uuid = "2f0c6a52-0002-4b7e-9a00-000000000002";
        ActivityController<MainPage> main = Robolectric.buildActivity(MainPage.class,
                MainPage.getIntent(app, SharedPreferenceUtil.getUserID(app), uuid, false)).setup();
        Screen.started(EmbeddedWebPage.class);
        main.pause().stop();                  // covered by the message page
        main.restart().start().resume();      // the message page closed
        main.recreate();                      // the phone turned: the main page is made again
        WalletTest.pause(2000);               // time for a second fetch and open, were there one
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second message page", shadowOf(app).getNextStartedActivity());
    }
}
