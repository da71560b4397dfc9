/*
 * Logs in the wallet member before every test, waits for the wallet passcode flag, and walks from
 * wallet settings to the online order list and an order's detail. orderDetail finds the order
 * among the two listed rows, scrolling when needed. One test reads a used order, whose refund
 * button is hidden. The other refunds a paid order. The terms dialog refuses without its checkbox;
 * then the refund form, confirmation and success page run, and the refund's result is handed back
 * to the detail by hand. A second walk to that order must show it refunded with no refund button.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.refund.RefundActivity;
import com.gartero.breezevip.refund.RefundSuccessActivity;
import com.gartero.breezevip.transaction.EcTransactionDetailActivity;
import com.gartero.breezevip.transaction.EcTransactionListActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.WalletSettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 13 jobs 1-2: the wallet member's online orders, an order's detail, and its refund. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrderTest {
    /**
     * The test application, used for the wallet flag, string lookups and started-page checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void standIns() throws Exception {
        // A spinner reports its selection after layout, with the row's view, as on a phone (as ./start.sh runs).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is set before anything else in the class runs, so the refund form's reason
        // spinner reports its selection this way.
        StandIns.start();
    }

    @Before
    public void logIn() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        // Login alone is not enough: the member's wallet data, marked by the stored passcode flag,
        // must arrive before wallet settings opens.
        StandIns.waitFor("the member's wallet data", () -> SharedPreferenceUtil.hasEWalletPasscode(app));
    }

    /** Wallet settings' online orders: the list of the seeded orders, a row opens that order's detail. */
    private EcTransactionDetailActivity orderDetail(String orderNo) {
        WalletSettingActivity settings = Screen.launch(WalletSettingActivity.class, null);
        Screen.tap(settings.getWindow().getDecorView(), R.id.onlineOrder);
        EcTransactionListActivity list = Screen.follow(EcTransactionListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waiting for both rows first makes a missing order fail at a named wait rather than while
        // scrolling an empty list.
        StandIns.waitFor("both orders", () -> ShopTest.items(rows) == 2);
        // With two rows, an order that is not laid out yet is the second one, so scrolling to
        // position 1 brings it into view.
        if (Screen.find(rows, orderNo) == null) rows.scrollToPosition(1);
        StandIns.waitFor(orderNo, () -> Screen.find(rows, orderNo) != null);
        Screen.tapText(rows, orderNo);
        EcTransactionDetailActivity detail = Screen.follow(EcTransactionDetailActivity.class);
        // The detail fills its fields after loading; an empty status means the order has not
        // arrived yet.
        StandIns.waitFor("the order detail", () -> text(detail, R.id.orderStatus).length() > 0);
        return detail;
    }

    /**
     * The id must belong to a TextView on that page, or the cast or the getText call fails.
     */
    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListOpensTheOrdersDetail() {
        EcTransactionDetailActivity detail = orderDetail("EC0006");
        assertEquals("EC0006", text(detail, R.id.orderNumber));
        assertEquals("Used", text(detail, R.id.orderStatus));
        assertEquals("2", text(detail, R.id.qty));
        assertEquals("a used coupon's order is not refunded", View.GONE, detail.findViewById(R.id.refundButton).getVisibility());
    }

    @Test
    public void refundNeedsTheTermsThenMarksTheOrderRefunded() {
        EcTransactionDetailActivity detail = orderDetail("EC0005");
        assertEquals("Paid", text(detail, R.id.orderStatus));
        Screen.tap(detail.getWindow().getDecorView(), R.id.refundButton);
        View terms = Screen.dialogWith("I have read").getWindow().getDecorView();
        Screen.tap(terms, R.id.button);
        // Without the checkbox, pressing the button shows the terms error, which is dismissed
        // here, and no page starts.
        Screen.choose(app.getString(R.string.error_msg_term_check_text));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Ticking the checkbox and pressing the button again now opens the refund form.
        Screen.tap(terms, R.id.checkbox);
        Screen.tap(terms, R.id.button);
        RefundActivity refund = Screen.follow(RefundActivity.class);
        View form = refund.getWindow().getDecorView();
        // The form is filled only once the reason spinner lists the reasons from the back end.
        StandIns.waitFor("the refund reasons", () -> Screen.find(refund.findViewById(R.id.refundReason), "Bought by mistake") != null);
        Screen.type(form, R.id.refundEdit, "Changed my plans");
        Screen.tap(form, R.id.refundButton);
        Screen.tap(Screen.dialogWith("Request a refund?").getWindow().getDecorView(), R.id.confirmButton);
        RefundSuccessActivity success = Screen.follow(RefundSuccessActivity.class);
        Screen.tap(success.getWindow().getDecorView(), R.id.backTransactionButton);
        // Back on the detail, the phone hands it the refund's result: the detail closes, the list shows.
        shadowOf(detail).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        StandIns.waitFor("the detail to close", detail::isFinishing);

        // A fresh walk through settings must show the order's status as the back end now reports
        // it.
        EcTransactionDetailActivity again = orderDetail("EC0005");
        assertEquals("Refunded", text(again, R.id.orderStatus));
        assertEquals(View.GONE, again.findViewById(R.id.refundButton).getVisibility());
    }
}
