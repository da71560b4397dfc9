/*
 * Binds the item_tag_text layout, whose root is itself the single TextView exposed as tvBranch;
 * bind does no child lookup, only a null check and a cast.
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

public final class ItemTagTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBranch;

  private ItemTagTextBinding(@NonNull TextView rootView, @NonNull TextView tvBranch) {
    this.rootView = rootView;
    this.tvBranch = tvBranch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTextBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null argument fails here with the message
    // "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBranch and rootView end up as the same object; a root of another view type throws
    // ClassCastException.
    TextView tvBranch = (TextView) rootView;

    return new ItemTagTextBinding((TextView) rootView, tvBranch);
  }
}
