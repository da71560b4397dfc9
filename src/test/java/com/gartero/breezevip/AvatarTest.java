package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.gartero.breezevip.app.EditPhotoPage;
import com.gartero.breezevip.util.AvatarsUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6 of the member pages: a default avatar picked from the member card is kept. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void pickDefaultAvatar() {
        Dialog card = MemberCardTest.openCard("912345678", "breeze123", "1280 pts");
        Screen.tap(card.getWindow().getDecorView(), R.id.avatar);
        EditPhotoPage page = Screen.follow(EditPhotoPage.class);
        Screen.tap(page.getWindow().getDecorView(), R.id.default_avatar_02);
        Screen.tap(page.getWindow().getDecorView(), R.id.confirm_btn);
        assertEquals(R.drawable.icon_people2_normal, AvatarsUtils.getAvatarsResId(RuntimeEnvironment.getApplication()));
    }
}
