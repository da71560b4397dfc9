/*
 * Lists the member's online orders over a chosen number of days. onCreate sets up the toolbar,
 * adapter and day picker and loads 30 days; on a fresh start with an order number in the intent,
 * it also opens that order's detail. callApi is the only loader: each pick from the day dialog
 * calls it again, updating the label, showing the loading dialog and replacing the adapter's data.
 * The loading dialog is hidden in onError and in onRequestDone.
 */
package com.gartero.breezevip.transaction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.databinding.ActivityEcTransactionListBinding;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetECOrderListResponse;
import com.gartero.breezevip.util.SharedPreferenceUtil;

/**
 * Lists the member's online orders of the last 7, 30 or 60 days; a row opens the order detail.
 */
public class EcTransactionListActivity extends PassCodeBaseActivity {

    /**
     * Order number handed over by a deep link; its detail is opened on top of the list.
     */
    private static final String KEY_ORDER_NO = "KEY_ORDER_NO";

    private ActivityEcTransactionListBinding binding;
    private ECTransactionAdapter adapter;

    /**
     * Day ranges offered in the picker; index 1, 30 days, is the default loaded in onCreate.
     */
    private final Integer[] dateList = new Integer[]{7, 30, 60};
    private String[] dateListStr = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.toolbarTitle.setText(R.string.online_transaction_list_title);
        binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);

        // A row click opens the detail for that row's order number.
        adapter = new ECTransactionAdapter(this)
                .setOnItemClickedListener(data -> EcTransactionDetailActivity.launch(mContext, data.getOrder_no()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The Cancel label stays last so the first three entries line up with dateList.
        dateListStr = new String[]{
                getString(R.string.transactionlist_date, "7"),
                getString(R.string.transactionlist_date, "30"),
                getString(R.string.transactionlist_date, "60"),
                getString(R.string.action_cancel)};
        binding.date.setOnClickListener(v -> selectDate());

        callApi(dateList[1]);

        String orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        // After recreation savedInstanceState is non-null, so the deep-linked detail is opened
        // only once.
        if (savedInstanceState == null && !TextUtils.isEmpty(orderNo)) {
            EcTransactionDetailActivity.launch(this, orderNo);
        }
    }

    private void callApi(int days) {
        // The label is updated before the request, so it shows the new range even if the request
        // fails.
        binding.date.setText(String.format(getString(R.string.label_consumption_time_and_date), days));
        showLoadingDialog();
        // pay_type is not filtered, so it is left out of the request.
        ECApiManager.getInstance().getECOrderList(days, null, SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECOrderListResponse>() {
            @Override
            public void onSuccess(GetECOrderListResponse response) {
                // A reply that arrives but is not successful shows its message and leaves the list
                // unchanged.
                if (response.isSuccess()) {
                    adapter.setOnlineOrderDataList(response.getData());
                    // Null or empty data shows the empty view in place of the list.
                    showEmptyView(response.getData() == null || response.getData().isEmpty());
                } else {
                    Utility.showCommonDialog(mContext, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                // Also hidden in onRequestDone; errors that are not API errors show no dialog.
                hideLoadingDialog();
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

    private void showEmptyView(boolean isShow) {
        binding.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void selectDate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.online_transaction_list_title));
        builder.setItems(dateListStr, (dialogInterface, i) -> {
            // Index 3, the Cancel label, is outside dateList and only closes the dialog; index 2,
            // for example, loads 60 days.
            if (i < dateList.length) {
                callApi(dateList[i]);
            }
        });
        builder.show();
    }

    /**
     * orderNo may be null or empty, in which case onCreate opens only the list.
     */
    public static Intent getIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, EcTransactionListActivity.class);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        return intent;
    }
}
