/*
 * Checks the home page for a logged-in member and for a guest. The member case waits for points,
 * level, balance, banners, shortcut buttons and the restaurant badge. It then follows a banner's
 * long press, the more-info button and the first shortcut to the pages they start. The guest case
 * clears the stored preferences first, so the main page starts without a login. Item counts come
 * from the adapters of the banner pager and the shortcut list through count.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.MoreInfoPage;
import com.gartero.breezevip.app.VIPCardLevelPage;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 of the member pages: the home page of a member and of a guest. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /**
     * Returns the item count of the adapter behind the view with this id, whether that view is a
     * ViewPager2 or a RecyclerView. It returns 0 while no adapter is set, so waits can poll before
     * data arrives; any other view type throws ClassCastException.
     */
    private static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = root.findViewById(id) instanceof ViewPager2
                ? ((ViewPager2) root.findViewById(id)).getAdapter() : ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Level, points and coupons, the banners, the shortcut buttons and the restaurant badge; what the buttons open. */
    @Test
    public void memberHome() throws Exception {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        View root = main.getWindow().getDecorView();
        StandIns.waitFor("the member's points", () -> Screen.find(root, "1280 pts") != null);
        assertNotNull(Screen.find(root, "Gold Card"));
        assertNotNull(Screen.find(root, "$350"));   // the bank-gift balance
        // The pager's adapter reports 300 items for the three banners, so the wait compares with
        // 300 rather than 3.
        StandIns.waitFor("three banners, shown round", () -> count(root, R.id.viewPager_main) == 300);
        StandIns.waitFor("the shortcut buttons", () -> count(root, R.id.recyclerview_floating) == 3);
        View badge = root.findViewById(R.id.card_restaurant).findViewById(R.id.textview_notify);
        StandIns.waitFor("the unread badge", () -> badge.getVisibility() == View.VISIBLE);

        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. Banner views are
        // read from that list once at least one is laid out.
        RecyclerView pages = (RecyclerView) ((ViewPager2) root.findViewById(R.id.viewPager_main)).getChildAt(0);
        StandIns.waitFor("the first banner", () -> pages.getChildCount() > 0);
        pages.getChildAt(0).findViewById(R.id.imageView).performLongClick();   // a banner opens its link once confirmed
        Screen.dialogWith("Spring fair");
        Screen.choose("OK");
        // The expected URL is built from the base URL that StandIns.start() returns; the banner's
        // link must be the data of the next started activity.
        assertEquals(StandIns.start().baseUrl() + "web/edm/1", shadowOf(main).getNextStartedActivity().getDataString());

        Screen.tap(root, R.id.moreInfoBtn);
        Screen.started(MoreInfoPage.class);
        RecyclerView shortcuts = root.findViewById(R.id.recyclerview_floating);
        shortcuts.getChildAt(0).performClick();   // the first config opens its link in the app
        Intent web = Screen.started(EmbeddedWebPage.class);
        // The shortcut must start the in-app web page with the shop link in EXTRA_DATA_LINK.
        assertEquals(StandIns.start().baseUrl() + "web/shop", web.getStringExtra(EmbeddedWebPage.EXTRA_DATA_LINK));
    }

    /** With nobody logged in the guest cards show, with the banners, and the card-level page opens. */
    @Test
    public void guestHome() {
        SharedPreferenceUtil.cleanAll(RuntimeEnvironment.getApplication());   // as after a log out
        MainPage main = Screen.launch(MainPage.class, null);
        View root = main.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.guest_list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.normal_list).getVisibility());
        // A guest gets the same 300-item banner adapter as a member.
        StandIns.waitFor("the banners", () -> count(root, R.id.viewPager_main) == 300);
        Screen.tap(root, R.id.card_guest_description);
        Screen.started(VIPCardLevelPage.class);
        // Tapping the guest description starts the card-level page and leaves the guest list
        // shown.
        assertEquals(View.VISIBLE, root.findViewById(R.id.guest_list).getVisibility());
    }
}
