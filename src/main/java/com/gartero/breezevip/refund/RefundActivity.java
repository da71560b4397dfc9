/*
 * Shows one online order and lets the member request a refund for it. launch passes an
 * OnlineOrderDetail through the intent, and onCreate closes the screen if none arrives. initView
 * fills the order labels and loads refund reasons into the spinner. checkDataReady enables the
 * refund button only while a reason is selected and the text box is non-empty. After the user
 * confirms, the refund request is sent; on success the screen opens RefundSuccessActivity and
 * returns RESULT_OK to whoever started it.
 */
package com.gartero.breezevip.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.OnlineOrderDetail;
import com.gartero.breezevip.model.RefundReason;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetRefundReasonResponse;
import com.gartero.breezevip.network.response.RefundResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class RefundActivity extends PassCodeBaseActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.product)
    TextView product;
    @BindView(R.id.piece)
    TextView piece;
    @BindView(R.id.qty)
    TextView qty;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.invoiceNumber)
    TextView invoiceNumber;
    @BindView(R.id.invoicePrice)
    TextView invoicePrice;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.refundReason)
    Spinner refundReason;
    @BindView(R.id.cancelButton)
    TextView cancelButton;
    @BindView(R.id.refundButton)
    TextView refundButton;
    @BindView(R.id.refundEdit)
    EditText refundEdit;

    /**
     * Shared by launch and onCreate, so both sides of the intent use the same key.
     */
    private static final String KEY_ONLINE_ORDER_DATA = "KEY_ONLINE_ORDER_DATA";
    private OnlineOrderDetail onlineOrderDetail;
    private RefundReasonAdapter refundReasonAdapter;
    /**
     * Set only from onItemSelected; while it is null, checkDataReady keeps the refund button
     * disabled.
     */
    private RefundReason refundReasonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);

        setToolbar();
        setToolbarTextCenter(getString(R.string.refund_title));
        setToolbarBackground(R.color.light_Gold);

        if (getIntent() != null) {
            onlineOrderDetail = (OnlineOrderDetail) getIntent().getSerializableExtra(KEY_ONLINE_ORDER_DATA);
        }

        // Finishing here, before any view is filled, lets initView and refundClick assume
        // onlineOrderDetail is non-null.
        if (onlineOrderDetail != null) {
            initView();
        } else {
            finish();
        }
    }

    private void initView() {
        orderNumber.setText(onlineOrderDetail.getOrder_no());
        product.setText(onlineOrderDetail.getM_name() + onlineOrderDetail.getP_name());
        piece.setText(String.valueOf(onlineOrderDetail.getTotal()));
        qty.setText(String.valueOf(onlineOrderDetail.getQty()));
        orderTime.setText(onlineOrderDetail.getTx_date());
        invoiceNumber.setText(onlineOrderDetail.getInvoice_no());
        // The amounts are turned into strings before formatting, so the amount format must use a
        // string conversion such as %s; a %d there would throw at runtime.
        invoicePrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), String.valueOf(onlineOrderDetail.getInvoice_amount())));
        payPrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format), String.valueOf(onlineOrderDetail.getPay())));

        refundReasonAdapter = new RefundReasonAdapter(this);
        refundReason.setAdapter(refundReasonAdapter);
        refundReason.setOnItemSelectedListener(this);

        // Only afterTextChanged does work: every edit, clearing the box included, re-checks
        // whether the refund button may be enabled.
        refundEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkDataReady();
            }
        });

        // The dialog stays up until onError or onRequestDone hides it.
        showLoadingDialog();
        ECApiManager.getInstance().getRefundReason(SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetRefundReasonResponse>() {
            @Override
            public void onSuccess(GetRefundReasonResponse response) {
                if (response.isSuccess()) {
                    // A successful reply with null data leaves the adapter unset, so no reason can
                    // be picked and refundReasonData stays null.
                    if (response.getData() != null) {
                        refundReasonAdapter.setRefundReason(response.getData());
                        // Selects the first reason so that the spinner's selection callback fills
                        // refundReasonData without the user opening the spinner.
                        refundReason.setSelection(0);
                    }
                } else {
                    Utility.showCommonDialog(mContext, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                hideLoadingDialog();
                // Only API errors show a dialog; other failures just hide the loading dialog.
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

    private void checkDataReady() {
        // Both conditions must hold; for example, a selected reason with an empty text box leaves
        // the button disabled.
        refundButton.setEnabled(!TextUtils.isEmpty(refundEdit.getText()) && refundReasonData != null);
    }

    @OnClick(R.id.cancelButton)
    void cancelClick() {
        finish();
    }

    @OnClick(R.id.refundButton)
    void refundClick() {
        // No request is sent until the user accepts the confirmation dialog.
        DialogUtil.showRefundConfirmDialog(getFragmentManager(), () -> {
            showLoadingDialog();
            // Sends the order number, the selected reason, the free text and the stored member id,
            // all read at the moment of confirmation.
            ECApiManager.getInstance().refund(onlineOrderDetail.getOrder_no(), refundReasonData, refundEdit.getText().toString(), SharedPreferenceUtil.getMemberID(this), new ECManagerListener<RefundResponse>() {
                @Override
                public void onSuccess(RefundResponse response) {
                    if (response.isSuccess()) {
                        // The success screen is started before this activity finishes, so it
                        // appears over this activity's caller.
                        RefundSuccessActivity.launch(mContext);

                        Intent intent = new Intent();
                        // The intent carries no extras; RESULT_OK alone tells the caller the
                        // refund went through.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Utility.showCommonDialog(mContext, response.getMessage());
                    }
                }

                @Override
                public void onError(boolean isApiError, String errorMessage) {
                    hideLoadingDialog();
                    if(isApiError){
                        Utility.showCommonDialog(mContext, errorMessage);
                    }
                }

                @Override
                public void onRequestDone() {
                    hideLoadingDialog();
                }
            });
        });
    }

    public static void launch(Activity activity, OnlineOrderDetail onlineOrderDetail) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra(KEY_ONLINE_ORDER_DATA, onlineOrderDetail);
        // Started for a result with request code 4361, which the caller's onActivityResult must
        // match to see RESULT_OK.
        activity.startActivityForResult(intent, 4361);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The reason is read from the row view's tag, not from the position; a row without a
        // RefundReason tag is ignored and the previous choice stays.
        if (view.getTag() instanceof RefundReason) {
            refundReasonData = (RefundReason) view.getTag();
            checkDataReady();
        }
    }

    /**
     * Clearing the selection leaves refundReasonData and the button state as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
