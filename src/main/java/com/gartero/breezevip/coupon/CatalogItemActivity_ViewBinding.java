/*
 * Butter Knife binder for CatalogItemActivity: it finds the grid, title label, banner image and
 * banner container in a root view and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package com.gartero.breezevip.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.gartero.breezevip.R;

public class CatalogItemActivity_ViewBinding implements Unbinder {
  private CatalogItemActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  public CatalogItemActivity_ViewBinding(CatalogItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatalogItemActivity_ViewBinding(CatalogItemActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes binding fail instead
    // of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", UltimateRecyclerView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CatalogItemActivity target = this.target;
    // A second unbind call throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.label = null;
    target.banner = null;
    target.bannerView = null;
  }
}
