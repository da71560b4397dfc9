/*
 * Shows one online order's details. launch puts the order id in an Intent extra, and onCreate
 * binds the views, sets up the toolbar and reads that id. initView then requests the order detail
 * from ECApiManager for that id and the stored member id. A successful reply fills the text fields
 * and decides which shipping views show; a failed reply or an API error shows a dialog whose
 * button closes the screen. The fetched OnlineOrderDetail is kept for the refund and
 * pickup-location click handlers, and a loading dialog is shown while the request runs.
 */
package com.gartero.breezevip.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.OnlineOrderDetail;
import com.gartero.breezevip.model.ShipType;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetECOrderDetailResponse;
import com.gartero.breezevip.refund.RefundTermDialog;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class EcTransactionDetailActivity extends PassCodeBaseActivity {

    /**
     * Intent extra key for the order id string; launch writes it and onCreate reads it.
     */
    private static final String KEY_ONLINE_ORDER_DATA = "KEY_ONLINE_ORDER_DATA";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.piece)
    TextView piece;
    @BindView(R.id.qty)
    TextView qty;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.invoiceNumber)
    TextView invoiceNumber;
    @BindView(R.id.invoicePrice)
    TextView invoicePrice;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.refundButton)
    TextView refundButton;

    @BindView(R.id.shipType)
    TextView shipType;
    @BindView(R.id.labelAddress)
    TextView labelAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.barShipType)
    ImageView barShipType;
    @BindView(R.id.receiveLocationView)
    ConstraintLayout receiveLocationView;

    /**
     * Null until a successful detail response arrives; refundClick checks for that before opening
     * the refund dialog.
     */
    private OnlineOrderDetail onlineOrderDetail;

    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec_transaction_detail);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarTextCenter(getString(R.string.online_transaction_detail_title));
        setToolbarBackground(R.color.light_Gold);
        // getStringExtra yields null if the activity was started without this extra; the value is
        // passed to the request unchanged.
        orderId = getIntent().getStringExtra(KEY_ONLINE_ORDER_DATA);
        initView();

    }

    private void initView() {
        // start loading
        showLoadingDialog();
        // The callback writes into the bound views, so ButterKnife.bind must have run first, as
        // onCreate ensures by binding before calling initView.
        ECApiManager.getInstance().getECOrderDetail(orderId, SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECOrderDetailResponse>() {
            @Override
            public void onSuccess(GetECOrderDetailResponse response) {
                if (response.isSuccess()) {
                    onlineOrderDetail = response.getData();
                    // The id sent in the request overwrites the response's order number, so the
                    // screen and the refund dialog both carry that id.
                    onlineOrderDetail.setOrder_no(orderId);
                    // The getM_name and getP_name values are joined with no separator, e.g. "A"
                    // and "B" show as "AB".
                    title.setText(onlineOrderDetail.getM_name() + onlineOrderDetail.getP_name());
                    orderNumber.setText(onlineOrderDetail.getOrder_no());
                    piece.setText(String.valueOf(onlineOrderDetail.getTotal()));
                    qty.setText(String.valueOf(onlineOrderDetail.getQty()));
                    orderTime.setText(onlineOrderDetail.getTx_date());
                    orderStatus.setText(onlineOrderDetail.getTx_status());
                    invoiceNumber.setText(onlineOrderDetail.getInvoice_no());
                    invoicePrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format),
                            String.valueOf(onlineOrderDetail.getInvoice_amount())));
                    payPrice.setText(String.format(getString(R.string.e_wallet_transfer_log_amount_format),
                            String.valueOf(onlineOrderDetail.getPay())));
                    // Refund button visibility follows isCanRefund; GONE also removes its space
                    // from the layout.
                    refundButton.setVisibility(onlineOrderDetail.isCanRefund() ? View.VISIBLE : View.GONE);
                    // The four visibility checks split by ship type. With no ship info all four
                    // views are GONE; DELIVERY shows the address label, the address and the bar
                    // image and hides the pickup view; PICKUP shows only receiveLocationView; any
                    // other type hides all four.
                    labelAddress.setVisibility(onlineOrderDetail.getShipInfo() == null ||
                            onlineOrderDetail.getShipInfo().getShipType() != ShipType.DELIVERY ? View.GONE : View.VISIBLE);
                    address.setVisibility(onlineOrderDetail.getShipInfo() == null ||
                            onlineOrderDetail.getShipInfo().getShipType() != ShipType.DELIVERY ? View.GONE : View.VISIBLE);
                    barShipType.setVisibility(onlineOrderDetail.getShipInfo() == null ||
                            onlineOrderDetail.getShipInfo().getShipType() != ShipType.DELIVERY ? View.GONE : View.VISIBLE);
                    receiveLocationView.setVisibility(onlineOrderDetail.getShipInfo() == null ||
                            onlineOrderDetail.getShipInfo().getShipType() != ShipType.PICKUP ? View.GONE : View.VISIBLE);
                    // The ship type name is shown whenever ship info exists. The address text is
                    // set only for DELIVERY, so for other types the address view keeps the
                    // layout's text while hidden.
                    if (onlineOrderDetail.getShipInfo() != null) {
                        shipType.setText(onlineOrderDetail.getShipInfo().getDisplayName());
                        if (onlineOrderDetail.getShipInfo().getShipType() == ShipType.DELIVERY)
                            address.setText(onlineOrderDetail.getShipInfo().getReceiveAddress());
                    }

                } else {
                    // The dialog's button finishes the activity, so a rejected lookup does not
                    // leave an empty detail screen open.
                    Utility.showCommonDialog(mContext, response.getMessage(), (dialogInterface, i) -> {
                        finish();
                    }, false);
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                // Only API errors get a dialog; other errors just drop the loading dialog and
                // leave the screen as laid out.
                hideLoadingDialog();
                if (isApiError) {
                    Utility.showCommonDialog(mContext, errorMessage, (dialogInterface, i) -> {
                        finish();
                    }, false);
                }
            }

            @Override
            public void onRequestDone() {
                //finish loading
                hideLoadingDialog();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to analytics each time the screen comes to the front.
        AnalyticsControl.setCurrentScreen(EcTransactionDetailActivity.this, getString(R.string.ga_screen_name_online_order_detail));

    }

    @OnClick(R.id.refundButton)
    void refundClick() {
        // The guard skips the dialog if the detail has not loaded yet, such as a tap while the
        // request is still running.
        if (onlineOrderDetail != null)
            RefundTermDialog.show(getSupportFragmentManager(), onlineOrderDetail);

    }

    @OnClick(R.id.receiveLocationView)
    void receiveLocationViewClick() {
        // Passes the ship info's branch shop list to the dialog. This view is made visible only
        // after a successful load of an order whose ship info is PICKUP.
        DialogUtil.showShipInfoDialog(getFragmentManager(), onlineOrderDetail.getShipInfo().getBranchShopList(), mContext);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the detail screen when a result with request code 4361 comes back as RESULT_OK;
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 4361) {
            finish();
        }
    }

    /**
     * Entry point for opening the screen; the order id travels under KEY_ONLINE_ORDER_DATA.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, EcTransactionDetailActivity.class);
        intent.putExtra(KEY_ONLINE_ORDER_DATA, orderId);
        context.startActivity(intent);
    }


}
