/*
 * Pays an e-pay order end to end through its deep link, and checks that an unknown order number
 * gets the invalid page. The paying test first binds one card on My cards, opens the order link,
 * accepts the terms, pays through the wallet pages and waits for the paid detail. Setup comes from
 * WalletTest, ShopTest and LoginTest. Each step waits through StandIns.waitFor because page data
 * arrives asynchronously.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.boshop.EPayOrderActivity;
import com.gartero.breezevip.boshop.EPayOrderDetailActivity;
import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.card.MyCardActivity;
import com.gartero.breezevip.wallet.payment.BreezePayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 13 job 3: an e-pay order opened by its link, its terms, paid through the wallet, then its paid detail; an unknown number. */
@RunWith(RobolectricTestRunner.class)
public class EPayOrderTest {

    /**
     * Reuses the wallet test's class setup, so both classes run against the same back end and
     * wallet data.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        WalletTest.standIns();
    }

    /**
     * Reads a TextView's text on the given page; an id that names another view type throws
     * ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void orderFromItsLinkIsPaidThroughTheWallet() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        WalletTest.allow(myCards);
        StandIns.waitFor("the card list", () -> WalletTest.cards() != null);
        // Binds a single card ending in 1111; the payment page's wait below needs the card list to
        // hold exactly one card.
        WalletTest.bindCard(myCards, "4111111111111111", false);

        EPayOrderActivity order = ShopTest.openLink(myCards, "action=epay&value=EP0001", EPayOrderActivity.class);
        View form = order.getWindow().getDecorView();
        // The amount turns "$2150" only once the order has loaded, so the item and address checks
        // below come after this wait.
        StandIns.waitFor("the order", () -> "$2150".equals(text(order, R.id.tv_amount)));
        assertNotNull(Screen.find(form, "Pineapple cakes"));
        assertEquals("No. 7, Songren Rd.", text(order, R.id.edit_text_adress));
        assertFalse("no payment before the terms are ticked", order.findViewById(R.id.button_payment).isEnabled());

        // Opens the terms dialog and closes it with its button before the box is ticked.
        Screen.tap(form, R.id.tv_agree_link);
        View terms = Screen.dialogWith("Orders a shop opens for you").getWindow().getDecorView();
        Screen.tap(terms, R.id.button);
        View agree = order.findViewById(R.id.check_agree);
        // The box is held pressed during the tap and released afterwards, so the tap reaches it in
        // the pressed state a finger would leave. The assertion below then requires the payment
        // button to be enabled.
        agree.setPressed(true);
        Screen.tap(form, R.id.check_agree);
        agree.setPressed(false);
        assertTrue(order.findViewById(R.id.button_payment).isEnabled());
        Screen.tap(form, R.id.button_payment);

        BreezePayActivity pay = Screen.follow(BreezePayActivity.class);
        if (shadowOf(pay).getLastRequestedPermission() != null) WalletTest.allow(pay);   // location (My cards may have had it granted)
        // The price shows here without the dollar sign, and the page must have exactly the one
        // bound card before Next is tapped.
        StandIns.waitFor("the payment", () -> "2150".equals(text(pay, R.id.textview_price)) && WalletTest.cards().size() == 1);
        Screen.tap(pay.getWindow().getDecorView(), R.id.button_next);
        // The wallet passcode (checked by the wallet-access pages) passes.
        Intent passcode = shadowOf(pay).getNextStartedActivityForResult().intent;
        // Sending RESULT_OK back through the shadow resumes the payment page as though the
        // passcode activity had returned, without that activity ever running.
        shadowOf(pay).receiveResult(passcode, Activity.RESULT_OK, new Intent());

        PayConfirmActivity confirm = Screen.follow(PayConfirmActivity.class);
        View cards = confirm.findViewById(R.id.recyclerView);
        // The card is listed masked to its first six and last four digits; tapping that row
        // selects it before the confirm button is pressed.
        StandIns.waitFor("the card", () -> Screen.find(cards, "411111******1111") != null);
        Screen.tapText(cards, "411111******1111");
        Screen.tap(confirm.getWindow().getDecorView(), R.id.button);
        // The confirmation dialog is found by the amount it mentions, and its confirm button
        // completes the payment.
        Screen.tap(Screen.dialogWith("2150").getWindow().getDecorView(), R.id.confirmButton);

        EPayOrderDetailActivity paid = Screen.follow(EPayOrderDetailActivity.class);
        // The invoice number fills in only once the paid order has loaded. After that, the success
        // title and the hidden payment button show the order as paid.
        StandIns.waitFor("the paid order", () -> text(paid, R.id.tv_invoice).startsWith("BZ"));
        assertEquals(paid.getString(R.string.bo_shop_e_pay_status_success_title), text(paid, R.id.tv_status_title));
        assertEquals(View.GONE, paid.findViewById(R.id.button_payment).getVisibility());
    }

    @Test
    public void unknownOrderNumberShowsTheInvalidPage() {
        Activity main = ShopTest.loggedIn();
        EPayOrderActivity order = ShopTest.openLink(main, "action=epay&value=EP9999", EPayOrderActivity.class);
        // The error text carries the unknown number itself, and the GONE payment button leaves
        // nothing to pay on this page.
        StandIns.waitFor("the invalid page", () -> Screen.find(order.getWindow().getDecorView(), "no order EP9999") != null);
        assertEquals(order.getString(R.string.bo_shop_e_pay_status_error_title), text(order, R.id.tv_status_title));
        assertEquals(View.GONE, order.findViewById(R.id.button_payment).getVisibility());
    }
}
