/*
 * Connects the activity's annotated fields to views and sets up the click handler for bannerTitle.
 * The constructor looks up each required view in a source view tree, which is the window's decor
 * view by default. It then assigns each view to the target's fields and sends bannerTitle clicks
 * to showBanner through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.gartero.breezevip.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;
import com.gartero.breezevip.view.AutoScrollViewPager;

public class BreezeCouponActivity_ViewBinding implements Unbinder {
  private BreezeCouponActivity target;

  private View bannerTitleView;

  public BreezeCouponActivity_ViewBinding(BreezeCouponActivity target) {
    // Uses the whole window as the search root, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BreezeCouponActivity_ViewBinding(final BreezeCouponActivity target, View source) {
    this.target = target;
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source,R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source,R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source,R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.categoryTopRecyclerView = Utils.findRequiredViewAsType(source,R.id.categoryTopRecyclerView, "field 'categoryTopRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source,R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source,R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
    target.recommendTitleView = Utils.findRequiredViewAsType(source,R.id.recommendTitleView, "field 'recommendTitleView'", ConstraintLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source,R.id.bannerView, "field 'bannerView'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source,R.id.banner, "field 'banner'", AutoScrollViewPager.class);
    target.positionTextView = Utils.findRequiredViewAsType(source,R.id.position, "field 'positionTextView'", TextView.class);
    // A single lookup serves both the field and the click binding. It is kept in bannerTitleView
    // so unbind can still detach the listener after the target's field is cleared.
    View view = Utils.findRequiredView(source,R.id.bannerTitle, "field 'bannerTitle' and method 'showBanner'");
    target.bannerTitle = Utils.castView(view, R.id.bannerTitle, "field 'bannerTitle'", TextView.class);
    bannerTitleView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBanner();
      }
    });
  }

  @Override
  public void unbind() {
    BreezeCouponActivity target = this.target;
    // A second call to unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecyclerView = null;
    target.categoryRecyclerView = null;
    target.itemRecyclerView = null;
    target.categoryTopRecyclerView = null;
    target.nestedScrollView = null;
    target.categoryTitle = null;
    target.recommendTitleView = null;
    target.bannerView = null;
    target.banner = null;
    target.positionTextView = null;
    target.bannerTitle = null;

    // Removing the listener drops the view's reference to the lambda that captured the activity.
    bannerTitleView.setOnClickListener(null);
    bannerTitleView = null;
  }
}
