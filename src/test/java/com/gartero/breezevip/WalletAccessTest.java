/*
 * Walks a member through the first entry to the wallet from the wallet settings. The member
 * accepts the wallet terms, completes a profile that lacks county and district, passes the
 * identity check on the web page, reads the confirm status and finally chooses a first passcode.
 * The test launches each child page from the intent its parent started, and uses returnTo to hand
 * the results back in reverse order. As a result the settings page receives the member info form's
 * result and moves on to the passcode page. WebView is shadowed by FormWebView, whose load reports
 * where the identity page ends up.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gartero.breezevip.member.IdentityConfirmStatusActivity;
import com.gartero.breezevip.member.MemberInfoActivity;
import com.gartero.breezevip.member.TWIDWebActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.wallet.SetPassCodeActivity;
import com.gartero.breezevip.wallet.WalletSettingActivity;

import host.FormWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Job 1: wallet terms, profile completion and identity check; then the first passcode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormWebView.class)
public class WalletAccessTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Hands a finished page's result back to the page that started it. */
    static void returnTo(Activity caller, Intent started, Activity finished) {
        // Waiting on isFinishing means the page has called finish, so the result code and data it
        // set are the ones passed on; receiveResult then delivers them to the caller with the
        // intent it started.
        StandIns.waitFor(finished.getClass().getSimpleName() + " to close", finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void termsAndIdentityOpenTheWallet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The member has no county or district on file, so the form asks for them whenever its user data comes in.
        java.util.Map<String, Object> members = ReflectionHelpers.getField(StandIns.start(), "members");
        com.google.gson.JsonObject profile = ReflectionHelpers.getField(members.get("A000000000000101"), "profile");
        profile.addProperty("address_county", 0);
        profile.addProperty("address_district", 0);
        LoginTest.logIn(null, "912345678", "breeze123");
        // Waits until the member data stored after login marks the member as Taiwan.
        StandIns.waitFor("the member's data", () -> SharedPreferenceUtil.isTaiwan(app));
        WalletSettingActivity settings = Screen.launch(WalletSettingActivity.class, null);
        Screen.tap(settings.getWindow().getDecorView(), R.id.passCode);
        Screen.choose("I agree");
        // Once the terms are accepted, settings starts the member info form for a result, and the
        // test launches that form from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(4359, asked.requestCode);

        MemberInfoActivity info = Screen.launch(MemberInfoActivity.class, asked.intent);
        View form = info.getWindow().getDecorView();
        TextView id = info.findViewById(R.id.edit_text_id);
        // The id filling in shows the form has its user data, so the missing-city check can now
        // show.
        StandIns.waitFor("the member's id", () -> id.getText().toString().equals("A123456789"));
        // Confirming with no city puts the required error on the city field.
        Screen.tap(form, R.id.button_confirm);
        assertEquals(info.getString(R.string.error_city_is_required), ((com.google.android.material.textfield.TextInputLayout)
                info.findViewById(R.id.input_layout_city)).getError().toString());
        Screen.tap(form, R.id.edit_text_city);
        Screen.choose("臺北市");
        Screen.tap(form, R.id.edit_text_area);
        Screen.choose("信義區");
        Screen.tap(form, R.id.button_confirm);
        // With city and district chosen, confirming opens a dialog whose confirm button starts the
        // identity web page.
        Screen.choose(info.getString(R.string.mid_confirm));

        Intent toWeb = Screen.started(TWIDWebActivity.class);
        TWIDWebActivity web = Screen.launch(TWIDWebActivity.class, toWeb);
        try {
            // The identity flow must end at the /web/twid-return address; an IOException from the
            // load becomes a test failure.
            assertTrue(FormWebView.load(web.findViewById(R.id.webView)).endsWith("/web/twid-return"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The web page's OK result goes back to the info form, which then starts the status page.
        returnTo(info, toWeb, web);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        Intent toStatus = Screen.started(IdentityConfirmStatusActivity.class);
        IdentityConfirmStatusActivity status = Screen.launch(IdentityConfirmStatusActivity.class, toStatus);
        View next = status.findViewById(R.id.button);
        // The status button becomes enabled once the terms are accepted, and the stored terms flag
        // must then be true.
        StandIns.waitFor("the terms to be accepted", next::isEnabled);
        assertTrue(SharedPreferenceUtil.isEwalletEula(app));
        Screen.tap(status.getWindow().getDecorView(), R.id.button);
        // Results unwind in reverse: the status page's result goes to the info form, then the info
        // form's goes to settings with the original request intent.
        returnTo(info, toStatus, status);
        returnTo(settings, asked.intent, info);

        // The wallet goes on: the member has no passcode yet, so it asks for one.
        SetPassCodeActivity set = Screen.follow(SetPassCodeActivity.class);
        View root = set.getWindow().getDecorView();
        Screen.type(root, R.id.passcodeEdit, "246810");
        // A confirm entry that differs by one digit must show the mismatch dialog and keep the
        // page open.
        Screen.type(root, R.id.confirmEdit, "246811");
        Screen.tap(root, R.id.commitButton);
        Screen.dialogWith(set.getString(R.string.reg_page_password_confirm_error));
        // With a matching confirm entry the page closes and the member has a passcode stored.
        Screen.type(root, R.id.confirmEdit, "246810");
        Screen.tap(root, R.id.commitButton);
        StandIns.waitFor("the passcode to be set", set::isFinishing);
        assertTrue(SharedPreferenceUtil.hasEWalletPasscode(app));
    }
}
