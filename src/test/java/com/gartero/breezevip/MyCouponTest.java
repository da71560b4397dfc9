/*
 * Reaches my coupons from the shop page's menu, starting from ShopTest's logged-in main page and
 * shop link, and reads each tab's fragment view from the pager. The redeem test follows a coupon
 * from the usable tab to its detail and code dialog. It then has the back end mark the coupon
 * redeemed over HTTP, as a shop counter would. After that the detail must hide its use button, and
 * a new my-coupons page must list the coupon under used. The other test opens my coupons straight
 * from a shop link once the ticket config is stored.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.coupon.BreezeCouponActivity;
import com.gartero.breezevip.mycoupon.MyCouponActivity;
import com.gartero.breezevip.mycoupon.MyCouponDetailActivity;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 12 jobs 5-6: my coupons by tab, a coupon's detail and code, and its move to "used" once a shop redeems it;
 *  the wallet's entries (here the shop link to "mybox") open my coupons once the back end's "ticket" config is on. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** What a shop's counter does: tells the stand-in it redeemed this coupon (the README's curl line). */
    private static void redeem(String couponNo) throws Exception {
        // StandIns.start() is called here only for the running back end's base URL; the JSON body
        // is built by string joining, so couponNo must not contain quotes.
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.start().baseUrl() + "admin/ec/redeem").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"coupon_no\":\"" + couponNo + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 fails the test before the
        // app is checked.
        assertEquals(200, c.getResponseCode());
    }

    private static MyCouponActivity myCoupons() {
        BreezeCouponActivity home = ShopTest.openLink(ShopTest.loggedIn(), "action=breezeshop", BreezeCouponActivity.class);
        shadowOf(home).clickMenuItem(R.id.action_my_ticket);
        return Screen.follow(MyCouponActivity.class);
    }

    /**
     * Selecting a tab and waiting for three pager children lets that tab's fragment build its
     * view; taking the fragment at the same index relies on the fragment manager listing them in
     * tab order, tab 0 usable and tab 1 used.
     */
    private static View page(MyCouponActivity coupons, int tab) {
        ViewPager pager = coupons.findViewById(R.id.container);
        pager.setCurrentItem(tab);
        StandIns.waitFor("tab " + tab, () -> pager.getChildCount() == 3);
        return ((MyCouponActivity) coupons).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    @Test
    public void shopLinkToMyBoxOpensMyCoupons() {
        MainPage main = ShopTest.loggedIn();
        StandIns.waitFor("the ticket config on (GetConfigs)", () -> SharedPreferenceUtil.getMyTicketConfig(main));
        ShopTest.openLink(main, "action=breezeshop&value=mybox", MyCouponActivity.class);
    }

    @Test
    public void couponCodeThenRedeemedByShopMovesToUsed() throws Exception {
        MyCouponActivity coupons = myCoupons();
        View usable = page(coupons, 0);
        StandIns.waitFor("the usable coupon", () -> Screen.find(usable, "Buffet lunch") != null);
        assertNull(Screen.find(usable, "Ramen set"));
        View used = page(coupons, 1);
        StandIns.waitFor("the used coupon", () -> Screen.find(used, "Ramen set") != null);
        // Both tabs have shown their coupons; the row is tapped only once the loading dialog
        // fragment is gone.
        StandIns.waitFor("the loading dialog to close", () -> coupons.getFragmentManager().findFragmentByTag(DialogUtil.LoadingDialogFragment.TAG) == null);

        // Re-selects the usable tab; usable still holds that tab's view from before.
        page(coupons, 0);
        Screen.tapText(usable, "Buffet lunch");
        MyCouponDetailActivity detail = Screen.follow(MyCouponDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        StandIns.waitFor("the coupon detail", () -> Screen.find(root, "Pick up at a branch") != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button).getVisibility());
        Screen.tap(root, R.id.button);
        // The code dialog is found by the coupon number it shows, the same number redeemed next.
        View code = Screen.dialogWith("CP0001").getWindow().getDecorView();

        redeem("CP0001");
        // The use button is expected to disappear only after the code dialog is closed, following
        // the redeem.
        Screen.tap(code, R.id.backButton);
        StandIns.waitFor("the use button to go", () -> detail.findViewById(R.id.button).getVisibility() == View.GONE);

        // A fresh my-coupons page, opened the same way, must list the redeemed coupon under used.
        MyCouponActivity again = myCoupons();
        View usedNow = page(again, 1);
        StandIns.waitFor("the redeemed coupon under used", () -> Screen.find(usedNow, "Buffet lunch") != null);
    }
}
