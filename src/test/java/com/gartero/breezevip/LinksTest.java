/*
 * Covers the ways into and out of the app. These are online DM items handed to the browser after a
 * confirmation, deep links opened through the splash page, and a pushed message turned into a
 * notification, plus a new push token sent to the server. The real-name registration form is
 * tested with its field checks. Every test logs in the same member first, and
 * Device.installBrowser runs before each test. link builds the deep-link intent the splash page is
 * launched with.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.fcm.MessagingService;
import com.gartero.breezevip.inbox.InboxActivity;
import com.gartero.breezevip.onlinedm.OnlineDMActivity;
import com.gartero.breezevip.realname.RealNameLoginActivity;
import com.gartero.breezevip.splash.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import host.BackEnd;
import host.Device;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links into and out of the app: online DM, deep links, push notifications, real-name registration. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    @Before
    public void browser() throws Exception {
        Device.installBrowser(RuntimeEnvironment.getApplication());
    }

    private static Intent link(String query) {
        // The query is appended as given. In the inbox case, the value "promo+msg-promo-1" must
        // reach the inbox as type promo and message id msg-promo-1.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/dynalink?" + query));
    }

    /** Online DM: a tapped item asks first, then hands its link to the browser. */
    @Test
    public void onlineDmAsksThenOpensTheLink() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        OnlineDMActivity dm = Screen.launch(OnlineDMActivity.class, new Intent(app, OnlineDMActivity.class));
        View root = dm.getWindow().getDecorView();
        StandIns.waitFor("the DM list", () -> Screen.find(root, "Members' night") != null);
        // Tapping an item must first show a dialog; only choosing OK lets the link go out.
        Screen.tapText(root, "Spring fair");
        Screen.choose("OK");
        Intent[] view = new Intent[1];
        StandIns.waitFor("the link handed on", () -> {
            // Drains every activity the app has started and keeps the last VIEW intent, so other
            // starts in between don't hide it. The wait repeats until one is found.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) view[0] = i;
            return view[0] != null;
        });
        assertEquals(backEnd.baseUrl() + "web/edm/1", view[0].getDataString());
    }

    /** A link of the app opens the screen its action names; an unknown action opens nothing. */
    @Test
    public void deepLinksOpenTheirScreens() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Screen.launch(SplashActivity.class, link("action=inbox&value=promo+msg-promo-1"));
        Intent inbox = Screen.started(InboxActivity.class);
        assertEquals("promo", inbox.getStringExtra("extra_inbox_type"));
        assertEquals("msg-promo-1", inbox.getStringExtra("extra_inbox_msg_id"));

        // An unknown action: the splash page must finish without starting any activity.
        SplashActivity splash = Screen.launch(SplashActivity.class, link("action=lottery&value=1"));
        StandIns.waitFor("the splash page to close", splash::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A pushed message becomes a notification that opens the splash page with its link; a new token goes to the server. */
    @Test
    public void pushNotificationOpensTheSplashWithItsLink() throws Exception {
        LoginTest.logIn(null, "912345678", "breeze123");
        // The service is built through Robolectric, so onMessageReceived runs with a context. The
        // pushed data map carries the title, the body and the deepLink.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        String deepLink = "https://127.0.0.1/dynalink?action=dm&value=list";
        service.onMessageReceived(new RemoteMessage.Builder("breeze@fcm.googleapis.com")
                .setData(Map.of("title", "Spring fair", "body", "New catalogue", "deepLink", deepLink)).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, titled from the data map.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Spring fair", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's PendingIntent must target the splash page and carry the pushed deep
        // link as its data.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(deepLink, open.getDataString());

        // The token is stored on the device before onNewToken is called. The back end must then
        // report it as this member's push token.
        Device.storeFcmToken("fcm-token-2");
        service.onNewToken("fcm-token-2");
        StandIns.waitFor("the new token on the server", () -> "fcm-token-2".equals(backEnd.pushToken("886", "0912345678")));
    }

    /** Real-name registration: an empty name is refused on the page; a registration is recorded and its sheet shown. */
    @Test
    public void realNameRegistrationIsRecordedAndShown() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        RealNameLoginActivity page = Screen.launch(RealNameLoginActivity.class,
                RealNameLoginActivity.Companion.getIntent(app, "BRZ-RIVERSIDE-FOODHALL"));
        View root = page.getWindow().getDecorView();
        StandIns.waitFor("the member's details", () -> "Wang Hsiao-Ming".equals(((TextView) page.findViewById(R.id.edittext_name)).getText().toString())
                && page.findViewById(R.id.button_confirm).isEnabled());
        // Clearing the name and tapping confirm must set the required-field error on the name
        // layout and record no registration.
        Screen.type(root, R.id.edittext_name, "");
        Screen.type(root, R.id.edittext_people, "2");
        Screen.tap(root, R.id.button_confirm);
        assertEquals(page.getString(R.string.error_field_required), ((TextInputLayout) page.findViewById(R.id.textinput_name)).getError().toString());
        assertEquals(0, backEnd.registrations().size());

        Screen.type(root, R.id.edittext_name, "Wang Hsiao-Ming");
        // With the name restored the registration goes through: the sheet dialog names the place
        // and shows sequence number 0001.
        Screen.tap(root, R.id.button_confirm);
        Dialog sheet = Screen.dialogWith("Breeze Riverside B1 food hall");
        assertEquals("0001", ((TextView) sheet.findViewById(R.id.textview_seq)).getText().toString());
        // The first recorded registration must carry person_cnt as the string "2" and the name
        // that was entered.
        JsonObject recorded = backEnd.registrations().get(0);
        assertEquals("2", recorded.get("person_cnt").getAsString());
        assertEquals("Wang Hsiao-Ming", recorded.get("name").getAsString());
    }

    /** Real-name registration: an 11-digit party size shows the people-count error on the page. */
    @Test
    public void hugePeopleCountIsRefusedOnThePage() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        RealNameLoginActivity page = Screen.launch(RealNameLoginActivity.class,
                RealNameLoginActivity.Companion.getIntent(app, "BRZ-RIVERSIDE-FOODHALL"));
        View root = page.getWindow().getDecorView();
        // The wait requires both an enabled confirm button and the filled-in name, so the form has
        // loaded before anything is typed.
        StandIns.waitFor("the member's details", () -> page.findViewById(R.id.button_confirm).isEnabled()
                && "Wang Hsiao-Ming".equals(((TextView) page.findViewById(R.id.edittext_name)).getText().toString()));
        // 99999999999 is larger than the largest int, 2147483647, and the page must answer it with
        // the people-count error on the people field.
        Screen.type(root, R.id.edittext_people, "99999999999");
        Screen.tap(root, R.id.button_confirm);
        assertEquals(page.getString(R.string.error_field_people_count), ((TextInputLayout) page.findViewById(R.id.textinput_people)).getError().toString());
    }
}
