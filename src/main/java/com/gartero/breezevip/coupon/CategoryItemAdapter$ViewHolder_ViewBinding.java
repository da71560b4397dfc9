/*
 * Butter Knife binder for CategoryItemAdapter's ViewHolder: it finds the title, banner image,
 * banner card and nested product grid inside one item view and stores them in the holder's fields,
 * and unbind nulls those fields.
 */
package com.gartero.breezevip.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartero.breezevip.R;

public class CategoryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryItemAdapter.ViewHolder target;

  public CategoryItemAdapter$ViewHolder_ViewBinding(CategoryItemAdapter.ViewHolder target,
      View source) {
    // The source here is the item view the holder was built with, so each holder gets its own set
    // of views.
    this.target = target;

    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.bannerTitle, "field 'bannerTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTitle = null;
    target.banner = null;
    target.bannerView = null;
    target.recyclerView = null;
  }
}
