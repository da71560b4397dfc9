/*
 * Gives typed access to the five TextViews of the item_transcation_list layout under its
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves branch,
 * date, description, price and type in that order and either returns a holder with all of them or
 * throws. Nothing is stored besides these final references, so a holder reflects exactly one
 * inflated view tree.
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

public final class ItemTranscationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView type;

  private ItemTranscationListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView branch,
      @NonNull TextView date, @NonNull TextView description, @NonNull TextView price,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.branch = branch;
    this.date = date;
    this.description = description;
    this.price = price;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranscationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranscationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; with attachToParent true, addView
    // is called on parent instead, which must then be non-null.
    View root = inflater.inflate(R.layout.item_transcation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranscationListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // The order of lookups sets which ID is reported: if both date and price are missing, id is
    // R.id.date when the break fires, because price is never looked up.
    missingId: {
      id = R.id.branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Only reachable after every lookup returned non-null; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ItemTranscationListBinding((ConstraintLayout) rootView, branch, date, description,
          price, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
