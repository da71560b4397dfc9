/*
 * Drives the login page through Robolectric and checks what a good or bad login leaves behind.
 * loginPage waits for the country list to settle on the default "TW +886". logIn builds on it: it
 * picks another country if one is given, types phone and password, taps login and returns the
 * intent started for MainPage. Other test classes reuse logIn to get a logged-in member, so its
 * order of waits matters beyond this class. The tests check the stored member id and user after a
 * good login, the refusals of an empty or wrong password, and where each citizen answer leads.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.database.AppDatabase;
import com.gartero.breezevip.login.FirstLoginActivity;
import com.gartero.breezevip.login.ForgetPasswordActivity;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.register.RegisterActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: log in with country code, phone and password; the citizen choice's routes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once for the whole class, before the first test launches any page.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Opens the login page as after a fresh start, once its country list has come. */
    static LoginActivity loginPage() {
        LoginActivity login = Screen.launch(LoginActivity.class, null);
        TextView country = login.findViewById(R.id.textview_country_code);
        // Returning only after the field reads "TW +886" keeps callers from typing or picking a
        // country before the list has arrived and set the default.
        StandIns.waitFor("the default country", () -> country.getText().toString().equals("TW +886"));
        return login;
    }

    /** Logs in from a fresh login page (country as listed, e.g. "HK +852", or null for the default). */
    static Intent logIn(String country, String phone, String password) {
        LoginActivity login = loginPage();
        View root = login.getWindow().getDecorView();
        // A null country leaves the default "TW +886" in place; after a pick, the wait makes sure
        // the chosen entry shows before the phone is typed.
        if (country != null) {
            Screen.tap(root, R.id.textview_country_code);
            Screen.choose(country);
            TextView shown = login.findViewById(R.id.textview_country_code);
            StandIns.waitFor("the chosen country", () -> shown.getText().toString().equals(country));
        }
        Screen.type(root, R.id.editview_phone_number, phone);
        Screen.type(root, R.id.editview_password, password);
        Screen.tap(root, R.id.button_login);
        // Returns the started intent rather than a page, so a caller may launch MainPage from it
        // or ignore it when only the stored login state is needed.
        return Screen.started(MainPage.class);
    }

    @Test
    public void loginWithChosenCountryOpensMainPage() {
        MainPage main = Screen.launch(MainPage.class, logIn("HK +852", "61234567", "travel2024"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("0000000102", SharedPreferenceUtil.getMemberID(app));
        // The stored user is read through Screen.offMain, off the main thread, and must exist
        // after a good login.
        assertNotNull(Screen.offMain(() -> AppDatabase.Companion.getInstance(app).userDao().getUser()));
        StandIns.waitFor("the member's points", () -> Screen.find(main.getWindow().getDecorView(), "350 pts") != null);
    }

    /** An empty password never reaches the server; a wrong one shows the server's message. */
    @Test
    public void emptyOrWrongPasswordIsRefused() {
        LoginActivity login = loginPage();
        View root = login.getWindow().getDecorView();
        Screen.type(root, R.id.editview_phone_number, "912345678");
        // With the password still empty, the error is set on the password field itself, before any
        // request.
        Screen.tap(root, R.id.button_login);
        assertEquals(login.getString(R.string.error_invalid_password),
                String.valueOf(((EditText) login.findViewById(R.id.editview_password)).getError()));

        Screen.type(root, R.id.editview_password, "wrong1234");
        Screen.tap(root, R.id.button_login);
        // Once a password is typed, the refusal arrives as a dialog with the server's text, and
        // the checks below require that no page started and the login flag stayed off.
        Screen.dialogWith("Wrong phone number or password");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharedPreferenceUtil.isLogin(login));
    }

    /** Register, first login and forgot password each ask citizen or not and pass the answer on. */
    @Test
    public void citizenChoiceRoutesToEachFlow() {
        LoginActivity login = loginPage();
        View root = login.getWindow().getDecorView();

        // Each button first asks citizen or not; Screen.choose answers and Screen.follow launches
        // the page that was started.
        Screen.tap(root, R.id.button_register);
        Screen.choose("Non-citizen");
        RegisterActivity register = Screen.follow(RegisterActivity.class);
        // A non-citizen registers with an editable country code, while the citizen path below
        // finds it locked.
        assertTrue(register.findViewById(R.id.edit_text_country_code).isEnabled());

        Screen.tap(root, R.id.button_unite_card_member_login);
        Screen.choose("Taiwan citizen");
        FirstLoginActivity first = Screen.follow(FirstLoginActivity.class);
        TextInputLayout id = first.findViewById(R.id.input_layout_id);
        // The ID hint is awaited because the page sets it after starting; only then is the locked
        // country code checked.
        StandIns.waitFor("the national id field", () -> first.getString(R.string.register_user_detail_prompt_id).equals(String.valueOf(id.getHint())));
        assertFalse(first.findViewById(R.id.edit_text_country_code).isEnabled());

        Screen.tap(root, R.id.textview_forget_pwd);
        Screen.choose("Non-citizen");
        assertEquals(ForgetPasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ForgetPasswordActivity forget = Screen.follow(ForgetPasswordActivity.class);
        // For a non-citizen the country code becomes editable once the page has set up its
        // passport field.
        StandIns.waitFor("the passport field", () -> forget.findViewById(R.id.edit_text_country_code).isEnabled());
    }
}
