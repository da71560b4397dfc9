/*
 * Robolectric tests run the shop checkout end to end: log in, bind a card on MyCardActivity, pick
 * a product spec, fill EcProductConfirmActivity, answer the passcode request with a result, and
 * pay on PayConfirmActivity. NAME_ASCENDING runs carrierInvoice... before homeDelivery..., so the
 * carrier case deletes its card at the end to leave the next case's pay page with only its own
 * card. The home delivery case then checks the lowered stock, the new coupon and the order detail.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.coupon.EcProductConfirmActivity;
import com.gartero.breezevip.coupon.ProductDetailActivity;
import com.gartero.breezevip.model.InvoiceInfo;
import com.gartero.breezevip.mycoupon.MyCouponActivity;
import com.gartero.breezevip.transaction.EcTransactionDetailActivity;
import com.gartero.breezevip.transaction.EcTransactionListActivity;
import com.gartero.breezevip.wallet.EnterPassCodeActivity;
import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.PayResultActivity;
import com.gartero.breezevip.wallet.card.MyCardActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 12 job 4: checkout (invoice, home delivery, terms) paid through the wallet's card. */
@RunWith(RobolectricTestRunner.class)
// By name: the home delivery case leaves its PayConfirmActivity observing the card list, which a later login empties.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CheckoutTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Reuses WalletTest's class setup before the spinner switch is set.
        WalletTest.standIns();
        // A spinner tells its listener of a selection once it is laid out, with the row's view, as on a phone.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** The spec picker of the tea gift box (one spec, "Standard"). */
    private static View specPicker() {
        // The two ids open the tea gift box page.
        ProductDetailActivity page = Screen.launch(ProductDetailActivity.class,
                ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "C01", "P202"));
        View root = page.getWindow().getDecorView();
        StandIns.waitFor("the product", () -> Screen.find(root, "Tea gift box") != null);
        Screen.tap(root, R.id.buyButton);
        // The picker is the dialog whose text includes "Total"; its decor view is returned so
        // later taps reach the picker's buttons.
        View picker = Screen.dialogWith("Total").getWindow().getDecorView();
        Screen.tapText(picker, "Standard");
        return picker;
    }

    private static void select(Spinner spinner, int position) {
        // With real spinner selection the listener fires only after layout, so the next line waits
        // for a selected view before the test moves on.
        spinner.setSelection(position);
        StandIns.waitFor("the selection", () -> spinner.getSelectedView() != null && spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void homeDeliveryPaidByCardLowersStockAndAddsTheCoupon() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        // cards() is null until the card list has loaded, hence the wait before binding.
        WalletTest.allow(myCards);
        StandIns.waitFor("the card list", () -> WalletTest.cards() != null);
        // The pay page later shows this number masked, with the first six and last four digits
        // kept.
        WalletTest.bindCard(myCards, "4111111111111111", false);

        View picker = specPicker();
        // Two taps on plus raise the quantity from 1 to 3, the three later counted as sold.
        Screen.tap(picker, R.id.plus);
        Screen.tap(picker, R.id.plus);
        Screen.tap(picker, R.id.confirmButton);
        EcProductConfirmActivity form = Screen.follow(EcProductConfirmActivity.class);
        View root = form.getWindow().getDecorView();
        StandIns.waitFor("the member's invoice data", () -> Screen.find(root, "chiahao@example.test") != null);
        // Invoice type position 0 brings up the donation section, whose charity list is awaited
        // next.
        select(form.findViewById(R.id.invoiceType), 0);
        StandIns.waitFor("the charities", () -> Screen.find(form.findViewById(R.id.donate), "Riverside Children's Fund") != null);
        // Choosing home delivery reveals the address block checked on the next line.
        Screen.tapText(form.findViewById(R.id.recyclerView), "Home delivery");
        assertEquals(View.VISIBLE, form.findViewById(R.id.receiveAddressView).getVisibility());
        // Terms are agreed before the first submit, so the refusal that follows comes from the
        // empty recipient alone.
        Screen.tap(root, R.id.agreeCheck);

        // No recipient yet: the form refuses.
        Screen.tap(root, R.id.button);
        Screen.dialogWith("Please fill in the recipient details.");
        Screen.choose("OK");
        Screen.type(root, R.id.receiveNameEdit, "Lin Mei");
        Screen.type(root, R.id.receivePhoneEdit, "0912000111");
        Spinner district = form.findViewById(R.id.receiveDistrict);
        // The county goes first, because its districts load only after it is chosen.
        select(form.findViewById(R.id.receiveCounty), 1);
        // More than one entry means the chosen county's districts have arrived, so position 1 is a
        // real district.
        StandIns.waitFor("the county's districts", () -> district.getAdapter().getCount() > 1);
        select(district, 1);
        Screen.type(root, R.id.receiveAddressEdit, "No. 8, Garden Rd.");
        Screen.tap(root, R.id.button);

        // The wallet passcode (the wallet-access pages) passes.
        StandIns.waitFor("the passcode page", () -> {
            // peek leaves the request queued, so the receiveResult call below can still take it;
            // the started class is matched by name.
            Intent asked = shadowOf(form).peekNextStartedActivityForResult() == null ? null : shadowOf(form).peekNextStartedActivityForResult().intent;
            return asked != null && EnterPassCodeActivity.class.getName().equals(asked.getComponent().getClassName());
        });
        // Answering the passcode request with RESULT_OK counts as a passed passcode, and the form
        // then opens PayConfirmActivity.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        PayConfirmActivity pay = Screen.follow(PayConfirmActivity.class);
        StandIns.waitFor("the card", () -> Screen.find(pay.findViewById(R.id.recyclerView), "411111******1111") != null);
        Screen.tapText(pay.findViewById(R.id.recyclerView), "411111******1111");
        Screen.tap(pay.getWindow().getDecorView(), R.id.button);
        // The confirm dialog is found by the total it shows, and the same 1560 must reach the
        // result page as the paid price.
        Screen.tap(Screen.dialogWith("1560").getWindow().getDecorView(), R.id.confirmButton);
        assertEquals("1560", Screen.started(PayResultActivity.class).getStringExtra("KEY_PAY_PRICE"));

        // 3 of 5 sold: the picker now stops at 2.
        View again = specPicker();
        // Four taps are more than the stock left, so the count shown does not depend on where the
        // quantity stops.
        for (int i = 0; i < 4; i++) Screen.tap(again, R.id.plus);
        assertEquals("2", ((TextView) again.findViewById(R.id.stock)).getText().toString());

        MyCouponActivity coupons = Screen.launch(MyCouponActivity.class, null);
        ViewGroup pager = coupons.findViewById(R.id.container);
        // Three tabs in the pager; fragment 0 is taken as the usable-coupon tab.
        StandIns.waitFor("the tabs", () -> pager.getChildCount() == 3);
        View usable = coupons.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = usable.findViewById(R.id.recyclerView);
        StandIns.waitFor("the coupons", () -> ShopTest.items(list) == 2);   // the seeded one and the one bought
        // Scrolls so the second coupon is laid out and its text can be found.
        list.scrollToPosition(1);
        StandIns.waitFor("the new coupon", () -> Screen.find(list, "Tea gift box") != null);

        // The order's detail shows the delivery address, and no pickup heading.
        RecyclerView orders = Screen.launch(EcTransactionListActivity.class, null).findViewById(R.id.recyclerView);
        StandIns.waitFor("the new order", () -> Screen.find(orders, "Tea gift box") != null);
        Screen.tapText(orders, "Tea gift box");
        View detail = Screen.follow(EcTransactionDetailActivity.class).getWindow().getDecorView();
        StandIns.waitFor("the order detail", () -> Screen.find(detail, "No. 8, Garden Rd.") != null);
        // The pickup heading is read from the app's string resource, so the check follows the
        // app's current wording.
        assertNull(Screen.find(detail, RuntimeEnvironment.getApplication().getString(R.string.ec_order_pickup)));
    }

    /** An invoice district picked after a receive county of another county was loaded is the one sent. */
    @Test
    public void carrierInvoiceDistrictPickedAfterAnotherReceiveCountyIsSent() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        WalletTest.allow(myCards);
        StandIns.waitFor("the card list", () -> WalletTest.cards() != null);
        WalletTest.bindCard(myCards, "5555555555554444", false);

        View picker = specPicker();
        Screen.tap(picker, R.id.confirmButton);
        EcProductConfirmActivity form = Screen.follow(EcProductConfirmActivity.class);
        View root = form.getWindow().getDecorView();
        // Carrier, the default type: the member's invoice data puts Taipei (county 1) on the invoice side.
        StandIns.waitFor("the member's invoice data", () -> Screen.find(root, "chiahao@example.test") != null);
        Spinner invoiceDistrict = form.findViewById(R.id.invoiceDistrict);
        // A selected view means Taipei's invoice districts have loaded before the receive county
        // changes.
        StandIns.waitFor("the invoice districts", () -> invoiceDistrict.getSelectedView() != null);
        Screen.tapText(form.findViewById(R.id.recyclerView), "Home delivery");
        Screen.type(root, R.id.receiveNameEdit, "Lin Mei");
        Screen.type(root, R.id.receivePhoneEdit, "0912000111");
        Screen.type(root, R.id.receiveAddressEdit, "No. 8, Garden Rd.");
        Spinner district = form.findViewById(R.id.receiveDistrict);
        select(form.findViewById(R.id.receiveCounty), 2);   // Keelung, loaded after Taipei
        StandIns.waitFor("the county's districts", () -> district.getAdapter().getCount() > 1);
        select(district, 1);
        select(invoiceDistrict, 1);   // Taipei's Datong (district 2), which Keelung lacks
        Screen.tap(root, R.id.agreeCheck);
        Screen.tap(root, R.id.button);

        // Here any started-for-result request is taken as the passcode page, without matching its
        // class.
        StandIns.waitFor("the passcode page", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The invoice reaches PayConfirmActivity as a serializable extra under KEY_INVOICE.
        InvoiceInfo invoice = (InvoiceInfo) Screen.started(PayConfirmActivity.class).getSerializableExtra(PayConfirmActivity.KEY_INVOICE);
        // Gson reads invoiceAreaCode by field name without a getter; 2 shows the invoice district
        // was not replaced from Keelung's list.
        assertEquals(2, new Gson().toJsonTree(invoice).getAsJsonObject().get("invoiceAreaCode").getAsInt());

        // The card goes again, so the next case's pay page shows its own card alone.
        ((Toolbar) myCards.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        ((RecyclerView) myCards.findViewById(R.id.recycler_card_list)).getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Confirms the delete in the dialog that the first row's delete button opened.
        Screen.tapText(Screen.dialogWith("Confirm").getWindow().getDecorView(), "Confirm");
        // Waits until no card is left, so the next case binds its card on an empty wallet.
        StandIns.waitFor("the card removed", () -> WalletTest.cards().isEmpty());
    }
}
