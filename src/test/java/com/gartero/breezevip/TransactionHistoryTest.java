/*
 * Checks the wallet's transaction history using two payments made in the same test: a till charge
 * of the member's payment code, and a scanned parking code paid through the confirm page. The
 * history is read first in its default 30-day range and then narrowed to 7 days through the range
 * picker. The parking payment's row is then opened to check its detail page.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.PayResultActivity;
import com.gartero.breezevip.wallet.TransactionDetailActivity;
import com.gartero.breezevip.wallet.TransactionListActivity;

import host.Device;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 5: the wallet's payments (the till's payment-code charge and a scanned code's payment) in the history, by range. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // The class setup is ScanPayTest's, because this test also drives ScanPayTest.scanAndPay.
        ScanPayTest.standIns();
    }

    @Test
    public void paymentsShowMergedAndOpenTheirDetail() throws Exception {
        String code = WalletTest.paymentCode();   // logs in and binds a card
        // A 350 charge at the test back end's till uses the code read from the member's payment
        // code page.
        WalletTest.post("admin/till/charge", "{\"barcode\":\"" + code + "\",\"amount\":350}");
        Screen.started(PayResultActivity.class);
        // Scanning needs a camera device and the CAMERA permission granted before the scanner page
        // opens.
        Device.installCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The controller is kept so the confirm page can be torn down at the end of the test.
        ActivityController<PayConfirmActivity> confirm = ScanPayTest.scanAndPay("BRZPAY:PARKING:RIVERSIDE:ABC-1234");
        Screen.started(PayResultActivity.class);

        TransactionListActivity history = Screen.launch(TransactionListActivity.class, null);
        RecyclerView list = history.findViewById(R.id.listView);
        // newest first; the third is a payment seeded 20 days ago
        StandIns.waitFor("the payments of 30 days", () -> list.getAdapter().getItemCount() == 3
                && Screen.find(list, "Paid 120 TWD") != null && Screen.find(list, "Paid 350 TWD") != null);
        // The history opens on its 30-day range.
        assertEquals("Last 30 days", ((android.widget.TextView) history.findViewById(R.id.date)).getText().toString());
        Screen.tap(history.getWindow().getDecorView(), R.id.date);
        Screen.choose("Last 7 days");
        // Seven days leaves two of the three rows, because the seeded payment from 20 days ago
        // drops out; the parking payment must be one of the two.
        StandIns.waitFor("the 7-day range", () -> "Last 7 days".equals(((android.widget.TextView) history.findViewById(R.id.date)).getText().toString())
                && list.getAdapter().getItemCount() == 2 && Screen.find(list, "Breeze Riverside Parking") != null);

        Screen.tapText(list, "Breeze Riverside Parking");
        TransactionDetailActivity detail = Screen.follow(TransactionDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The parking payment's detail shows the masked bound card and $120, the amount the list
        // showed as Paid 120 TWD.
        StandIns.waitFor("the detail", () -> Screen.find(page, "411111******1111") != null && Screen.find(page, "$120") != null);
        // Tears down the confirm page left by the scan so it does not outlive the test.
        confirm.pause().stop().destroy();
    }
}
