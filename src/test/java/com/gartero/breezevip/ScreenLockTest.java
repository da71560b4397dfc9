package com.gartero.breezevip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.PassCodeProtectedPage;
import com.gartero.breezevip.app.PasscodeInputPage;
import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.util.ForegroundUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Job 5 of the member pages: setting a screen-lock passcode, and the lock the main page and a return to the app show. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The view of the fragment added last (the confirmation page sits over the first entry). */
    private static View top(PasscodeInputPage page) {
        List<Fragment> shown = page.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    @Test
    public void setPasscodeThenUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        VIPInfoPage info = Screen.launch(VIPInfoPage.class, null);
        SwitchCompat lock = info.findViewById(R.id.pwdswitch);
        lock.setPressed(true);   // a finger's tap
        lock.performClick();
        lock.setPressed(false);
        PasscodeInputPage set = Screen.follow(PasscodeInputPage.class);
        Screen.type(top(set), R.id.edittext_passcode, "1234");
        Screen.type(top(set), R.id.edittext_passcode, "1235");   // a confirmation that differs
        assertFalse(set.isFinishing());
        assertFalse(SharedPreferenceUtil.isScreenProtected(app));
        Screen.type(top(set), R.id.edittext_passcode, "1234");
        assertTrue(set.isFinishing());
        assertTrue(SharedPreferenceUtil.isScreenProtected(app));

        Screen.launch(MainPage.class, null);
        PassCodeProtectedPage prompt = Screen.follow(PassCodeProtectedPage.class);
        View root = prompt.getWindow().getDecorView();
        Screen.type(root, R.id.edittext_passcode, "9999");
        assertFalse(prompt.isFinishing());
        Screen.type(root, R.id.edittext_passcode, "1234");
        assertTrue(prompt.isFinishing());
    }

    /** Back from the background the lock shows again, but not on a return from an app a share opened. */
    @Test
    public void lockOnReturnToForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // One tracker, registered with this test's app (the static one may belong to an earlier test's app)
        app.unregisterActivityLifecycleCallbacks(ReflectionHelpers.getStaticField(ForegroundUtil.class, "instance"));
        ReflectionHelpers.setStaticField(ForegroundUtil.class, "instance", null);
        ForegroundUtil.init(app);
        SharedPreferenceUtil.setScreenProtectedPassCode(app, "1234");
        ActivityController<MainPage> main = Robolectric.buildActivity(MainPage.class).setup();
        Screen.started(PassCodeProtectedPage.class);   // the main page's own lock

        main.pause().stop();   // the home button
        main.restart().resume();
        Screen.started(PassCodeProtectedPage.class);

        ForegroundUtil.get().setSFlag(true);   // away in the app a share opened
        main.pause().stop();
        main.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Turning the phone on a page while the lock is set keeps the page: the lock does not show. */
    @Test
    public void noLockOnRotation() {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = LoginTest.logIn(null, "912345678", "breeze123");
        app.unregisterActivityLifecycleCallbacks(ReflectionHelpers.getStaticField(ForegroundUtil.class, "instance"));
        ReflectionHelpers.setStaticField(ForegroundUtil.class, "instance", null);
        ForegroundUtil.init(app);
        ActivityController<MainPage> main = Robolectric.buildActivity(MainPage.class, home).setup();
        SharedPreferenceUtil.setScreenProtectedPassCode(app, "1234");
        main.pause();
        ActivityController<VIPInfoPage> info = Robolectric.buildActivity(VIPInfoPage.class).setup();
        main.stop();   // covered by the member page
        shadowOf(app).clearNextStartedActivities();

        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        info.configurationChange(turned);   // recreated, as on a rotation
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
