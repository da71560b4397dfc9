/*
 * Tests the inbox sync between server and phone. stored and row read the phone's inbox table off
 * the main thread; flag reads a message's flags as the back end holds them. menu fires a toolbar
 * item and runs the main looper, so its effects land before the next step. One test marks, deletes
 * and undeletes messages, then empties the phone database and relaunches the main page to see the
 * server's state restored. The other two take the inbox list, or the whole back end, down and
 * check that the rest of the sync and the stored messages survive.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.database.AppDatabase;
import com.gartero.breezevip.database.entity.Inbox;
import com.gartero.breezevip.inbox.InboxActivity;
import com.gartero.breezevip.inbox.InboxViewModel;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import java.util.List;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Inbox: messages from the member and navigation APIs, status changes sent back and kept. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Replaced when the offline test restarts the back end, so later tests talk to the new
     * instance.
     */
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /** The rows stored on the phone, once the main page's sync has written them. */
    private static List<Inbox> stored() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs through Screen.offMain so the database is not read on the main thread. Each call
        // reads afresh, so waits see rows as the sync writes them.
        return Screen.offMain(() -> AppDatabase.Companion.getInstance(app).inboxDao().getNotUpdateRecord(0));
    }

    private static Inbox row(String id) {
        // A linear scan of the stored rows by id; it returns null when the message is not stored.
        for (Inbox i : stored()) if (i.getId().equals(id)) return i;
        return null;
    }

    private static boolean flag(String uiid, String key) {
        // Looks up the message for country code 886 and phone 0912345678, the member these tests
        // log in. A key missing from the message makes getAsBoolean throw NullPointerException.
        JsonObject msg = backEnd.inboxMessage("886", "0912345678", uiid);
        return msg.get(key).getAsBoolean();
    }

    private static void menu(InboxActivity inbox, int id) {
        ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Idling the main looper runs what the menu action posted, so the waits and assertions
        // that follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Read, delete and undelete go to the server, and a restarted app shows what it kept. */
    @Test
    public void changesAreSentAndKeptAfterARestart() {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        StandIns.waitFor("the synced inbox", () -> row("msg-welcome") != null);
        Screen.tap(main.getWindow().getDecorView(), R.id.card_name);
        // The member card is a dialog, and the wait requires its inbox button to be present before
        // it is tapped.
        StandIns.waitFor("the member card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.vipInboxBtn) != null);
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.vipInboxBtn);
        InboxActivity inbox = Screen.follow(InboxActivity.class);
        View root = inbox.getWindow().getDecorView();
        ((ViewPager2) inbox.findViewById(R.id.viewpager_inbox)).setCurrentItem(1, false);
        StandIns.waitFor("the events page", () -> Screen.find(root, "Welcome") != null);

        // Edit mode, then select all, then mark read: this must make Welcome read on the server.
        menu(inbox, R.id.menu_edit);
        menu(inbox, R.id.menu_select_all);
        menu(inbox, R.id.menu_read);
        StandIns.waitFor("Welcome read on the server", () -> flag("msg-welcome", "is_read"));
        assertFalse(flag("msg-promo-1", "is_read"));   // another type's filter: not among "all"

        menu(inbox, R.id.menu_edit);
        // In edit mode, a tap on Welcome selects it for the delete that follows.
        Screen.tapText(root, "Welcome");
        menu(inbox, R.id.menu_delete);
        StandIns.waitFor("Welcome deleted on the server", () -> flag("msg-welcome", "is_deleted"));
        StandIns.waitFor("Welcome gone from the list", () -> Screen.find(root, "Welcome") == null);
        // Undo after a delete must clear the deleted flag on the server again.
        Screen.tapText(root, "Undo");
        StandIns.waitFor("Welcome undeleted on the server", () -> !flag("msg-welcome", "is_deleted"));

        Screen.tapText(root, "Restaurant offers");
        StandIns.waitFor("the offers", () -> Screen.find(root, "Lunch set") != null);
        menu(inbox, R.id.menu_edit);
        Screen.tapText(root, "Lunch set");
        menu(inbox, R.id.menu_delete);
        StandIns.waitFor("the offer deleted on the server", () -> flag("msg-promo-1", "is_deleted"));

        // A restart with an empty phone database: the main page syncs it from the server again.
        Application app = RuntimeEnvironment.getApplication();
        // clearAllTables runs off the main thread, and the lambda returns null because offMain
        // expects a value back.
        Screen.offMain(() -> { AppDatabase.Companion.getInstance(app).clearAllTables(); return null; });
        // Relaunching with the stored user id starts the sync that rebuilds the inbox from the
        // server. The read and deleted flags checked below must match the changes made above.
        Screen.launch(MainPage.class, MainPage.getIntent(app, SharedPreferenceUtil.getUserID(app), false));
        StandIns.waitFor("the synced inbox again", () -> row("msg-welcome") != null);
        assertTrue(row("msg-welcome").isRead());
        assertFalse(row("msg-welcome").isDeleted());
        assertTrue(row("msg-promo-1").isDeleted());
    }

    /** An error answer of GetInboxList leaves the rest of the sync (announcements) to finish. */
    @Test
    public void syncSurvivesAnErrorAnswerOfTheInboxList() {
        // The switch is reset in finally, so the other tests get a working inbox list even if this
        // one fails.
        backEnd.inboxListDown(true);
        try {
            Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
            StandIns.waitFor("the announcements", () -> row("2f0c6a52-0001-4b7e-9a00-000000000001") != null);
            assertNull(row("msg-welcome"));
            // With the inbox list failing, exactly two rows are stored, and none of them is from
            // the inbox list.
            assertEquals(2, stored().size());
        } finally {
            backEnd.inboxListDown(false);
        }
    }

    /** Offline, a refresh of the inbox shows an error, and the messages stay on the phone. */
    @Test
    public void aRefreshThatCannotReachTheServerKeepsTheMessages() throws Exception {
        Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        StandIns.waitFor("the synced inbox", () -> row("msg-welcome") != null);
        Application app = RuntimeEnvironment.getApplication();
        // Opens the inbox directly, with null for both the type and the message id.
        InboxActivity inbox = Screen.launch(InboxActivity.class, InboxActivity.Companion.getIntent(app, null, null));
        backEnd.stop();   // the phone goes offline
        try {
            // What pulling the list down does (the pull's closing animation never ends under Robolectric).
            new ViewModelProvider(inbox).get(InboxViewModel.class).refresh();
            StandIns.waitFor("the error", () -> inbox.findViewById(R.id.snackbar_text) != null);
            assertNotNull("Welcome is still stored", row("msg-welcome"));
        } finally {
            // Restarting on the same port keeps the base URL the app already uses. The field is
            // replaced so other tests use the new instance.
            backEnd = BackEnd.start(backEnd.port());   // back online, for the other cases
        }
    }
}
