package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartero.breezevip.R;
import com.gartero.breezevip.fragment.PassCodeInputFragment;
import com.gartero.breezevip.util.SharedPreferenceUtil;

/**
 * Screen lock: shown over the main page while a screen-lock passcode is set; typing that passcode
 * unlocks, a wrong one clears the field.
 */
public class PassCodeProtectedPage extends AppCompatActivity implements PassCodeInputFragment.OnFragmentInteractionListener {

    public static void launch(Activity activity, Integer flag) {
        Intent intent = new Intent(activity, PassCodeProtectedPage.class);
        if (flag != null) {
            intent.addFlags(flag);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_input_page);
    }

    @Override
    public void onFinishedInputPWD(String password) {
        if (password.equals(SharedPreferenceUtil.getScreenProtectedPassCode(this))) {
            finish();
        } else {
            Toast.makeText(this, R.string.error_incorrect_password, Toast.LENGTH_SHORT).show();
            ((EditText) findViewById(R.id.edittext_passcode)).setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // The lock can't be dismissed: back leaves the app instead.
        moveTaskToBack(true);
    }
}
