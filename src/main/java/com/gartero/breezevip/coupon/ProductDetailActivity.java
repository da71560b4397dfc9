/*
 * Reads a cid and pid from the intent, and finishes at once if either is empty. Otherwise it
 * observes a ProductDetailViewModel for the loading flag, errors, a location permission request,
 * product info, recommendations and spec data. Product info fills the page and photo pager, and
 * spec data opens SelectSpecDialog. onConfirm turns the chosen sizes into a ProductSpec and starts
 * checkout, or shows the no-card tip first when the user has no card. A granted location
 * permission makes the view model set up the bank SDK and load cards.
 */
package com.gartero.breezevip.coupon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.gartero.breezevip.R;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.databinding.ActivityProductDetailBinding;
import com.gartero.breezevip.databinding.BannerInfoItemBinding;
import com.gartero.breezevip.model.ECCouponInfo;
import com.gartero.breezevip.model.ProductInfo;
import com.gartero.breezevip.model.ProductSpec;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.wallet.BaseWalletActivity;
import com.gartero.breezevip.wallet.WalletClickType;
import com.gartero.breezevip.wallet.WalletCouponListAdapter;
import com.gartero.breezevip.wallet.card.MyCardActivity;

import java.util.List;

/**
 * Product page: photos, price, descriptions and related products. "Buy" or the spec row loads the
 * specs and opens SelectSpecDialog; the chosen spec and quantity go on to EcProductConfirmActivity.
 */
public class ProductDetailActivity extends BaseWalletActivity implements SelectSpecDialog.SelectSpecDialogListener {

    /**
     * Intent extra keys; getIntent writes them and onCreate reads them back.
     */
    private static final String KEY_C_ID = "KEY_C_ID";
    private static final String KEY_P_ID = "KEY_P_ID";
    /**
     * Matched in onRequestPermissionsResult, so only this screen's location request starts the
     * card load.
     */
    private static final int REQUEST_CODE_PERMISSION = 4371;

    private ActivityProductDetailBinding binding;
    private ProductDetailViewModel viewModel;
    /**
     * The view model posts false more often than true, so the dialog is shown and hidden only on
     * a change of this flag.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Both ids are required; without them the activity closes before a view model is created
        // or observed.
        String cid = getIntent().getStringExtra(KEY_C_ID);
        String pid = getIntent().getStringExtra(KEY_P_ID);
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(pid)) {
            finish();
            return;
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.allButton.setOnClickListener(v -> CatalogItemActivity.launch(this, cid, null, null));
        // The lambdas read viewModel when tapped, which is after it is assigned below, so
        // registering them first is fine.
        binding.specView.setOnClickListener(v -> viewModel.syncSpecAndShowDialog());
        binding.buyButton.setOnClickListener(v -> viewModel.syncSpecAndShowDialog());

        viewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        // A null value is ignored, and only a change from the last state shows or hides the
        // dialog.
        viewModel.getSpinner().observe(this, show -> {
            if (show != null && show != isLoading) {
                isLoading = show;
                if (show) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });
        // Empty or null messages are skipped, so clearing the error value shows nothing.
        viewModel.getErrorMsg().observe(this, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                Utility.showCommonDialog(this, msg);
            }
        });
        viewModel.getRequireLocalPermission().observe(this, require -> {
            if (require != null && require) {
                // The permission result comes back to onRequestPermissionsResult with this request
                // code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION);
            }
        });
        viewModel.getProductInfo().observe(this, this::updateView);
        viewModel.getRecommends().observe(this, this::updateRecommends);
        // The dialog needs the product's spec list and price as well, so specs that arrive before
        // the product info open nothing.
        viewModel.getProductSpecData().observe(this, specData -> {
            ProductInfo info = viewModel.getProductInfo().getValue();
            if (specData != null && info != null) {
                DialogUtil.showSelectSpecDialog(getFragmentManager(), specData, info.getP_info(), info.getP_price(), this, this);
            }
        });
        // Only a fresh start loads data; after recreation the ViewModel from the provider still
        // holds its LiveData, and the observers above redraw from it.
        if (savedInstanceState == null) {
            viewModel.init(this, cid, pid);
        }
    }

    private void updateView(ProductInfo info) {
        binding.toolbarTitle.setText(info.getM_name());
        binding.title.setText(info.getP_name());
        binding.price.setText(getString(R.string.e_wallet_transfer_log_amount_format, String.valueOf(info.getP_price())));
        // The list price shows struck through only when it is above the selling price.
        binding.discount.setVisibility(info.getList_price() > info.getP_price() ? View.VISIBLE : View.GONE);
        binding.discount.setText(getString(R.string.e_wallet_transfer_log_amount_format, String.valueOf(info.getList_price())));
        // The strike-through flag is ORed into the existing paint flags, keeping any that are
        // already set.
        binding.discount.setPaintFlags(binding.discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.date.setText(info.getP_sale_time());
        binding.description.setText(info.getDesc());
        binding.couponInfo.setText(info.getDesc1());
        binding.info.setText(info.getDesc2());
        binding.term.setText(info.getDesc3());
        // With size names "Red" and "L" the row reads "Red / L"; with an empty second name it
        // reads "Red".
        binding.spec.setText(TextUtils.isEmpty(info.getP_size_type_2()) ? info.getP_size_type_1()
                : info.getP_size_type_1() + " / " + info.getP_size_type_2());
        // A new adapter is built for each product update, and auto-scrolling is started again on
        // the new pages.
        binding.photo.setAdapter(new PhotoPagerAdapter(info.getP_image_url()));
        binding.photo.startScroll();
    }

    private void updateRecommends(List<ECCouponInfo> list) {
        // Both null and empty hide the section, but an empty list still gets an adapter below.
        binding.recommendView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list == null) {
            return;
        }
        // A tapped recommendation opens another detail page through the ECCouponInfo overload,
        // which takes its pid.
        binding.recyclerView.setAdapter(new WalletCouponListAdapter(this, list)
                .setOnItemClickedListener(info -> launch(this, info.getCid(), info)));
    }

    @Override
    public void onConfirm(String type1, String type2, int pieces) {
        ProductInfo info = viewModel.getProductInfo().getValue();
        // Without product info or specs there is nothing to match, so the choice is dropped.
        if (info == null || info.getP_info() == null) {
            return;
        }
        // Checkout needs a card, so the tip is shown instead of going on.
        if (!viewModel.haveCards()) {
            showNoCardDialogTip();
            return;
        }
        // The spec is the one whose size names match the chosen chips; a product with one spec
        // dimension gives no second name.
        for (ProductSpec spec : info.getP_info()) {
            // The first spec whose first size name equals type1 wins; an empty type2 skips the
            // second comparison. For example, "Red" with no second name matches the first spec
            // named "Red", whatever its second size.
            if (TextUtils.equals(type1, spec.getP_size_name_1())
                    && (TextUtils.isEmpty(type2) || TextUtils.equals(type2, spec.getP_size_name_2()))) {
                EcProductConfirmActivity.launch(this, info, spec, pieces);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the single location permission asked for.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.initBankSDKWithGetCardList(this);
        }
    }

    @Override
    public boolean shouldDoInputPassCode(Object clickType) {
        // Only the no-card tip authenticates here; it opens the card page without a pass code.
        if (WalletClickType.MY_CARD == clickType) {
            // Opens the card page directly and still returns false.
            MyCardActivity.launch(this, true);
        }
        return false;
    }

    /**
     * This static overload differs in signature from the activity's own getIntent(), which
     * onCreate uses to read the extras back.
     */
    public static Intent getIntent(Context context, String cid, String pid) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(KEY_C_ID, cid);
        intent.putExtra(KEY_P_ID, pid);
        return intent;
    }

    public static void launch(Activity activity, String cid, String pid) {
        activity.startActivity(getIntent(activity, cid, pid));
    }

    public static void launch(Activity activity, String cid, ECCouponInfo info) {
        // Only the coupon's pid is used; the cid comes from the caller.
        launch(activity, cid, info.getPid());
    }

    /**
     * One page per product photo.
     */
    private static class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Photo URLs from the product info; null gives a pager with no pages.
         */
        private final List<String> urls;

        PhotoPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, then added below, because the pager adapter itself has
            // to place the page in the container.
            BannerInfoItemBinding item = BannerInfoItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            // Each page loads its photo through ImageAdapter when the pager creates it.
            ImageAdapter.load(container.getContext(), urls.get(position), item.image);
            container.addView(item.getRoot());
            // The root view is the page key, which is what isViewFromObject compares against.
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same root view that instantiateItem added, using it as the page key.
            container.removeView((View) object);
        }
    }
}
