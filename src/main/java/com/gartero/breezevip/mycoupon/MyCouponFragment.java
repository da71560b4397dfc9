/*
 * Shows one tab of coupons. newInstance stores a coupon type in the arguments, and onCreateView
 * binds the views and wires a vertical RecyclerView to a CouponListAdapter. Callers push data in
 * through updateCouponList, which switches between the empty view and the list and hands the list
 * to the adapter. Tapping an item opens MyCouponDetailActivity unless the type is
 * COUPON_TYPE_EXPIRATION.
 */
package com.gartero.breezevip.mycoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCouponData;

import java.util.List;

public class MyCouponFragment extends Fragment {

    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreateView, so it stays null until the view exists; updateCouponList checks for
     * that.
     */
    private CouponListAdapter adapter;

    private static String ARG_COUPON_TYPE = "ARG_COUPON_TYPE";
    public static int COUPON_TYPE_EXPIRATION = 2;
    public static int COUPON_TYPE_REDEEMED = 1;
    public static int COUPON_TYPE_CONVERTIBLE = 0;

    public MyCouponFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        ButterKnife.bind(this, view);

        adapter = new CouponListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickedListener(data -> {
            // The type is read on each click. When the key is missing it defaults to
            // COUPON_TYPE_EXPIRATION, so no details open.
            if (getArguments().getInt(ARG_COUPON_TYPE, COUPON_TYPE_EXPIRATION) != COUPON_TYPE_EXPIRATION) {
                MyCouponDetailActivity.launch(getActivity(), data);
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }

    public void showEmptyView(boolean isShow) {
        // emptyView is null until ButterKnife binds the layout, so a call made before onCreateView
        // does nothing.
        if (emptyView == null) {
            return;
        }
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void updateCouponList(List<ECCouponData> couponDataList, boolean isShowButton) {
        // A null list and an empty list both show the empty view; a list of 3 coupons hides it and
        // shows the RecyclerView.
        if (couponDataList != null && couponDataList.size() > 0) {
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
        // Data passed before onCreateView is not stored, so the caller has to call again once the
        // view exists.
        if (adapter == null) {
            return;
        }
        adapter.setCouponDataList(couponDataList)
                .setShowButton(isShowButton);
    }

    /**
     * The type goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static MyCouponFragment newInstance(int couponType) {
        Bundle args = new Bundle();
        args.putInt(ARG_COUPON_TYPE, couponType);

        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
