/*
 * Drives the wallet passcode screens of one logged-in member with Robolectric, against the BackEnd
 * returned by StandIns.start(). Each test opens a wallet page and captures the
 * EnterPassCodeActivity request that page starts for a result. It then launches that page itself,
 * types digits into it and hands the result back to the asking page through
 * WalletAccessTest.returnTo. The static current field carries the passcode the server holds from
 * one test to the next. A test that changes or resets it updates current only after the change has
 * gone through, and every other test enters current rather than a fixed code.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.EnterPassCodeActivity;
import com.gartero.breezevip.wallet.ForgetPassCodeActivity;
import com.gartero.breezevip.wallet.ResetOldPassActivity;
import com.gartero.breezevip.wallet.ResetPassCodeActivity;
import com.gartero.breezevip.wallet.WalletHomeActivity;
import com.gartero.breezevip.wallet.WalletSettingActivity;

import host.BackEnd;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** Job 2: the wallet passcode of a member who has one: enter, change, forgot and reset, fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    /**
     * Set once per class in standIns; the reset test reads from it the last SMS code sent to the
     * member's phone.
     */
    private static BackEnd backEnd;
    /** The member's passcode on the stand-in now (the tests of this class share it and change it). */
    private static String current = "135790";
    /**
     * Robolectric's application, used for the preference checks and to build the wallet home
     * intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the whole class, so all tests share one server and the passcode state it
     * keeps.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    @Before
    public void logIn() {
        // Runs before every test so each starts logged in, then waits until SharedPreferenceUtil
        // reports a wallet passcode, so no test begins before the member's wallet data has
        // arrived.
        LoginTest.logIn(null, "966123456", "wallet2024");
        StandIns.waitFor("the member's wallet data", () -> SharedPreferenceUtil.hasEWalletPasscode(app));
    }

    /** Types a passcode into the enter page (it is sent at six digits). */
    private static void enter(EnterPassCodeActivity page, String code) {
        // Types into the R.id.editText field found under the page's decor view.
        Screen.type(page.getWindow().getDecorView(), R.id.editText, code);
    }

    /** The settings' passcode row asks for the passcode; returns the request made. */
    private static ShadowActivity.IntentForResult askPasscode(Activity wallet, int row) {
        // Taps the row, takes the next activity the wallet page started for a result and asserts
        // it targets EnterPassCodeActivity; the request is returned so the caller can launch that
        // page with its intent and later answer the same request.
        Screen.tap(wallet.getWindow().getDecorView(), row);
        ShadowActivity.IntentForResult asked = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(EnterPassCodeActivity.class.getName(), asked.intent.getComponent().getClassName());
        return asked;
    }

    @Test
    public void wrongPasscodeIsRefusedAndTheRightOneChangesIt() {
        WalletSettingActivity settings = Screen.launch(WalletSettingActivity.class, null);
        ShadowActivity.IntentForResult asked = askPasscode(settings, R.id.passCode);
        EnterPassCodeActivity page = Screen.launch(EnterPassCodeActivity.class, asked.intent);
        // "111111" differs from every value current takes here, so this entry must be refused with
        // the error dialog while the page stays open for a second try.
        enter(page, "111111");
        Screen.dialogWith("The passcode is not correct");
        assertFalse(page.isFinishing());
        enter(page, current);
        // Delivering the passcode page's result to settings is what makes settings move on to the
        // change page followed below.
        WalletAccessTest.returnTo(settings, asked.intent, page);

        ResetOldPassActivity change = Screen.follow(ResetOldPassActivity.class);
        View root = change.getWindow().getDecorView();
        Screen.type(root, R.id.passcodeEdit, "864200");
        Screen.type(root, R.id.confirmEdit, "864200");
        Screen.tap(root, R.id.button);
        // The page closes only once the server accepts the new code; current is updated after this
        // wait so no later test enters a code the server never took.
        StandIns.waitFor("the passcode to change", change::isFinishing);
        current = "864200";
    }

    @Test
    public void forgottenPasscodeIsResetBySmsCode() {
        WalletSettingActivity settings = Screen.launch(WalletSettingActivity.class, null);
        EnterPassCodeActivity page = Screen.launch(EnterPassCodeActivity.class, askPasscode(settings, R.id.passCode).intent);
        Screen.tap(page.getWindow().getDecorView(), R.id.forgetPassCodeView);
        ForgetPassCodeActivity forget = Screen.follow(ForgetPassCodeActivity.class);
        View root = forget.getWindow().getDecorView();
        TextView label = forget.findViewById(R.id.labelIDCard);
        // Waits for the id label to switch to the id-card text, the sign that the member's data
        // has loaded before the form is filled.
        StandIns.waitFor("the member's data", () -> label.getText().toString().equals(forget.getString(R.string.label_id_card_number_symbol)));
        Screen.type(root, R.id.password, "wallet2024");
        // An id of eight characters must be refused with the invalid-id dialog; the ten-character
        // id below then passes.
        Screen.type(root, R.id.idCard, "H2246801");
        Screen.tap(root, R.id.button);
        Screen.dialogWith(forget.getString(R.string.error_invalid_taiwan_id));
        Screen.type(root, R.id.idCard, "H224680135");
        Screen.tap(root, R.id.button);

        Intent toReset = Screen.started(ResetPassCodeActivity.class);
        ResetPassCodeActivity reset = Screen.launch(ResetPassCodeActivity.class, toReset);
        root = reset.getWindow().getDecorView();
        // The code is looked up by country code and the login phone with a leading zero:
        // "966123456" becomes "0966123456".
        Screen.type(root, R.id.verifyCode, backEnd.lastVerifyCode("886", "0966123456"));
        Screen.type(root, R.id.passcodeEdit, "975310");
        Screen.type(root, R.id.confirmEdit, "975310");
        Screen.tap(root, R.id.button);
        // A successful reset leads on to the main page, which is why current changes only after
        // this check.
        Screen.started(MainPage.class);
        current = "975310";
    }

    @Test
    public void fingerprintIsSwitchedOnWithThePasscodeAndOffWithTheFinger() {
        WalletHomeActivity wallet = Screen.launch(WalletHomeActivity.class, WalletHomeActivity.getIntent(app));
        Screen.tap(wallet.getWindow().getDecorView(), R.id.passCodeView);
        // Choosing to switch fingerprint on asks for the passcode first, through a request started
        // for a result.
        Screen.choose(wallet.getString(R.string.btn_open_finger_pass));
        ShadowActivity.IntentForResult asked = shadowOf(wallet).getNextStartedActivityForResult();
        EnterPassCodeActivity page = Screen.launch(EnterPassCodeActivity.class, asked.intent);
        enter(page, current);
        WalletAccessTest.returnTo(wallet, asked.intent, page);
        // After the right passcode is returned to the wallet page, fingerprint unlock must be
        // stored as on.
        assertTrue(SharedPreferenceUtil.isFinger(app));

        Screen.tap(wallet.getWindow().getDecorView(), R.id.passCodeView);
        // Switching it off asks for a finger, not the passcode: the test waits for the biometric
        // prompt and answers it with a successful authentication.
        Screen.choose(wallet.getString(R.string.btn_close_finger_pass));
        StandIns.waitFor("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        StandIns.waitFor("fingerprint unlock to turn off", () -> !SharedPreferenceUtil.isFinger(app));
    }
}
