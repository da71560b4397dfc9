/*
 * Tests the card member's first login and the forgot-password flow with Robolectric, which share
 * one three-step form: phone and id, then the SMS code, then a new password. The helpers
 * askForCode, enterCode and setPassword are called in that order. Each one waits for its own
 * step's views to appear in the same activity before typing. SMS codes come from the BackEnd
 * started once for the class. The error tests check that a refused step leaves the next step's
 * views absent, and the recreation test checks that a closed error dialog is not restored.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.login.FirstLoginActivity;
import com.gartero.breezevip.login.ForgetPasswordActivity;
import com.gartero.breezevip.login.ForgetPasswordViewModel;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 4 and 5: first login of a card member and forgot password (phone + id, SMS code, new password). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Set once in standIns; read for the last SMS code sent to a country code and phone.
     */
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /** Picks a country from the page's list, once the list has come. */
    private static void pickCountry(FragmentActivity page, String country) {
        // ViewModelProvider(page) returns the activity's own ForgetPasswordViewModel, so the test
        // can watch the same country-code LiveData the page fills and tap the picker only once
        // that list has a value.
        ForgetPasswordViewModel model = new ViewModelProvider(page).get(ForgetPasswordViewModel.class);
        StandIns.waitFor("the country list", () -> model.getCountryCode().getValue() != null);
        Screen.tap(page.getWindow().getDecorView(), R.id.edit_text_country_code);
        Screen.choose(country);
        TextView shown = page.findViewById(R.id.edit_text_country_code);
        // Waits until the field shows the chosen entry, for example "HK +852", so the next step
        // sends that country.
        StandIns.waitFor("the chosen country", () -> shown.getText().toString().equals(country));
    }

    /** Fills phone and id (and ticks the terms where asked) and goes on to the SMS step. */
    private static void askForCode(Activity page, String phone, String id) {
        View root = page.getWindow().getDecorView();
        TextView country = page.findViewById(R.id.edit_text_country_code);
        // The country field must hold a code, filled by default or by pickCountry, before the
        // phone is typed, or the request would go out without one.
        StandIns.waitFor("the country code", () -> country.length() > 0);
        Screen.type(root, R.id.edit_text_phone, phone);
        Screen.type(root, R.id.edit_text_id, id);
        // The terms checkbox exists only on some of these pages; where findViewById gives null
        // there is nothing to tick.
        View terms = page.findViewById(R.id.checkbox_member_terms);
        if (terms != null) terms.performClick();
        // The two pages name their next button differently: the first login uses button_next,
        // forgot password uses btn_next.
        Screen.tap(root, page instanceof FirstLoginActivity ? R.id.button_next : R.id.btn_next);
    }

    private static void enterCode(Activity page, String code) {
        View root = page.getWindow().getDecorView();
        // The code field appears only after the server accepts phone and id, so typing before this
        // wait would find no field.
        StandIns.waitFor("the SMS code step", () -> page.findViewById(R.id.edittext_code) != null);
        Screen.type(root, R.id.edittext_code, code);
        Screen.tap(root, R.id.button_confirm);
    }

    private static void setPassword(Activity page, String password) {
        View root = page.getWindow().getDecorView();
        // Likewise, the password fields appear only after the SMS code is accepted.
        StandIns.waitFor("the new password step", () -> page.findViewById(R.id.edit_text_password) != null);
        Screen.type(root, R.id.edit_text_password, password);
        Screen.type(root, R.id.edit_text_password_confirm, password);
        Screen.tap(root, R.id.btn_reset_pwd);
    }

    @Test
    public void cardMemberSetsPasswordOnFirstLogin() {
        LoginActivity login = LoginTest.loginPage();
        Screen.tap(login.getWindow().getDecorView(), R.id.button_unite_card_member_login);
        Screen.choose("Taiwan citizen");
        FirstLoginActivity first = Screen.follow(FirstLoginActivity.class);
        // The code below is fetched with country code "886" and the phone with a leading zero,
        // "0933111222".
        askForCode(first, "933111222", "B223456781");
        enterCode(first, backEnd.lastVerifyCode("886", "0933111222"));
        setPassword(first, "meihua2024");
        MainPage main = Screen.follow(MainPage.class);
        // The main page showing "40 pts" proves the member's data loaded after the first login.
        StandIns.waitFor("the member's points", () -> Screen.find(main.getWindow().getDecorView(), "40 pts") != null);
        // Logging in again with the password just set shows the server stored it.
        LoginTest.logIn(null, "933111222", "meihua2024");
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = LoginTest.loginPage();
        View root = login.getWindow().getDecorView();
        Screen.tap(root, R.id.textview_forget_pwd);
        Screen.choose("Taiwan citizen");
        // The request is taken before following the page so the forgot page's result code can
        // later be handed back to the login page.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        ForgetPasswordActivity forget = Screen.follow(ForgetPasswordActivity.class);
        askForCode(forget, "955666777", "E223456788");
        enterCode(forget, backEnd.lastVerifyCode("886", "0955666777"));
        setPassword(forget, "forget2025");
        StandIns.waitFor("the page to close", forget::isFinishing);
        // Returns the forgot page's result to the login page, which then must drop the login state
        // left half-stored by the reset.
        shadowOf(login).receiveResult(asked.intent, shadowOf(forget).getResultCode(), null);
        StandIns.waitFor("the half-stored login to go", () -> !SharedPreferenceUtil.isLogin(login));

        Screen.type(root, R.id.editview_phone_number, "955666777");
        // The old password must now be refused with the wrong-password dialog, and only the new
        // one reaches the main page.
        Screen.type(root, R.id.editview_password, "forget2024");
        Screen.tap(root, R.id.button_login);
        Screen.dialogWith("Wrong phone number or password");
        Screen.type(root, R.id.editview_password, "forget2025");
        Screen.tap(root, R.id.button_login);
        Screen.started(MainPage.class);
        assertTrue(SharedPreferenceUtil.isLogin(login));
    }

    /** A wrong id and a wrong code each show the server's message and go no further; a non-citizen picks a country. */
    @Test
    public void wrongIdOrCodeIsRefused() {
        LoginActivity login = LoginTest.loginPage();
        Screen.tap(login.getWindow().getDecorView(), R.id.textview_forget_pwd);
        Screen.choose("Non-citizen");
        ForgetPasswordActivity forget = Screen.follow(ForgetPasswordActivity.class);
        // A non-citizen picks a country and gives a passport number; "P00000000" does not match
        // the account, so no code step may appear.
        pickCountry(forget, "HK +852");
        askForCode(forget, "61234567", "P00000000");
        Screen.dialogWith("The passport number does not match this account");
        assertNull(forget.findViewById(R.id.edittext_code));
        // Closes the dialog so the same form can be sent again with the right passport number.
        Screen.choose("OK");

        askForCode(forget, "61234567", "P12345678");
        // Picks a code that cannot be the one sent: if the last code is "000000" it enters
        // "111111", otherwise "000000".
        String wrong = "000000".equals(backEnd.lastVerifyCode("852", "61234567")) ? "111111" : "000000";
        enterCode(forget, wrong);
        Screen.dialogWith("The verification code is not correct");
        assertNull(forget.findViewById(R.id.edit_text_password));
    }

    /** An error closed with OK does not show again when the page is turned (recreated): forgot password and first login. */
    @Test
    public void closedErrorStaysClosedOnRotation() {
        // Built through ActivityController rather than launched, so the test can recreate the page
        // as a rotation would.
        turnAfterClosedError(Robolectric.buildActivity(ForgetPasswordActivity.class).setup(), R.id.fragment_forgetPassword);
        turnAfterClosedError(Robolectric.buildActivity(FirstLoginActivity.class).setup(), R.id.fragment_first_login);
    }

    private static void turnAfterClosedError(ActivityController<? extends FragmentActivity> page, int form) {
        // The phone is not registered, so the server's error dialog shows and the form stays on
        // its first step.
        askForCode(page.get(), "988777666", "A123456789");
        Screen.dialogWith("This phone number is not registered");
        Screen.choose("OK");
        // After recreation the form fragment must hold no child fragments, so the error closed
        // with OK is not restored as a dialog.
        page.recreate();   // as on a rotation
        Fragment shown = page.get().getSupportFragmentManager().findFragmentById(form);
        assertEquals(0, shown.getChildFragmentManager().getFragments().size());
    }

    /** A non-citizen card member's first login offers the country list. */
    @Test
    public void firstLoginOffersCountries() {
        LoginActivity login = LoginTest.loginPage();
        Screen.tap(login.getWindow().getDecorView(), R.id.button_unite_card_member_login);
        Screen.choose("Non-citizen");
        FirstLoginActivity first = Screen.follow(FirstLoginActivity.class);
        // For a non-citizen the country code field becomes editable once the page is ready; until
        // then the picker cannot be used.
        StandIns.waitFor("an editable country code", () -> first.findViewById(R.id.edit_text_country_code).isEnabled());
        pickCountry(first, "HK +852");
    }
}
