/*
 * Wallet home screen: it shows member points and coupon counts, a scrolling banner, a horizontal
 * list of recommended products and a grid of wallet shortcuts. All remote data comes from
 * WalletHomeViewModel as LiveData that onCreate observes before calling init, and each emission
 * shows, hides or fills the matching views. Shortcut clicks go through buttonClick. That method
 * either opens a screen directly or passes a WalletClickType to the inherited authenticate, and
 * the shouldDoInputPassCode and onAuthSucceeded overrides switch on those same enum values.
 * Location permission is asked for whenever the view model signals it, and a Snackbar leads to the
 * app settings page if it is refused.
 */
package com.gartero.breezevip.wallet;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.gartero.breezevip.BreezeVIP;
import com.gartero.breezevip.BuildConfig;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.bankgif.BankGifActivity;
import com.gartero.breezevip.coupon.BreezeCouponActivity;
import com.gartero.breezevip.coupon.ProductDetailActivity;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.mycoupon.MyCouponActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.view.AutoScrollViewPager;
import com.gartero.breezevip.view.ScrollBannerViewAdapter;
import com.gartero.breezevip.wallet.card.MyCardActivity;
import com.gartero.breezevip.wallet.card.ShowQrCodeActivity;
import com.gartero.breezevip.wallet.payment.ScannerQRCodeActivity;

public class WalletHomeActivity extends BaseWalletActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Log tag shared by every Log.d call in this class.
     */
    private static final String TAG = "WalletHomeActivity";

    // request code for the location permission and the app settings page
    private static final int PERMISSION_REQUEST_LOCATE = 4370;

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of these fields may be used
     * before setContentView and bind have run.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.qrCodeView) ConstraintLayout qrCodeButton;
    @BindView(R.id.scannerView) ConstraintLayout scannerButton;
    @BindView(R.id.myCardView) ConstraintLayout myCardView;
    @BindView(R.id.historyView) ConstraintLayout historyView;
    @BindView(R.id.passCodeView) ConstraintLayout passCodeView;
    @BindView(R.id.invoiceView) ConstraintLayout invoiceView;
    @BindView(R.id.couponView) ConstraintLayout couponView;
    @BindView(R.id.moreView) ConstraintLayout moreView;
    @BindView(R.id.couponTitleView) ConstraintLayout couponTitleView;
    @BindView(R.id.couponList) RecyclerView couponList;
    @BindView(R.id.bar1) ImageView bar1;
    @BindView(R.id.memberPointView) LinearLayout memberPointView;
    @BindView(R.id.memberPoint) TextView memberPoint;
    @BindView(R.id.linearLayout2) LinearLayout linearLayout2;
    /**
     * Shows the coupon balance from getUserData. It is a different view from memberTicket, which
     * shows the quantity from getMemberCoupon.
     */
    @BindView(R.id.coupon) TextView memberCoupon;
    @BindView(R.id.myTicketView) LinearLayout myTicketView;
    @BindView(R.id.ticket) TextView memberTicket;
    @BindView(R.id.couponTicketView) LinearLayout couponTicketView;
    @BindView(R.id.bannerView) CardView bannerView;
    @BindView(R.id.banner) AutoScrollViewPager banner;
    @BindView(R.id.bannerTitleView) ConstraintLayout bannerTitleView;
    @BindView(R.id.allDiscountButton) TextView allDiscountButton;
    @BindView(R.id.allCouponButton) TextView allCouponButton;
    private WalletHomeViewModel mViewModel;
    private ScrollBannerViewAdapter pagerAdapter;
    private WalletCouponListAdapter couponListAdapter;
    private Snackbar snackbar;
    /**
     * Starts from SharedPreferenceUtil.getECConfig in onCreate and is refreshed by
     * onSharedPreferenceChanged while the activity is resumed. It decides whether the coupon title
     * and coupon shortcut are enabled.
     */
    private boolean mEcConfig = false;

    /**
     * Only the return from the app settings page, started by the Snackbar action with
     * PERMISSION_REQUEST_LOCATE, is handled. The check runs again so a permission granted in
     * settings is picked up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PERMISSION_REQUEST_LOCATE == requestCode) {
            checkLocatePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        // permission not granted if the grantResults for the permission is empty
        // or the permission result is not granted
        if (grantResults.length == 0 || permissions.length == 0) {
            return;
        }

        final boolean permissionGranted = PackageManager.PERMISSION_GRANTED == grantResults[0];
        // A refusal shows the settings Snackbar only for fine location. A refusal for any other
        // permission returns here without reaching super.
        if (!permissionGranted) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0])) {
                showRequestLocationTip();
            }
            return;
        }

        // A grant under the location code removes the settings tip and starts the bank SDK setup
        // with card list loading. Any other request code goes to the base class.
        if (requestCode == PERMISSION_REQUEST_LOCATE) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            mViewModel.initBankSDKWithGetCardList(this);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_home);
        ButterKnife.bind(this);
        // This value is read before the views and observers are set up, so the first visibility
        // decision for couponTitleView uses it.
        mEcConfig = SharedPreferenceUtil.getECConfig(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.menu_wallet_home_bar);
        toolbar.setOnMenuItemClickListener(
                menuItem -> {
                    if (R.id.action_add == menuItem.getItemId()) {
                        buttonClick(WalletClickType.ADD_CARD);
                        return true;
                    }
                    return false;
                });

        pagerAdapter = new ScrollBannerViewAdapter(this);
        banner.setAdapter(pagerAdapter);
        // The clicked page view stores its position as a tag keyed by its own id. That index
        // selects the banner entry whose description and link open in the embedded web page.
        pagerAdapter.setItemClickObserver(v -> {
            int index = (int) v.getTag(v.getId());
            EmbeddedWebPage.launch(
                    this, pagerAdapter.getData().get(index).getDesc(),
                    pagerAdapter.getData().get(index).getLink(), null,R.style.PageTheme);
        });

        couponTitleView.setVisibility(mEcConfig ? View.VISIBLE : View.GONE);


        // The provider scopes the view model to this activity, so it survives rotation and its
        // LiveData keeps the last values.
        mViewModel = new ViewModelProvider(this).get(WalletHomeViewModel.class);

        mViewModel.getSpinner().observe(this, state -> {
            Log.d(TAG, "getSpinner: " + state);
            if (state) showLoadingDialog();
            else hideLoadingDialog();
        });

        mViewModel.getBanner().observe(this, data -> {
            // A failed, null or empty result hides both the banner card and its title. For
            // example, a successful response with zero items still hides them.
            if(!data.isSuccess() || data.getData() == null || data.getData().size() <= 0) {
                bannerView.setVisibility(View.GONE);
                bannerTitleView.setVisibility(View.GONE);
                return;
            }
            if (data.isSuccess()) {
                bannerView.setVisibility(View.VISIBLE);
                bannerTitleView.setVisibility(View.VISIBLE);
                pagerAdapter.setBannerInfo(data.getData());
                // Auto-scrolling starts only when the response asks for it. Otherwise the pager
                // stays on its first page.
                if(data.isAutoPlay()){
                    banner.startScroll();
                }
            }
        });


        mViewModel.getEcRecommend().observe(this, data -> {
            // As with the banner, a failed or empty response hides the coupon title and the list
            // together.
            if (!data.isSuccess() || data.getData() == null || data.getData().size() <= 0) {
                couponTitleView.setVisibility(View.GONE);
                couponList.setVisibility(View.GONE);
                return;
            }
            if (data.isSuccess()) {
                // The list is shown whenever data arrives, but its title still depends on
                // mEcConfig. With EC off, the items show without a heading.
                couponTitleView.setVisibility(mEcConfig ? View.VISIBLE : View.GONE);
                couponList.setVisibility(View.VISIBLE);
                // Each emission builds a new adapter and layout manager. A later refresh replaces
                // the list instead of merging into it.
                couponListAdapter =
                        new WalletCouponListAdapter(this, data.getData())
                                .setOnItemClickedListener(
                                        info -> {
                                            ProductDetailActivity.launch(this, info.getCid(), info);
                                            Log.d(TAG, info.getP_name());
                                        });

                couponList.setLayoutManager(
                        new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                couponList.setAdapter(couponListAdapter);
            }
        });

        // The lambda parameter shadows the memberCoupon field. Its quantity goes into
        // memberTicket, not into the coupon TextView.
        mViewModel
                .getMemberCoupon()
                .observe(
                        this,
                        memberCoupon ->
                                memberTicket.setText(String.valueOf(memberCoupon.getQty())));

        // The view model decides when location access is needed. Only a true value starts the
        // permission check, and false is ignored.
        mViewModel
                .getRequireLocalPermission()
                .observe(
                        this,
                        state -> {
                            if (state) {
                                checkLocatePermission();
                            }
                        });

        mViewModel
                .getUserData()
                .observe(this, data -> {
                    memberPoint.setText(data.getPoints_balance());
                    memberCoupon.setText(String.valueOf(data.getCoupon_balance()));
                });

        // init task
        mViewModel.init(this);

        // Any error message replaces both balances with a dash. A later getUserData emission
        // writes real values back.
        mViewModel.getErrorMsg()
                .observe(this, errMsg -> {
                    memberPoint.setText("-");
                    memberCoupon.setText("-");
                });
    }


    @OnClick(R.id.qrCodeView)
    void showQrCode() {
        Log.d(TAG, "showQrCode");
        buttonClick(WalletClickType.MY_QR_CODE);
    }

    @OnClick(R.id.scannerView)
    void scan() {
        Log.d(TAG, "scannerView");
        buttonClick(WalletClickType.SCANNER);
    }

    @OnClick(R.id.myCardView)
    void showCardList() {
        Log.d(TAG, "showCardList");
        buttonClick(WalletClickType.MY_CARD);
    }

    @OnClick(R.id.historyView)
    void showHistory() {
        Log.d(TAG, "showHistory");
        buttonClick(WalletClickType.HISTORY);
    }

    @OnClick(R.id.passCodeView)
    void setPassCode() {
        Log.d(TAG, "setPassCode");
        buttonClick(WalletClickType.SET_PASS_CODE);
    }

    @OnClick(R.id.invoiceView)
    void setInvoice() {
        Log.d(TAG, "setInvoice");
        buttonClick(WalletClickType.SET_INVOICE);
    }

    /**
     * The coupon shortcut and the "all coupons" text share this handler, so both obey the same EC
     * switch.
     */
    @OnClick({R.id.couponView,R.id.allCouponButton})
    void showCoupon() {
        Log.d(TAG, "showCoupon");
        // When the EC feature is off, a plain alert reports that the feature is not open instead
        // of starting authentication.
        if (mEcConfig) {
            buttonClick(WalletClickType.BREEZE_COUPON);
        } else {
            AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null,
                    getString(R.string.error_msg_new_feature_not_open));
        }
    }

    @OnClick(R.id.moreView)
    void goSetting() {
        Log.d(TAG, "goSetting");
        buttonClick(WalletClickType.MORE);
    }

    /**
     * This handler only logs the button's label and opens nothing.
     */
    @OnClick(R.id.allDiscountButton)
    void goAllDiscountButton(){
        Log.d(TAG,allDiscountButton.getText().toString());
    }

    @OnClick(R.id.memberPointView)
    void showMemberPointView() {
        Log.d(TAG, "showMemberPointView");
        // Release builds load the production points link and other builds load the development
        // link, both on the black web view theme.
        startActivity(EmbeddedWebPage.getIntent(this,
                null,
                BuildConfig.IS_RELEASE ? getString(R.string.link_breezePoint) : getString(R.string.link_breezePoint_dev)
                , null,
                true,
                true,
                R.style.WebViewBlack));
    }

    @OnClick(R.id.couponTicketView)
    void showCouponTicketView() {
        Log.d(TAG, "showCouponTicketView");
        BankGifActivity.newInstance(this);
    }

    @OnClick(R.id.myTicketView)
    void showMyTicketView() {
        Log.d(TAG, "showMyTicketView");

        // The ticket screen is guarded by its own preference flag, read again on every click
        // rather than cached like mEcConfig.
        if(!SharedPreferenceUtil.getMyTicketConfig(this)) {
            AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null,
                    getString(R.string.error_msg_new_feature_not_open));
        } else {
            MyCouponActivity.launch(this);
        }
    }

    @Override
    public void onCardReady() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The ticket quantity is synced each time the screen becomes visible, so counts changed on
        // other screens show up on return.
        mViewModel.syncMemberCoupon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(
                this, getString(R.string.ga_screen_name_wallet_home));
        // The listener is registered in onResume and removed in onPause, so preference changes are
        // only seen while this screen is in front. A config_ec change made while it is paused does
        // not update mEcConfig.
        SharedPreferenceUtil.getPreference(BreezeVIP.getsInstance())
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferenceUtil.getPreference(BreezeVIP.getsInstance())
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    private boolean needSetPassCode() {
        return !SharedPreferenceUtil.hasEWalletPasscode(this);
    }

    /**
     * Card, QR code, scanner, fingerprint and coupon actions go through the inherited
     * authenticate. History, invoice settings and the settings page open directly.
     */
    private void buttonClick(WalletClickType type) {
        switch (type) {
            case ADD_CARD:
            case MY_CARD:
            case MY_QR_CODE:
            case OPEN_FINGER:
            case CLOSE_FINGER:
            case SCANNER:
            case BREEZE_COUPON:
                authenticate(type);
                break;
            case SET_PASS_CODE:
                // Without a stored wallet passcode, authentication runs with SET_PASS_CODE. With
                // one, the user picks reset or a fingerprint toggle from a dialog.
                if (needSetPassCode()) authenticate(type);
                else showWalletPassCodeDialog();
                break;
            case MORE:
                WalletSettingActivity.launch(this);
                break;
            case HISTORY:
                TransactionListActivity.launch(this);
                break;
            case SET_INVOICE:
                SetInvoiceActivity.launch(this);
                break;
            default:
                Log.d(TAG, type.name());
                break;
        }
    }

    private void showWalletPassCodeDialog() {
        // When canAuthenticate is false, the dialog is skipped and the reset flow starts at once.
        if (!canAuthenticate()) {
            authenticate(WalletClickType.RESET_PASS_CODE);
            return;
        }
        String[] items =
                new String[] {
                        getString(R.string.resetoldpass_title),
                        getString(R.string.btn_close_finger_pass),
                        getString(R.string.action_cancel),
                };
        String[] openFingerItems =
                new String[] {
                        getString(R.string.resetoldpass_title),
                        getString(R.string.btn_open_finger_pass),
                        getString(R.string.action_cancel),
                };
        // The middle entry offers to turn fingerprint on or off depending on the stored flag. For
        // example, with fingerprint off, items[1] becomes the "open" label.
        if (!SharedPreferenceUtil.isFinger(this)) {
            items = openFingerItems;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.walletcard_setting_btn2));
        // The lambda needs an effectively final copy because items may be reassigned above.
        String[] finalItems = items;
        builder.setItems(
                items,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            authenticate(WalletClickType.RESET_PASS_CODE);
                            break;
                        case 1:
                            // The choice is made by comparing the label text, not the position. If
                            // the close label was shown, the result is CLOSE_FINGER, and
                            // onAuthSucceeded later writes false with setFinger.
                            if (finalItems[1].equals(getString(R.string.btn_close_finger_pass))) {
                                buttonClick(WalletClickType.CLOSE_FINGER);
                            } else {
                                buttonClick(WalletClickType.OPEN_FINGER);
                            }
                            break;
                        default:
                            // cancel
                    }
                });
        builder.show();
    }

    private void checkLocatePermission() {
        // When the system suggests a rationale, the settings Snackbar is shown, and the permission
        // request is still made in both cases.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showRequestLocationTip();
        }
        ActivityCompat.requestPermissions(
                this,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_LOCATE);
    }

    private void showRequestLocationTip() {
        // This avoids stacking a second indefinite Snackbar while one is on screen. The permission
        // result and onActivityResult can both call this method.
        if (snackbar != null && snackbar.isShown()) {
            return;
        }
        snackbar =
                Snackbar.make(
                                findViewById(R.id.wallet_container),
                                R.string.permission_request_location_msg,
                                Snackbar.LENGTH_INDEFINITE)
                        .setAction(
                                R.string.common_setting,
                                v -> {
                                    // The app's own details page in system settings is opened with
                                    // the locate request code, so onActivityResult checks the
                                    // permission again on return.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, PERMISSION_REQUEST_LOCATE);
                                });
        snackbar.show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "onSharedPreferenceChanged key:" + key);
        // Only the config_ec key matters here. Turning it on also fetches the recommendations,
        // whose observer then sets the title visibility. Turning it off only changes the flag, so
        // visible views stay until the next emission.
        if ("config_ec".equals(key)) {
            mEcConfig = sharedPreferences.getBoolean(
                    "config_ec", false);
            if (mEcConfig) mViewModel.syncECRecommend();
        }
    }

    @Override
    public boolean shouldDoInputPassCode(Object clickType) {
        // A null click type is refused by returning false before any cast.
        if (clickType == null) return false;
        Log.d(TAG, "shouldDoInputPassCode:" + ((WalletClickType) clickType).name());
        switch ((WalletClickType) clickType) {
            case MY_QR_CODE:
                // The QR code screen needs at least one card in the view model's card list
                // LiveData. A null or empty list shows the no-card tip.
                if (mViewModel.getCardList().getValue() == null
                        || mViewModel.getCardList().getValue().isEmpty()) {
                    showNoCardDialogTip();
                    return false;
                }
                ShowQrCodeActivity.launch(this);
                return false;
            case SCANNER:
                // The scanner uses the card count instead. A count of zero or less blocks it the
                // same way.
                if (mViewModel.getCardsCount() <= 0) {
                    showNoCardDialogTip();
                    return false;
                }
                ScannerQRCodeActivity.launch(this);
                return false;
            case BREEZE_COUPON:
                BreezeCouponActivity.launch(this);
                return false;
            // False for SET_PASS_CODE and for each screen launched in this method. True only in
            // the default branch, which covers ADD_CARD, MY_CARD, the fingerprint toggles and
            // RESET_PASS_CODE.
            case SET_PASS_CODE:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onAuthSucceeded(Object clickType, Intent dataIntent) {
        if (clickType == null) return;
        Log.d(TAG, "onAuthSucceeded:" + ((WalletClickType) clickType).name());

        switch ((WalletClickType) clickType) {
            case RESET_PASS_CODE:
                // Reset needs the result intent, whose "TAG_PASS_CODE" extra is passed on to
                // ResetOldPassActivity. Without an intent nothing happens.
                if (dataIntent == null) return;
                ResetOldPassActivity.launch(
                        this,
                        dataIntent.getStringExtra("TAG_PASS_CODE"));
                break;
            case ADD_CARD:
            // Adding a card and viewing cards open the same card screen with the same false
            // argument.
            case MY_CARD:
                MyCardActivity.launch(this, false);
                break;
            case OPEN_FINGER:
                // The fingerprint preference changes only here, after a successful authentication.
                // That value decides which label the passcode dialog shows next time.
                SharedPreferenceUtil.setFinger(this, true);
                break;
            case CLOSE_FINGER:
                SharedPreferenceUtil.setFinger(this, false);
                break;
            default:
                break;
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, WalletHomeActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes activities
        // above an existing instance in its task instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void launch(Context context) {
        context.startActivity(getIntent(context));
    }
}
