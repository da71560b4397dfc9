package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.gartero.breezevip.repository.WalletRepository;
import com.gartero.breezevip.wallet.WalletHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Card wallet jobs: wallet home, my cards (bind with OTP, default, remove), payment code. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** The seeded wallet member, logged in, on the wallet home with location allowed. */
    static WalletHomeActivity walletHome() {
        LoginTest.logIn(null, "966123456", "wallet2024");
        WalletHomeActivity home = Screen.launch(WalletHomeActivity.class, null);
        StandIns.waitFor("the location request", () -> shadowOf(home).getLastRequestedPermission() != null);
        allow(home);
        return home;
    }

    /** Answers the activity's permission request as a person tapping "Allow". */
    static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    @Test
    public void walletHomeShowsTilesAndStartsTheCardWallet() {
        WalletHomeActivity home = walletHome();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        TextView points = home.findViewById(R.id.memberPoint);
        TextView tickets = home.findViewById(R.id.ticket);
        StandIns.waitFor("points and tickets", () -> "2560".equals(points.getText().toString()) && "3".equals(tickets.getText().toString()));
        assertEquals("4", ((TextView) home.findViewById(R.id.coupon)).getText().toString());
        assertNotNull(Screen.find(home.getWindow().getDecorView(), "Afternoon tea for two"));
        // The SDK's init and sync envelopes went to the bank and its replies were opened.
        StandIns.waitFor("the card list", () -> WalletRepository.getInstances().getCardList().getValue() != null);
    }
}
