/*
 * Shows one catalog's products in a two-column grid under a banner and title, and pages through
 * the catalog from the network as the user scrolls. onCreate reads the catalog id, name and image
 * URL from the launching intent, wires the grid, adapter and load-more listener, and requests page
 * 1. Each successful response's first catalog entry refreshes the title and banner and appends its
 * products to the adapter. Tapping a product opens its detail screen with the same catalog id, and
 * callers build the launch intent with getIntent or launch so the extras use the keys read here.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.gartero.breezevip.R;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.ECCatalogInfo;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetECCatalogResponse;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.SharedPreferenceUtil;

public class CatalogItemActivity extends PassCodeBaseActivity {

    private static final String TAG = CatalogItemActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by getIntent, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String KEY_C_ID = "KEY_C_ID";
    private static final String KEY_C_NAME = "KEY_C_NAME";
    private static final String KEY_C_IMAGE_URL = "KEY_C_IMAGE_URL";


    @BindView(R.id.recyclerView)
    UltimateRecyclerView recyclerView;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.bannerView)
    ConstraintLayout bannerView;

    /**
     * Catalog id from the launching intent, reused for every page request and passed on to the
     * product detail screen; it stays null when the intent is null or the extra is absent.
     */
    private String cid;
    /**
     * Accumulates products across pages, since updateView appends each page's items instead of
     * replacing them.
     */
    private ProductItemAdapter productItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_item);
        ButterKnife.bind(this);
        setToolbar();
        setToolbarBackground(R.color.light_Gold);

        if (getIntent() != null) {
            cid = getIntent().getStringExtra(KEY_C_ID);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) mContext.getResources().getDimension(R.dimen.generic_margin_small)));
        recyclerView.reenableLoadmore();
        recyclerView.setNestedScrollingEnabled(false);

        productItemAdapter = new ProductItemAdapter(mContext);
        productItemAdapter.setOnItemClickedListener((couponInfo) -> {
            Log.d(TAG, couponInfo.getP_name());
            ProductDetailActivity.launch(mContext, cid, couponInfo);
        });
        recyclerView.setAdapter(productItemAdapter);
        // Request the next page only when the loaded count fills whole pages of 10
        recyclerView.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> {
            if (itemsCount % 10 == 0) {
                // Example: after two full pages itemsCount is 20, so page 20 / 10 + 1 = 3 is
                // requested; with 15 items the last page was partial and nothing is requested,
                // while 0 items asks for page 1 again.
                loadData(cid, itemsCount / 10 + 1);
            }
        });
        setTitle(getIntent().getStringExtra(KEY_C_NAME));
        // Title and banner are first taken from the intent extras so the screen shows them before
        // the response; updateView later overwrites each one only when the server value is
        // non-empty.
        setBannerBackground(getIntent().getStringExtra(KEY_C_IMAGE_URL));
        bannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle's top sits above the view by the same amount as the corner radius,
                // so the top corners fall outside and only the bottom corners look rounded;
                // clipping to this outline is switched on in updateView.
                outline.setRoundRect(0, -convertDpToPixel(12.5f), view.getWidth(), view.getHeight(), convertDpToPixel(12.5f));
            }
        });

        // The first request uses page 1; later pages come from the load-more listener.
        loadData(cid, 1);
    }

    /**
     * Shows the loading dialog and asks the catalog API for one page of the given catalog for the
     * stored member id. On success only the first catalog entry is used, and a null or empty data
     * list changes nothing. A failed response shows the server message in a dialog, and onError
     * shows one only for API errors. The dialog is hidden both in onRequestDone and in onError.
     */
    private void loadData(String cid, int page) {
        showLoadingDialog();
        ECApiManager.getInstance().getECCatalog(cid, page, SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECCatalogResponse>() {
            @Override
            public void onSuccess(GetECCatalogResponse response) {

                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        updateView(response.getData().get(0));
                    }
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
     * Null or empty titles are ignored, so an empty name from the server keeps the title taken
     * from the intent.
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setToolbarTextCenter(title);
            label.setText(title);
        }
    }

    /**
     * An empty URL leaves the current banner image in place.
     */
    private void setBannerBackground(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageAdapter.load(mContext, imageUrl, banner);
        }
    }

    private void updateView(ECCatalogInfo eCCatalogInfo) {
        setTitle(eCCatalogInfo.getC_name());
        setBannerBackground(eCCatalogInfo.getBanner_url());
        // Clipping to the outline set in onCreate is enabled only once data has arrived.
        bannerView.setClipToOutline(true);
        productItemAdapter.addAll(eCCatalogInfo.getC_data());
    }

    /**
     * Spacing for the two-column grid: even positions, the left column, get space on the right and
     * none on the left, odd positions get space on the left. Every item gets twice the space
     * below, and only positions 0 and 1, the first row, get twice the space on top. Example with
     * space 8: position 0 gets left 0, right 8, top 16, bottom 16; position 3 gets left 8, top 0,
     * bottom 16.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space * 2;
            outRect.top = 0;

            if (parent.getChildLayoutPosition(view) <= 1) {
                outRect.top = space * 2;
            }

            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = space;
                outRect.left = 0;
            }
        }
    }


    /**
     * Builds the launch intent carrying the catalog id, name and banner URL under the keys
     * onCreate reads.
     */
    public static Intent getIntent(Context context, String cid, String name, String imageUrl) {
        Intent intent = new Intent(context, CatalogItemActivity.class);
        intent.putExtra(KEY_C_ID, cid);
        intent.putExtra(KEY_C_NAME, name);
        intent.putExtra(KEY_C_IMAGE_URL, imageUrl);
        return intent;
    }

    public static void launch(Activity activity, String cid, String name, String imageUrl) {
        activity.startActivity(getIntent(activity, cid, name, imageUrl));
    }
}
