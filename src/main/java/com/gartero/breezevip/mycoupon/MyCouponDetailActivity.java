/*
 * Shows one purchased coupon's details and lets the member use it. The coupon passed in the intent
 * supplies the order number and product id; these fetch the detail, which fills the views and is
 * stored for the ship row and the code dialog. Using the coupon fetches its code and shows it in a
 * dialog; closing that dialog either way reloads the detail. A shop list opens from the ship row
 * only for pickup shipping.
 */
package com.gartero.breezevip.mycoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.databinding.ActivityMyCouponDetailBinding;
import com.gartero.breezevip.model.ECCouponData;
import com.gartero.breezevip.model.ECCouponDetailData;
import com.gartero.breezevip.model.ShipInfo;
import com.gartero.breezevip.model.ShipType;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetECCouponDetailResponse;
import com.gartero.breezevip.network.response.GetECCouponQRCodeResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.SharedPreferenceUtil;

/**
 * Details of one purchased coupon. "Use" fetches the coupon code and shows it as a barcode or QR
 * code; a pickup coupon's ship row lists the branches.
 */
public class MyCouponDetailActivity extends PassCodeBaseActivity {

    /**
     * Intent extra key shared by launch, which writes the coupon, and onCreate, which reads it.
     */
    private static final String KEY_COUPON_DATA = "KEY_COUPON_DATA";

    private ActivityMyCouponDetailBinding binding;
    /**
     * The coupon passed in by launch; never null after onCreate, since the screen finishes without
     * it.
     */
    private ECCouponData couponData;
    /**
     * Null until the first detail load succeeds. The ship row click and the code dialog both check
     * it and fall back when it is missing.
     */
    private ECCouponDetailData detailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCouponDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.toolbarTitle.setText(R.string.label_my_coupon);
        binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);

        // Read back as Serializable, which matches how launch stores it with putExtra.
        couponData = (ECCouponData) getIntent().getSerializableExtra(KEY_COUPON_DATA);
        if (couponData == null) {
            // Without a coupon there is no order number to request, so the screen closes before
            // any listener or request is set up.
            finish();
            return;
        }
        binding.button.setOnClickListener(v -> showCouponCode());
        // Before the detail arrives, or for any other ship type, a tap does nothing.
        binding.shipView.setOnClickListener(v -> {
            ShipInfo shipInfo = detailData == null ? null : detailData.getShipInfo();
            if (shipInfo != null && shipInfo.getShipType() == ShipType.PICKUP) {
                // Uses the platform fragment manager, matching the android.app DialogFragment that
                // ShipInfoDialog extends.
                DialogUtil.showShipInfoDialog(getFragmentManager(), shipInfo.getBranchShopList(), this);
            }
        });
        // Called again after each use of the code, so every later refresh goes through the same
        // request.
        loadDetail();
    }

    private void loadDetail() {
        showLoadingDialog();
        ECApiManager.getInstance().getECCouponDetail(couponData.getOrderNo(), couponData.getPid(), SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECCouponDetailResponse>() {
            @Override
            public void onSuccess(GetECCouponDetailResponse response) {
                // A success flag with no data counts as a failure and shows the server's message.
                if (response.isSuccess() && response.getData() != null) {
                    updateView(response.getData());
                } else {
                    Utility.showCommonDialog(mContext, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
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

    /**
     * Stores the detail and then writes it into the views; on a reload it overwrites what the
     * previous load showed.
     */
    private void updateView(ECCouponDetailData data) {
        detailData = data;
        binding.title.setText(data.getP_name());
        // With no image URL the photo view keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.getImage_url())) {
            ImageAdapter.load(this, data.getImage_url(), binding.photo);
        }
        // If desc is missing, the three description views keep their old text instead of being
        // cleared.
        if (data.getDesc() != null) {
            binding.desc1.setText(data.getDesc().getDesc1());
            binding.desc2.setText(data.getDesc().getDesc2());
            binding.desc3.setText(data.getDesc().getDesc3());
        }
        binding.buyTime.setText(data.getTx_date());
        // Total is the number bought and qty the number still left; the use button further down
        // depends on qty alone.
        binding.buyPiece.setText(String.valueOf(data.getTotal()));
        binding.qty.setText(String.valueOf(data.getQty()));
        binding.useTime.setText(data.getExpire_date());
        // The code can be shown only while pieces are left to use.
        binding.button.setVisibility(data.getQty() > 0 ? View.VISIBLE : View.GONE);

        ShipInfo shipInfo = data.getShipInfo();
        // The ship row is shown only when the detail carries ship info.
        binding.shipView.setVisibility(shipInfo == null ? View.GONE : View.VISIBLE);
        if (shipInfo != null) {
            binding.shipTitle.setText(shipInfo.getDisplayName());
            // The arrow is shown on the same condition the row click checks, so only rows that
            // open the shop list have an arrow.
            binding.shipArrow.setVisibility(shipInfo.getShipType() == ShipType.PICKUP ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the server for the coupon's code with the same order number, product id and member id
     * as the detail request.
     */
    private void showCouponCode() {
        showLoadingDialog();
        ECApiManager.getInstance().getECCouponQRCode(couponData.getOrderNo(), couponData.getPid(), SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECCouponQRCodeResponse>() {
            @Override
            public void onSuccess(GetECCouponQRCodeResponse response) {
                if (response.isSuccess()) {
                    // If the detail never loaded, the list image carried in the intent is shown
                    // instead of the detail image.
                    DialogUtil.showCouponQRCodeDialog(getFragmentManager(), response.getData(),
                            detailData == null ? couponData.getP_image_url() : detailData.getImage_url(),
                            MyCouponDetailActivity.this,
                            new ShowCouponQRCodeDialog.ShowCouponQRCodeDialogListener() {
                                // Either way the detail is reloaded, since using the code may have
                                // changed the quantity left.
                                @Override
                                public void onContinue() {
                                    loadDetail();
                                }

                                @Override
                                public void onBack() {
                                    loadDetail();
                                }
                            });
                } else {
                    Utility.showCommonDialog(mContext, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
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

    /**
     * Entry point: the coupon must be Serializable, since it travels as an intent extra and is
     * read back with getSerializableExtra.
     */
    public static void launch(Activity activity, ECCouponData data) {
        Intent intent = new Intent(activity, MyCouponDetailActivity.class);
        intent.putExtra(KEY_COUPON_DATA, data);
        activity.startActivity(intent);
    }
}
