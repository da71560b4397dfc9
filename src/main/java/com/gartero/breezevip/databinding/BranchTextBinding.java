/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups. bind only checks
 * for null and casts, and tvBranch and getRoot return the same object.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartero.breezevip.R;

public final class BranchTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBranch;

  /**
   * rootView and tvBranch receive the same reference from bind.
   */
  private BranchTextBinding(@NonNull TextView rootView, @NonNull TextView tvBranch) {
    this.rootView = rootView;
    this.tvBranch = tvBranch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when requested, is done by addView on a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.branch_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchTextBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java, so without it a null would pass
    // silently into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBranch is the root view; a root of any other type fails here with ClassCastException.
    TextView tvBranch = (TextView) rootView;

    return new BranchTextBinding((TextView) rootView, tvBranch);
  }
}
