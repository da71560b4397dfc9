/*
 * Shows the details of one transaction. The launch methods put an invoice number, an invoice
 * datetime and optionally a transaction id into the Intent. onCreate uses the transaction id to
 * choose between the member API and the EC API, and shows a loading dialog while the request runs.
 * A successful response becomes a TransactionDetail that showView writes into the bound views,
 * hiding the invoice, points and branch rows when their data is absent. The branch name is looked
 * up in BranchViewModel's branch map. The toolbar menu opens an explanation web page, using the
 * release link or the dev link depending on APIUtil.IS_RELEASE.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.database.entity.Branch;
import com.gartero.breezevip.model.TransactionDetail;
import com.gartero.breezevip.model.wallet.Primary;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.GetECTransactionDetailResponse;
import com.gartero.breezevip.network.response.GetTransactionDetailResponse;
import com.gartero.breezevip.util.APIUtil;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.BranchViewModel;

public class TransactionDetailActivity extends PassCodeBaseActivity {
    /**
     * Intent extra keys shared by the launch methods and onCreate. They are public, static and
     * non-final.
     */
    public static String NUMBER = "invoice_number";
    public static String DATETIME = "invoice_datetime";
    public static String TRANSACTION_ID = "trans_id";

    @BindView(R.id.description) TextView description;
    @BindView(R.id.branch) TextView branch;
    @BindView(R.id.transactionTime) TextView transactionTime;
    @BindView(R.id.transactionType) TextView transactionType;
    @BindView(R.id.invoiceNumber) TextView invoiceNumber;
    @BindView(R.id.totalPrice) TextView totalPrice;
    @BindView(R.id.invoicePrice) TextView invoicePrice;
    @BindView(R.id.payPrice) TextView payPrice;
    @BindView(R.id.cardNumber) TextView cardNumber;
    @BindView(R.id.labelInvoiceNumber) TextView labelInvoiceNumber;
    @BindView(R.id.bank) TextView bank;
    @BindView(R.id.point) TextView point;
    @BindView(R.id.labelPoint) TextView labelPoint;
    @BindView(R.id.bar8) ImageView bar8;
    @BindView(R.id.bar4) ImageView bar4;

    private BranchViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.transactiondetail_title));
        setToolbarBackground(R.color.light_Gold);

        // Any of these can be null when the matching extra was not put. The two-argument launch
        // never sets TRANSACTION_ID.
        String invoice_number = getIntent().getStringExtra(NUMBER);
        String invoice_datetime = getIntent().getStringExtra(DATETIME);
        String trans_id = getIntent().getStringExtra(TRANSACTION_ID);

        // The loading dialog is shown before either request starts. Both listeners hide it in
        // onRequestDone and onError.
        DialogUtil.showLoadingDialog(getFragmentManager(), true);
        // Created before the request so that showView can read the branch map once a response
        // arrives.
        mViewModel = new ViewModelProvider(this).get(BranchViewModel.class);


        // A null or empty trans_id selects the member API, which looks up the transaction by user
        // ID, invoice number and datetime. Otherwise the EC API fetches it by member ID and
        // trans_id.
        if(TextUtils.isEmpty(trans_id)) {
            MemberApiManager.getInstance().getTransactionDetail(SharedPreferenceUtil.getUserID(this), invoice_number, invoice_datetime, new MemberManagerListener<GetTransactionDetailResponse>() {
                @Override
                public void onSuccess(GetTransactionDetailResponse object) {
                    if(object.isSuccess()) {
                        // The member API response is wrapped in a TransactionDetail. The EC path
                        // below receives one directly from getData.
                        showView(new TransactionDetail(object));
                    }
                    else {
                        // An unsuccessful response shows its error message in an alert. The screen
                        // stays with whatever text the layout holds by default.
                        DialogUtil.showAlertDialog(getFragmentManager(), null, object.getError_msg() , null);
                    }
                }

                @Override
                public void onError(boolean apiError, String errorMessage) {
                    // Hides the loading dialog here as well as in onRequestDone, then alerts with
                    // the error message.
                    DialogUtil.showLoadingDialog(getFragmentManager(), false);
                    DialogUtil.showAlertDialog(getFragmentManager(), null, errorMessage , null);
                }

                @Override
                public void onRequestDone() {
                    DialogUtil.showLoadingDialog(getFragmentManager(), false);
                }
            });
        }
        else {
            ECApiManager.getInstance().getECTransactionDetail(SharedPreferenceUtil.getMemberID(this), trans_id, new ECManagerListener() {
                @Override
                public void onSuccess(Object obj) {
                    // This listener is untyped, so the result is cast. An object of any other type
                    // would throw ClassCastException here.
                    GetECTransactionDetailResponse object = (GetECTransactionDetailResponse) obj;
                    if(object.isSuccess()) {
                        showView(object.getData());
                    }
                    else {
                        // The EC response carries its error text in getMessage, where the member
                        // response uses getError_msg.
                        DialogUtil.showAlertDialog(getFragmentManager(), null, object.getMessage() , null);
                    }
                }

                @Override
                public void onError(boolean apiError, String errorMessage) {
                    DialogUtil.showLoadingDialog(getFragmentManager(), false);
                    DialogUtil.showAlertDialog(getFragmentManager(), null, errorMessage , null);
                }

                @Override
                public void onRequestDone() {
                    DialogUtil.showLoadingDialog(getFragmentManager(), false);
                }
            });
        }
    }

    private void showView(TransactionDetail transactionDetail) {
        description.setText(transactionDetail.getDescription());

        String type = "";
        // Maps the four known types to their labels. Any other value leaves type as the empty
        // string, so the field shows blank.
        switch (transactionDetail.getType()) {
            case TRANSACTION:
                type = getString(R.string.transactionlist_transaction);
                break;
            case REFUND:
                type = getString(R.string.transactionlist_refund);
                break;
            case TRANSACTION_FAIL:
                type = getString(R.string.transactionlist_fail_transaction);
                break;
            case REFUND_FAIL:
                type = getString(R.string.transactionlist_fail_refund);
                break;
        }
        transactionType.setText(type);

        transactionTime.setText(transactionDetail.getInvoice_datetime());
        // The same amount format string is used for the total, invoice and paid amounts, and for
        // the points sum below.
        totalPrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), transactionDetail.getTransaction_amount()));
        invoicePrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), transactionDetail.getInvoice_price()));
        payPrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), transactionDetail.getDollars_paid()));
        cardNumber.setText( transactionDetail.getMaskedPan());
        bank.setText( transactionDetail.getIssuerName());

        // With no invoice number, the value, its label and the bar4 divider are hidden together so
        // no empty row remains.
        if(!TextUtils.isEmpty(transactionDetail.getInvoice_number()))
            invoiceNumber.setText(transactionDetail.getInvoice_number());
        else {
            invoiceNumber.setVisibility(View.GONE);
            labelInvoiceNumber.setVisibility(View.GONE);
            bar4.setVisibility(View.GONE);
        }

        // The points row shows the sum of payment_price over all e-wallet entries. For example,
        // entries "30" and "20" show 50. Integer.parseInt throws NumberFormatException on a
        // non-numeric price. A null or empty list hides the label, the bar8 divider and the value.
        if(transactionDetail.getEwallet_list() != null && transactionDetail.getEwallet_list().size() > 0) {
            int count = 0;
            for(Primary primary : transactionDetail.getEwallet_list()) {
                count = count + Integer.parseInt(primary.getPayment_price());
            }

            point.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), count));
        }
        else {
            labelPoint.setVisibility(View.GONE);
            bar8.setVisibility(View.GONE);
            point.setVisibility(View.GONE);
        }

        // Looks up the branch by the transaction's branch id. An unknown id yields null, and then
        // the branch row is hidden.
        Branch branchEntity = mViewModel.getBranchMap().get(transactionDetail.getBranch_id());
        if(branchEntity != null) {
            branch.setText(branchEntity.getTransName());
        }
        branch.setVisibility(branchEntity == null ? View.GONE : View.VISIBLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only inflates the menu when an inflater is available. Either way the result of the
        // superclass call is returned.
        MenuInflater inflater = getMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.menu_transcation_bar, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_show opens the transaction explanation page. Returning true marks the item as
        // handled so the superclass does not process it too.
        if(item.getItemId() == R.id.action_show) {
            EmbeddedWebPage.launch(this, getString(R.string.transactionexplain_title),
                    getString(APIUtil.IS_RELEASE?R.string.link_breeze_transaction_explain:R.string.link_breeze_transaction_explain_dev), getString(R.string.ga_screen_name_transaction_explain),
                    R.style.PageTheme);
            return true;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume, including returns from the explanation
        // page.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_transaction_detail));
    }

    /**
     * Puts no transaction id, so onCreate takes the member API path.
     */
    public static void launch(Activity context, String invoice_number, String invoice_datetime) {
        Intent intent = new Intent (context, TransactionDetailActivity.class);
        intent.putExtra(NUMBER, invoice_number);
        intent.putExtra(DATETIME, invoice_datetime);
        context.startActivity(intent);
    }

    /**
     * Passing a non-empty trans_id selects the EC API path. An empty one still falls back to the
     * member API.
     */
    public static void launch(Activity context, String invoice_number, String invoice_datetime, String trans_id) {
        Intent intent = new Intent (context, TransactionDetailActivity.class);
        intent.putExtra(NUMBER, invoice_number);
        intent.putExtra(DATETIME, invoice_datetime);
        intent.putExtra(TRANSACTION_ID, trans_id);
        context.startActivity(intent);
    }
}
