/*
 * Binds the view_info_area layout, whose only bound view is its LinearLayout root. No child
 * lookups happen, so bind can fail only on a null root or a root that is not a LinearLayout.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartero.breezevip.R;

public final class ViewInfoAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  private ViewInfoAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoAreaBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root gets its own NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewInfoAreaBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
