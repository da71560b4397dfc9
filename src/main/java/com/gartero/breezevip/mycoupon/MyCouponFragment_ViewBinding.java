/*
 * Binds MyCouponFragment's empty view and list from an inflated view and clears them again on
 * unbind. The constructor fills both fields at once, and unbind may run only once per binder.
 */
package com.gartero.breezevip.mycoupon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

/**
 * View binder for MyCouponFragment, in the form of the other checked-in ButterKnife binders.
 */
public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  /**
   * The source view must contain both ids; findRequiredViewAsType throws if either is missing or
   * has another type, naming the field in its message.
   */
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCouponFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no views once it is unbound.
    target.emptyView = null;
    target.recyclerView = null;
  }
}
