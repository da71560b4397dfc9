/*
 * Runs a two-step passcode setup. When the input fragment reports a finished entry, a confirm
 * fragment carrying that value is added on top. When confirmation succeeds, the passcode is saved
 * to shared preferences and the page finishes with RESULT_OK.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartero.breezevip.R;
import com.gartero.breezevip.fragment.PassCodeConfirmFragment;
import com.gartero.breezevip.fragment.PassCodeInputFragment;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class PasscodeInputPage extends PassCodeBaseActivity
        implements PassCodeInputFragment.OnFragmentInteractionListener,
                   PassCodeConfirmFragment.OnFragmentInteractionListener {
    private static final String TAG = PasscodeInputPage.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_input_page);
        setToolbar(true);
    }

    @Override
    public void onFinishedInputPWD(String password) {
        launchPassCodeConfirmPage(password);
    }

    @Override
    public void onConfirmPWD(String password) {
        // The passcode is stored before finishing, so it is already saved by the time RESULT_OK is
        // delivered.
        SharedPreferenceUtil.setScreenProtectedPassCode(this, password);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole page at either step without setting a result, so the passcode
        // stays unsaved and the confirm fragment's back stack entry is never popped by this key.
        finish();
    }

    private void launchPassCodeConfirmPage(String password) {
        // Uses the support fragment manager and add rather than replace, so whatever is already in
        // fragment_content stays underneath the confirm fragment.
        getSupportFragmentManager().beginTransaction()
                                   .add(R.id.fragment_content,
                                        PassCodeConfirmFragment.newInstance(password),
                                        "PassCodeConfirmFragment")
                                   .addToBackStack(null)
                                   .commit();
    }


    public static void launch(Activity activity, Integer flag) {
        Intent intent = new Intent(activity, PasscodeInputPage.class);
        if (flag != null) {
            intent.addFlags(flag);
        }
        activity.startActivity(intent);
    }
}
