/*
 * Robolectric tests drive the branch pages through the Screen and StandIns helpers. Each test
 * launches an activity, polls until its data shows, taps views, then checks the intent the app
 * started. The three cases cover the branch list's call and floor-guide buttons, the floor guide's
 * tabs and branch switcher, and the take-out list for each branch. Outside intents such as
 * dialling are read from the shadow application, so the test sees what the tap asked Android to
 * open without that app running.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.branch.BranchDetailActivity;
import com.gartero.breezevip.branch.BranchListActivity;
import com.gartero.breezevip.store.StoreInfoActivity;
import com.gartero.breezevip.store.vo.BookingData;
import com.gartero.breezevip.takeout.TakeOutListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 8: the branch list, a branch's floor guide and the take-out shops. */
@RunWith(RobolectricTestRunner.class)
public class BranchesTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once for the class, before any test.
        StandIns.start();
    }

    private static void waitForText(Activity activity, String text) {
        // Polls, because the text shows only after the page's data loads.
        StandIns.waitFor(text, () -> Screen.find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The next intent the app started for another app (dialler, mail, maps). */
    private static Intent startedElsewhere() {
        // getNextStartedActivity removes and returns the oldest unread started intent, so each
        // call uses one up, and null means nothing was started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /** Job 1: each branch is a card; the call button dials once allowed; "Floor guide" opens the branch. */
    @Test
    public void branchListDialsAndOpensFloorGuide() {
        Application app = RuntimeEnvironment.getApplication();
        BranchListActivity list = Screen.launch(BranchListActivity.class, new Intent(app, BranchListActivity.class));
        RecyclerView cards = list.findViewById(R.id.recycler_branches);
        // The adapter fills after loading, so the count is polled rather than read right after
        // launch.
        StandIns.waitFor("three branches", () -> cards.getAdapter().getItemCount() == 3);
        waitForText(list, "Breeze Riverside");
        // Position 0 is the first card; it must be laid out, or findViewByPosition returns null.
        View first = cards.getLayoutManager().findViewByPosition(0);

        // Granting CALL_PHONE before the tap lets the call button dial at once instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Screen.tap(first, R.id.btn_call);
        Intent dial = startedElsewhere();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the branch's number exactly as listed.
        assertEquals("tel:02-0000-0001", dial.getDataString());

        Screen.tap(first, R.id.textview_branch_info);
        // The floor guide learns its branch from the string extra branchId; the first card is
        // branch "1".
        assertEquals("1", Screen.started(BranchDetailActivity.class).getStringExtra("branchId"));
    }

    /** Job 2: one tab per floor with that floor's shops; the switcher changes branch; a shop opens its page. */
    @Test
    public void floorGuideListsShopsPerFloor() {
        Application app = RuntimeEnvironment.getApplication();
        BranchDetailActivity guide = Screen.launch(BranchDetailActivity.class, BranchDetailActivity.getIntent(app, "1", null));
        waitForText(guide, "Morning Bakery");   // the branch's default floor, 1F
        TabLayout floors = guide.findViewById(R.id.tab_layout_branch_floor);
        // Three floors, so index 2 below is the last tab.
        assertEquals(3, floors.getTabCount());
        // Selecting the tab, rather than tapping it, switches the floor; the wait then looks for
        // one of that floor's shops.
        floors.getTabAt(2).select();
        waitForText(guide, "Sakura Sushi");

        Screen.tap(guide.getWindow().getDecorView(), R.id.textview_branch_spinner);
        // Picks the branch by its name in the chooser that the spinner tap opened.
        Screen.choose("Breeze Station");
        waitForText(guide, "Station Deli");
        Screen.tapText(guide.getWindow().getDecorView(), "Station Deli");
        // The shop page gets a BookingData parcel; id 301 with branchId 3 shows the shop belongs
        // to the branch just chosen.
        BookingData shop = Screen.started(StoreInfoActivity.class).getParcelableExtra("extra_booking_data");
        assertEquals("301", shop.getId());
        assertEquals("3", shop.getBranchId());
    }

    /** Job 3: the member's branch first; a branch without take-out shops shows an empty list. */
    @Test
    public void takeOutListsShopsOfTheChosenBranch() {
        Application app = RuntimeEnvironment.getApplication();
        // Logging in first gives the list a member branch to open on.
        LoginTest.logIn(null, "912345678", "breeze123");
        TakeOutListActivity takeOut = Screen.launch(TakeOutListActivity.class, TakeOutListActivity.getIntent(app, null));
        RecyclerView shops = takeOut.findViewById(R.id.recyclerview_shop_list);
        // Three take-out shops are expected for the member's branch.
        StandIns.waitFor("Riverside's take-out shops", () -> shops.getAdapter().getItemCount() == 3);
        // Each row reads branch, floor and kind, as in this text.
        waitForText(takeOut, "Breeze Riverside B1 | Noodles");

        Screen.tap(takeOut.getWindow().getDecorView(), R.id.textview_branch_spinner);
        Screen.choose("Breeze Station");
        // A branch with no take-out shops leaves the adapter at zero rows rather than failing.
        StandIns.waitFor("an empty list", () -> shops.getAdapter().getItemCount() == 0);

        Screen.tap(takeOut.getWindow().getDecorView(), R.id.textview_branch_spinner);
        Screen.choose("Breeze Hillside");
        waitForText(takeOut, "Tea Garden");
        Screen.tapText(takeOut.getWindow().getDecorView(), "Tea Garden");
        // Tea Garden opens its shop page with id 202.
        assertEquals("202", ((BookingData) Screen.started(StoreInfoActivity.class).getParcelableExtra("extra_booking_data")).getId());
    }
}
