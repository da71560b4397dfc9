/*
 * Builds a coupon store home page with an auto-scrolling banner and its "n / total" indicator, a
 * horizontal strip of recommended coupons, and a vertical list of catalog categories with two
 * horizontal label strips that follow the scroll position. onCreate binds the views and reads
 * optional cid/pid extras, which can redirect to a product detail or catalog screen. It then sends
 * three independent API requests, and each success callback fills its own adapter while errors and
 * completions hide one shared loading dialog. The scroll listener and the label click handler both
 * turn the same sum of measured view heights into category positions, dividing the item list's
 * height evenly among categories.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.BannerType;
import com.gartero.breezevip.model.ECCatalogInfo;
import com.gartero.breezevip.model.ECCouponInfo;
import com.gartero.breezevip.mycoupon.MyCouponActivity;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetBannerResponse;
import com.gartero.breezevip.network.response.GetECCatalogResponse;
import com.gartero.breezevip.network.response.GetECRecommendResponse;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.view.AutoScrollViewPager;
import com.gartero.breezevip.view.ScrollBannerViewAdapter;
import com.gartero.breezevip.wallet.WalletCouponListAdapter;

public class BreezeCouponActivity extends PassCodeBaseActivity {

  private static final String TAG = "BreezeCouponActivity";

  /**
   * Extra keys that launch(activity, cid, pid) writes and onCreate reads back.
   */
  private static final String GO_BREEZE_COUPON_CID = "GO_BREEZE_COUPON_CID";
  private static final String GO_BREEZE_COUPON_PID = "GO_BREEZE_COUPON_PID";
  private static final String GO_BREEZE_COUPON_MY = "GO_BREEZE_COUPON_MY";

  @BindView(R.id.recommendRecyclerView) RecyclerView recommendRecyclerView;
  @BindView(R.id.categoryRecyclerView) RecyclerView categoryRecyclerView;
  @BindView(R.id.itemRecyclerView) RecyclerView itemRecyclerView;
  @BindView(R.id.categoryTopRecyclerView) RecyclerView categoryTopRecyclerView;
  @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
  @BindView(R.id.categoryTitle) TextView categoryTitle;
  @BindView(R.id.recommendTitleView) ConstraintLayout recommendTitleView;
  @BindView(R.id.bannerView) ConstraintLayout bannerView;
  @BindView(R.id.banner) AutoScrollViewPager banner;
  @BindView(R.id.position) TextView positionTextView;
  @BindView(R.id.bannerTitle) TextView bannerTitle;


  private ScrollBannerViewAdapter pagerAdapter;

  private WalletCouponListAdapter recommendListAdapter;
  private CategoryLabelAdapter categoryLabelAdapter;
  private CategoryItemAdapter categoryItemAdapter;
  /**
   * Both stay null when the screen is opened without extras, for example through launch(Activity).
   */
  private String cid;
  private String pid;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_breeze_coupon);
    ButterKnife.bind(this);
    setToolbar();
    setToolbarTextCenter(getString(R.string.label_breeze_coupon));
    setToolbarBackground(R.color.light_Gold);

    // This no-argument getIntent() is Activity's own. The static getIntent(Context) below only
    // builds a new Intent.
    if (getIntent() != null) {
      cid = getIntent().getStringExtra(GO_BREEZE_COUPON_CID);
      pid = getIntent().getStringExtra(GO_BREEZE_COUPON_PID);
    }

    //Set BannerViewPager
    pagerAdapter = new ScrollBannerViewAdapter(mContext);
    banner.setAdapter(pagerAdapter);

    // The adapter is expected to tag each page view with its index, keyed by the view's own id.
    // That index picks the banner whose description and link open in the embedded web page.
    pagerAdapter.setItemClickObserver(view -> {
      int position = (int) view.getTag(view.getId());
      EmbeddedWebPage.launch(mContext,
          pagerAdapter.getData().get(position).getDesc(), pagerAdapter.getData().get(position).getLink(), null, R.style.PageTheme);
    });

    //Set the position indicator
    banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Keeps the "n / total" indicator in step with swipes and auto-scroll.
      @Override public void onPageSelected(int position) {
        updateBannerText(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    //Add rounded corners for bannerView
    bannerView.setOutlineProvider(new ViewOutlineProvider() {
      @Override public void getOutline(View view, Outline outline) {
        // The rectangle starts 12.5dp above the view, so its top corners fall outside the view and
        // are clipped. Only the bottom two corners show as rounded.
        outline.setRoundRect(
            0, -convertDpToPixel(12.5f), view.getWidth(), view.getHeight(), convertDpToPixel(12.5f));
      }
    });
    // Without this the outline only affects shadows and the content is not clipped to the rounded
    // shape.
    bannerView.setClipToOutline(true);

    // With both ids, the product detail opens and this screen finishes before any request is sent.
    // With only cid, the catalog screen opens on top while this page keeps loading underneath, so
    // going back returns here.
    if (!TextUtils.isEmpty(cid)) {
      if (!TextUtils.isEmpty(pid)) {
        ProductDetailActivity.launch(mContext, cid, pid);
        finish();
        return;
      } else {
        CatalogItemActivity.launch(mContext, cid, null, null);
      }
    }

    //Show the banner title only when the event config is on
    boolean isEventConfig = SharedPreferenceUtil.getEventConfig(this);
    bannerTitle.setVisibility(isEventConfig ? View.VISIBLE : View.GONE);

    // One dialog serves all three requests, and whichever finishes first hides it, so it can
    // vanish before the other lists are filled.
    showLoadingDialog();

    //Get banner api
    ECApiManager.getInstance().getBanner(BannerType.STORE, SharedPreferenceUtil.getMemberID(this),
        new ECManagerListener<GetBannerResponse>() {
          @Override public void onSuccess(GetBannerResponse response) {
            if (response.isSuccess()) {
              pagerAdapter.setBannerInfo(response.getData());
              // Sets the indicator to "1 / total" for the first page, which was not reached
              // through a page-selected event.
              updateBannerText(0);

              // Auto-scrolling starts only when the response asks for it.
              if (response.isAutoPlay()) {
                banner.startScroll();
              }
            }
          }

          @Override public void onError(boolean isApiError, String errorMessage) {
            hideLoadingDialog();
            if (isApiError) {
              Utility.showCommonDialog(mContext, errorMessage);
            }
          }

          @Override public void onRequestDone() {
            hideLoadingDialog();
          }
        });

    //Get recommend api
    ECApiManager.getInstance().getECRecommend(BannerType.STORE, SharedPreferenceUtil.getMemberID(this),
        5, new ECManagerListener<GetECRecommendResponse>() {
          @Override public void onSuccess(GetECRecommendResponse response) {
            if (response.isSuccess()) {
              // Each successful response replaces the adapter. A tapped coupon opens its product
              // detail using the coupon's own cid.
              recommendListAdapter = new WalletCouponListAdapter(mContext, response.getData())
                  .setOnItemClickedListener(info -> {
                    ProductDetailActivity.launch(mContext, info.getCid(), info);
                    Log.d(TAG, info.getP_name());
                  });

              recommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
              recommendRecyclerView.setAdapter(recommendListAdapter);
            }
          }

          @Override public void onError(boolean isApiError, String errorMessage) {
            hideLoadingDialog();
            if (isApiError) {
              Utility.showCommonDialog(mContext, errorMessage);
            }
          }

          @Override public void onRequestDone() {
            hideLoadingDialog();
          }
        });

    //Get ecCatalog api
    ECApiManager.getInstance().getECCatalog(SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetECCatalogResponse>() {
      @Override public void onSuccess(GetECCatalogResponse response) {
        if (response.isSuccess()) {
          categoryItemAdapter = new CategoryItemAdapter(mContext, response.getData())
              .setOnItemClickedListener(new CategoryItemAdapter.OnItemClickedListener() {
                @Override public void OnBannerClicked(ECCatalogInfo info) {
                  CatalogItemActivity.launch(mContext, info.getCid(), info.getC_name(), info.getBanner_url());
                }

                @Override public void OnItemClicked(ECCouponInfo info, String cid) {
                  Log.d(TAG, info.getP_name());
                  ProductDetailActivity.launch(mContext, cid, info);
                }
              });

          // Vertical scrolling is turned off so the outer NestedScrollView does all the scrolling.
          // The position math below reads scroll offsets from that outer view.
          LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
              return false;
            }
          };

          itemRecyclerView.setLayoutManager(layoutManager);
          itemRecyclerView.setAdapter(categoryItemAdapter);

          // One adapter instance backs both label strips, so a selection made through either one
          // shows in both.
          categoryLabelAdapter = new CategoryLabelAdapter(mContext, response.getData())
              .setOnItemClickedListener(info -> {
                // offset is the total height of everything above the inline label strip. Example:
                // title 60 + recommend title 50 + banner 400 + recommend list 300 = 810px.
                int offset = categoryTitle.getMeasuredHeight() + recommendTitleView.getMeasuredHeight()
                    + bannerView.getMeasuredHeight() + recommendRecyclerView.getMeasuredHeight();

                // Integer division that assumes equal-height rows. A 1200px list with 4 categories
                // gives 300px per category.
                int itemHeight = itemRecyclerView.getMeasuredHeight() / categoryItemAdapter.getAdapterItemCount();

                // Continuing the example with a 100px label strip, tapping the third label (index
                // 2) scrolls to 810 + 100 + 2 * 300 = 1510.
                int position = offset + categoryRecyclerView.getMeasuredHeight() + response.getData().indexOf(info) * itemHeight;
                categoryLabelAdapter.setSelectId(info.getCid());

                nestedScrollView.smoothScrollTo(0, position);
              });

          categoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
          categoryRecyclerView.setAdapter(categoryLabelAdapter);

          categoryTopRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
          categoryTopRecyclerView.setAdapter(categoryLabelAdapter);

          // Preselects the first category. An empty catalog leaves nothing selected.
          if (!response.getData().isEmpty()) {
            categoryLabelAdapter.setSelectId(response.getData().get(0).getCid());
          }
        }
      }

      @Override public void onError(boolean isApiError, String errorMessage) {
        hideLoadingDialog();
        if (isApiError) {
          Utility.showCommonDialog(mContext, errorMessage);
        }
      }

      @Override public void onRequestDone() {
        hideLoadingDialog();
      }
    });

    // The cast selects NestedScrollView's own listener type rather than View's.
    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // Skips work until the catalog has loaded with at least one category, which also keeps the
      // division below from dividing by zero.
      if ((categoryItemAdapter == null) || (categoryItemAdapter.getAdapterItemCount() == 0)) {
        return;
      }

      final int offset = (categoryTitle.getMeasuredHeight() + recommendTitleView.getMeasuredHeight()
          + bannerView.getMeasuredHeight() + recommendRecyclerView.getMeasuredHeight());

      final int itemHeight = itemRecyclerView.getMeasuredHeight() / categoryItemAdapter.getAdapterItemCount();
      // The pinned top strip appears once the scroll passes the top of the inline strip, so one of
      // the two strips stays visible.
      categoryTopRecyclerView.setVisibility(scrollY > offset ? View.VISIBLE : View.GONE);

      if ((itemHeight > 0) && (scrollY > (offset + categoryRecyclerView.getMeasuredHeight()))) {
        // Example: scrollY 1510, offset 810, strip 100, itemHeight 300 gives (1510 - 910) / 300 =
        // 2, the third category.
        int categoryPosition = (scrollY - (offset + categoryRecyclerView.getMeasuredHeight())) / itemHeight;
        // Scrolling past the last computed row clamps the selection to the last category.
        if (categoryPosition >= categoryItemAdapter.getAdapterItemCount()) {
          categoryLabelAdapter.setSelectId(categoryItemAdapter.getCatalogInfoList().get(categoryItemAdapter.getAdapterItemCount() - 1).getCid());
          categoryRecyclerView.scrollToPosition(categoryItemAdapter.getAdapterItemCount() - 1);
          categoryTopRecyclerView.scrollToPosition(categoryItemAdapter.getAdapterItemCount() - 1);
        } else {
          categoryLabelAdapter.setSelectId(categoryItemAdapter.getCatalogInfoList().get(categoryPosition).getCid());
          categoryRecyclerView.scrollToPosition(categoryPosition);
          categoryTopRecyclerView.scrollToPosition(categoryPosition);
        }
      }
    });
  }

  /**
   * Passes the banner list currently held by the adapter to the all-banners screen.
   */
  @OnClick(R.id.bannerTitle) void showBanner() {
    Log.d(TAG, "showBanner");
    AllBannerActivity.launch(mContext, pagerAdapter.getData());
  }

  /**
   * Ignores positions outside the loaded banner list. Example: position 2 of 5 gives "3 / 5",
   * which splits into "3", "/" and "5". Characters 0 to 1 get 18dp, the space at index 1 gets no
   * span, and "/ 5" from index 2 gets 13dp.
   */
  private void updateBannerText(int position) {
    if (pagerAdapter.getData() != null && position >= 0 && position < pagerAdapter.getData().size()) {
      String line = String.format("%1$d / %2$d", position + 1, pagerAdapter.getData().size());
      String[] subString = line.split(" ");
      SpannableStringBuilder builder = new SpannableStringBuilder(line);
      builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(18, mContext)), 0, subString[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new AbsoluteSizeSpan(Utility.convertDpToPixel(13, mContext)), subString[0].length() + 1, line.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      positionTextView.setText(builder);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    // The menu is inflated only when an inflater is available, and the superclass result decides
    // whether the menu is shown.
    if (menuInflater != null) {
      menuInflater.inflate(R.menu.menu_breeze_coupon_home_bar, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The ticket action opens the user's coupon list and consumes the event. Any other item goes
      // to the superclass.
      case R.id.action_my_ticket:
        MyCouponActivity.launch(mContext);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Builds an explicit intent with no extras, which shows the home page without redirecting.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, BreezeCouponActivity.class);
  }

  public static void launch(Activity activity) {
    activity.startActivity(getIntent(activity));
  }

  /**
   * A null or empty pid makes onCreate open only the catalog screen for cid. Non-empty values for
   * both open the product detail instead.
   */
  public static void launch(Activity activity, String cid, String pid) {
    Intent intent = getIntent(activity);
    intent.putExtra(GO_BREEZE_COUPON_CID, cid);
    intent.putExtra(GO_BREEZE_COUPON_PID, pid);
    activity.startActivity(intent);
  }
}
