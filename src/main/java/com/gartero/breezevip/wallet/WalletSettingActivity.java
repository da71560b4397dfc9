/*
 * Builds the wallet settings screen from its view binding and gives each row an action.
 * Transactions, invoice setting, my coupons, online orders and Q&A open their pages directly. The
 * card, pass code and Breeze coupon rows pass a WalletClickType to authenticate. The overrides
 * below branch on those same WalletClickType values: shouldDoInputPassCode opens the Breeze coupon
 * page itself, and onAuthSucceeded routes RESET_PASS_CODE to ResetOldPassActivity.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.coupon.BreezeCouponActivity;
import com.gartero.breezevip.databinding.ActivityWalletSettingBinding;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.mycoupon.MyCouponActivity;
import com.gartero.breezevip.transaction.EcTransactionListActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

/**
 * The wallet home's "more" page: cards, pass code, transactions, invoice carrier, coupons, online
 * orders and Q&A. Cards, pass code and Breeze coupons go through authenticate like on the home page.
 */
public class WalletSettingActivity extends BaseWalletActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWalletSettingBinding binding = ActivityWalletSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar's back arrow only closes this screen.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.myCard.setOnClickListener(v -> authenticate(WalletClickType.MY_CARD));
        // Whether a pass code exists is checked on each tap, so a pass code saved elsewhere turns
        // the next tap into RESET_PASS_CODE.
        binding.passCode.setOnClickListener(v -> authenticate(
                SharedPreferenceUtil.hasEWalletPasscode(this) ? WalletClickType.RESET_PASS_CODE : WalletClickType.SET_PASS_CODE));
        binding.transaction.setOnClickListener(v -> TransactionListActivity.launch(this));
        binding.invoiceSetting.setOnClickListener(v -> SetInvoiceActivity.launch(this));
        // Like on the home page, the coupon pages open only when their config flags are on.
        binding.breezeCoupon.setOnClickListener(v -> {
            if (SharedPreferenceUtil.getECConfig(this)) authenticate(WalletClickType.BREEZE_COUPON);
            else showFeatureNotOpen();
        });
        binding.myCoupon.setOnClickListener(v -> {
            if (SharedPreferenceUtil.getMyTicketConfig(this)) MyCouponActivity.launch(this);
            else showFeatureNotOpen();
        });
        // Passes null as the second argument of getIntent.
        binding.onlineOrder.setOnClickListener(v -> startActivity(EcTransactionListActivity.getIntent(this, null)));
        binding.question.setOnClickListener(v -> EmbeddedWebPage.launch(this, getString(R.string.more_info_question),
                getString(R.string.link_breeze_qa), getString(R.string.ga_question), R.style.WebViewBlack));
        // The app has no wallet guide page to open.
        binding.guide.setVisibility(View.GONE);
    }

    /**
     * Both coupon rows use this dialog when their config flag is off; it shows only the not-open
     * message under the tag TAG_NO_ACTION.
     */
    private void showFeatureNotOpen() {
        AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null,
                getString(R.string.error_msg_new_feature_not_open));
    }

    @Override
    public boolean shouldDoInputPassCode(Object clickType) {
        // Compared with == because clickType is an Object and enum constants are single instances.
        // BREEZE_COUPON opens the coupon page at once and returns false. SET_PASS_CODE also
        // returns false, and MY_CARD and RESET_PASS_CODE return true.
        if (WalletClickType.BREEZE_COUPON == clickType) {
            BreezeCouponActivity.launch(this);
            return false;
        }
        return WalletClickType.SET_PASS_CODE != clickType;
    }

    @Override
    public void onAuthSucceeded(Object clickType, Intent dataIntent) {
        // A RESET_PASS_CODE result with a null dataIntent falls through to the base handler, the
        // same as other types.
        if (WalletClickType.RESET_PASS_CODE == clickType && dataIntent != null) {
            // getStringExtra gives null when the intent has no TAG_PASS_CODE extra, and that null
            // is passed on unchanged.
            ResetOldPassActivity.launch(this, dataIntent.getStringExtra("TAG_PASS_CODE"));
        } else {
            // MY_CARD opens the card list.
            super.onAuthSucceeded(clickType, dataIntent);
        }
    }

    /**
     * Starts the screen from any activity with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WalletSettingActivity.class));
    }
}
