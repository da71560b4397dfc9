/*
 * Robolectric tests open a Breeze Pay order from its token, then either pay it with the bound card
 * or cancel it and reopen it. Setup is taken from ScanPayTest: its class-level start runs once,
 * and its member-with-card step runs before each case, so both tests begin from a logged-in member
 * with a bound card.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.PayResultActivity;
import com.gartero.breezevip.wallet.payment.BreezePayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 4: a Breeze Pay order opened by its token (the payinapp link's intent), paid or cancelled. */
@RunWith(RobolectricTestRunner.class)
public class BreezePayTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Reuses ScanPayTest's class setup, so both test classes start the same way.
        ScanPayTest.standIns();
    }

    @Before
    public void memberWithCard() {
        // A new ScanPayTest instance is made only to run its per-test setup step.
        new ScanPayTest().memberWithCard();
    }

    private static BreezePayActivity order(String token) {
        // Only the token picks the order; the last two arguments are null.
        return Screen.launch(BreezePayActivity.class, BreezePayActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), token, null, null));
    }

    @Test
    public void orderIsPaidWithTheBoundCard() {
        BreezePayActivity order = order("BP-ORDER-0001");
        View page = order.getWindow().getDecorView();
        // Both the shop name and the price must show before the test goes on to pay.
        StandIns.waitFor("the order", () -> Screen.find(page, "Breeze Online Florist") != null && Screen.find(page, "680") != null);
        Screen.tap(page, R.id.button_next);
        ScanPayTest.passcode(order);
        // Robolectric does not run a started activity by itself, so the confirm page is built from
        // the started intent and setup takes it to resumed.
        ActivityController<PayConfirmActivity> confirm = Robolectric.buildActivity(PayConfirmActivity.class, Screen.started(PayConfirmActivity.class)).setup();
        ScanPayTest.pay(confirm.get());
        Intent result = Screen.started(PayResultActivity.class);
        assertEquals("680", result.getStringExtra("KEY_PAY_PRICE"));
        // Ends the confirm page so it does not outlive the test.
        confirm.pause().stop().destroy();
    }

    @Test
    public void cancelledOrderCannotBeOpenedAgain() {
        BreezePayActivity order = order("BP-ORDER-0002");
        StandIns.waitFor("the order", () -> Screen.find(order.getWindow().getDecorView(), "Breeze Online Bookshop") != null);
        // Back asks whether to cancel, and answering Yes closes the order.
        order.onBackPressed();
        Screen.choose("Yes");
        StandIns.waitFor("the order closed", order::isFinishing);
        WalletTest.pause(1500);   // the cancel is sent in the background
        BreezePayActivity again = order("BP-ORDER-0002");
        // Reopening the same token shows the cancelled-already dialog, and the order's details
        // never appear.
        Screen.dialogWith("cancelled already");
        StandIns.waitFor("nothing to pay", () -> Screen.find(again.getWindow().getDecorView(), "Breeze Online Bookshop") == null);
    }
}
