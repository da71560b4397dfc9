package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gartero.breezevip.wallet.EnterPassCodeActivity;
import com.gartero.breezevip.wallet.PayConfirmActivity;
import com.gartero.breezevip.wallet.PayConfirmViewModel;
import com.gartero.breezevip.wallet.PayResultActivity;
import com.gartero.breezevip.wallet.ProductConfirmActivity;
import com.gartero.breezevip.wallet.card.MyCardActivity;
import com.gartero.breezevip.wallet.payment.ScannerQRCodeActivity;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.lifecycle.ViewModelProvider;

import host.BackEnd;
import host.Device;
import my.com.elnefen.SSMobileWalletKit.ui.SSOTPActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job 3: scan a merchant's code and pay it with the bound card (and the bank's OTP where it asks for one). */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
        WalletTest.standIns();
    }

    /** The seeded wallet member, logged in, with a card in the wallet (bound once per stand-in). */
    @Before
    public void memberWithCard() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        WalletTest.allow(myCards);   // location, which the card wallet needs
        StandIns.waitFor("the card list", () -> WalletTest.cards() != null);
        if (WalletTest.cards().isEmpty()) WalletTest.bindCard(myCards, "4111111111111111", false);
        Device.installCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // allowed once, as on the phone
    }

    /** The wallet passcode page the caller opened takes the member's passcode; its result goes back. */
    static void passcode(Activity caller) {
        StandIns.waitFor("the passcode page", () -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        EnterPassCodeActivity page = Screen.launch(EnterPassCodeActivity.class, asked.intent);
        Screen.type(page.getWindow().getDecorView(), R.id.editText, "135790");
        StandIns.waitFor("the passcode checked", page::isFinishing);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** On the pay confirm page: picks the bound card, pays and confirms. */
    static PayConfirmActivity pay(PayConfirmActivity confirm) {
        View page = confirm.getWindow().getDecorView();
        StandIns.waitFor("the card to pay with", () -> Screen.find(page, "1111") != null);
        Screen.tapText(page, "411111******1111");
        Screen.tap(page, R.id.button);
        Screen.tapText(Screen.dialogWith("Pay ").getWindow().getDecorView(), "Confirm");
        return confirm;
    }

    /** Scans a code in the scanner, pays what it names: the pay confirm page, once the payment went. */
    static ActivityController<PayConfirmActivity> scanAndPay(String code) {
        ScannerQRCodeActivity scanner = Screen.launch(ScannerQRCodeActivity.class, null);
        Device.decoded(((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView(), code);
        ProductConfirmActivity product = Screen.follow(ProductConfirmActivity.class);
        Screen.tap(product.getWindow().getDecorView(), R.id.button);
        passcode(product);
        ActivityController<PayConfirmActivity> confirm = Robolectric.buildActivity(PayConfirmActivity.class, Screen.started(PayConfirmActivity.class)).setup();
        pay(confirm.get());
        return confirm;
    }

    @Test
    public void scannedCodeIsPaidAndAnUnknownOneRefused() {
        ScannerQRCodeActivity scanner = Screen.launch(ScannerQRCodeActivity.class, null);
        Device.decoded(((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView(), "NOT-A-BREEZE-CODE");
        Dialog refused = Screen.dialogWith("cannot be used for payment");
        Screen.tap(refused.getWindow().getDecorView(), android.R.id.button1);

        ActivityController<PayConfirmActivity> confirm = scanAndPay("BRZPAY:PARKING:RIVERSIDE:ABC-1234");
        Intent result = Screen.started(PayResultActivity.class);
        assertEquals("120", result.getStringExtra("KEY_PAY_PRICE"));
        confirm.pause().stop().destroy();   // its card list observer goes with it
    }

    /** A code whose text holds a bare % (a "50%OFF" sign) is passed over: the scanner stays up and reads the next code. */
    @Test
    public void codeWithABarePercentKeepsTheScannerUp() {
        ScannerQRCodeActivity scanner = Screen.launch(ScannerQRCodeActivity.class, null);
        BarcodeView camera = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        Device.decoded(camera, "50%OFF");
        assertFalse(scanner.isFinishing());
        Device.decoded(camera, "NOT-A-BREEZE-CODE");
        Screen.dialogWith("cannot be used for payment");
    }

    /** The bank asks this merchant's payments for an OTP: a wrong one is refused, the right one pays. */
    @Test
    public void otpPaymentTakesTheBanksCode() {
        ActivityController<PayConfirmActivity> confirm = scanAndPay("BRZPAY:COUNTER:HILLSIDE:J-0088");
        SSOTPActivity otp = Screen.follow(SSOTPActivity.class);
        confirm.pause().stop();   // covered by the OTP screen
        View page = otp.getWindow().getDecorView();
        String sent = backEnd.lastBankOtp();
        Screen.type(page, R.id.otp_pin_entry, sent.equals("000000") ? "111111" : "000000");
        Screen.tap(page, R.id.otp_btn_otp);
        PayConfirmViewModel model = new ViewModelProvider(confirm.get()).get(PayConfirmViewModel.class);
        StandIns.waitFor("the wrong OTP refused", () -> model.getTask().getValue() != null && "8002".equals(model.getTask().getValue().getData()));
        WalletTest.pause(1100);   // the OTP screen ignores a second "next" within a second
        Screen.type(page, R.id.otp_pin_entry, sent);
        Screen.tap(page, R.id.otp_btn_otp);
        StandIns.waitFor("the OTP screen closed", otp::isFinishing);
        confirm.restart().start().resume();
        Intent result = Screen.started(PayResultActivity.class);
        assertEquals("3600", result.getStringExtra("KEY_PAY_PRICE"));
        confirm.pause().stop().destroy();
    }
}
