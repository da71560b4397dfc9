/*
 * Binds the views of the e-pay product row layout to typed fields so callers avoid repeated
 * lookups. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all six are found. If one is absent, the labelled block is left
 * while id still holds the failing id, and the method throws using that id's resource name.
 * Casting the root to ConstraintLayout also throws if the layout's root is a different type.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Binding for item_epay_product_info: one product row of an e-pay order (image, name, count,
 * price with the points logo, description), all required, under a ConstraintLayout root.
 */
public final class ItemEpayProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView pointLogo;

  @NonNull
  public final TextView tvOrderDescription;

  @NonNull
  public final TextView tvOrderItemName;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductPrice;

  private ItemEpayProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStore, @NonNull ImageView pointLogo,
      @NonNull TextView tvOrderDescription, @NonNull TextView tvOrderItemName,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.pointLogo = pointLogo;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderItemName = tvOrderItemName;
    this.tvProductCount = tvProductCount;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpayProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpayProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching. Attaching is
    // then done explicitly below, so both cases share one path into bind.
    View root = inflater.inflate(R.layout.item_epay_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpayProductInfoBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the view that was not found.
    int id;
    // A break leaves this block early, skips the constructor and falls through to the exception.
    // Reaching the end of the block always returns.
    missingId: {
      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.point_logo;
      ImageView pointLogo = ViewBindings.findChildViewById(rootView, id);
      if (pointLogo == null) {
        break missingId;
      }

      id = R.id.tv_order_description;
      TextView tvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_item_name;
      TextView tvOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemName == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeeded, which is what lets every field be
      // marked NonNull.
      return new ItemEpayProductInfoBinding((ConstraintLayout) rootView, ivStore, pointLogo,
          tvOrderDescription, tvOrderItemName, tvProductCount, tvProductPrice);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view as it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
