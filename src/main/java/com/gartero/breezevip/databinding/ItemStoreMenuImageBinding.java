/*
 * Holds the FrameLayout root of item_store_menu_image and the ImageView inside it. Other bindings
 * look every field up by id, but bind here takes the framelayout field straight from the root view
 * and looks up only the image. A missing image ends binding with a NullPointerException naming
 * R.id.imageview.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ItemStoreMenuImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, and getRoot returns that same FrameLayout.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageview;

  private ItemStoreMenuImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMenuImageBinding bind(@NonNull View rootView) {
    // The root view itself is the framelayout.
    FrameLayout framelayout = (FrameLayout) rootView;

    int id;
    // Only one id is checked, so a failure always names R.id.imageview.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both FrameLayout arguments end up as the same
      // object.
      return new ItemStoreMenuImageBinding((FrameLayout) rootView, framelayout, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
