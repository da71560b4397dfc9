/*
 * Walks a frozen member from the home page's frozen cards, through the about-freeze page, to
 * activation with an SMS code. It then logs in again to see the normal cards. A wrong code is sent
 * first and must bring an error dialog; the code the back end recorded then activates the member
 * and returns the app to login. The back end is kept in a field so the test can read the code it
 * sent.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.gartero.breezevip.app.AboutFreezePage;
import com.gartero.breezevip.app.ActivateFreezePage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7 of the member pages: a frozen member's home page and the activation code. */
@RunWith(RobolectricTestRunner.class)
public class FrozenTest {

    private static host.BackEnd backEnd;

    @BeforeClass
    public static void standIns() throws Exception {
        backEnd = StandIns.start();
    }

    /** The frozen cards show; a wrong code gets the server's error, the sent one activates the member. */
    @Test
    public void frozenMemberActivates() throws Exception {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, "966000111", "frozen2024"));
        View home = main.getWindow().getDecorView();
        // A frozen member's home shows the freeze list and hides the normal list.
        StandIns.waitFor("the frozen cards", () -> home.findViewById(R.id.freeze_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.normal_list).getVisibility());
        Screen.tap(home, R.id.card_freeze_description);
        AboutFreezePage about = Screen.follow(AboutFreezePage.class);
        Screen.tap(about.getWindow().getDecorView(), R.id.activateItem);
        ActivateFreezePage activate = Screen.follow(ActivateFreezePage.class);
        View root = activate.getWindow().getDecorView();
        // the page reads the member's phone once its database query has answered
        StandIns.waitFor("the member's data", () -> org.robolectric.util.ReflectionHelpers.getField(activate, "mUser") != null);

        // Resending makes the back end record a code under country 886 and the phone with its
        // leading zero. The wait polls until that code is there.
        Screen.tap(root, R.id.resendCode);
        StandIns.waitFor("the SMS code", () -> backEnd.lastVerifyCode("886", "0966000111") != null);
        String code = backEnd.lastVerifyCode("886", "0966000111");
        // The wrong code always differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        Screen.type(root, R.id.codeView, code.equals("000000") ? "111111" : "000000");
        Screen.tap(root, R.id.nextBtn);
        Screen.choose("OK");   // "The verification code is not correct"
        Screen.type(root, R.id.codeView, code);
        Screen.tap(root, R.id.nextBtn);
        Screen.choose("OK");   // activated
        Screen.started(LoginActivity.class);

        // After activation, the same credentials lead to a normal home with the normal list shown
        // and the points balance.
        MainPage again = Screen.launch(MainPage.class, LoginTest.logIn(null, "966000111", "frozen2024"));
        StandIns.waitFor("the normal cards", () -> again.findViewById(R.id.normal_list).getVisibility() == View.VISIBLE);
        assertNotNull(Screen.find(again.getWindow().getDecorView(), "500 pts"));
    }
}
