/*
 * Confirmation screen shown after a successful refund, with two ways out. backWallet opens the
 * wallet home through MainPage and then finishes. backTransaction only finishes, so whatever lies
 * below in the task comes back.
 */
package com.gartero.breezevip.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;

public class RefundSuccessActivity extends PassCodeBaseActivity {
    @BindView(R.id.backWalletButton)
    TextView backWalletButton;
    @BindView(R.id.backTransactionButton)
    TextView backTransactionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_success);
        ButterKnife.bind(this);

        setToolbar();
        setToolbarTextCenter(getString(R.string.refund_title));
        setToolbarBackground(R.color.light_Gold);
    }

    @OnClick(R.id.backWalletButton)
    void backWallet() {
        // Wallet home is started before finish, so the switch happens without first showing the
        // screen underneath.
        MainPage.launchToWalletHome(mContext);
        finish();
    }

    @OnClick(R.id.backTransactionButton)
    void backTransaction() {
        finish();
    }

    /**
     * A plain startActivity with no result; RefundActivity reports the outcome to its own caller
     * instead.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, RefundSuccessActivity.class);
        activity.startActivity(intent);
    }
}
