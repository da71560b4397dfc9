/*
 * Shows the outcome of a wallet payment. The static launch helpers put either a time and price or
 * an error code, message and optional title into the Intent, onCreate reads them into fields, and
 * initView picks the success or failure layout from whether the code and message are empty. Both
 * buttons and the back key store a destination in mClickType and go through checkShowQueueIt. For
 * a result without an error code, that method fetches a remote flag and may ask the user to
 * confirm and pass a Queue-it queue before doClick opens the main page or wallet home and closes
 * this screen.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.dialog.ConfirmDialogFragment;
import com.gartero.breezevip.network.config.RemoteConfigManager;
import com.gartero.breezevip.queue.QueueManager;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class PayResultActivity extends PassCodeBaseActivity implements ConfirmDialogFragment.OnInteractionFragmentListener {

    private static final String TAG = PayResultActivity.class.getSimpleName();
    /**
     * Intent extra keys shared by the launch helpers and onCreate; launch sets only time and
     * price, and the launchWithErrorMsg variants set code, message and optionally title.
     */
    private static final String KEY_PAY_TIME = "KEY_PAY_TIME";
    private static final String KEY_PAY_PRICE = "KEY_PAY_PRICE";
    private static final String KEY_ERROR_CODE = "KEY_ERROR_CODE";
    private static final String KEY_ERROR_MSG = "KEY_ERROR_MSG";
    private static final String KEY_ERROR_TITLE = "KEY_ERROR_TITLE";

    /**
     * Tag given to the queue confirmation dialog, so onConfirmClicked can tell its confirm apart
     * from any other dialog's.
     */
    private static final String TAG_ACTION_QUEUE = "tag_action_queue";
    /**
     * Destination codes written to mClickType by the click handlers and matched by the switch in
     * doClick.
     */
    private final int CLICK_TYPE_GO_HOME = 2;
    private final int CLICK_TYPE_GO_WALLET_HOME = 3;
    /**
     * -1 matches no case in doClick, so navigating before a destination is chosen does nothing;
     * every entry point sets this before calling checkShowQueueIt.
     */
    private int mClickType = -1;
    /**
     * True while a remote config fetch is in flight, so repeated taps return early instead of
     * starting a second fetch and stacking a second dialog.
     */
    private boolean mQueueCheckPending = false;


    private String price;
    private String date;
    private String errorCode;
    private String errorMsg;
    private String errorTitle;

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.bar1)
    ImageView bar1;
    @BindView(R.id.bar2)
    ImageView bar2;
    @BindView(R.id.bar3)
    ImageView bar3;
    @BindView(R.id.payResult)
    TextView payResult;
    @BindView(R.id.paySubTitle)
    TextView paySubTitle;
    @BindView(R.id.labelPayTime)
    TextView labelPayTime;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.labelErrorCode)
    TextView labelErrorCode;
    @BindView(R.id.labelPayPrice)
    TextView labelPayPrice;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.errorCode)
    TextView errorCodeText;
    @BindView(R.id.errorMsg)
    TextView errorMsgText;
    @BindView(R.id.group_failure)
    View groupFailure;
    @BindView(R.id.group_success)
    View groupSuccess;
    @BindView(R.id.goHomeButton)
    TextView goHomeButton;
    @BindView(R.id.button)
    TextView button;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.pay_result));
        setToolbarBackground(R.color.light_Gold);
        // Extras missing from the Intent simply leave these fields null, which initView treats as
        // empty.
        if (getIntent() != null) {
            errorTitle = getIntent().getStringExtra(KEY_ERROR_TITLE);
            errorCode = getIntent().getStringExtra(KEY_ERROR_CODE);
            errorMsg = getIntent().getStringExtra(KEY_ERROR_MSG);
            date = getIntent().getStringExtra(KEY_PAY_TIME);
            price = getIntent().getStringExtra(KEY_PAY_PRICE);
        }

        initView();
    }

    private void initView() {
        // Success needs both code and message empty; for example, an empty code with message
        // "Timeout" still shows the failure layout.
        if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(errorMsg)) {
            resultIcon.setImageResource(R.drawable.img_wallet_pay_empty_sucsess);
            payResult.setText(R.string.label_tranascation_success);
            // The format string receives the stored user name, so the success subtitle addresses
            // the current user.
            paySubTitle.setText(String.format(getString(R.string.text_pay_result_success), SharedPreferenceUtil.getUserName(this)));
            payTime.setText(date);
            payPrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), price));
            button.setText(R.string.btn_wallet);
            groupSuccess.setVisibility(View.VISIBLE);
            groupFailure.setVisibility(View.GONE);
        } else {
            // Only the four-argument launchWithErrorMsg supplies a title; otherwise the generic
            // failure label is shown.
            if (TextUtils.isEmpty(errorTitle)) {
                payResult.setText(R.string.label_tranascation_fail);
            } else {
                payResult.setText(errorTitle);
            }
            resultIcon.setImageResource(R.drawable.img_wallet_pay_empty_fail);
            errorCodeText.setText(errorCode);
            errorMsgText.setText(errorMsg);
            // Both branches label the main button for the wallet, so goWallet is reachable after
            // success and after failure.
            button.setText(R.string.btn_wallet);
            groupSuccess.setVisibility(View.GONE);
            groupFailure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics screen name is set on every resume, including a return from the queue
        // flow.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_breeze_online_pay_result));
    }

    @OnClick(R.id.goHomeButton)
    void goHome() {
        mClickType = CLICK_TYPE_GO_HOME;
        checkShowQueueIt();
    }

    @OnClick(R.id.button)
    void goWallet() {
        mClickType = CLICK_TYPE_GO_WALLET_HOME;
        checkShowQueueIt();
    }

    /**
     * Back does not just finish; it takes the same path as the Home button, so the queue check
     * also applies to it and it lands on the main page.
     */
    @Override
    public void onBackPressed() {
        mClickType = CLICK_TYPE_GO_HOME;
        checkShowQueueIt();
    }

    @Override
    public void onConfirmClicked(String tag, Parcelable data) {
        if (TAG_ACTION_QUEUE.equals(tag)) {
            QueueManager.getInstance().queue(this, RemoteConfigManager.getInstance().getQueueItConfig(), new QueueManager.QueueManagerListener() {
                @Override
                public void queuePassed() {
                    doClick(mClickType);
                }

                @Override
                public void queueError(com.queue_it.androidsdk.Error error, String message) {
                    AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null, message);
                }
            });
        }
    }

    private void checkShowQueueIt() {
        // A result with an error code skips the remote check and the queue and navigates at once.
        if (!TextUtils.isEmpty(errorCode)) {
            doClick(mClickType);
            return;
        }
        if (mQueueCheckPending) {
            return;
        }
        mQueueCheckPending = true;
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            // Cleared before anything else, so a later tap can fetch again. The task result is not
            // checked, and the flag is read from whatever config values are active at that moment.
            mQueueCheckPending = false;
            boolean needQueueIt = FirebaseRemoteConfig.getInstance().getBoolean("queue_it_result_page");
            // errorCode is checked again inside the callback, so the dialog appears only for a
            // result with no error code.
            if (needQueueIt && TextUtils.isEmpty(errorCode)) {
                ConfirmDialogFragment.show(getSupportFragmentManager(), TAG_ACTION_QUEUE, null, getString(R.string.dialog_queue_purchase_success_result_tip), getString(R.string.common_confirm));
            } else {
                doClick(mClickType);
            }
        });
    }

    /**
     * Each case closes this activity after starting the destination, so back from there does not
     * return to the result.
     */
    private void doClick(int clickType) {
        switch (clickType) {
            case CLICK_TYPE_GO_HOME: {
                MainPage.launch(PayResultActivity.this, null);
                finish();
                break;
            }
            case CLICK_TYPE_GO_WALLET_HOME: {
                MainPage.launchToWalletHome(mContext);
                finish();
                break;
            }
        }

    }

    /**
     * Sets no error extras, so initView takes the success branch and shows the given time and
     * price.
     */
    public static void launch(Activity activity, String date, String price) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra(KEY_PAY_TIME, date);
        intent.putExtra(KEY_PAY_PRICE, price);
        activity.startActivity(intent);
    }

    /**
     * Leaves the title unset, so the failure screen falls back to the default failure label.
     */
    public static void launchWithErrorMsg(Activity activity, String errorCode, String errorMsg) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra(KEY_ERROR_CODE, errorCode);
        intent.putExtra(KEY_ERROR_MSG, errorMsg);
        activity.startActivity(intent);
    }

    public static void launchWithErrorMsg(Activity activity, String errorTitle, String errorCode, String errorMsg) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra(KEY_ERROR_TITLE, errorTitle);
        intent.putExtra(KEY_ERROR_CODE, errorCode);
        intent.putExtra(KEY_ERROR_MSG, errorMsg);
        activity.startActivity(intent);
    }

}
