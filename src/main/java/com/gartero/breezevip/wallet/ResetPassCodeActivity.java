/*
 * Runs the screen where the user enters a verification code and a new six-digit passcode twice,
 * then submits them through MemberApiManager. Two EditTexts, passcodeEdit and confirmEdit, hold
 * the typed digits. Their text watchers call checkPassCodeReady, which enables the submit button
 * and redraws two rows of six TextViews as asterisk cells. Tapping a cell in either row refocuses
 * the matching EditText and raises the soft keyboard. The User delivered by UserViewModel is kept
 * in mUser for the resend action. A successful reset opens the wallet home, and every failure path
 * shows an alert with the server or error message.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.database.entity.User;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.ForgetPassCodeResponse;
import com.gartero.breezevip.network.response.ResetPassCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.UserViewModel;

/**
 * Started through launch(), which supplies the PWD and CITIZEN_FLAG extras read in initView.
 */
public class ResetPassCodeActivity extends PassCodeBaseActivity {

    /**
     * Intent extra keys; launch() writes both and initView reads them back.
     */
    public static final String PWD = "pwd";
    public static final String CITIZEN_FLAG = "CITIZEN_FLAG";

    /**
     * Used only as the tag of the Log.d calls in the two keyboard helpers.
     */
    public static final String TAG = SetPassCodeActivity.class.getName();

    /**
     * The six cells mirror the length of passcodeEdit. They never show the digits themselves, only
     * "*" per typed character.
     */
    @BindView(R.id.code1) TextView code1;
    @BindView(R.id.code2) TextView code2;
    @BindView(R.id.code3) TextView code3;
    @BindView(R.id.code4) TextView code4;
    @BindView(R.id.code5) TextView code5;
    @BindView(R.id.code6) TextView code6;

    /**
     * The six cells mirror the length of confirmEdit in the same way as code1 to code6.
     */
    @BindView(R.id.confirmCode1) TextView confirmCode1;
    @BindView(R.id.confirmCode2) TextView confirmCode2;
    @BindView(R.id.confirmCode3) TextView confirmCode3;
    @BindView(R.id.confirmCode4) TextView confirmCode4;
    @BindView(R.id.confirmCode5) TextView confirmCode5;
    @BindView(R.id.confirmCode6) TextView confirmCode6;

    /**
     * Submit control. Only checkPassCodeReady toggles its enabled state, and a click runs
     * btn_next.
     */
    @BindView(R.id.button) TextView button;

    @BindView(R.id.verifyCode) EditText verifyCode;
    @BindView(R.id.passcodeEdit) EditText passcodeEdit;
    @BindView(R.id.confirmEdit) EditText confirmEdit;

    /**
     * Set from CITIZEN_FLAG in initView, which defaults to true when the extra is absent.
     */
    private boolean isCitizen;
    /**
     * Stays null until the UserViewModel LiveData first emits. btn_resend returns without doing
     * anything while it is null.
     */
    private User mUser;
    /**
     * Taken from the PWD extra and passed unchanged as the second argument of resendVerifyCode.
     */
    private String str_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_code);
        // Must follow setContentView so the bound ids exist in the window. initView must run after
        // it because it touches bound fields.
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.resetpasscode_title));
        setToolbarBackground(R.color.light_Gold);
        initView();

        //資料更新
        UserViewModel userViewModel;
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The observer is tied to this activity's lifecycle, and each emission replaces mUser with
        // the latest value.
        userViewModel.getUser().observe(this, user -> {
            mUser = user;
        });
        // Called after the observer is registered, so whatever value the view model posts to
        // getUser() reaches the lambda above.
        userViewModel.syncUserDataLite();
    }

    private void initView() {
        isCitizen = getIntent().getBooleanExtra(CITIZEN_FLAG, true);
        str_pwd = getIntent().getStringExtra(PWD);

        // Both calls run in order, so passcodeEdit, asked second, ends up holding focus.
        verifyCode.requestFocus();
        passcodeEdit.requestFocus();
        // The initial call disables the button and blanks all twelve cells before any typing
        // happens.
        checkPassCodeReady();

        // requestFocus returns true when focus was taken. Only then is the soft keyboard forced
        // visible for the window.
        if (passcodeEdit.requestFocus())
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        passcodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so the cells and the button state follow
                // the current length.
                checkPassCodeReady();

                // At six or more characters focus jumps to confirmEdit. For example, typing the
                // sixth digit moves input to the confirm row, while deleting back to five leaves
                // focus where it is.
                if (s != null && s.toString().length() >= 6) {
                    passcodeEdit.clearFocus();
                    confirmEdit.requestFocus();
                }
            }
        });

        confirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the first field, there is no automatic focus move here. Completing six
                // digits only updates the state.
                checkPassCodeReady();
            }
        });
    }

    @OnTouch({R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6})
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN is handled and consumed by returning true. Move and up events return
        // false and are not consumed.
        if(event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        else
            showKeyboard();
        return true;
    }

    void showKeyboard() {
        Log.d(TAG, "showKeyboard");
        // Clearing first makes requestFocus take effect even when passcodeEdit already has focus.
        passcodeEdit.clearFocus();
        passcodeEdit.requestFocus();
        // Show the keyboard
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(passcodeEdit, 0);
        // Puts the caret at the end, so new digits append instead of inserting mid-text.
        passcodeEdit.setSelection(passcodeEdit.getText().length());
    }

    @OnTouch({R.id.confirmCode1, R.id.confirmCode2, R.id.confirmCode3, R.id.confirmCode4, R.id.confirmCode5, R.id.confirmCode6})
    public boolean onConfirmTouch(View view, MotionEvent event) {
        if(event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        else
            showConfirmKeyboard();
        return true;
    }

    void showConfirmKeyboard() {
        Log.d(TAG, "showConfirmKeyboard");
        confirmEdit.clearFocus();
        confirmEdit.requestFocus();
        // Show the keyboard
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(confirmEdit, 0);
        confirmEdit.setSelection(confirmEdit.getText().length());
    }

    /**
     * Fills the first numberOfDigits cells with "*" and blanks the rest. For 3, code1 to code3
     * show "*" and code4 to code6 are empty. A value outside 0 to 6 matches no case and leaves the
     * cells as they were.
     */
    private void updateCodeView(int numberOfDigits) {
        switch (numberOfDigits) {
            case 0:
                code1.setText("");
                code2.setText("");
                code3.setText("");
                code4.setText("");
                code5.setText("");
                code6.setText("");
                break;
            case 1:
                code1.setText("*");
                code2.setText("");
                code3.setText("");
                code4.setText("");
                code5.setText("");
                code6.setText("");
                break;
            case 2:
                code1.setText("*");
                code2.setText("*");
                code3.setText("");
                code4.setText("");
                code5.setText("");
                code6.setText("");
                break;
            case 3:
                code1.setText("*");
                code2.setText("*");
                code3.setText("*");
                code4.setText("");
                code5.setText("");
                code6.setText("");
                break;
            case 4:
                code1.setText("*");
                code2.setText("*");
                code3.setText("*");
                code4.setText("*");
                code5.setText("");
                code6.setText("");
                break;
            case 5:
                code1.setText("*");
                code2.setText("*");
                code3.setText("*");
                code4.setText("*");
                code5.setText("*");
                code6.setText("");
                break;
            case 6:
                code1.setText("*");
                code2.setText("*");
                code3.setText("*");
                code4.setText("*");
                code5.setText("*");
                code6.setText("*");
                break;
        }
    }

    /**
     * Same mapping as updateCodeView, applied to the confirm row. For example, 5 fills
     * confirmCode1 to confirmCode5 and blanks confirmCode6.
     */
    private void updateConfirmCodeView(int numberOfDigits) {
        switch (numberOfDigits) {
            case 0:
                confirmCode1.setText("");
                confirmCode2.setText("");
                confirmCode3.setText("");
                confirmCode4.setText("");
                confirmCode5.setText("");
                confirmCode6.setText("");
                break;
            case 1:
                confirmCode1.setText("*");
                confirmCode2.setText("");
                confirmCode3.setText("");
                confirmCode4.setText("");
                confirmCode5.setText("");
                confirmCode6.setText("");
                break;
            case 2:
                confirmCode1.setText("*");
                confirmCode2.setText("*");
                confirmCode3.setText("");
                confirmCode4.setText("");
                confirmCode5.setText("");
                confirmCode6.setText("");
                break;
            case 3:
                confirmCode1.setText("*");
                confirmCode2.setText("*");
                confirmCode3.setText("*");
                confirmCode4.setText("");
                confirmCode5.setText("");
                confirmCode6.setText("");
                break;
            case 4:
                confirmCode1.setText("*");
                confirmCode2.setText("*");
                confirmCode3.setText("*");
                confirmCode4.setText("*");
                confirmCode5.setText("");
                confirmCode6.setText("");
                break;
            case 5:
                confirmCode1.setText("*");
                confirmCode2.setText("*");
                confirmCode3.setText("*");
                confirmCode4.setText("*");
                confirmCode5.setText("*");
                confirmCode6.setText("");
                break;
            case 6:
                confirmCode1.setText("*");
                confirmCode2.setText("*");
                confirmCode3.setText("*");
                confirmCode4.setText("*");
                confirmCode5.setText("*");
                confirmCode6.setText("*");
                break;
        }
    }

    private void checkPassCodeReady() {
        // Checks only that both lengths are exactly 6. Whether the two entries match is checked
        // later, in btn_next.
        if (passcodeEdit.getText().length() == 6 && confirmEdit.getText().length() == 6)
            button.setEnabled(true);
        else
            button.setEnabled(false);

        // Lengths are read again from the EditTexts, so the cells always reflect the current text.
        updateCodeView(passcodeEdit.getText().length());
        updateConfirmCodeView(confirmEdit.getText().length());
    }

    @OnClick(R.id.resendButton)
    void btn_resend() {
        // Tapping resend before the first user value arrives is silently ignored.
        if (mUser == null)
            return;
        // The loading dialog is hidden again in onRequestDone, and also in onError.
        DialogUtil.showLoadingDialog(getFragmentManager(), true);
        // Sends the user ID from SharedPreferenceUtil, str_pwd, and both ID numbers taken from
        // mUser.
        MemberApiManager.getInstance().resendVerifyCode(SharedPreferenceUtil.getUserID(ResetPassCodeActivity.this), str_pwd, mUser.getTaiwanId(), mUser.getPassportId(), new MemberManagerListener<ForgetPassCodeResponse>() {
            @Override
            public void onSuccess(ForgetPassCodeResponse forgetPassCodeResponse) {
                // A response that reaches onSuccess with isSuccess false shows its error_msg. A
                // successful resend shows no message.
                if (!forgetPassCodeResponse.isSuccess()) {
                    DialogUtil.showAlertDialog(getFragmentManager(),
                            null,
                            forgetPassCodeResponse.getError_msg(),
                            null);
                }
            }

            @Override
            public void onError(boolean isStatusFail, String message) {
                // Hides the loading dialog here as well as in onRequestDone, then shows the
                // message passed in.
                DialogUtil.showLoadingDialog(getFragmentManager(), false);
                DialogUtil.showAlertDialog(getFragmentManager(),
                        null,
                        message,
                        null);
            }

            @Override
            public void onRequestDone() {
                DialogUtil.showLoadingDialog(getFragmentManager(), false);
            }
        });
    }

    @OnClick(R.id.button)
    void btn_next() {
        // The verification code must have at least 4 characters, with no upper limit. A
        // 3-character entry shows the error alert and refocuses verifyCode.
        String SMSCode = verifyCode.getText().toString();
        if (SMSCode.length() < 4) {
            DialogUtil.showAlertDialog(getFragmentManager(),
                    null,
                    getString(R.string.resetpasscode_sms_error),
                    null);
            verifyCode.requestFocus();
            return;
        }
        // Plain string equality. Since the button is enabled only at length 6 for both fields,
        // "123456" against "123457" fails here and aborts before any request is made.
        if (!passcodeEdit.getText().toString().equals(confirmEdit.getText().toString())) {
            DialogUtil.showAlertDialog(getFragmentManager(),
                    null,
                    getString(R.string.reg_page_password_confirm_error),
                    null);
            return;
        }

        // Shown only after both local checks pass, and hidden in onError and onRequestDone.
        DialogUtil.showLoadingDialog(getFragmentManager(), true);
        // The passcodeEdit text, already confirmed equal to confirmEdit, is sent as the new
        // passcode along with the user ID and the verification code.
        MemberApiManager.getInstance().resetPassCode(SharedPreferenceUtil.getUserID(ResetPassCodeActivity.this), SMSCode, passcodeEdit.getText().toString(), new MemberManagerListener<ResetPassCodeResponse>() {
            @Override
            public void onSuccess(ResetPassCodeResponse resetPassCodeResponse) {
                // Navigation happens only on a success flag. Otherwise the server's error_msg is
                // shown and the screen stays open for another try.
                if (resetPassCodeResponse.isSuccess()) {
                    MainPage.launchToWalletHome(mContext);
                } else {
                    DialogUtil.showAlertDialog(getFragmentManager(),
                            null,
                            resetPassCodeResponse.getError_msg(),
                            null);
                }
            }

            @Override
            public void onError(boolean isStatusFail, String message) {
                DialogUtil.showLoadingDialog(getFragmentManager(), false);
                DialogUtil.showAlertDialog(getFragmentManager(),
                        null,
                        message,
                        null);
            }

            @Override
            public void onRequestDone() {
                DialogUtil.showLoadingDialog(getFragmentManager(), false);
            }
        });
    }

    /**
     * Builds the intent with both extras, which initView reads back as str_pwd and isCitizen.
     */
    public static void launch(Activity activity, String pwd, boolean isCitizen) {
        Intent intent = new Intent(activity, ResetPassCodeActivity.class);
        intent.putExtra(PWD, pwd);
        intent.putExtra(CITIZEN_FLAG, isCitizen);
        activity.startActivity(intent);
    }
}
