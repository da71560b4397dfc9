/*
 * Checks the mobile invoice carrier page and the rows of the wallet settings page for a member
 * logged in before each test. The carrier test is refused on invalid codes, then enters a valid
 * one that is shown, stored and deleted again. The rows test taps each settings row and compares
 * the page it starts with the expected class.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.transaction.EcTransactionListActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.EnterPassCodeActivity;
import com.gartero.breezevip.wallet.SetInvoiceActivity;
import com.gartero.breezevip.wallet.TransactionListActivity;
import com.gartero.breezevip.wallet.WalletSettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6 and 7: the mobile invoice carrier, and the wallet settings rows. */
@RunWith(RobolectricTestRunner.class)
public class WalletSettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void logIn() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        // The passcode flag is stored from the member's wallet data, so waiting on it makes sure
        // that data has arrived before any page opens.
        StandIns.waitFor("the member's wallet data", () -> SharedPreferenceUtil.hasEWalletPasscode(app));
    }

    @Test
    public void invoiceCarrierIsSetShownAndDeleted() {
        SetInvoiceActivity page = Screen.launch(SetInvoiceActivity.class, null);
        View root = page.getWindow().getDecorView();
        View form = page.findViewById(R.id.setView), shown = page.findViewById(R.id.invoiceView);
        // The entry form becomes visible once the page has the member's data.
        StandIns.waitFor("the member's data", () -> form.getVisibility() == View.VISIBLE);
        // Two entries are refused with the invalid-invoice dialog: one with lowercase letters, one
        // with a comma.
        Screen.type(root, R.id.invoiceEditText, "abc1234");
        Screen.tap(root, R.id.button);
        Screen.choose(page.getString(R.string.error_invalid_invoice));
        Screen.type(root, R.id.invoiceEditText, "AB,1234");
        Screen.tap(root, R.id.button);
        Screen.choose(page.getString(R.string.error_invalid_invoice));

        // Uppercase letters, digits and '.', '+' and '-' are accepted; the confirm dialog shows
        // the code with '/' in front, which is also how it is then shown and stored.
        Screen.type(root, R.id.invoiceEditText, "XY12.+-");
        Screen.tap(root, R.id.button);
        Screen.dialogWith("/XY12.+-");
        Screen.choose(page.getString(R.string.confirm));
        StandIns.waitFor("the carrier to show", () -> shown.getVisibility() == View.VISIBLE);
        assertEquals("/XY12.+-", ((TextView) page.findViewById(R.id.invoiceCode)).getText().toString());
        assertEquals("/XY12.+-", SharedPreferenceUtil.getInvoiceBarCode(page));

        // Deleting after confirmation brings the form back and hides the code, its barcode and the
        // delete button.
        Screen.tap(root, R.id.deleteButton);
        Screen.dialogWith(page.getString(R.string.text_delete_invoice_code));
        Screen.choose(page.getString(R.string.confirm));
        StandIns.waitFor("the form to come back", () -> form.getVisibility() == View.VISIBLE);
        assertNull(Screen.find(root, "/XY12.+-"));
        assertFalse(page.findViewById(R.id.barcode).isShown() || page.findViewById(R.id.deleteButton).isShown());
    }

    @Test
    public void eachSettingsRowOpensWhatItNames() {
        Intent more = new Intent(app, WalletSettingActivity.class);
        // The tile's intent only resolves if the page is declared in the manifest.
        assertNotNull("the more tile's page is in the manifest", app.getPackageManager().resolveActivity(more, 0));
        WalletSettingActivity settings = Screen.launch(WalletSettingActivity.class, more);
        View root = settings.getWindow().getDecorView();
        // rows[i] must start pages[i]; both the myCard and passCode rows lead to the passcode page
        // first.
        int[] rows = {R.id.transaction, R.id.invoiceSetting, R.id.onlineOrder, R.id.question, R.id.myCard, R.id.passCode};
        Class<?>[] pages = {TransactionListActivity.class, SetInvoiceActivity.class, EcTransactionListActivity.class,
                EmbeddedWebPage.class, EnterPassCodeActivity.class, EnterPassCodeActivity.class};
        // Drains the pages started so far, such as by the launch, so that each tap's page is the
        // next one read.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        for (int i = 0; i < rows.length; i++) {
            Screen.tap(root, rows[i]);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }
}
