/*
 * Same binding pattern for a layout with one required text view. inflate hands its result to bind,
 * and bind either returns a binding that holds the ConstraintLayout root and that view or throws
 * an exception naming the missing id.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Binding for item_epay_store_name: the store name row of an e-pay order, one required TextView
 * under a ConstraintLayout root.
 */
public final class ItemEpayStoreNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderItemName;

  private ItemEpayStoreNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderItemName) {
    this.rootView = rootView;
    this.tvOrderItemName = tvOrderItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpayStoreNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpayStoreNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epay_store_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpayStoreNameBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.tv_order_item_name;
      TextView tvOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemName == null) {
        break missingId;
      }

      return new ItemEpayStoreNameBinding((ConstraintLayout) rootView, tvOrderItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
