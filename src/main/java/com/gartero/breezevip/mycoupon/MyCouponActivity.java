package com.gartero.breezevip.mycoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.databinding.ActivityMyCouponBinding;
import com.gartero.breezevip.model.CouponType;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetECCouponListResponse;
import com.gartero.breezevip.util.SharedPreferenceUtil;

/**
 * The member's coupons in three tabs: usable, used and expired. Each tab is a MyCouponFragment
 * filled from the coupon list of its state; only usable coupons show the use button.
 */
public class MyCouponActivity extends PassCodeBaseActivity {

    private ActivityMyCouponBinding binding;

    /**
     * Indexed by the fragment's coupon type code, which equals the CouponType ordinal.
     */
    private MyCouponFragment[] fragments = new MyCouponFragment[]{
            MyCouponFragment.newInstance(MyCouponFragment.COUPON_TYPE_CONVERTIBLE),
            MyCouponFragment.newInstance(MyCouponFragment.COUPON_TYPE_REDEEMED),
            MyCouponFragment.newInstance(MyCouponFragment.COUPON_TYPE_EXPIRATION)};
    private final int[] titles = new int[]{
            R.string.my_coupon_tab_valid,
            R.string.my_coupon_tab_used,
            R.string.my_coupon_tab_expired};
    /** Lists asked for and not yet answered; the one loading dialog closes when none is left. */
    private int loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.toolbarTitle.setText(R.string.label_my_coupon);
        binding.toolbar.toolbarTitle.setVisibility(View.VISIBLE);

        binding.container.setOffscreenPageLimit(fragments.length - 1);
        binding.container.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            /**
             * After recreation the pager hands back the fragments it restored, so those are kept.
             */
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                fragments[position] = (MyCouponFragment) super.instantiateItem(container, position);
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        binding.tab.setupWithViewPager(binding.container);

        // Posted so the pager has created the fragments' views before the lists arrive.
        binding.container.post(() -> {
            showLoadingDialog();
            for (CouponType type : CouponType.values()) {
                loadCouponList(type);
            }
        });
    }

    private void loadCouponList(CouponType type) {
        loading++;
        // No month filter is chosen on this screen, so y_month is left out of the request.
        ECApiManager.getInstance().getECCouponList(null, type, SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECCouponListResponse>() {
            @Override
            public void onSuccess(GetECCouponListResponse response) {
                if (response.isSuccess()) {
                    fragments[type.ordinal()].updateCouponList(response.getData() == null ? null : response.getData().getCoupon(),
                            type == CouponType.VALID);
                } else {
                    Utility.showCommonDialog(mContext, response.getMessage());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                if (isApiError) {
                    Utility.showCommonDialog(mContext, errorMessage);
                }
            }

            @Override
            public void onRequestDone() {
                if (--loading == 0) {
                    hideLoadingDialog();
                }
            }
        });
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyCouponActivity.class));
    }
}
