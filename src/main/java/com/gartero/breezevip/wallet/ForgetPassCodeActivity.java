/*
 * Lets a user who forgot the wallet pass code prove who they are with the account password and an
 * ID number. The number is a national ID or a passport number, depending on the user record. The
 * user record arrives from UserViewModel as observed data, and next() does nothing until it has
 * been received. After local checks, next() calls the member API's forgetPassCode. On success it
 * opens ResetPassCodeActivity with the password and a flag that says which ID type applies.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.database.entity.User;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.ForgetPassCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.LogicUtils;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.UserViewModel;

public class ForgetPassCodeActivity extends PassCodeBaseActivity {

    @BindView(R.id.password)EditText password;
    @BindView(R.id.idCard)EditText idCard;
    @BindView(R.id.labelIDCard)TextView labelIDCard;
    @BindView(R.id.button)TextView button;

    /**
     * Set only by the LiveData observer; it stays null until the first user record is delivered.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before the content is created so that the password and ID fields
        // never appear in screenshots or the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_code);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.forgetpasscode_title));
        setToolbarBackground(R.color.light_Gold);
        UserViewModel mUserViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Each emission replaces the cached user and relabels the ID field, so the label follows
        // later record updates.
        mUserViewModel.getUser().observe(this, user -> {
            mUser = user;
            initView();
        });
        // Asks the view model to refresh the user record; the result reaches the observer above.
        mUserViewModel.syncUserDataLite();
    }

    private void initView(){
        // Users who are not Taiwan users are asked for a passport number; Taiwan users are asked
        // for an ID card number.
        if(!mUser.isTaiwan()){
            labelIDCard.setText(R.string.label_passport_symbol);
            idCard.setHint(R.string.forgetpasscode_enter_other);
        }else{
            labelIDCard.setText(R.string.label_id_card_number_symbol);
            idCard.setHint(R.string.hint_input_id_card_number);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_wallet_forget_pass_code));
    }

    @OnClick(R.id.button)
    void next(){
        // A tap before the user record has loaded is ignored, because the checks and the request
        // depend on it.
        if (mUser == null)
            return;
        String id = idCard.getText().toString();
        String pwd = password.getText().toString();
        // The password is checked first, so when both fields are empty the password field gets the
        // focus and the alert.
        if (TextUtils.isEmpty(pwd)){
            DialogUtil.showAlertDialog(getFragmentManager(), null,
                    getString(R.string.warning_this_is_required), null);
            password.requestFocus();
            return;
        }
        if(!TextUtils.isEmpty(id)){
            if(!mUser.isTaiwan()){
                // The format check runs only when the user has an ID of that type on file. With
                // none on file, any non-empty text passes.
                if(!TextUtils.isEmpty(mUser.getPassportId()) && !LogicUtils.isPassportIdValid(id)){
                    DialogUtil.showAlertDialog(getFragmentManager(), null,
                            getString(R.string.error_invalid_taiwan_id), null);
                    idCard.requestFocus();
                    return;
                }
            }else{
                if(!TextUtils.isEmpty(mUser.getTaiwanId()) && !LogicUtils.isTaiwanIDValid(id)){
                    DialogUtil.showAlertDialog(getFragmentManager(), null,
                            getString(R.string.error_invalid_taiwan_id), null);
                    idCard.requestFocus();
                    return;
                }
            }
        }else{
            // An empty ID field stops the flow with the required-field alert and moves focus
            // there.
            DialogUtil.showAlertDialog(getFragmentManager(), null,
                    getString(R.string.warning_this_is_required), null);
            idCard.requestFocus();
            return;
        }

        DialogUtil.showLoadingDialog(getFragmentManager(), true);

        MemberApiManager.getInstance().forgetPassCode(SharedPreferenceUtil.getUserID(this),
                pwd,
                TextUtils.isEmpty(mUser.getTaiwanId())?null:id,
                TextUtils.isEmpty(mUser.getPassportId())?null:id,
                new MemberManagerListener<ForgetPassCodeResponse>() {
                    @Override
                    public void onSuccess(ForgetPassCodeResponse response) {
                        if(response.isSuccess()){
                            // The password is passed on together with whether a Taiwan ID is on
                            // file. This screen stays open under the reset screen.
                            ResetPassCodeActivity.launch(mContext, pwd,
                                    !TextUtils.isEmpty(mUser.getTaiwanId()));
                        }else{
                            DialogUtil.showAlertDialog(getFragmentManager(), null,
                                    response.getError_msg(), null);
                        }
                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        // Unlike the enter screen, every error shows its message here, whether or
                        // not isApiError is set.
                        DialogUtil.showLoadingDialog(getFragmentManager(), false);
                        DialogUtil.showAlertDialog(getFragmentManager(), null,
                                errorMessage, null);
                    }

                    @Override
                    public void onRequestDone() {
                        DialogUtil.showLoadingDialog(getFragmentManager(), false);
                    }
                });
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ForgetPassCodeActivity.class);
        activity.startActivity(intent);
    }
}
