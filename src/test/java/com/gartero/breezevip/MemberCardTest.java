/*
 * Opens the member card dialog from the home page's name card and checks its level, name, points,
 * member number and barcode. decode reads the barcode image back into text with ZXing. openCard is
 * shared with MemberInfoTest, which uses it to log in and reach a loaded home page. After the
 * content checks, the card's three buttons are tapped in turn, each expected to start its own
 * page.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartero.breezevip.app.EditPhotoPage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.VIPCardLevelPage;
import com.gartero.breezevip.inbox.InboxActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2 of the member pages: the member card opened from the home page's name card. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Opens the card of the member logged in on a fresh home page. */
    static Dialog openCard(String phone, String password, String points) {
        MainPage main = Screen.launch(MainPage.class, LoginTest.logIn(null, phone, password));
        // The caller passes the points text because each member shows a different total; waiting
        // on it means the member's data has loaded before the name card is tapped.
        StandIns.waitFor("the member's points", () -> Screen.find(main.getWindow().getDecorView(), points) != null);
        Screen.tap(main.getWindow().getDecorView(), R.id.card_name);
        // Requiring a showing dialog that holds the barcode view keeps a different latest dialog
        // from being returned.
        StandIns.waitFor("the member card", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.barcode) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Copies the bitmap into one ARGB array, using the width as the row stride, and lets ZXing
     * binarize it and try its formats; when nothing decodes, the decoder throws and the test
     * fails.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Level, name, points and a barcode of the card number; the card's buttons open their pages. */
    @Test
    public void cardShowsBarcodeAndOpensPages() throws Exception {
        Dialog card = openCard("912345678", "breeze123", "1280 pts");
        View root = card.getWindow().getDecorView();
        ImageView barcode = card.findViewById(R.id.barcode);
        // Until the barcode is drawn the drawable is not a BitmapDrawable, and the cast in decode
        // would fail.
        StandIns.waitFor("the barcode", () -> barcode.getDrawable() instanceof BitmapDrawable);
        // The barcode holds the shown member number "20000000000101" with "01" appended, giving
        // "2000000000010101".
        assertEquals("2000000000010101", decode(barcode));
        assertEquals("20000000000101", ((TextView) card.findViewById(R.id.idTextView)).getText().toString());   // the member's own number
        assertNotNull(Screen.find(root, "Gold Card"));
        assertNotNull(Screen.find(root, "Wang Hsiao-Ming"));
        assertNotNull(Screen.find(root, "1280"));

        Screen.tap(root, R.id.infoIcon);
        Screen.started(VIPCardLevelPage.class);
        Screen.tap(root, R.id.vipInboxBtn);
        Screen.started(InboxActivity.class);
        Screen.tap(root, R.id.avatar);
        Screen.started(EditPhotoPage.class);
    }
}
