/*
 * Wraps the item_store_order_time layout, whose root is a single CheckedTextView, so callers get
 * that view without any lookup; inflate builds the view and hands it to bind, which only checks
 * and casts the root.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartero.breezevip.R;

public final class ItemStoreOrderTimeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView: the layout has no children, so the root itself is the exposed view.
   */
  @NonNull
  public final CheckedTextView checkedTextview;

  private ItemStoreOrderTimeBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextview) {
    this.rootView = rootView;
    this.checkedTextview = checkedTextview;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params come from it; attaching waits for the flag, and
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedTextview = (CheckedTextView) rootView;

    return new ItemStoreOrderTimeBinding((CheckedTextView) rootView, checkedTextview);
  }
}
