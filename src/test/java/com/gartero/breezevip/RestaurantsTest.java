/*
 * Tests the restaurant pages with Robolectric against the server started once for the class. Most
 * tests open a shop page directly from StoreInfoActivity's intent and a BookingData, after logging
 * in. They find the shown fragment of the wanted tab and wait for its button to become usable.
 * They then go on to the StoreConfirmActivity the tap starts, where confirm waits for the result
 * text. Joining or booking changes what the same shop shows afterwards, as the tests check through
 * the next queue number and the slot that is no longer offered.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartero.breezevip.orderhistory.OrderHistoryActivity;
import com.gartero.breezevip.store.StoreBookingFragment;
import com.gartero.breezevip.store.StoreConfirmActivity;
import com.gartero.breezevip.store.StoreInfoActivity;
import com.gartero.breezevip.store.StoreListActivity;
import com.gartero.breezevip.store.StoreResultFragment;
import com.gartero.breezevip.store.StoreWaitingFragment;
import com.gartero.breezevip.store.vo.BookingData;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: restaurant search, the shop page, joining the queue, booking a table, the order history. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTest {
    /**
     * 24 × 3,600,000 ms = 86,400,000 ms, one day after the class is loaded; used both for bookings
     * and for the list's date picker.
     */
    private static final Date TOMORROW = new Date(System.currentTimeMillis() + 24 * 3600_000L);

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * True once any view under the activity's decor view shows this exact text.
     */
    private static boolean shows(Activity activity, String text) {
        return Screen.find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void waitForText(Activity activity, String text) {
        StandIns.waitFor(text, () -> shows(activity, text));
    }

    /**
     * Logs in first, because the shop page is opened directly by intent rather than from a
     * logged-in main page.
     */
    private static StoreInfoActivity shop(String name, String tab, BookingData data) {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        return Screen.launch(StoreInfoActivity.class, StoreInfoActivity.Companion.getIntent(app, name, tab, data));
    }

    /** The view of the shown fragment of this class (the shop page's tabs each have a button_confirm). */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        // A one-element array lets the polling lambda hand the view out; each poll walks all
        // fragments, and only a shown one counts, since every tab has a button_confirm and a
        // hidden tab's button would be the wrong one.
        View[] found = new View[1];
        StandIns.waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) found[0] = f.getView();
            return found[0] != null;
        });
        return found[0];
    }

    /** Confirms on the confirm page and waits for its result. */
    private static StoreConfirmActivity confirm(String result) {
        StoreConfirmActivity confirm = Screen.follow(StoreConfirmActivity.class);
        // The confirm button is usable only once the page has its data, so tapping earlier would
        // do nothing.
        StandIns.waitFor("the confirm button", () -> confirm.findViewById(R.id.button_confirm).isEnabled());
        Screen.tap(confirm.getWindow().getDecorView(), R.id.button_confirm);
        waitForText(confirm, result);
        return confirm;
    }

    private static StoreConfirmActivity joinQueue(String branchShopId, String name) {
        // The BookingData is built from the id: for "203" its second and third arguments are "2"
        // and "S0203", with today's date and no time.
        StoreInfoActivity info = shop(name, StoreInfoActivity.SHOP_TAB_TYPE_WAITING, new BookingData(branchShopId, branchShopId.substring(0, 1), "S0" + branchShopId, new Date(), "", 2));
        View waiting = page(info, StoreWaitingFragment.class);
        // The queue's button is enabled only when the queue is open for the day.
        StandIns.waitFor("an open queue", () -> waiting.findViewById(R.id.button_confirm).isEnabled());
        Screen.tap(waiting, R.id.button_confirm);
        return confirm("You are in the queue.");
    }

    private static StoreConfirmActivity book(String branchShopId, String name, String time) {
        StoreInfoActivity info = shop(name, StoreInfoActivity.SHOP_TAB_TYPE_BOOKING, new BookingData(branchShopId, branchShopId.substring(0, 1), "S0" + branchShopId, TOMORROW, time, 2));
        View booking = page(info, StoreBookingFragment.class);
        // Waits until the requested time is offered before tapping, so the booking is made for
        // that slot.
        waitForText(info, time);
        Screen.tap(booking, R.id.button_confirm);
        return confirm("Your table is booked.");
    }

    /** Job 1: a branch's shops with their queue and slots; the party size and date reload the list. */
    @Test
    public void searchListsShopsAndReloadsOnPickers() {
        LoginTest.logIn(null, "912345678", "breeze123");
        Application app = RuntimeEnvironment.getApplication();
        // Opens the list for the branch id "012"; the branch picker then chooses the shown branch
        // by name.
        StoreListActivity list = Screen.launch(StoreListActivity.class, StoreListActivity.newInstance(app, "012"));
        Screen.tap(list.getWindow().getDecorView(), R.id.textview_store_serve_branch_picker);
        Screen.choose("Breeze Hillside");
        waitForText(list, "Ramen Yokocho");
        waitForText(list, "5 groups waiting");

        list.onItemClicked("TAG_ACTON_SELECTED_CATEGORY", 4);   // the cuisine picker's "Western"
        StandIns.waitFor("Western shops only", () -> !shows(list, "Ramen Yokocho"));
        waitForText(list, "Hill Grill");

        Screen.tap(list.getWindow().getDecorView(), R.id.spinner_store_bookings_search_date);
        // The date spinner opens a DatePickerDialog; it is set from a Calendar of TOMORROW, whose
        // zero-based month matches the dialog's.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTime(TOMORROW);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(list, "11:30");                               // tomorrow's noon slots

        Screen.tap(list.getWindow().getDecorView(), R.id.spinner_store_bookings_search_member);
        // A party of seven fits no table, so the list must show the no-table message and drop
        // every slot.
        Screen.choose("7 people");                                // larger than any table
        waitForText(list, "No table free on this day.");
        assertFalse(shows(list, "11:30"));
    }

    /** Job 2: the shop page shows the shop's details, menu and promotions, and its queue and booking tabs. */
    @Test
    public void shopPageShowsDetailsAndPromotions() {
        StoreInfoActivity info = shop("Hill Grill", StoreInfoActivity.SHOP_TAB_TYPE_DETAIL, new BookingData("201", "2", "S0201", new Date(), "", 2));
        waitForText(info, "Hill Grill(Breeze Hillside - 5F)");
        waitForText(info, "Steaks from the charcoal grill.");
        waitForText(info, "Birthday dessert");
        TabLayout tabs = info.findViewById(R.id.tablayout_store);
        // The shop page has three tabs: details, queue and booking.
        assertEquals(3, tabs.getTabCount());
    }

    /** Job 3: joining the queue gives the next number, and the queue grows by one group. */
    @Test
    public void joiningTheQueueGivesTheNextNumber() {
        StoreConfirmActivity first = joinQueue("203", "Ramen Yokocho");
        waitForText(first, "No. 13");
        // Joining the same shop's queue twice must hand out consecutive numbers, 13 and then 14.
        StoreConfirmActivity second = joinQueue("203", "Ramen Yokocho");
        waitForText(second, "No. 14");
        assertEquals("3", ((android.widget.TextView) second.findViewById(R.id.textview_wait_count_digits)).getText().toString());
    }

    /** Job 3: turning the phone after joining the queue keeps the result page and brings back no confirm button. */
    @Test
    public void turnedTicketOffersNoSecondConfirm() {
        StoreInfoActivity info = shop("Golden Wok", StoreInfoActivity.SHOP_TAB_TYPE_WAITING, new BookingData("102", "1", "S0102", new Date(), "", 2));
        View waiting = page(info, StoreWaitingFragment.class);
        StandIns.waitFor("an open queue", () -> waiting.findViewById(R.id.button_confirm).isEnabled());
        Screen.tap(waiting, R.id.button_confirm);
        // Built through ActivityController with the intent the shop page started, so the confirm
        // page can be recreated as on a rotation.
        ActivityController<StoreConfirmActivity> confirm = Robolectric.buildActivity(StoreConfirmActivity.class, Screen.started(StoreConfirmActivity.class)).setup();
        StandIns.waitFor("the confirm button", () -> confirm.get().findViewById(R.id.button_confirm).isEnabled());
        Screen.tap(confirm.get().getWindow().getDecorView(), R.id.button_confirm);
        waitForText(confirm.get(), "You are in the queue.");

        confirm.recreate();
        page(confirm.get(), StoreResultFragment.class);
        // After recreation the result fragment must be shown and the bottom bar with the confirm
        // button hidden, so the ticket cannot be taken twice.
        assertEquals(View.GONE, confirm.get().findViewById(R.id.bottom_action_layout).getVisibility());
    }

    /** Job 4: no slot chosen is refused; a booked slot is no longer offered. */
    @Test
    public void bookedSlotIsNoLongerOffered() {
        // A null time means no slot is chosen, so confirming must show the choose-a-time message
        // and stay on the shop page.
        StoreInfoActivity info = shop("Golden Wok", StoreInfoActivity.SHOP_TAB_TYPE_BOOKING, new BookingData("102", "1", "S0102", TOMORROW, null, 2));
        View booking = page(info, StoreBookingFragment.class);
        waitForText(info, "12:00");
        Screen.tap(booking, R.id.button_confirm);
        waitForText(info, "Please choose a time.");

        book("102", "Golden Wok", "12:00");
        // Reopening the same shop for the same day must still offer other slots such as 11:00,
        // while the booked 12:00 is shown but disabled.
        StoreInfoActivity again = shop("Golden Wok", StoreInfoActivity.SHOP_TAB_TYPE_BOOKING, new BookingData("102", "1", "S0102", TOMORROW, null, 2));
        waitForText(again, "11:00");
        assertFalse(Screen.find(page(again, StoreBookingFragment.class), "12:00").isEnabled());
    }

    /** Job 5: the queue ticket and the booking made show in the member's order history. */
    @Test
    public void orderHistoryShowsQueueAndBooking() {
        // The queue ticket and the booking are made first, so the history page lists both.
        joinQueue("101", "Harbour Noodle House");
        book("101", "Harbour Noodle House", "19:30");
        Application app = RuntimeEnvironment.getApplication();
        OrderHistoryActivity history = Screen.launch(OrderHistoryActivity.class, new android.content.Intent(app, OrderHistoryActivity.class));
        // The default tab shows the queue ticket, found by its text "104"; the tab at index 1
        // lists the booking with its 19:30 time.
        waitForText(history, "104");
        TabLayout tabs = history.findViewById(R.id.tablayout_history);
        tabs.getTabAt(1).select();
        waitForText(history, "19:30");
    }
}
