/*
 * Lists catalogs, each item showing a banner and title over a non-scrolling two-column grid of at
 * most four of its products. The list passed to the constructor is held as given and read by
 * position in onBindViewHolder, which builds a fresh ProductItemAdapter on every bind. Product
 * taps and banner taps both go to one OnItemClickedListener together with the catalog they belong
 * to. Header support from the base adapter is stubbed out: no header holder, a header id of -1 and
 * an empty header bind.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCatalogInfo;
import com.gartero.breezevip.model.ECCouponInfo;
import com.gartero.breezevip.util.ImageAdapter;

import java.util.List;

public class CategoryItemAdapter extends UltimateViewAdapter {

    private Activity activity;
    private List<ECCatalogInfo> catalogInfoList;
    /**
     * Optional click receiver; while it is null, taps on products and banners are ignored.
     */
    private OnItemClickedListener mOnItemClickedListener;

    public CategoryItemAdapter(Activity activity, List<ECCatalogInfo> catalogInfoList) {
        this.activity = activity;
        this.catalogInfoList = catalogInfoList;
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder<>(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder<>(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ec_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        // Count comes straight from the held list, so changes to that list show up here; a null
        // list makes this throw.
        return catalogInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ECCatalogInfo catalogInfo = catalogInfoList.get(position);
        viewHolder.bannerTitle.setText(catalogInfo.getC_name());
        // With no URL the view is cleared so a recycled holder shows no earlier image.
        if (!TextUtils.isEmpty(catalogInfo.getBanner_url())) {
            ImageAdapter.load(activity, catalogInfo.getBanner_url(), viewHolder.banner);
        } else {
            viewHolder.banner.setImageDrawable(null);
        }

        // A new layout manager is set on every bind, and its vertical scrolling is off so vertical
        // drags are left to the outer list.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Recycled holders already carry the decoration
        if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
            viewHolder.recyclerView.addItemDecoration(new SpaceItemDecoration((int) activity.getResources().getDimension(R.dimen.generic_margin_small)));
        }

        // Preview shows at most the first four products of the catalog
        ProductItemAdapter distantItemAdapter = new ProductItemAdapter(activity);
        if (catalogInfo.getC_data() != null) {
            if (catalogInfo.getC_data().size() > 4) {
                // Example: a catalog with 7 products shows subList(0, 4), items 0 to 3; with 3
                // products all three are shown, and a null product list leaves the adapter without
                // a list.
                distantItemAdapter.setCouponInfoList(catalogInfo.getC_data().subList(0, 4));
            } else {
                distantItemAdapter.setCouponInfoList(catalogInfo.getC_data());
            }
        }

        // The lambda captures this bind's catalogInfo, so a tap reports the cid of the catalog the
        // holder currently shows.
        distantItemAdapter.setOnItemClickedListener((couponInfo) -> {
            if (mOnItemClickedListener == null) {
                return;
            }
            mOnItemClickedListener.OnItemClicked(couponInfo, catalogInfo.getCid());
        });
        viewHolder.recyclerView.setAdapter(distantItemAdapter);

        // The listener is read at click time, so one set after binding still receives taps.
        viewHolder.bannerView.setOnClickListener((view) -> {
            if (mOnItemClickedListener == null) {
                return;
            }
            mOnItemClickedListener.OnBannerClicked(catalogInfo);
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CategoryItemAdapter setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
        return this;
    }

    public List<ECCatalogInfo> getCatalogInfoList() {
        return catalogInfoList;
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {

        @BindView(R.id.bannerTitle)
        TextView bannerTitle;
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.bannerView)
        CardView bannerView;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spacing for the nested grid: even positions get space on the right and none on the left, odd
     * positions get space on the left, and every item gets twice the space below. Unlike the
     * activity's version, it adds no top space to the first row. Example with space 8: position 2
     * gets left 0, right 8, bottom 16; position 3 gets left 8, bottom 16.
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

            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = space;
                outRect.left = 0;
            }
        }
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }


    /**
     * OnItemClicked reports a product tap with the id of the catalog it sits in; OnBannerClicked
     * reports a tap on a catalog's banner.
     */
    public interface OnItemClickedListener {
        void OnItemClicked(ECCouponInfo couponInfo, String cid);

        void OnBannerClicked(ECCatalogInfo catalogInfo);
    }
}
