/*
 * Runs an OTP entry screen. It shows a PAC, a six-character pin field, a five-minute expiry
 * countdown, and a ten-second delay before resend is enabled, then submits or resends through
 * PayloadSender. Both countdowns tick once a second on java.util.Timer threads, but they change
 * fields and views only inside runOnUiThread. SdkConfigHolder holds this activity as context and
 * listener, so sender outcomes come back through onSSActivityResult and onSSActivityError.
 * Remaining millis and a wall-clock timestamp are snapshotted on pause and saved in the bundle, so
 * the countdowns can resume minus the elapsed time.
 */
package my.com.elnefen.SSMobileWalletKit.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import com.gartero.breezevip.R;
import my.com.elnefen.SSMobileWalletKit.SSMobileWalletKit;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.integration.internal.KitContext;
import my.com.elnefen.SSMobileWalletKit.integration.internal.storage.UserStore;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.PayloadSender;
import my.com.elnefen.SSMobileWalletKit.ui.internal.AlertDialogHandler;
import my.com.elnefen.SSMobileWalletKit.ui.internal.AlertDialogHelper;
import my.com.elnefen.SSMobileWalletKit.ui.internal.LoadingViewHelper;
import my.com.elnefen.SSMobileWalletKit.ui.internal.PinEntryEditText;
import my.com.elnefen.SSMobileWalletKit.ui.internal.SSActivityListener;
import my.com.elnefen.SSMobileWalletKit.util.helper.ButtonStateManager;
import my.com.elnefen.SSMobileWalletKit.util.helper.ErrorLogger;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;
import my.com.elnefen.SSMobileWalletKit.vo.request.AltStringFields;

public class SSOTPActivity extends Activity implements AlertDialogHandler, SSActivityListener
{
    /**
     * Last error passed to onSSActivityError, of any type; it is forwarded with payloadType when
     * onSSActivityResult reports the screen dismissed.
     */
    private SSError lastSdkError;

    /**
     * Remaining OTP validity in ms, where 300000 is five minutes; each tick subtracts 1000, and
     * startResendTimer resets it unless wasInBackground is set.
     */
    private long countdownMillis = 300000;

    /**
     * Milliseconds until the resend button is enabled, where 10000 is ten seconds; it counts down
     * on the same one-second tick.
     */
    private long resendMillis = 10000;

    private ImageButton closeButton;

    private TextView expiredMsgBeforeLabel;

    private TextView expiredTimerLabel;

    private TextView expiredMsgAfterLabel;

    private TextView messageLabel;

    private PinEntryEditText pinEntry;

    private TextView pacLabel;

    private Button resendButton;

    private Button otpButton;

    private Button maskButton;

    private View navigationView;

    private LinearLayout headerView;

    private View mainLayout;

    private ViewGroup detailsLayout;

    private TextView navTitleLabel;

    private TextView agreementLabel;

    private View dividerView;

    private ImageView logoImage;

    /**
     * Each start cancels and replaces these, and onDestroy cancels them so their threads stop
     * posting to this activity.
     */
    private Timer countdownTimer;
    private Timer resendTimer;

    /**
     * Filled from the intent extra only while still null, so a value restored from the bundle or
     * received from a resend wins.
     */
    private String pac = null;

    private String countdownText = null;

    /**
     * Pin text captured in onResume before the layout is rebuilt, so refreshUi can put it back
     * into the new field.
     */
    private String savedOtp = null;
    /**
     * Set on every countdown tick; while true, validateOtp keeps submit disabled and refreshUi
     * does not focus the pin.
     */
    private Boolean otpExpired = false;

    /**
     * Holds only business-type errors; when set, dismissing the error dialog also notifies the
     * SdkConfigHolder listener.
     */
    private SSError lastError = null;

    /**
     * Wall-clock time taken in onPause; onCreate subtracts it from now to find how long the screen
     * was away.
     */
    private long backgroundTimestamp;
    private Boolean wasInBackground = false;
    /**
     * Bundle keys for the pause snapshot, the expiry flag and the PAC, written in
     * onSaveInstanceState and read in onCreate.
     */
    private String backgroundFlagKey = "isEnterBackground";
    private String backgroundTimeKey = "enterBackgroundCurrentTime";
    private String resendBackgroundTimeKey = "enterBackgroundCurrentTimeForResendButton";
    private String backgroundTimeToMinusKey = "enterBackgroundTimeToMinus";

    private String otpExpiredKey = "isValidOTPCountdownTimeout";

    private String pacKey = "pac";

    /**
     * Counter values copied in onPause, paired with backgroundTimestamp.
     */
    private long backgroundCountdownMillis;
    private long backgroundResendMillis;
    /**
     * Type from the most recent error callback, reported when the OTP flow completes.
     */
    private SSMobileWalletKitPayloadType payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP;

    /**
     * Runs from onCreate and again from every onResume. It clears any dialog, loading view and
     * business error left from before, then re-registers this instance so sender callbacks reach
     * the live activity.
     */
    private void initSession()
    {
        if (pac == null) {
            pac = getIntent().getStringExtra("BIND_CARD_INTENT_PAC");
        }

        AlertDialogHelper.dismiss();
        LoadingViewHelper.hide();

        lastError = null;

        registerListeners();
    }

    /**
     * Picks the drawable by exact locale string: "zh-Hant" gives logo_cub, "zh_CN" gives
     * logo_cub_cn, and anything else gives logo_cub_eng. If UserStore throws, "zh-Hant" is kept.
     * The two locale strings use different separators and are compared as written.
     */
    private void updateLogo(boolean isHiddenBankLogo)
    {
        if (isHiddenBankLogo)
        {
            logoImage.setVisibility(View.GONE);
        }
        else
        {
            logoImage.setVisibility(View.VISIBLE);

            String defaultLocale = "zh-Hant";

            try
            {
                defaultLocale = UserStore.getInstance().getDefaultLocale();
            }
            catch (Exception e)
            {
                // keep the default locale
            }

            int defaultCubLogo = R.drawable.logo_cub_eng;

            if (defaultLocale.equals("zh-Hant"))
            {
                defaultCubLogo = R.drawable.logo_cub;
            }
            else if (defaultLocale.equals("zh_CN"))
            {
                defaultCubLogo = R.drawable.logo_cub_cn;
            }

            Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(),
                    defaultCubLogo);

            logoImage.setImageBitmap(bitmapLogo);

        }
    }

    private void registerListeners()
    {
        SdkConfigHolder.getInstance().setContext(this);
        SdkConfigHolder.getInstance().setListener(this);
    }

    /**
     * Returns true only for exactly six characters. Empty input sets errType 1, which disables
     * submit with no dialog even when shouldShowAlertDialog is true. A wrong length shows the
     * invalid-OTP dialog only when asked. For example, "1234" with true shows the dialog, disables
     * submit and returns false. Valid input hides the keyboard and enables submit unless the OTP
     * has expired.
     */
    private boolean validateOtp(boolean shouldShowAlertDialog)
    {
        String errorMsg = null;
        int errType = 0;

        if (StringFormatUtil.isEmptyString(pinEntry.getText().toString()))
        {
            errorMsg = getResources().getString(
                    R.string.SSMOBILEWALLETKIT_OTP_ERROR_MSG_EMPTY_OTP);
            errType = 1;
        }
        else
        {
            if (pinEntry.getText().toString().length() != 6)
            {
                errorMsg = getResources().getString(
                        R.string.SSMOBILEWALLETKIT_OTP_ERROR_MSG_INVALID_OTP);
            }
        }

        if (errorMsg != null)
        {
            if (errType == 0)
            {
                if (shouldShowAlertDialog)
                {
                    AlertDialogHelper.show(this, null, AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction,
                            0, getResources().getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE), errorMsg,
                            getResources().getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK), null);
                }
            }
            ButtonStateManager.getInstance().setViewEnabled(otpButton, false);
        }
        else
        {
            UIUtil.dismissKeyboard(SSOTPActivity.this);
            // Moves focus off the pin field after the keyboard is dismissed.
            mainLayout.requestFocus();

            if(!otpExpired) {
                ButtonStateManager.getInstance().setViewEnabled(otpButton, true);
            } else {
                ButtonStateManager.getInstance().setViewEnabled(otpButton, false);
            }
        }
        return (errorMsg != null) ? false : true;
    }

    /**
     * Must run after setContentView, since bindViews looks views up by id. Both buttons start
     * disabled: submit waits for a valid pin, and resend waits for the resend countdown.
     */
    private void refreshUi()
    {
        bindViews();

        if (savedOtp != null)
        {
            pinEntry.setText(savedOtp);
        }
        if (!otpExpired)
        {
            pinEntry.focusEntry();
        }
        pacLabel.setText(pac);

        ButtonStateManager.getInstance().setViewEnabled(resendButton, false);
        ButtonStateManager.getInstance().setViewEnabled(otpButton, false);

        try
        {
            // isBankLogoHidden can throw SSError; in that case the logo is shown.
            updateLogo(UserStore.getInstance().isBankLogoHidden());
        }
        catch (SSError ignored)
        {
            updateLogo(false);
        }
        // startResendTimer restarts the countdown itself, after possibly resetting
        // countdownMillis, so the countdown left running is the one it creates.
        startCountdownTimer();
        startResendTimer();
    }

    /**
     * The first tick fires immediately and each later one fires 1000 ms after. From 300000 the
     * first tick gives 299000, which is 4 minutes and 299-240=59 seconds, so "04:59" shows at
     * once. Once the value is at or below zero, every later tick re-applies the expired state: the
     * resend button shows, the label turns red, the timer labels hide, and the pin is cleared and
     * disabled.
     */
    private void startCountdownTimer()
    {
        if (this.countdownTimer != null)
        {
            this.countdownTimer.cancel();
        }

        this.countdownTimer = new Timer();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // Timer threads may not touch views; posting to the main thread also keeps
                // countdownMillis and otpExpired confined to one thread.
                SSOTPActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (SSOTPActivity.this.countdownMillis > 0)
                        {
                            SSOTPActivity.this.countdownMillis -= 1000;
                            SSOTPActivity.this.countdownText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(SSOTPActivity.this.countdownMillis),
                                    TimeUnit.MILLISECONDS.toSeconds(SSOTPActivity.this.countdownMillis) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(SSOTPActivity.this.countdownMillis)));
                            SSOTPActivity.this.expiredTimerLabel.setText(countdownText);
                            otpExpired = false;
                        }
                        else
                        {
                            resendButton.setVisibility(View.VISIBLE);
                            expiredMsgBeforeLabel.setText(getResources().getString(R.string.SSMOBILEWALLETKIT_OTP_LBL_RESEND));
                            expiredMsgBeforeLabel.setTextColor(ContextCompat.getColor(KitContext.getContext(), R.color.ssmobilewalletkit_general_red));
                            expiredTimerLabel.setVisibility(View.GONE);
                            expiredMsgAfterLabel.setVisibility(View.GONE);
                            otpExpired = true;
                            ButtonStateManager.getInstance().setViewEnabled(otpButton, false);
                            clearPinEntry();
                            // With the pin already cleared, validateOtp takes the empty-input
                            // path, so no dialog appears and submit stays disabled.
                            btnMaskOnClicked(null);
                            pinEntry.setEnabled(false);
                        }
                    }
                });
            }
        };
        this.countdownTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * When wasInBackground is true, both durations are kept as they are. This is the path of the
     * onResume rebuild and of a restore from the bundle. In every other case they reset to five
     * minutes and ten seconds. After resendMillis reaches zero, every tick enables the resend
     * button.
     */
    private void startResendTimer()
    {
        if (this.resendTimer != null)
        {
            this.resendTimer.cancel();
        }

        if(!wasInBackground) {
            countdownMillis = 300000;
            resendMillis = 10000;
        }

        startCountdownTimer();


        this.resendTimer = new Timer();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                SSOTPActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (SSOTPActivity.this.resendMillis > 0)
                        {
                            SSOTPActivity.this.resendMillis -= 1000;
                        }
                        else
                        {
                            ButtonStateManager.getInstance().setViewEnabled(resendButton, true);
                        }
                    }
                });
            }
        };
        // Fires immediately, then every 1000 ms.
        this.resendTimer.scheduleAtFixedRate(timerTask, 0, 1000);

    }

    private void bindViews()
    {
        this.messageLabel = findViewById(R.id.otp_lbl_message);

        this.pinEntry = findViewById(R.id.otp_pin_entry);

        this.pacLabel = findViewById(R.id.otp_lbl_pac);
        this.expiredTimerLabel = findViewById(R.id.otp_lbl_expired_timer);
        this.expiredMsgBeforeLabel = findViewById(R.id.otp_lbl_expired_msg_before);
        this.expiredMsgAfterLabel = findViewById(R.id.otp_lbl_expired_msg_after);
        this.navigationView = findViewById(R.id.otp_navigation_view);
        this.headerView = findViewById(R.id.otp_header_view);
        this.mainLayout = findViewById(R.id.otp_main_layout);
        this.detailsLayout = findViewById(R.id.otp_details_linear_layout);
        this.navTitleLabel = findViewById(R.id.otp_lbl_nav_title);
        this.agreementLabel = findViewById(R.id.otp_lbl_agreement);
        this.dividerView = findViewById(R.id.view_divider);
        this.logoImage = findViewById(R.id.otp_logo_cub);

        // Integer tags on the labels, pin field and the two action buttons; nothing in this class
        // reads them back.
        this.pacLabel.setTag(1002);
        this.expiredMsgBeforeLabel.setTag(1002);
        this.expiredMsgAfterLabel.setTag(1002);
        this.expiredTimerLabel.setTag(1002);
        this.pinEntry.setTag(1001);
        this.agreementLabel.setTag(1001);

        this.closeButton = findViewById(R.id.otp_btn_close);
        this.resendButton = findViewById(R.id.otp_btn_resend);
        this.otpButton = findViewById(R.id.otp_btn_otp);
        this.maskButton = findViewById(R.id.bindcard_btn_mask);

        this.otpButton.setTag(Integer.valueOf(1003));
        this.resendButton.setTag(Integer.valueOf(1004));
        setupPinListeners();

        // Hands the current screen from SdkConfigHolder and the listed views to
        // ErrorLogger.applyStyles.
        ErrorLogger
                .applyStyles(SdkConfigHolder.getInstance().getScreen(), new View[] { this.navigationView, this.navTitleLabel, this.closeButton, this.mainLayout, this.headerView,
                this.detailsLayout, this.pacLabel, this.expiredTimerLabel });
    }

    /**
     * A completed pin is validated with no dialog. Touching the field re-enables the mask button,
     * which btnMaskOnClicked disables. Back-key events reaching the field are consumed and routed
     * to btnMaskOnClicked, so they hide the keyboard and validate instead of leaving the screen.
     */
    private void setupPinListeners()
    {
        if (this.pinEntry != null)
        {
            this.pinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener()
            {

                @Override
                public void onPinEntered(CharSequence str)
                {
                    validateOtp(false);
                }
            });

            this.pinEntry.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SSOTPActivity.this.maskButton.setEnabled(true);
                    return false;
                }
            });

            this.pinEntry.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                    if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
                        SSOTPActivity.this.btnMaskOnClicked(null);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void clearPinEntry()
    {
        pinEntry.clearEntry();
    }

    /**
     * Restores the parent screen and clears the listener before finishing, so later sender
     * callbacks are not delivered to this finishing activity.
     */
    private void closeActivity()
    {
        SdkConfigHolder.getInstance().setScreen(SdkConfigHolder.getInstance().getScreen().getParentActivity());
        SdkConfigHolder.getInstance().setListener(null);
        finish();
    }

    /**
     * Only dialogs from onSSActivityError pass this activity as handler. customParam 1003, used
     * for codes 8003, 8004 and 8005, closes the screen. 1004, used for code 8002, stops the resend
     * countdown, enables resend at once and locks the pin until a resend. Param 0 only disables
     * submit.
     */
    @Override
    public void alertDialogHandlerButtonDidClicked(int alertType, int customParam)
    {
        if (customParam == 1003)
        {
            closeActivity();
        }
        else if (customParam == 1004)
        {
            if(resendTimer!=null){
                resendTimer.cancel();
            }
            ButtonStateManager.getInstance().setViewEnabled(resendButton, true);
            pinEntry.setEnabled(false);
            resendMillis = 10000;
        }

        ButtonStateManager.getInstance().setViewEnabled(otpButton, false);

        if (this.lastError != null)
        {
            SdkConfigHolder.getInstance().getListener().onError(this.lastError);
            SdkConfigHolder.getInstance().getListener().onErrorDialogDismissed(
                    SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP, this.lastError);
        }
    }

    /**
     * Closes first, then cancels binding on the activity held by SdkConfigHolder.
     */
    public void btnCloseOnClicked(View view)
    {
        closeActivity();
        SSMobileWalletKit.cancelBindCard((Activity) SdkConfigHolder.getInstance().getActivity());
    }

    /**
     * Also called with a null view when the OTP expires and on the back key. It disables itself
     * until the pin field is touched again.
     */
    public void btnMaskOnClicked(View view) {
        UIUtil.dismissKeyboard(SSOTPActivity.this);
        mainLayout.requestFocus();

        validateOtp(true);
        maskButton.setEnabled(false);
    }

    /**
     * Drops taps within 1000 ms of the last accepted one; taps at t and t+600 send once. The PAC
     * goes in the fourth field and the pin in the third. The pin is cleared right after sending,
     * and the loading view stays until a result or error callback hides it.
     */
    public void btnNextOnClicked(View view)
    {
        long now = System.currentTimeMillis();
        if (now - lastNextClickTime < 1000L) {
            return;
        }
        lastNextClickTime = now;
        this.lastError = null;
        LoadingViewHelper.show(this, R.style.fade_in_out_animation, getResources()
                .getString(R.string.SSMOBILEWALLETKIT_LOADING_VIEW_MSG_DEFAULT_MSG));
        AltStringFields fields = new AltStringFields();
        fields.setFourth(pac);
        fields.setThird(pinEntry.getText().toString());
        PayloadSender.getInstance().submitOtp(fields, SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP);
        clearPinEntry();
    }

    /**
     * Start at zero, so the first tap always passes the 1000 ms check.
     */
    private long lastResendClickTime = 0;
    private long lastNextClickTime = 0;

    /**
     * Uses the same 1000 ms debounce. Because wasInBackground is false in the foreground,
     * startResendTimer resets the counters to five minutes and ten seconds. The timer labels that
     * expiry hid are shown again, and the pin that expiry or code 8002 disabled is re-enabled. The
     * new PAC arrives in onSSActivityResult.
     */
    public void btnResendOTPClicked(View view) {
        long now = System.currentTimeMillis();
        if (now - lastResendClickTime < 1000L) {
            return;
        }
        lastResendClickTime = now;
        this.lastError = null;

        ButtonStateManager.getInstance().setViewEnabled(resendButton, false);
        clearPinEntry();
        expiredMsgBeforeLabel.setText(getResources().getString(R.string.SSMOBILEWALLETKIT_OTP_LBL_TIMER_BEFORE));
        expiredTimerLabel.setVisibility(View.VISIBLE);
        expiredMsgAfterLabel.setVisibility(View.VISIBLE);

        startCountdownTimer();
        startResendTimer();

        LoadingViewHelper.show(this, R.style.fade_in_out_animation, getResources()
                .getString(R.string.SSMOBILEWALLETKIT_LOADING_VIEW_MSG_DEFAULT_MSG));

        AltStringFields fields = new AltStringFields();
        fields.setFourth(pac);

        PayloadSender.getInstance().resendOtp(fields);

        clearPinEntry();
        pinEntry.setEnabled(true);
    }

    /**
     * Finishes whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * Called by the system and again by onResume with a null bundle, which skips the restore. On
     * restore, elapsed time is subtracted from both snapshots. For example, 200000 saved with
     * 30000 elapsed gives 170000, while a resend value of 5000 becomes -25000, which the resend
     * tick treats as done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButtonStateManager.getInstance().register(this);
        setContentView(R.layout.activity_ssotp);

        if(savedInstanceState != null) {
            wasInBackground = savedInstanceState.getBoolean(backgroundFlagKey);
            backgroundCountdownMillis = savedInstanceState.getLong(backgroundTimeKey);
            backgroundResendMillis = savedInstanceState.getLong(resendBackgroundTimeKey);
            backgroundTimestamp = savedInstanceState.getLong(backgroundTimeToMinusKey);
            pac = savedInstanceState.getString(pacKey);
            otpExpired = savedInstanceState.getBoolean(otpExpiredKey);

            // subtract the time spent in the background from both countdowns
            long diff = System.currentTimeMillis() - backgroundTimestamp;
            countdownMillis = backgroundCountdownMillis - diff;
            resendMillis = backgroundResendMillis - diff;
        }

        initSession();
        refreshUi();
    }

    /**
     * The snapshot and the flag drive both the onResume rebuild and startResendTimer's choice to
     * keep the current values.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        wasInBackground = true;
        backgroundCountdownMillis = countdownMillis;
        backgroundResendMillis = resendMillis;
        backgroundTimestamp = System.currentTimeMillis();
    }


    /**
     * initSession also runs on the first resume, right after onCreate ran it. After a pause, the
     * pin text is kept, and onCreate(null) inflates a fresh layout and restarts the timers from
     * their current values. The flag is cleared only afterwards, so startResendTimer sees it set.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        initSession();
        if (wasInBackground) {
            savedOtp = pinEntry.getText().toString();
            ButtonStateManager.getInstance().register(SdkConfigHolder.getInstance().getActivity());
            onCreate(null);
            wasInBackground = false;
        }
    }

    /**
     * Hides the loading view as well, since the close may come while a request is pending.
     */
    @Override
    public void onSSActivityDismiss()
    {
        closeActivity();
        LoadingViewHelper.hide();
    }

    /**
     * Records the type and error on every call, but only business errors show a dialog. An empty
     * message is replaced by the service-unavailable text, then the code is appended: "Failed"
     * with "8002" becomes "Failed[8002]". An empty code or an unlisted code uses param 0 on this
     * activity. Codes 8003, 8004 and 8005 use 1003, and 8002 uses 1004, both shown on the
     * SdkConfigHolder activity.
     */
    @Override
    public void onSSActivityError(SSMobileWalletKitPayloadType payloadType, SSError sdkError)
    {
        this.payloadType = payloadType;
        this.lastSdkError = sdkError;

        if ((sdkError != null) && (sdkError.getType() == SSErrorType.SSErrorTypeBusiness))
        {
            this.lastError = sdkError;
            if (StringFormatUtil.isEmptyString(sdkError.getMessage()))
            {
                sdkError.setMessage(KitContext.getContext().getResources()
                        .getString(R.string.SSMOBILEWALLETKIT_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG));
            }

            sdkError.setMessage(sdkError.getMessage() + "[" + sdkError.getCode() + "]");

            if (StringFormatUtil.isEmptyString(sdkError.getCode())) {
                AlertDialogHelper.show(this, this,
                        AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction, 0,
                        getResources().getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE),
                        sdkError.getMessage(),
                        getResources().getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK), null);
            } else if (sdkError.getCode().equalsIgnoreCase("8004") ||
                       sdkError.getCode().equalsIgnoreCase("8005") ||
                       sdkError.getCode().equalsIgnoreCase("8003")) {
                AlertDialogHelper.show(SdkConfigHolder.getInstance().getActivity(), this,
                        AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction, 1003,
                        KitContext.getContext().getResources()
                                .getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE),
                        sdkError.getMessage(),
                        KitContext.getContext().getResources().getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK),
                        null);
            } else if (sdkError.getCode().equalsIgnoreCase("8002")) {
                AlertDialogHelper.show(SdkConfigHolder.getInstance().getActivity(), this,
                        AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction, 1004,
                        KitContext.getContext().getResources()
                                .getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE),
                        sdkError.getMessage(),
                        KitContext.getContext().getResources().getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK),
                        null);
            } else {
                AlertDialogHelper.show(this, this,
                       AlertDialogHelper.AlertDialogType.AlertDialogTypeSingleAction, 0,
                       getResources().getString(R.string.SSMOBILEWALLETKIT_ALERT_GENERAL_ERROR_TITLE),
                       sdkError.getMessage(),
                       getResources().getString(R.string.SSMOBILEWALLETKIT_GENERAL_BUTTON_TITLE_OK), null);
            }
        }

        // Runs on every path, including non-business errors that show nothing.
        LoadingViewHelper.hide();
    }

    /**
     * An OTP result closes the screen and reports the last recorded error type and error, which
     * may come from an earlier failed attempt. A resend result carrying data replaces the PAC and
     * its label. Any other type only hides the loading view.
     */
    @Override
    public void onSSActivityResult(SSMobileWalletKitPayloadType infoType, Intent data)
    {
        if (infoType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP)
        {
            closeActivity();
            SdkConfigHolder.getInstance().getListener().SSMobileWalletKitDidDismissScreen(this.payloadType, this.lastSdkError);
        }
        else if ((infoType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeResendOTP) &&
                (data != null))
        {
            this.pac = data.getStringExtra("BIND_CARD_INTENT_PAC");
            this.pacLabel.setText(this.pac);
        }
        LoadingViewHelper.hide();
    }

    /**
     * Saves the pause snapshot and its timestamp rather than the live counters, so onCreate can
     * subtract the time since that snapshot.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(backgroundFlagKey, wasInBackground);
        outState.putLong(backgroundTimeKey, backgroundCountdownMillis);
        outState.putLong(resendBackgroundTimeKey, backgroundResendMillis);
        outState.putLong(backgroundTimeToMinusKey, backgroundTimestamp);
        outState.putString(pacKey, pac);
        outState.putBoolean(otpExpiredKey, otpExpired);
    }

    @Override
    protected void onDestroy()
    {
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
        }
        if (resendTimer != null)
        {
            resendTimer.cancel();
        }
        super.onDestroy();
    }


}
