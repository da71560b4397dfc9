/*
 * Holds typed references to the root ConstraintLayout of item_shop_info and its five children. One
 * of them, layoutShop, is itself a nested ConstraintLayout. inflate builds the tree, attaches it
 * to a parent only when asked, and passes the root to bind. bind finds every child by id and
 * throws a NullPointerException naming the first one that is missing.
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

public final class ItemShopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewShops;

  /**
   * Found by the layout_shop id under the root, so it is a separate object from rootView, which
   * bind receives directly.
   */
  @NonNull
  public final ConstraintLayout layoutShop;

  @NonNull
  public final TextView textviewActionOrder;

  @NonNull
  public final TextView textviewInfo;

  @NonNull
  public final TextView textviewTitle;

  private ItemShopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewShops, @NonNull ConstraintLayout layoutShop,
      @NonNull TextView textviewActionOrder, @NonNull TextView textviewInfo,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewShops = imageviewShops;
    this.layoutShop = layoutShop;
    this.textviewActionOrder = textviewActionOrder;
    this.textviewInfo = textviewInfo;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_shop_info, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order below; if imageview_shops and textview_title are both missing, id
    // is R.id.imageview_shops when the block exits.
    missingId: {
      id = R.id.imageview_shops;
      ImageView imageviewShops = ViewBindings.findChildViewById(rootView, id);
      if (imageviewShops == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      ConstraintLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.textview_action_order;
      TextView textviewActionOrder = ViewBindings.findChildViewById(rootView, id);
      if (textviewActionOrder == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it fails with a ClassCastException if it is
      // not a ConstraintLayout.
      return new ItemShopInfoBinding((ConstraintLayout) rootView, imageviewShops, layoutShop,
          textviewActionOrder, textviewInfo, textviewTitle);
    }
    // The message uses the resource name of the failing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
