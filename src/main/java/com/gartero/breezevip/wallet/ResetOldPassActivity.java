/*
 * Lets the user replace a six-digit pass code. The current code arrives in the launching intent,
 * and the new code and its confirmation are typed into two EditText fields whose lengths are
 * echoed as asterisks in two rows of six TextView boxes. Every text change runs
 * checkPassCodeReady, which redraws both rows and enables the submit button only when both fields
 * hold exactly six characters. Touching a box refocuses its row's field and raises the keyboard.
 * On submit the two entries must match before the old and new codes go to MemberApiManager with
 * the stored user ID, and the screen closes once the server reports success.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.SetPassCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class ResetOldPassActivity extends PassCodeBaseActivity {
    public static final String TAG = ResetOldPassActivity.class.getName();

    /**
     * Intent extra key shared by launch, which writes the current pass code under it, and
     * onCreate, which reads it back into oldPass.
     */
    public static final String TAG_PASS_CODE = "TAG_PASS_CODE";
    /**
     * Six display boxes for the new code; updateCodeView puts an asterisk in the first N of them
     * when the field holds N characters.
     */
    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.code5)
    TextView code5;
    @BindView(R.id.code6)
    TextView code6;
    /**
     * Matching boxes for the confirmation entry, filled by updateConfirmCodeView in the same way.
     */
    @BindView(R.id.confirmCode1)
    TextView confirmCode1;
    @BindView(R.id.confirmCode2)
    TextView confirmCode2;
    @BindView(R.id.confirmCode3)
    TextView confirmCode3;
    @BindView(R.id.confirmCode4)
    TextView confirmCode4;
    @BindView(R.id.confirmCode5)
    TextView confirmCode5;
    @BindView(R.id.confirmCode6)
    TextView confirmCode6;

    /**
     * These two fields hold the typed digits themselves; the boxes above only reflect how many
     * characters each field holds.
     */
    @BindView(R.id.passcodeEdit)
    EditText passcodeEdit;
    @BindView(R.id.confirmEdit)
    EditText confirmEdit;
    /**
     * Submit control, enabled only by checkPassCodeReady and wired to confirm by the binding.
     */
    @BindView(R.id.button)
    TextView button;

    /**
     * Current pass code from the intent extra, sent unchanged as the old value in setPassCode; it
     * is null if the activity was started without the extra.
     */
    private String oldPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id in it.
        setContentView(R.layout.activity_reset_old_pass);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.resetoldpass_title));
        setToolbarBackground(R.color.light_Gold);
        oldPass = getIntent().getStringExtra(TAG_PASS_CODE);
        // initView reads the bound fields, so it has to run after bind.
        initView();
    }

    private void initView() {
        // Focus starts on the new-code field; the second requestFocus below serves only to decide,
        // from its return value, whether to force the keyboard open.
        passcodeEdit.requestFocus();
        // Run once before any typing so the button starts disabled and all twelve boxes start
        // blank.
        checkPassCodeReady();
        if (passcodeEdit.requestFocus()) {
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it
            // gains focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        passcodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, deletions included, so the button state and asterisks always
                // follow the current text.
                checkPassCodeReady();
                // At six or more characters focus moves on to the confirmation field
                // automatically; typing the sixth digit of 123456 hands input to confirmEdit.
                if (editable != null && editable.toString().length() >= 6) {
                    passcodeEdit.clearFocus();
                    confirmEdit.requestFocus();
                }
            }
        });

        confirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirmation field has no auto-advance; it only refreshes the button and its
                // boxes.
                checkPassCodeReady();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume rather than only on create, so coming back to this screen is
        // recorded as well.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_wallet_reset_pass_code));
    }

    /**
     * Only ACTION_DOWN is consumed: returning true claims the gesture, while every other action
     * returns false so the box's default handling runs.
     */
    @OnTouch({R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6})
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        showKeyboard();
        return true;
    }

    /**
     * Clearing and then re-requesting focus forces a focus change even when the field already has
     * focus, then showSoftInput opens the keyboard and the cursor moves to the end so new digits
     * are appended.
     */
    void showKeyboard() {
        Log.d(TAG, "showKeyboard");
        passcodeEdit.clearFocus();
        passcodeEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passcodeEdit, 0);
        passcodeEdit.setSelection(passcodeEdit.getText().length());
    }

    /**
     * Same pattern as onTouch, for the confirmation row.
     */
    @OnTouch({R.id.confirmCode1, R.id.confirmCode2, R.id.confirmCode3, R.id.confirmCode4, R.id.confirmCode5, R.id.confirmCode6})
    public boolean onConfirmTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        showConfirmKeyboard();
        return true;
    }

    /**
     * Counterpart of showKeyboard that targets confirmEdit.
     */
    void showConfirmKeyboard() {
        Log.d(TAG, "showConfirmKeyboard");
        confirmEdit.clearFocus();
        confirmEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(confirmEdit, 0);
        confirmEdit.setSelection(confirmEdit.getText().length());
    }

    /**
     * Maps a length to how many leading boxes show an asterisk; for length 3, boxes one to three
     * show "*" and four to six are cleared. A length outside 0 to 6 matches no case, so the boxes
     * keep whatever they showed before.
     */
    private void updateCodeView(int length) {
        switch (length) {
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
     * Same mapping as updateCodeView, applied to the confirmation row.
     */
    private void updateConfirmCodeView(int length) {
        switch (length) {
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

    /**
     * Single refresh point for both rows and the button. The button needs exactly six characters
     * in each field, so with seven in one field it stays disabled while that row still shows six
     * asterisks.
     */
    private void checkPassCodeReady() {
        button.setEnabled(passcodeEdit.getText().length() == 6 && confirmEdit.getText().length() == 6);
        updateCodeView(passcodeEdit.getText().length());
        updateConfirmCodeView(confirmEdit.getText().length());
    }

    @OnClick(R.id.button)
    void confirm() {
        // The entries are compared as whole strings; on a mismatch an alert is shown, no request
        // is sent and both fields keep their text.
        if (!passcodeEdit.getText().toString().equals(confirmEdit.getText().toString())) {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.reg_page_password_confirm_error), null);
            return;
        }

        // The loading dialog opens before the request and is closed in onRequestDone, and also in
        // onError.
        showLoginProgress(true);
        // Arguments are the user ID from shared preferences, the pass code from the intent and the
        // new code, in that order.
        MemberApiManager.getInstance().setPassCode(SharedPreferenceUtil.getUserID(this),
                oldPass, passcodeEdit.getText().toString(),
                new MemberManagerListener<SetPassCodeResponse>() {
                    @Override
                    public void onSuccess(SetPassCodeResponse response) {
                        // A reply can arrive and still be a refusal: only isSuccess closes the
                        // screen, and otherwise the server's error text is shown so the user can
                        // try again.
                        if (response.isSuccess()) {
                            finish();
                        } else {
                            DialogUtil.showAlertDialog(getFragmentManager(), null, response.getError_msg(), null);
                        }
                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        // Hides the loading dialog before the error alert appears.
                        showLoginProgress(false);
                        DialogUtil.showAlertDialog(getFragmentManager(), null, errorMessage, null);
                    }

                    @Override
                    public void onRequestDone() {
                        // Closes the loading dialog once the request has finished.
                        showLoginProgress(false);
                    }
                });
    }

    /**
     * Passing true shows the loading dialog with the update message; passing false hides it.
     */
    public void showLoginProgress(final boolean show) {
        DialogUtil.showLoadingDialog(getFragmentManager(), show, getString(R.string.update_progress_msg));
    }

    /**
     * Entry point for callers: stores the current pass code under TAG_PASS_CODE so that onCreate
     * can read it into oldPass.
     */
    public static void launch(Activity activity, String passCode) {
        Intent intent = new Intent(activity, ResetOldPassActivity.class);
        intent.putExtra(TAG_PASS_CODE, passCode);
        activity.startActivity(intent);
    }
}
