/*
 * Wraps the list_item_prefer_branch row: a ConstraintLayout root containing a checkbox, a label
 * and a nested ConstraintLayout named item. bind returns a binding only after finding all three
 * children, in a fixed order.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ListItemPreferBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A separate view found by id below the root, not the root itself, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView label;

  private ListItemPreferBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout item, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.item = item;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPreferBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreferBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root. parent supplies layout params, and is added to only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_prefer_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreferBranchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is checkbox, item, then label. If checkbox and label are both missing, the
    // exception names checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast separately from item. A root of another type throws ClassCastException
      // only after all three lookups succeed.
      return new ListItemPreferBranchBinding((ConstraintLayout) rootView, checkbox, item, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
