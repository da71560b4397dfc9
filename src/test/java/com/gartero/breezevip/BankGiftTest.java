package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.bankgif.BankGifActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: bank gifts from the home page's coupon card, in 6-month windows, with their detail pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi") // the device's screen: the app bar leaves the list room to lay out its rows
public class BankGiftTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The coupon card opens this window's gifts, the balance left and what expires first. */
    static BankGifActivity giftPage() {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
        Screen.tap(main.getWindow().getDecorView(), R.id.card_coupon);
        BankGifActivity gifts = Screen.follow(BankGifActivity.class);
        View root = gifts.getWindow().getDecorView();
        StandIns.waitFor("this window's gifts", () -> Screen.find(root, "Harbour Card weekend gift") != null);
        return gifts;
    }

    @Test
    public void giftsOfEachWindowAndTheirInvoices() {
        BankGifActivity gifts = giftPage();
        View root = gifts.getWindow().getDecorView();
        assertEquals("350", text(root, R.id.textview_bank_gif_total_amount));          // 300 - 150 used + 200
        assertEquals("200", text(root, R.id.textview_bank_gif_coupon_expire_amount));  // the gift that expires first
        assertNotNull(Screen.find(root, "Noodle Bar"));

        Screen.tapText(root, "Harbour Card weekend gift");
        StandIns.waitFor("the invoice that earned it", () -> gifts.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && f.getView() != null && Screen.find(f.getView(), "AB-10000003") != null));

        Screen.tap(root, R.id.imageview_date_filter_pre);
        StandIns.waitFor("the window before", () -> Screen.find(root, "Riverside Bank year-end gift") != null);
        assertNull(Screen.find(root, "Harbour Card weekend gift"));
    }

    /** An expired gift's card takes no taps, and the window holding today has no "next". */
    @Test
    public void expiredGiftAndTodaysWindowRefuseTaps() {
        BankGifActivity gifts = giftPage();
        View root = gifts.getWindow().getDecorView();
        assertFalse(root.findViewById(R.id.imageview_date_filter_next).isEnabled());
        Screen.tap(root, R.id.imageview_date_filter_pre);
        StandIns.waitFor("the expired gift", () -> Screen.find(root, "Riverside Bank year-end gift") != null);
        View card = Screen.find(root, "Riverside Bank year-end gift");
        while (card.getId() != R.id.cardview_bank_gif_item) card = (View) card.getParent();
        assertFalse(card.isEnabled());
        assertEquals(View.VISIBLE, card.findViewById(R.id.textview_bank_gif_expired).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
