/*
 * Collects a six-digit pass code in one EditText, shows each typed digit as an asterisk in six
 * separate cells, and checks the code with the member API. Every edit goes through the text
 * watcher to checkPassCodeReady, which redraws the cells and submits on its own once the sixth
 * digit arrives. The button submits by hand. On success the screen returns the code to its caller
 * as a result and closes. On rejection it clears the input, which resets the cells through the
 * same watcher.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.VerifyPassCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class EnterPassCodeActivity extends PassCodeBaseActivity {
    public static final String TAG = EnterPassCodeActivity.class.getName();

    /**
     * Extra key under which the verified code is returned in the result Intent.
     */
    public static final String TAG_PASS_CODE = "TAG_PASS_CODE";

    /**
     * The six cells only show asterisks; the digits themselves are held only in editText.
     */
    @BindView(R.id.code1)TextView code1;
    @BindView(R.id.code2)TextView code2;
    @BindView(R.id.code3)TextView code3;
    @BindView(R.id.code4)TextView code4;
    @BindView(R.id.code5)TextView code5;
    @BindView(R.id.code6)TextView code6;
    @BindView(R.id.editText)EditText editText;

    @BindView(R.id.subtitle)TextView subtitle;
    @BindView(R.id.forgetPassCodeView)TextView forgetPassCodeView;
    @BindView(R.id.button)TextView button;
    @BindView(R.id.passCodeView)LinearLayout passCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pass_code);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.enterpass_enter));
        setToolbarBackground(R.color.light_Gold);
        setupViews();
    }

    private void setupViews(){
        // The soft keyboard is forced visible only when the input actually took focus, so the user
        // can type at once.
        boolean isRequestFocus = editText.requestFocus();
        if (isRequestFocus){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the reset after a rejected code, passes through here, so
                // the cells stay in step with the text length.
                checkPassCodeReady();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_wallet_pass_code));
    }

    @OnClick(R.id.forgetPassCodeView)
    void forgetPassCode(){
        Log.d(TAG, "forgetPassCode");
        // This screen finishes so that it is not left behind the reset flow in the back stack.
        ForgetPassCodeActivity.launch(mContext);
        finish();
    }

    @OnTouch({R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6})
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                showKeyboard();
                // Consuming ACTION_DOWN stops the cell from handling the touch itself; every other
                // action returns false and is not handled here.
                return true;
            }
        }
        return false;
    }

    void showKeyboard(){
        Log.d(TAG, "showKeyboard");
        // Focus is cleared before it is requested again, so the request takes effect even when
        // editText already had focus.
        editText.clearFocus();
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editText, 0);
        // Moving the caret to the end makes the next digit append rather than insert in the
        // middle.
        editText.setSelection(editText.getText().length());
    }

    @OnClick(R.id.button)
    void verifyCode(){
        Log.d(TAG, "verifyCode");
        // A manual submit needs at least six characters; a shorter code only shows the input hint
        // dialog.
        if (editText.getText().length() < 6){
            DialogUtil.showAlertDialog(getFragmentManager(), null,
                    getString(R.string.hint_input_password), null);
        } else{
            verifyPassCode();
        }
    }

    private void checkPassCodeReady(){
        updateCodeView(editText.getText().length());
        // Submission happens only at exactly six characters. For example, typing the sixth digit
        // gives length 6 and calls verifyPassCode, while a length of 7 would not submit here.
        if (editText.getText().length() == 6)
            verifyPassCode();
    }

    private void updateCodeView(int passCodeLength){
        // Each case stars the first N cells and blanks the rest. For example, length 3 stars code1
        // to code3 and clears code4 to code6. A length above six matches no case, so the cells
        // keep their previous state.
        switch (passCodeLength){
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

    private void verifyPassCode(){
        // The loading dialog shown here is hidden in onError and onRequestDone; onSuccess does not
        // hide it itself.
        showLoadingDialog();
        MemberApiManager.getInstance().verifyPassCode(SharedPreferenceUtil.getUserID(this),
                editText.getText().toString(),
                new MemberManagerListener<VerifyPassCodeResponse>() {
                    @Override
                    public void onSuccess(VerifyPassCodeResponse response) {
                        // A null response or one that is not successful is treated as a rejection.
                        if (response != null && response.isSuccess()){
                            Intent i = new Intent();
                            // The caller gets the plain code back in the result so it can use it
                            // in a later request.
                            i.putExtra(TAG_PASS_CODE, editText.getText().toString());
                            setResult(RESULT_OK, i);
                            finish();
                        }else {
                            if (response != null) {
                                DialogUtil.showAlertDialog(getFragmentManager(), null,
                                        response.getError_msg(), null);
                            }
                            // Clearing the text fires the watcher with length 0, which blanks all
                            // six cells so the user can try again.
                            editText.setText("");
                        }
                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        hideLoadingDialog();
                        // A failure that is not an API error only hides the loading dialog and
                        // shows no message.
                        if (isApiError) {
                            Utility.showCommonDialog(mContext, errorMessage);
                        }
                    }

                    @Override
                    public void onRequestDone() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Starts the screen without expecting a result, so the code put in the result Intent goes
     * nowhere.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, EnterPassCodeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Use this overload when the caller needs the verified code back through onActivityResult.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EnterPassCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
