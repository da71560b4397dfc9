/*
 * Wraps the item_branch_fill layout, whose root is itself a CheckedTextView, so inflate and bind
 * produce a holder with no child lookups and no missing-view error path.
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

public final class ItemBranchFillBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView textviewItemBranchName;

  private ItemBranchFillBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView textviewItemBranchName) {
    this.rootView = rootView;
    this.textviewItemBranchName = textviewItemBranchName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchFillBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null is still rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the branch-name view; a root of any other class throws ClassCastException here.
    CheckedTextView textviewItemBranchName = (CheckedTextView) rootView;

    return new ItemBranchFillBinding((CheckedTextView) rootView, textviewItemBranchName);
  }
}
