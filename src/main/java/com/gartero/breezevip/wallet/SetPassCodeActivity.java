/*
 * Collects a six-character passcode twice, mirrors each entry as asterisks in two rows of six
 * boxes, and saves it through MemberApiManager when both entries match. Two EditTexts hold the
 * text, while the code and confirmCode boxes only show progress. Every text change runs
 * checkPassCodeReady, which enables the button and redraws both rows. Touching a box focuses the
 * matching EditText and raises the keyboard. After a successful save the passcode flag is set in
 * preferences and the activity finishes with RESULT_OK, which callers started through
 * launch(activity, code) receive.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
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
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.SetPassCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class SetPassCodeActivity extends PassCodeBaseActivity {
    public static final String TAG = SetPassCodeActivity.class.getName();
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.button)
    TextView button;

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
    @BindView(R.id.passcodeEdit)
    EditText passcodeEdit;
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
    @BindView(R.id.confirmEdit)
    EditText confirmEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_code);
        ButterKnife.bind(this);

        setToolbar();
        setToolbarTextCenter(getString(R.string.setpasscode_title));
        setToolbarBackground(R.color.light_Gold);
        initView();
    }

    /**
     * Runs once after binding. The first checkPassCodeReady call draws empty boxes and disables
     * the button before any typing.
     */
    private void initView() {
        passcodeEdit.requestFocus();
        checkPassCodeReady();
        // The keyboard is forced visible only when passcodeEdit actually takes focus.
        if (passcodeEdit.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        passcodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPassCodeReady();
                // Once the first field holds six or more characters, focus moves to confirmEdit so
                // typing carries on in the second row.
                if (s != null  && s.toString().length() >= 6) {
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
                // Only redraws and rechecks; focus does not move after the second field fills.
                checkPassCodeReady();
            }
        });
    }

    /**
     * Consumes ACTION_DOWN on any first-row box to open the keyboard for passcodeEdit. Other
     * actions return false and are left to the view.
     */
    @OnTouch({R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6})
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            showKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Clearing focus and then requesting it puts focus back on passcodeEdit even after it moved to
     * confirmEdit. Moving the cursor to the end makes new input append rather than insert
     * mid-text.
     */
    void showKeyboard() {
        Log.d(TAG, "showKeyboard");
        passcodeEdit.clearFocus();
        passcodeEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(passcodeEdit, 0);
        passcodeEdit.setSelection(passcodeEdit.getText().length());
    }

    /**
     * Same as onTouch, but for the confirmation row and confirmEdit.
     */
    @OnTouch({R.id.confirmCode1, R.id.confirmCode2, R.id.confirmCode3, R.id.confirmCode4, R.id.confirmCode5, R.id.confirmCode6})
    public boolean onConfirmTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            showConfirmKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Same steps as showKeyboard, applied to confirmEdit.
     */
    void showConfirmKeyboard() {
        Log.d(TAG, "showConfirmKeyboard");
        confirmEdit.clearFocus();
        confirmEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(confirmEdit, 0);
        confirmEdit.setSelection(confirmEdit.getText().length());
    }

    /**
     * Fills the first length boxes with an asterisk and blanks the rest. For example, length 3
     * gives three asterisks followed by three empty boxes.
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
            // For any length above six, the boxes keep what they showed before, so a jump from 6
            // to 7 still shows six asterisks.
            default:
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
            default:
                break;
        }
    }

    /**
     * The button is enabled only when both fields hold exactly six characters. For example, 6 and
     * 5 keep it disabled, and so do 7 and 6. Both rows are redrawn on every call.
     */
    private void checkPassCodeReady(){
        if (passcodeEdit.getText().length() == 6 && confirmEdit.getText().length() == 6) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
        updateCodeView(passcodeEdit.getText().length());
        updateConfirmCodeView(confirmEdit.getText().length());
    }

    @OnClick(R.id.button)
    void confirm() {
        if (!passcodeEdit.getText().toString().equals(confirmEdit.getText().toString())) {
            DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.reg_page_password_confirm_error), null);
            return;
        }
        showLoginProgress(true);
        // The passcode is sent with the user id from preferences. From here the listener below
        // opens and closes the progress dialog through its callbacks.
        MemberApiManager.getInstance().setPassCode(SharedPreferenceUtil.getUserID(this), passcodeEdit.getText().toString(), new MemberManagerListener<SetPassCodeResponse>() {
            @Override
            public void onSuccess(SetPassCodeResponse responseBody) {
                // If the response is not a success, the screen stays open and shows the server's
                // error_msg.
                if(responseBody.isSuccess()) {
                    // Records locally that a passcode now exists before setting RESULT_OK and
                    // finishing.
                    SharedPreferenceUtil.hasEWalletPasscode(SetPassCodeActivity.this, true);
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    DialogUtil.showAlertDialog(getFragmentManager(), null, responseBody.getError_msg(), null);
                }
            }

            @Override
            public void onError(boolean isMemberApiError, String errorMessage) {
                // Progress is closed here as well as in onRequestDone, and the message is shown
                // for every kind of error.
                showLoginProgress(false);
                DialogUtil.showAlertDialog(getFragmentManager(), null, errorMessage, null);
            }

            @Override
            public void onRequestDone() {
                showLoginProgress(false);
            }
        });
    }

    /**
     * Passes show to DialogUtil with the update message. confirm calls it with true before the
     * request and with false on error and when the request is done.
     */
    public void showLoginProgress(final boolean show) {
        DialogUtil.showLoadingDialog(getFragmentManager(), show, getString(R.string.update_progress_msg));
    }

    /**
     * Starts the screen without asking for a result, so the RESULT_OK set by confirm is not
     * delivered back.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SetPassCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Use this form when the caller needs to know the passcode was saved. code comes back in
     * onActivityResult together with RESULT_OK.
     */
    public static void launch(Activity activity, int code) {
        Intent intent = new Intent(activity, SetPassCodeActivity.class);
        activity.startActivityForResult(intent, code);
    }
}
