/*
 * Checks that the More page opens the share page and that each app button on it sends the
 * invitation. The share helper taps the share button, finds the named row in the dialog that
 * shows, climbs to a clickable ancestor, clicks it and drains the main looper so the start is
 * recorded. The test then checks each intent by its package, component, scheme, extra or path. The
 * share apps and a browser are installed before any page opens.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gartero.breezevip.app.MoreInfoPage;
import com.gartero.breezevip.app.ShareWithFriendPage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.Device;

/** Job 8 of the member pages: More opens the share page, whose app buttons send the invitation through each app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h891dp") // a phone tall enough to list all six apps
public class ShareWithFriendTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Shares through the app named, and returns the intent the page sent. */
    private static Intent share(ShareWithFriendPage page, String app) {
        // Each call reopens the dialog, so the helper can be called again and again on the same
        // page.
        Screen.tap(page.getWindow().getDecorView(), R.id.shareBtn);
        // If no visible text in the dialog contains the name, find returns null and the climb
        // below throws NullPointerException.
        View row = Screen.find(Screen.dialogWith(app).getWindow().getDecorView(), app);
        while (!row.isClickable()) row = (View) row.getParent();   // the row's own listener takes the tap
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest start not yet read, so it returns this share's
        // intent only if no earlier start was left unread.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachAppSendsTheInvitation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.installShareApps(app);
        Device.installBrowser(app);
        // The text is read from the app's own string resource, so the assertions follow any change
        // to it.
        String text = app.getString(R.string.prompt_share_to_friend);
        MoreInfoPage more = Screen.launch(MoreInfoPage.class, null);
        Screen.tap(more.getWindow().getDecorView(), R.id.shareView);
        ShareWithFriendPage page = Screen.follow(ShareWithFriendPage.class);

        Intent line = share(page, "LINE");
        assertEquals("jp.naver.line.android", line.getComponent().getPackageName());
        assertEquals(text, line.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.facebook.katana", share(page, "Facebook").getComponent().getPackageName());
        // This button's intent is checked by package only, since it is compared through getPackage
        // and not through a component.
        assertEquals("com.whatsapp", share(page, "WhatsApp").getPackage());
        assertEquals("mailto", share(page, "Email").getScheme());
        // This button carries the text in the "sms_body" extra instead of EXTRA_TEXT.
        assertEquals(text, share(page, "Messages").getStringExtra("sms_body"));
        assertEquals("/intent/tweet", share(page, "Twitter").getData().getPath());
    }
}
