/*
 * Robolectric test that opens the member card and checks that its avatar is not yet the second
 * default one. It then picks that avatar on EditPhotoPage, confirms, relaunches MainPage and
 * checks that the new card shows the picked image. Images are compared by Drawable.ConstantState
 * rather than by Drawable object, since each getDrawable call returns a new Drawable.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gartero.breezevip.app.EditPhotoPage;
import com.gartero.breezevip.app.MainPage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6 of the member pages: a default avatar picked from the member card shows there, also when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @BeforeClass
    public static void standIns() throws Exception {
        // Runs once, before any test in the class.
        StandIns.start();
    }

    /**
     * Assumes the dialog holds an ImageView with id avatar that has a drawable; a missing view or
     * drawable throws here.
     */
    private static Drawable.ConstantState avatarOf(Dialog card) {
        return ((ImageView) card.findViewById(R.id.avatar)).getDrawable().getConstantState();
    }

    @Test
    public void pickDefaultAvatar() {
        Drawable.ConstantState picked = RuntimeEnvironment.getApplication().getDrawable(R.drawable.icon_people2_normal).getConstantState();
        Dialog card = MemberCardTest.openCard("912345678", "breeze123", "1280 pts");
        // Precondition: the card must not show the chosen avatar already, or the final assert
        // could pass without the pick doing anything.
        assertNotEquals(picked, avatarOf(card));
        Screen.tap(card.getWindow().getDecorView(), R.id.avatar);
        EditPhotoPage page = Screen.follow(EditPhotoPage.class);
        Screen.tap(page.getWindow().getDecorView(), R.id.default_avatar_02);
        Screen.tap(page.getWindow().getDecorView(), R.id.confirm_btn);
        card.dismiss();

        MainPage main = Screen.launch(MainPage.class, null);   // the app started again, the member still logged in
        Screen.tap(main.getWindow().getDecorView(), R.id.card_name);
        // Waits for a different dialog, because the dismissed card stays the latest dialog until
        // MainPage opens its own.
        StandIns.waitFor("the member card", () -> ShadowDialog.getLatestDialog() != card && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(picked, avatarOf(ShadowDialog.getLatestDialog()));
    }
}
