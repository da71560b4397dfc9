/*
 * Runs a payment code charge that needs 3-D Secure. The till charge asks for an OTP and the app
 * opens the bank's page in a WebView. The test back end's ACS is then told the session passed.
 * Finally the return address is fed to the page's WebViewClient as if the bank had redirected
 * there, and the pay result page must follow.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gartero.breezevip.wallet.PayResultActivity;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment code, 3-D Secure branch (its own class: the wallet's card list is one per process). */
@RunWith(RobolectricTestRunner.class)
public class WalletThreeDSecureTest {
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs StandIns.start() and WalletTest's setup; the back end is kept for its base URL.
        backEnd = StandIns.start();
        WalletTest.standIns();
    }

    /** A charge that needs 3-D Secure opens the bank's page; once it passes and returns, the result shows. */
    @Test
    public void threeDSecureChargeGoesThroughTheBankPage() throws Exception {
        String code = WalletTest.paymentCode();
        WalletTest.post("admin/till/charge", "{\"barcode\":\"" + code + "\",\"amount\":820,\"otp\":true}");
        com.gartero.breezevip.wallet.OTPWebActivity web = Screen.follow(com.gartero.breezevip.wallet.OTPWebActivity.class);
        android.webkit.WebView page = web.findViewById(R.id.webView);
        String acsUrl = shadowOf(page).getLastLoadedUrl();
        // The session id is the last path segment of the loaded URL, for example .../web/acs/abc
        // gives abc; the equality check then confirms the whole address.
        String session = acsUrl.substring(acsUrl.lastIndexOf('/') + 1);
        assertEquals(backEnd.baseUrl() + "web/acs/" + session, acsUrl);
        // Marks the session as passed at the ACS before the return is played.
        WalletTest.post("admin/acs", "{\"session_id\":\"" + session + "\",\"result\":\"pass\"}");
        android.net.Uri back = android.net.Uri.parse(backEnd.baseUrl() + "web/acs-return/" + session);
        // A main-frame GET redirect to the return address, built by hand because the page's client
        // decides from such a request.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return back; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // Calling the client directly plays the bank's redirect; the app then starts the pay
        // result page with 820.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request);
        Intent result = Screen.started(PayResultActivity.class);
        assertEquals("820", result.getStringExtra("KEY_PAY_PRICE"));
    }
}
