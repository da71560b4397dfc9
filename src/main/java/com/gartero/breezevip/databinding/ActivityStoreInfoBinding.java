/*
 * Keeps typed references to the views of the activity_store_info layout, whose root is a
 * CoordinatorLayout. Both inflate overloads create that tree and hand its root to bind. bind looks
 * up ten required children in a fixed order. It then builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gartero.breezevip.R;
import com.gartero.breezevip.view.AutoScrollViewPager2;

public final class ActivityStoreInfoBinding implements ViewBinding {
  /**
   * Root of the layout, narrowed to CoordinatorLayout in bind and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageviewBack;

  @NonNull
  public final ImageView imageviewBackBg;

  @NonNull
  public final ImageView imageviewBannerBg;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final TabLayout tablayoutStore;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoScrollViewPager2 viewPagerHeader;

  /**
   * A separate pager from viewPagerHeader, found under its own id. Adapters and page state set on
   * one do not reach the other.
   */
  @NonNull
  public final ViewPager2 viewpagerStoreInfo;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private ActivityStoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageviewBack,
      @NonNull ImageView imageviewBackBg, @NonNull ImageView imageviewBannerBg,
      @NonNull ConstraintLayout layoutBanner, @NonNull TabLayout tablayoutStore,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbar,
      @NonNull AutoScrollViewPager2 viewPagerHeader, @NonNull ViewPager2 viewpagerStoreInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageviewBack = imageviewBack;
    this.imageviewBackBg = imageviewBackBg;
    this.imageviewBannerBg = imageviewBannerBg;
    this.layoutBanner = layoutBanner;
    this.tablayoutStore = tablayoutStore;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.viewPagerHeader = viewPagerHeader;
    this.viewpagerStoreInfo = viewpagerStoreInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to parent directly, so root is always the layout's own top view. With
   * attachToParent true, addView then adds it to parent, which must not be null in that case.
   */
  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can name the id that failed.
    int id;
    // A break from this block goes to the throw below. Only complete success returns the new
    // binding.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      ImageView imageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.imageview_back_bg;
      ImageView imageviewBackBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackBg == null) {
        break missingId;
      }

      id = R.id.imageview_banner_bg;
      ImageView imageviewBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBannerBg == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.tablayout_store;
      TabLayout tablayoutStore = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutStore == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_header;
      AutoScrollViewPager2 viewPagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHeader == null) {
        break missingId;
      }

      id = R.id.viewpager_store_info;
      ViewPager2 viewpagerStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerStoreInfo == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CoordinatorLayout. Any other type throws
      // ClassCastException here.
      return new ActivityStoreInfoBinding((CoordinatorLayout) rootView, appBarLayout,
          imageviewBack, imageviewBackBg, imageviewBannerBg, layoutBanner, tablayoutStore,
          textviewTitle, toolbar, viewPagerHeader, viewpagerStoreInfo);
    }
    // Builds the message from the full resource name. A missing tablayout_store would appear as
    // the app package followed by ":id/tablayout_store". Checks stop at the first missing view, so
    // later absent views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
