/*
 * Walks a new member through registration with Robolectric. registerPage reaches the form from the
 * login page, and fillIn types a fixed name plus the given phone and passwords. The success path
 * goes through the SMS page, the preferred-branch and detail steps, the scam notice and the intro
 * pages. It then logs in again and reads the stored member from MemberRepository's LiveData to
 * check each field. The refusal test keeps one form open and corrects one fault at a time, so
 * every stop is checked on the same page.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.OOBEPage;
import com.gartero.breezevip.database.entity.User;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.register.RegisterActivity;
import com.gartero.breezevip.register.RegisterDetailActivity;
import com.gartero.breezevip.register.StartUpAccountActivity;
import com.gartero.breezevip.repository.MemberRepository;
import com.google.android.material.textfield.TextInputLayout;

import host.BackEnd;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: register a new member, from the form through the SMS code and the details to the main page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set once in standIns; supplies the SMS code sent to the new phone.
     */
    private static BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /**
     * Registration is reached from the login page's register button by choosing the citizen
     * option, which leads to RegisterActivity.
     */
    private static RegisterActivity registerPage() {
        LoginActivity login = LoginTest.loginPage();
        Screen.tap(login.getWindow().getDecorView(), R.id.button_register);
        Screen.choose("Taiwan citizen");
        return Screen.follow(RegisterActivity.class);
    }

    /**
     * The name is always the same; only phone and the two password fields vary by test, so
     * mismatches can be made on purpose.
     */
    private static void fillIn(View root, String phone, String password, String confirm) {
        Screen.type(root, R.id.edit_text_name, "Chen Dawei");
        Screen.type(root, R.id.edit_text_phone, phone);
        Screen.type(root, R.id.edit_text_password, password);
        Screen.type(root, R.id.edit_text_password_confirm, confirm);
    }

    @Test
    public void newMemberRegistersAndLogsIn() {
        RegisterActivity register = registerPage();
        View root = register.getWindow().getDecorView();
        fillIn(root, "987000001", "dawei2024", "dawei2024");
        Screen.tap(root, R.id.checkbox_agree);
        Screen.tap(root, R.id.button_next);

        StartUpAccountActivity code = Screen.follow(StartUpAccountActivity.class);
        // The code is looked up with country code "886" and the phone with a leading zero:
        // "987000001" becomes "0987000001".
        Screen.type(code.getWindow().getDecorView(), R.id.edittext_code, backEnd.lastVerifyCode("886", "0987000001"));
        Screen.tap(code.getWindow().getDecorView(), R.id.button_confirm);

        RegisterDetailActivity detail = Screen.follow(RegisterDetailActivity.class);
        View details = detail.getWindow().getDecorView();
        RecyclerView branches = detail.findViewById(R.id.recyclerview_prefer_branch);
        // The branch list must hold its three branches before confirming; no branch is tapped, yet
        // the stored preference checked below is "1,2,3".
        StandIns.waitFor("the branch list", () -> branches.getAdapter().getItemCount() == 3);
        Screen.tap(details, R.id.confirmBtn);
        // The id field belongs to the next step and is only shown after the branch step is
        // confirmed.
        StandIns.waitFor("the details step", () -> detail.findViewById(R.id.edit_text_id).isShown());
        Screen.type(details, R.id.edit_text_id, "C123456789");
        Screen.tap(details, R.id.edit_text_gender);
        Screen.choose("Male");
        Screen.tap(details, R.id.edit_text_birthday);
        StandIns.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 4 is May and the stored birthday below
        // reads "19900520".
        picker.updateDate(1990, 4, 20);
        Screen.tapText(picker.getButton(DialogInterface.BUTTON_POSITIVE), "OK");
        Screen.type(details, R.id.edit_text_email, "dawei@example.test");
        Screen.tap(details, R.id.edit_text_city);
        Screen.choose("臺北市");
        Screen.tap(details, R.id.edit_text_area);
        Screen.choose("中正區");
        Screen.type(details, R.id.edit_text_address, "No. 1, Park Rd.");
        Screen.tap(details, R.id.button_confirm);
        Screen.choose("Confirm");   // the scam notice

        OOBEPage oobe = Screen.follow(OOBEPage.class);
        // The intro has pages passed by three taps on nextBtn, after which the main page is
        // started.
        for (int i = 0; i < 3; i++) Screen.tap(oobe.getWindow().getDecorView(), R.id.nextBtn);
        Screen.started(MainPage.class);

        LoginTest.logIn(null, "987000001", "dawei2024");
        User[] stored = new User[1];
        // A one-element array lets the lambda hand the user out; observeForever is used because
        // the test has no lifecycle owner.
        MemberRepository.getInstance().getUserData().observeForever(user -> stored[0] = user);
        StandIns.waitFor("the stored member", () -> stored[0] != null);
        assertEquals("Chen Dawei", stored[0].getName());
        assertEquals("C123456789", stored[0].getTaiwanId());
        // The choice shown as "Male" is stored as lower-case "male".
        assertEquals("male", stored[0].getGender());
        assertEquals("19900520", stored[0].getBirthday());
        assertEquals("1,2,3", stored[0].getPreferBranch());
        // With every detail given, the member must be deductible, the case in which no
        // incomplete-details prompt is shown.
        assertTrue(stored[0].isDeductible());   // every detail given: not prompted as incomplete
    }

    /** Mismatched passwords, terms not agreed and a phone already registered each stop registration. */
    @Test
    public void invalidRegistrationIsRefused() {
        RegisterActivity register = registerPage();
        View root = register.getWindow().getDecorView();
        // The confirmation differs only in its last character, which must set the confirm layout's
        // error text.
        fillIn(root, "912345678", "abc12345", "abc12346");
        Screen.tap(root, R.id.button_next);
        TextInputLayout confirm = register.findViewById(R.id.input_layout_password_confirm);
        assertEquals(register.getString(R.string.error_password_confirm), String.valueOf(confirm.getError()));
        // The terms box is not ticked on this first try, so the terms reminder must show as well.
        StandIns.waitFor("the terms reminder", () -> Screen.find(root, "Please agree to the member terms first.") != null);

        Screen.type(root, R.id.edit_text_password_confirm, "abc12345");
        Screen.tap(root, R.id.checkbox_agree);
        Screen.tap(root, R.id.button_next);
        // With passwords matching and terms agreed, the phone already belongs to a member, so the
        // server's dialog shows and no next page may be started.
        Screen.dialogWith("This phone number is already registered");
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
