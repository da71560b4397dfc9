/*
 * Lets a frozen account be reactivated with a verification code. onCreate builds the views and
 * starts observing the current user from UserViewModel, and syncUserDataLite then refreshes that
 * user. The phone number for resending a code comes from that observed user, while the activation
 * request takes the user ID from SharedPreferenceUtil. Both server calls go through
 * MemberApiManager and handle responses the same way: success, a freeze-not-confirmed error that
 * offers to dial the service line, and any other error message shown in an alert. A successful
 * activation leads to the login screen.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.connection.APIErrHelper;
import com.gartero.breezevip.database.entity.User;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.ActiveAccountResponse;
import com.gartero.breezevip.network.response.ResendVerifyCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.NetworkUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.UserViewModel;

public class ActivateFreezePage extends PassCodeBaseActivity {
    /**
     * Set to this in onCreate; the server callbacks use it to show toasts.
     */
    private Context mContext;
    private EditText mCodeView;
    private Button mConfirmButton;
    private TextView mResendCodeView;
    /**
     * Stays null until the LiveData observer delivers a user; until then, tapping resend does
     * nothing.
     */
    private User mUser = null;
    private static final String TAG = AboutFreezePage.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_freeze_page);
        mContext = this;
        setToolbar();
        setToolbarName(R.string.activate_freeze_page_title);
        setupViews();

        // The observer is registered before the sync is started, so the refreshed user reaches
        // mUser once it arrives.
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUser().observe(this, user -> {
            mUser = user;
        });
        userViewModel.syncUserDataLite();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_about_freeze_activate));
        // Focus is requested at once, but the keyboard is shown 80 ms later through a posted task.
        // The isFocused check skips showing it if focus has moved away during that delay.
        mCodeView.requestFocus();
        mCodeView.postDelayed(() -> {
            if (mCodeView.isFocused()) {
                InputMethodManager mgr =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mgr != null) {
                    mgr.showSoftInput(mCodeView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 80);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // Hides the soft keyboard before the screen closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    private void setupViews() {
        mConfirmButton = (Button) findViewById(R.id.nextBtn);

        mCodeView = (EditText) findViewById(R.id.codeView);
        // Pressing Done on the keyboard submits the code exactly like the confirm button, but it
        // logs no analytics event.
        mCodeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptCertificate();
                    return true;
                }
                return false;
            }
        });

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_about_freeze_activate), getString(R.string.ga_click_event),
                        getString(R.string.ga_click_event_confirm_btn));
                attemptCertificate();
            }
        });
        mResendCodeView = (TextView) findViewById(R.id.resendCode);
        mResendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_about_freeze_activate), getString(R.string.ga_click_event),
                        getString(R.string.ga_click_event_resend_code));
                attemptResendCode();
            }
        });
    }

    /**
     * Asks the server to resend a code to the observed user's phone. Unlike activation, this path
     * checks the network first and shows an alert when it is down.
     */
    private void attemptResendCode() {
        if (mUser == null) {
            return;
        }
        String phoneNumber = mUser.getPhone();
        String countryCode = mUser.getPhoneCode();

        boolean networkOn = NetworkUtil.checkNetworkStatus(ActivateFreezePage.this);
        if (!networkOn) {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.error_msg_network_disconnect), null);
            return;
        }

        // The "active" argument tells resendVerifyCode which flow the code is for; the country
        // code and number come from the observed user.
        MemberApiManager.getInstance().resendVerifyCode(countryCode, phoneNumber, "active", new MemberManagerListener<ResendVerifyCodeResponse>() {
            @Override
            public void onSuccess(ResendVerifyCodeResponse response) {
                if (response.isSuccess()) {
                    // On success the response may carry the code itself, which is then shown in a
                    // long toast; an empty code shows nothing.
                    if (!TextUtils.isEmpty(response.getCode())) {
                        Toast.makeText(mContext, response.getCode(), Toast.LENGTH_LONG).show();
                    }
                } else if (APIErrHelper.ERROR_FREEZE_NOT_CONFIRM.equals(response.getError_code())) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsControl.logEvent(getString(R.string.ga_about_freeze), getString(R.string.ga_click_event),
                                    getString(R.string.ga_click_event_phone_call));
                            Intent call = new Intent(Intent.ACTION_DIAL);
                            call.setData(Uri.parse("tel:" + getString(R.string.breeze_phone_number)));
                            startActivity(call);
                        }
                    };
                    DialogUtil.showWarningDialog(getFragmentManager(), null, response.getError_msg(), getString(R.string.phone_call_service),
                            getString(android.R.string.cancel), listener);
                } else {
                    // For any other failure, the server's error message is shown in a plain alert.
                    DialogUtil.showAlertDialog(getFragmentManager(), null, response.getError_msg(), null);
                }
            }

            @Override
            public void onError(boolean isApiErr, String errMsg) {
                // Transport errors on resend are logged and shown to the user.
                Log.w(TAG, "error:" + errMsg);
                DialogUtil.showAlertDialog(getFragmentManager(), null, errMsg, null);
            }

            // Nothing needs to happen when the request finishes, whether it succeeded or failed.
            @Override
            public void onRequestDone() {
            }
        });
    }

    /**
     * Submits the entered code for activation. An empty field shows an inline error and returns
     * focus to the field without any request.
     */
    private void attemptCertificate() {
        String code = mCodeView.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_alert_error, null);
            if (drawable != null) {
                // The drawable bounds are set to its intrinsic size because TextView.setError
                // needs an icon with bounds before it can draw it.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mCodeView.setError(getString(R.string.error_activate_code_field_required), drawable);
            }
            mCodeView.requestFocus();
            return;
        }
        // The user ID is read from stored preferences, so this call does not wait for mUser. No
        // network check is made before sending.
        MemberApiManager.getInstance().activeAccount(SharedPreferenceUtil.getUserID(this), code, new MemberManagerListener<ActiveAccountResponse>() {
            @Override
            public void onSuccess(ActiveAccountResponse response) {
                if (response.isSuccess()) {
                    // After a successful activation, dismissing the alert opens the login screen.
                    DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.activate_freeze_success), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LoginActivity.newInstance(ActivateFreezePage.this);
                        }
                    });
                } else if (APIErrHelper.ERROR_FREEZE_NOT_CONFIRM.equals(response.getError_code())) {
                    // This branch handles the same freeze-not-confirmed case as resend and offers
                    // the same dial-the-service-line dialog.
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsControl.logEvent(getString(R.string.ga_about_freeze), getString(R.string.ga_click_event),
                                    getString(R.string.ga_click_event_phone_call));
                            Intent call = new Intent(Intent.ACTION_DIAL);
                            call.setData(Uri.parse("tel:" + getString(R.string.breeze_phone_number)));
                            startActivity(call);
                        }
                    };
                    //phone call
                    DialogUtil.showWarningDialog(getFragmentManager(), null, response.getError_msg(), getString(R.string.phone_call_service),
                            getString(android.R.string.cancel), listener);

                } else {
                    // For any other failure, the server's message is shown in a plain alert.
                    DialogUtil.showAlertDialog(getFragmentManager(), null, response.getError_msg(), null);
                }
            }

            // As with resend, activation errors are shown to the user as well as logged.
            @Override
            public void onError(boolean isApiErr, String errMsg) {
                Log.w(TAG, "error:" + errMsg);
                DialogUtil.showAlertDialog(getFragmentManager(), null, errMsg, null);
            }

            @Override
            public void onRequestDone() {
            }
        });
    }

    /**
     * Mirrors AboutFreezePage.launch: request code 0, with optional intent flags added only when
     * flags is not null.
     */
    public static void launch(Activity activity, Integer flags) {
        Intent intent = new Intent(activity, ActivateFreezePage.class);
        if (flags != null) {
            intent.addFlags(flags);
        }
        activity.startActivityForResult(intent, 0);
    }
}
