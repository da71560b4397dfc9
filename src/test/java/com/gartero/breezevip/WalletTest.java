/*
 * Drives the card wallet for the seeded wallet member. It covers the wallet home's tiles and
 * location request, binding cards through the payment SDK's entry and OTP pages, choosing a
 * default card and removing one, and the payment code a till charges. The card list is read from
 * the WalletRepository singleton, so cards bound by one helper stay in the list for later steps in
 * the same process. paymentCode logs in, binds one card, opens the code page, passes its passcode
 * request and decodes the shown code with ZXing. Other test classes use paymentCode and post to
 * charge that code at the test till.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.network.vo.CardInfo;
import com.gartero.breezevip.repository.WalletRepository;
import com.gartero.breezevip.wallet.WalletHomeActivity;
import com.gartero.breezevip.wallet.card.MyCardActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.gartero.breezevip.wallet.EnterPassCodeActivity;
import com.gartero.breezevip.wallet.PayResultActivity;
import com.gartero.breezevip.wallet.card.ShowQrCodeActivity;
import com.gartero.breezevip.wallet.card.ShowQrCodeViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import host.BackEnd;
import my.com.elnefen.SSMobileWalletKit.ui.SSBindCardActivity;
import my.com.elnefen.SSMobileWalletKit.ui.SSOTPActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Card wallet jobs: wallet home, my cards (bind with OTP, default, remove), payment code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Kept from class setup so tests can read the bank's last OTP and the base URL.
     */
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /** The seeded wallet member, logged in, on the wallet home with location allowed. */
    static WalletHomeActivity walletHome() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        WalletHomeActivity home = Screen.launch(WalletHomeActivity.class, null);
        // The home page asks for a permission when it opens; the test waits for that request
        // before answering it.
        StandIns.waitFor("the location request", () -> shadowOf(home).getLastRequestedPermission() != null);
        allow(home);
        return home;
    }

    /** Answers the activity's permission request as a person tapping "Allow". */
    static void allow(Activity activity) {
        // The permissions are granted in the shadow application, then the callback is called
        // directly; a new int array holds only zeros, which is PERMISSION_GRANTED for each
        // permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    @Test
    public void walletHomeShowsTilesAndStartsTheCardWallet() {
        WalletHomeActivity home = walletHome();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        TextView points = home.findViewById(R.id.memberPoint);
        TextView tickets = home.findViewById(R.id.ticket);
        // Points and tickets come from the back end, so the test waits until the loaded values are
        // shown.
        StandIns.waitFor("points and tickets", () -> "2560".equals(points.getText().toString()) && "1".equals(tickets.getText().toString()));
        assertEquals("4", ((TextView) home.findViewById(R.id.coupon)).getText().toString());
        assertNotNull(Screen.find(home.getWindow().getDecorView(), "Afternoon tea set"));
        // The SDK's init and sync envelopes went to the bank and its replies were opened.
        StandIns.waitFor("the card list", () -> WalletRepository.getInstances().getCardList().getValue() != null);
    }

    /**
     * Sleeps on the test thread; an interrupt becomes a test failure.
     */
    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The list can be null before its first load, so callers wait on cards() != null before
     * binding.
     */
    static List<CardInfo> cards() {
        return WalletRepository.getInstances().getCardList().getValue();
    }

    /** Binds a card from My cards through the SDK's card entry and OTP screens; wrongOtp first types a wrong code and asks for a new one. */
    static void bindCard(MyCardActivity myCards, String number, boolean wrongOtp) {
        // Count taken before binding; the bind is done when the list holds exactly one more card.
        int before = cards().size();
        Screen.tap(myCards.getWindow().getDecorView(), R.id.button);
        // The add button may first ask for a permission with request code 0x1111, and only that
        // request is answered here.
        if (shadowOf(myCards).getLastRequestedPermission().requestCode == 0x1111) allow(myCards);
        SSBindCardActivity entry = Screen.follow(SSBindCardActivity.class);
        View form = entry.getWindow().getDecorView();
        Screen.type(form, R.id.bindcard_card_number, number);
        Screen.type(form, R.id.bindcard_expiry, "12/29");
        Screen.type(form, R.id.bindcard_cvv, "123");
        Screen.tap(form, R.id.bindcard_btn_next);
        SSOTPActivity otp = Screen.follow(SSOTPActivity.class);
        View page = otp.getWindow().getDecorView();
        if (wrongOtp) {
            String sent = backEnd.lastBankOtp();
            // The wrong OTP is any other six digits: 111111 if the sent one is 000000, otherwise
            // 000000.
            Screen.type(page, R.id.otp_pin_entry, sent.equals("000000") ? "111111" : "000000");
            Screen.tap(page, R.id.otp_btn_otp);
            Screen.choose("OK");   // "The OTP is not correct[8002]"
            // Resending must produce a different OTP from the back end before the right one is
            // typed.
            Screen.tap(page, R.id.otp_btn_resend);
            StandIns.waitFor("a new OTP", () -> !sent.equals(backEnd.lastBankOtp()));
            pause(1100);   // the OTP screen ignores a second "next" within a second
        }
        Screen.type(page, R.id.otp_pin_entry, backEnd.lastBankOtp());
        Screen.tap(page, R.id.otp_btn_otp);
        // The bind is done when the OTP page closes and the list has grown by one.
        StandIns.waitFor("the bound card", () -> otp.isFinishing() && cards().size() == before + 1);
    }

    @Test
    public void myCardsBindWithOtpSetDefaultAndRemove() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        allow(myCards);
        StandIns.waitFor("the card list", () -> cards() != null);
        // The first card is bound through a wrong OTP and a resend, the second directly, so the
        // list holds two cards.
        bindCard(myCards, "4111111111111111", true);
        bindCard(myCards, "5555555555554444", false);
        RecyclerView list = myCards.findViewById(R.id.recycler_card_list);
        // Waits for both rows and for the second card's image data.
        StandIns.waitFor("two rows with images", () -> list.getChildCount() == 2 && cards().get(1).getImageBase64() != null);

        // Tapping the second card's row asks whether to make it the default; after confirming, the
        // default flag moves from the first card to the second.
        Screen.tapText(list, "555555******4444");
        Screen.tapText(Screen.dialogWith("default card").getWindow().getDecorView(), "Confirm");
        StandIns.waitFor("the new default card", () -> cards().get(1).isDefault() && !cards().get(0).isDefault());

        ((Toolbar) myCards.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The settings menu action above shows the delete buttons; deleting the first row removes
        // the 1111 card so only the 4444 one stays.
        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        Screen.tapText(Screen.dialogWith("Confirm").getWindow().getDecorView(), "Confirm");
        StandIns.waitFor("the card removed", () -> cards().size() == 1 && cards().get(0).getMaskedPan().endsWith("4444"));
    }

    /** The text of the code an ImageView shows, as a till's scanner reads it. */
    static String readCode(ImageView view) throws Exception {
        // The bitmap's ARGB pixels are copied row by row into one array and handed to ZXing.
        // MultiFormatReader tries its supported formats, so the same method reads both the QR
        // image and the barcode image.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    static void post(String path, String json) throws Exception {
        // Posts JSON to the test back end's admin address and fails the test unless the answer is
        // 200.
        HttpURLConnection c = (HttpURLConnection) new URL(backEnd.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The code that the payment code page of a member with one bound card shows. */
    static String paymentCode() throws Exception {
        LoginTest.logIn(null, "966123456", "wallet2024");
        MyCardActivity myCards = Screen.launch(MyCardActivity.class, null);
        allow(myCards);
        StandIns.waitFor("the card list", () -> cards() != null);
        bindCard(myCards, "4111111111111111", false);
        return readCode(codePage().findViewById(R.id.imageview_qrcode));
    }

    /** The payment code page of the default card, its code shown once the passcode passed. */
    static ShowQrCodeActivity codePage() throws Exception {
        ShowQrCodeActivity pay = Screen.launch(ShowQrCodeActivity.class, null);
        // The shown card asks for the wallet passcode (checked by the wallet-access pages); it passes.
        StandIns.waitFor("the passcode page", () -> {
            // Peeking leaves the request queued, so getNextStartedActivityForResult below still
            // finds it.
            Intent asked = shadowOf(pay).peekNextStartedActivityForResult() == null ? null : shadowOf(pay).peekNextStartedActivityForResult().intent;
            return asked != null && EnterPassCodeActivity.class.getName().equals(asked.getComponent().getClassName());
        });
        // Answers the passcode page with RESULT_OK, which lets the code page show its code.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        ImageView qr = pay.findViewById(R.id.imageview_qrcode);
        ImageView bar = pay.findViewById(R.id.imageview_barCode);
        // Waits until both images hold bitmaps before decoding them.
        StandIns.waitFor("the payment code", () -> qr.getDrawable() instanceof BitmapDrawable && bar.getDrawable() instanceof BitmapDrawable);
        // The QR code and the barcode must carry the same text, and the countdown starts at two
        // minutes.
        assertEquals(readCode(qr), readCode(bar));
        assertEquals("02:00", ((TextView) pay.findViewById(R.id.textview_countdown_value)).getText().toString());
        return pay;
    }

    @Test
    public void paymentCodeChargedAtTillShowsPayResult() throws Exception {
        String code = paymentCode();
        // Charging 350 at the till leads the app to its pay result page, with the price passed as
        // text.
        post("admin/till/charge", "{\"barcode\":\"" + code + "\",\"amount\":350}");
        Intent result = Screen.started(PayResultActivity.class);
        assertEquals("350", result.getStringExtra("KEY_PAY_PRICE"));

        // A new code for the same card waits for its own charge: its first poll finds none.
        ShowQrCodeViewModel again = new ViewModelProvider(codePage()).get(ShowQrCodeViewModel.class);
        StandIns.waitFor("the first poll", () -> again.getCheckTransactionSuccess().getValue() != null);
        assertEquals("pending", again.getCheckTransactionSuccess().getValue().getStatus());
    }
}
